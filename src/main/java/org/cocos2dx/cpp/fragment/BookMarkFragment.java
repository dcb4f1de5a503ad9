/*
 * Lists the current account's bookmarks, saves the page passed in as "url" and "title" under an
 * alias, and clears all bookmarks of the account. Bookmarks are kept through DBHelper per account.
 * Each change writes to dbHelper, reads the account's list again with getList and gives it to the
 * SlideItemAdapter before calling notifyDataSetChanged. Arguments, the helper and the account are
 * set in onCreateView, and the click handlers rely on that. As a PopupMore listener it also adds
 * the page with its title as alias, and share only shows a toast.
 */
package org.cocos2dx.cpp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import java.util.List;

import org.cocos2dx.cpp.bean.BookMark;
import org.cocos2dx.cpp.data.DBHelper;
import org.cocos2dx.cpp.utils.DialogUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.PopupMore;
import org.cocos2dx.cpp.view.SlideItemAdapter;

public class BookMarkFragment extends BaseFragment implements PopupMore.OnAddClickListener, PopupMore.OnShareClickListener {

    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.bookmark_title)
    TextView mBookmarkTitle;
    @Bind(R.id.iv_more)
    ImageView mIvMore;
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    @Bind(R.id.clear)
    Button mClear;
    /**
     * Page address and title from the fragment arguments; the duplicate check and every add use
     * both.
     */
    String url ;
    String title ;
    String cur_account;
    SlideItemAdapter adapter;
    List<BookMark> list;
    DBHelper dbHelper;

    /**
     * Alias typed in the add dialog; a blank entry falls back to title.
     */
    String alias;
    @Override
    public void initData() {

    }

    @Override
    public View initView() {


        View view = inflater.inflate(R.layout.book_mark_fragment, container, false);
        mActivity.getFragmentManager().beginTransaction().hide(mActivity.getFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName()));

        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // getArguments() must return a Bundle here, so the fragment has to be created with
        // arguments.
        url=getArguments().getString("url");
        title=getArguments().getString("title");
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        dbHelper=new DBHelper(mActivity);
        cur_account=mApplication.getAccount();
        // The adapter is created only when an account is set and its list is non-null; otherwise
        // it stays null, which is why the add paths check it before refreshing.
        if(cur_account!=null){
            if(dbHelper.getList(cur_account)!=null){
                list=dbHelper.getList(cur_account);
                adapter=new SlideItemAdapter();
                adapter.setList(list);
                adapter.setActivity(mActivity);
                adapter.setDbHelper(dbHelper);
                mRecycler.setAdapter(adapter);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //事件及视图解绑
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.bt_back, R.id.iv_more, R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.iv_more:
                // Without a url there is no page to save, so the add dialog is never opened.
                if(url==null||url.equals("")){
                    ToastUtil.show(mActivity,"网络连接异常,无法添加书签");
                    return;
                }
                // A non-null find result for this account, title and url means the bookmark exists
                // already and no dialog is shown.
                if(dbHelper.find(cur_account,title,url)!=null){
                    Toast.makeText(mActivity,"此书签已经添加",Toast.LENGTH_SHORT).show();
                    return;
                }
                final Dialog dialog=new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View dialog_view=LayoutInflater.from(mActivity).inflate(R.layout.edit_dialog,null);
                Button confirm= dialog_view.findViewById(R.id.bt_confirm);
                Button cancle= dialog_view.findViewById(R.id.bt_cancel);
                final EditText et_alias= dialog_view.findViewById(R.id.et_alias);
                // The alias box is prefilled with the page title.
                et_alias.setText(title);
                //弹出对话框
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //此处的别名如果不输入，则默认为title
                        alias=et_alias.getText().toString().trim();
                        if(alias.length()==0){
                            alias=title;
                        }
                        dbHelper.add(cur_account,title,url,alias);
                        // The list is read again from the database instead of appending, so it
                        // shows the rows in the order getList returns them.
                        list=dbHelper.getList(cur_account);
                        //刷新
                        if (adapter != null) {
                            adapter.setList(list);
                            adapter.setDbHelper(dbHelper);
                            adapter.setActivity(mActivity);
                            adapter.notifyDataSetChanged();
                        }
                        dialog.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(dialog_view);
                //设置dialog的宽度为屏幕宽度的70%
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_shape);
                WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
                Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                dialogWindow.setGravity(Gravity.CENTER);
                // For example, a 1080-pixel-wide display gives 1080 × 0.7 = 756 pixels; the cast
                // drops any fraction.
                p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
                // The changed attributes take effect only once they are set back on the window.
                dialog.getWindow().setAttributes(p);
                dialog.show();
                break;
            case R.id.clear:
                // The empty check reads the list fresh from the database, so the dialog is skipped
                // when the account has no bookmarks.
                if(dbHelper.getList(cur_account).size()==0){
                    ToastUtil.show(mActivity,"当前账号书签为空");
                    return;
                }
                DialogUtil.showClickDialog(mActivity, "确定清除此账号全部书签?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete uses the application's current account and the reload uses
                        // cur_account from onCreateView; both mean the same account as long as it
                        // does not change while this screen is open.
                        dbHelper.deleteAll_marks(mApplication.getAccount());
                        list=dbHelper.getList(cur_account);
                        adapter.setList(list);
                        adapter.setDbHelper(dbHelper);
                        adapter.setActivity(mActivity);
                        adapter.notifyDataSetChanged();
                        ToastUtil.show(mActivity,"书签已清除");
                    }
                });
                break;
        }
    }

    @Override
    public void onAddClick(View view) {
        //添加书签
        if(dbHelper.find(cur_account,title,url)!=null){
            Toast.makeText(mActivity,"此书签已经添加",Toast.LENGTH_SHORT).show();
            return;
        }
        dbHelper.add(cur_account,title,url,title);
        list=dbHelper.getList(cur_account);
        //刷新
        if (adapter != null) {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShareClick(View view) {
        //分享
        Toast.makeText(mActivity,"分享---",Toast.LENGTH_SHORT).show();

    }
}
