/*
 * Lists the accounts stored by a local database helper and lets the user switch the active one,
 * toggle an edit mode, or open the add-account screen. initData builds an AccountAdapter from the
 * helper's list. A row tap rewrites the account, uid and sid held by the application object and in
 * saved preferences, then posts events so other subscribers reload. The fragment registers on the
 * EventBus in onCreateView and unregisters in onDestroyView, and a FreshAccountBean event re-reads
 * the database into the same adapter.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import java.util.List;

import org.cocos2dx.cpp.adapter.AccountAdapter;
import org.cocos2dx.cpp.bean.AccountInfo;
import org.cocos2dx.cpp.bean.AddAccountUrl;
import org.cocos2dx.cpp.bean.ChangeAccountBean;
import org.cocos2dx.cpp.bean.FreshAccountBean;
import org.cocos2dx.cpp.bean.GiftSettingResponse;
import org.cocos2dx.cpp.data.DB_AccountHelper;
import org.cocos2dx.cpp.utils.DialogUtil;
import org.cocos2dx.cpp.utils.FragmentHandler;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 切换账号界面
 */

public class ChangeAccountFragment extends BaseFragment {
    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.account_title)
    TextView mAccountTitle;
    @Bind(R.id.lv_account)
    ListView mLvAccount;
    @Bind(R.id.edit)
    Button mEdit;
    @Bind(R.id.add_account)
    LinearLayout mAddAccount;
    int current_position  = 0;
    /**
     * Rows last read from DB_AccountHelper; ListView positions index into this list, so it is
     * handed to the adapter again whenever it is replaced.
     */
    List<AccountInfo> list;
    DB_AccountHelper dbAccountHelper;
    AccountAdapter adapter;
    DialogProgress dialogProgress;

    @Override
    public void initSetting(String color) {

    }

    @Override
    public void initData() {
        // A new helper is created on each initData call, while an existing progress dialog is
        // reused.
        dbAccountHelper = new DB_AccountHelper(mActivity);
        if (dialogProgress == null) {
            dialogProgress = new DialogProgress(mActivity);
        }
        // When getList returns null, no adapter and no row listener are installed.
        list = dbAccountHelper.getList();
        if (list != null) {
            adapter = new AccountAdapter(mActivity);
            adapter.setList(list);
            // The adapter starts outside edit mode, and setCurrent_accout marks the active
            // account's row.
            adapter.setShow(false);
            adapter.setLv(mLvAccount);
            adapter.setCurrent_accout(mApplication.getAccount());
            mLvAccount.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            mLvAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // An offline switch is refused before any state changes, with a toast saying
                    // the network connection failed.
                    if (!NetUtil.isNetworkAvailable(mActivity)) {
                        ToastUtil.show(mActivity, "网络连接异常");
                        return;
                    }

                    // Accounts are compared by their account string, so tapping the already active
                    // account does nothing.
                    if (!list.get(position).getAccount().equals(mApplication.getAccount())) {
                        dialogProgress.show();
                        // Clears the application's have_get_pic flag before the new identity is
                        // stored.
                        mApplication.setHave_get_pic(false);
                        mApplication.setAccount(list.get(position).getAccount());
                        mApplication.setUid(list.get(position).getUid());
                        mApplication.setSid(list.get(position).getSid());

                        // Sticky events from the previous account are removed first, so
                        // subscribers that register later are not handed stale ones.
                        EventBus.getDefault().removeAllStickyEvents();
                        // Persists the account, sid, nick and home-page url under these keys; the
                        // uid is set only on the application object.
                        SharePreferenceUtil.setParam(mActivity, "current_account", list.get(position).getAccount());
                        SharePreferenceUtil.setParam(mActivity, "sid", list.get(position).getSid());
                        SharePreferenceUtil.setParam(mActivity,"nick",list.get(position).getNick());
                        SharePreferenceUtil.setParam(mActivity, "home_page", list.get(position).getUrl());

                        // ChangeAccountBean announces the switch, and the AddAccountUrl posted
                        // afterwards carries the new account's url.
                        EventBus.getDefault().post(new ChangeAccountBean());
                        adapter.setCurrent_accout(list.get(position).getAccount());
                        adapter.setList(list);
                        adapter.setShow(false);
                        adapter.notifyDataSetChanged();
                        AddAccountUrl addAccountUrl = new AddAccountUrl();
                        addAccountUrl.setUrl(list.get(position).getUrl());
                        EventBus.getDefault().post(addAccountUrl);

                        // The dialog is dismissed in the same handler call, right after the posts
                        // return.
                        dialogProgress.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread for each FreshAccountBean. It reloads the rows from the database and
     * restores the normal display with the current account marked, while mEdit's label is left as
     * it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAcount(FreshAccountBean bean) {
        list = dbAccountHelper.getList();
        adapter.setCurrent_accout(mApplication.getAccount());
        adapter.setList(list);
        adapter.setShow(false);
        adapter.notifyDataSetChanged();
    }


    @Override
    public View initView() {
        // Inflates change_account_fragment without attaching it to container.
        View view = inflater.inflate(R.layout.change_account_fragment, container, false);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the root view first. ButterKnife can only bind after that view exists,
        // and registering here lets events arrive while the view is alive.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onCreateView, so events stop before the bound fields are nulled.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bt_back, R.id.edit, R.id.add_account})
    public void onClick(View view) {
        String[] gift_arr;
        String gift_json;
        String gift_post_url;
        switch (view.getId()) {
            // Back sends a get_app_gift_setting request with the current sid and no progress
            // dialog, then leaves immediately. Nothing here waits for the GiftSettingResponse.
            case R.id.bt_back:
                gift_arr = new String[] {"cmd", "get_app_gift_setting", "sid", mApplication.getSid()};
                gift_json = ToJsonUtil.toJsonString(gift_arr);
                gift_post_url = "https://api.example/clientApi";
                mApplication.getOkHttpUtil().postJson(gift_post_url, gift_json, GiftSettingResponse.class, null);
                mActivity.onBackPressed();
                break;
            case R.id.edit:
                // The button's label doubles as the mode flag. "编辑" (edit) switches to "完成"
                // (done), calls setShow(true) and clears the marked account; "完成" reverses each
                // step.
                if (mEdit.getText().equals("编辑")) {
                    mEdit.setText("完成");
                    adapter.setShow(true);
                    adapter.setCurrent_accout("");
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else if (mEdit.getText().equals("完成")) {
                    mEdit.setText("编辑");
                    adapter.setShow(false);
                    adapter.setCurrent_accout(mApplication.getAccount());
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.add_account:
                // The count is read fresh from the database. At 20 or more stored accounts, a
                // dialog states the limit of 20 and nothing opens; with 19, the add screen opens.
                if (dbAccountHelper.getList().size() >= 20){
                    DialogUtil.showCircle(mActivity, "账号上限个数20个,如要添加,请先删除其他账号");
                    return;
                }
                // Opens AddOrRegisterFragment through FragmentHandler.switchSington, passing this
                // class's simple name.
                FragmentHandler.switchSington(manager, new AddOrRegisterFragment(), ChangeAccountFragment.class
                        .getSimpleName());
                break;
        }
    }

}
