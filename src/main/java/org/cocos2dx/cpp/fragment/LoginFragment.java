/*
 * Runs the login screen: it prefills the account field from locally saved accounts, offers them in
 * a dropdown popup, and posts a login request as key/value JSON. The reply arrives as a
 * LoginResponse through EventBus. On success the saved account row and shared preferences are
 * updated and TZSD_Activity replaces this activity; on failure an optional captcha row appears.
 * accout_flag and account_info record whether the password field holds a masked stored hash or
 * typed text. initView must run first, since it registers for events, binds views and loads the
 * account list, and loginEvent dismisses the dialog that onClick creates.
 */
package org.cocos2dx.cpp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.TZSD_Activity;
import org.cocos2dx.cpp.bean.AccountInfo;
import org.cocos2dx.cpp.bean.LoginResponse;
import org.cocos2dx.cpp.data.DBHelper;
import org.cocos2dx.cpp.data.DB_AccountHelper;
import org.cocos2dx.cpp.utils.DialogUtil;
import org.cocos2dx.cpp.utils.FragmentHandler;
import org.cocos2dx.cpp.utils.MD5Util;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.cocos2dx.cpp.view.PopupAccount;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.login_title)
    TextView mAccountTitle;
    @Bind(R.id.et_account)
    EditText mEtAccount;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.cb_remb_pw)
    CheckBox mCbRembPw;
    @Bind(R.id.login)
    Button mLogin;
    @Bind(R.id.more_account)
    CheckBox mMoreAccount;
    @Bind(R.id.bt_forget)
    Button mBtForget;
    @Bind(R.id.bt_register)
    Button mBtRegister;
    @Bind(R.id.ll_main)
    LinearLayout ll_main;
    @Bind(R.id.et_vcode)
    EditText mEtVcode;
    @Bind(R.id.iv_vcode)
    ImageView mIvVcode;
    @Bind(R.id.ll_vcode)
    LinearLayout mLlVcode;
    /**
     * Local store of saved accounts, each with account name, hashed password, nick, sid and url.
     */
    public DB_AccountHelper dbAccountHelper;
    MyAccountAdapter myAccountAdapter;
    PopupAccount popupAccount;
    /**
     * Account names in the same order as listInfo; the popup adapter works on this same list
     * object.
     */
    List<String> list;
    List<AccountInfo> listInfo;
    private String mAccount;
    private String url;
    private String mPassword;
    private String vcode_url;
    private String nick;
    private DialogProgress dialogProgress;
    public DBHelper dbHelper;
    public static final int SHOW_ACCOUNT = 3;
    /**
     * 1 means the password field holds typed text; 2 means a saved account was chosen and the
     * field shows asterisks that stand for its stored hash.
     */
    int accout_flag=1;
    /**
     * Saved account whose stored password is sent in place of the asterisks while accout_flag is
     * 2.
     */
    AccountInfo account_info;
    ArrayAdapter adapter;
    @Override
    public void initData() {
        mApplication.setHave_get_pic(false);

    }

    @Override
    public View initView() {
        View contentView = inflater.inflate(R.layout.login_fragment, container, false);
        // Registered before any request can be sent, so a LoginResponse always finds this
        // subscriber; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, contentView);
        dbAccountHelper = new DB_AccountHelper(mActivity);

        dbHelper = new DBHelper(mActivity);
        list = new ArrayList<>();
        init();
        // With at least one saved account, the first is prefilled: the password field gets
        // asterisks rather than the hash, and flag 2 makes a login send the stored hash.
        if (list.size() > 0) {

            mEtAccount.setText(list.get(0));

            mEtPassword.setText("********");
            mCbRembPw.setChecked(true);
            accout_flag=2;
            account_info = listInfo.get(0);

        }

        // Each check builds a fresh adapter and popup over list; dismissing unchecks the box, so
        // the next check opens it again.
        mMoreAccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {


                    myAccountAdapter = new MyAccountAdapter(mActivity, list);
                    popupAccount = new PopupAccount(mActivity,
                            myAccountAdapter, mEtAccount, mEtPassword, list);
                    popupAccount.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mMoreAccount.setChecked(false);
                        }
                    });
                    popupAccount.showAsDropDown(mEtAccount, 0, 5);

                }
            }

        });


        return contentView;
    }

    @Override
    public void initSetting(String color) {

    }

    public void init() {
        // list gets one entry per listInfo row, so index i in both refers to the same account.
        listInfo = dbAccountHelper.getList();
        for (int i = 0; i < listInfo.size(); i++) {
            list.add(listInfo.get(i).getAccount());

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountInfo(AccountInfo accountInfo) {
        accout_flag=2;
        Log.i("记住密码登录", "accountInfo: ");
        account_info = accountInfo;
        mEtPassword.setText("*********");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginResponse response) {
        // dialogProgress was created by the login click, so this handler expects a request to have
        // been sent.
        dialogProgress.dismiss();
        accout_flag = 1;
        if (response.getRet() == 0) {
            ToastUtil.show(mActivity, "登录成功");

            // Null when the account was never saved; then only the remember branch below can add
            // it.
            AccountInfo pre_account = dbAccountHelper.findBean(mAccount);
            mApplication.isFalg();
            if (pre_account != null) {
                nick = response.getNick();
                String pre_nick = pre_account.getNick();
                String pre_password = pre_account.getPassword();
                // Each changed column is written on its own, with null for the columns left alone;
                // the sid is written on every successful login.
                if (!nick.equals(pre_nick)) {
                    dbAccountHelper.update(mAccount, null, nick, null, null, null);
                }
                // A 32-character password is already the stored MD5 hash, so only typed passwords
                // are hashed and compared. For example, a typed 8-character password is hashed and
                // written back only if it differs from the stored value.
                if (mPassword.length() != 32) {
                    if (!MD5Util.MD5(mPassword).equals(pre_password)) {
                        dbAccountHelper.update(mAccount, MD5Util.MD5(mPassword), null, null, null, null);
                    }
                }


                if (!response.getUrl().equals(pre_account.getUrl())) {
                    dbAccountHelper.update(mAccount, null, null, null, null, response.getUrl());
                }
                dbAccountHelper.update(mAccount, null, null, null, response.getSid(), null);
            }

            if (mCbRembPw.isChecked()) {
                Log.i("是否记住密码", mCbRembPw.isChecked() + "");
                // A stored hash means the account is already saved, so only the flag is set. A
                // typed password is saved with its hash unless 20 or more accounts exist: with 20
                // saved, nothing is added but remember_pw is still true.
                if(mPassword.length()==32){
                    SharePreferenceUtil.setParam(mActivity,"remember_pw",true);
                }else{


                        List<AccountInfo> list = dbAccountHelper.getList();
                        if (list.size() >= 20) {

                            SharePreferenceUtil.setParam(mActivity, "remember_pw", true);
                        } else {
                            dbAccountHelper.add(mAccount, MD5Util.MD5(mPassword), response.getNick(), null, response.getSid(), response.getUrl());
                            SharePreferenceUtil.setParam(mActivity, "remember_pw", true);
                        }


                }


            } else {

                SharePreferenceUtil.setParam(mActivity, "remember_pw", false);
                Log.i("没有存本地也不记住密码", "loginEvent: ");

            }

            // The session values go both to the application object and to preferences. finish()
            // removes the login activity, so pressing back from TZSD_Activity does not return
            // here.
            mApplication.setSid(response.getSid());
            mApplication.setAccount(mAccount);
            nick = response.getNick();
            url = response.getUrl();
            SharePreferenceUtil.setParam(mActivity, "current_account", mAccount);
            SharePreferenceUtil.setParam(mActivity, "home_page", url);
            SharePreferenceUtil.setParam(mActivity, "nick", nick);
            SharePreferenceUtil.setParam(mActivity, "sid", response.getSid());

            Intent intent = new Intent(mActivity, TZSD_Activity.class);
            intent.putExtra("nick", nick);
            intent.putExtra("url", url);
            startActivity(intent);
            mActivity.finish();

        } else {
            // A non-empty vcode URL reveals the captcha row. skipMemoryCache makes Picasso fetch a
            // new image even when the URL is the same as before.
            vcode_url = response.getVcode();
            if (vcode_url != null&&!vcode_url.equals("")) {


                mLlVcode.setVisibility(View.VISIBLE);
                Picasso.with(mActivity).load(Uri.parse(vcode_url)).skipMemoryCache().into(mIvVcode);

            }

            ToastUtil.show(mActivity, response.getErrmsg());
        }

    }


    @OnClick({R.id.login, R.id.bt_forget, R.id.bt_register, R.id.iv_vcode})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // Both inputs are trimmed, and an account shorter than 5 characters is rejected
                // before any request is sent.
                mAccount = mEtAccount.getText().toString().trim();
                mPassword = mEtPassword.getText().toString().trim();
                if (mAccount.length() < 5) {
                    ToastUtil.show(mActivity, "您的同住短号格式不正确");
                } else {

                    // A saved account logs in with its stored hashed password while its masked password stands
                    if(accout_flag==2&&mPassword.matches("\\*+")){
                        // The stored hash is used only when it belongs to the account now typed.
                        // Otherwise the flag goes back to 1, so the next attempt sends whatever
                        // the user types.
                        if(account_info==null||!account_info.getAccount().equals(mAccount)){
                            ToastUtil.show(mActivity,"请重新输入密码");
                            accout_flag=1;
                            break;
                        }
                        mPassword =account_info.getPassword();
                    }
                    // Non-cancelable so the user cannot start a second login. It is dismissed by
                    // loginEvent, by the captcha check or by the network check, and is also passed
                    // to postJson.
                    dialogProgress = new DialogProgress(mActivity);
                    dialogProgress.setCancelable(false);
                    dialogProgress.show();
                    int type = 0;
                    // type is sent as "1" when the password is 32 characters, the length of a
                    // stored MD5 hex hash, and "0" otherwise.
                    if (mPassword.length() == 32) {
                        type = 1;
                    }
                    // arr alternates keys and values for ToJsonUtil. An INVISIBLE captcha row
                    // sends an empty vcode; any other visibility requires at least 4 captcha
                    // characters.
                    String[] arr = null;
                    if (mLlVcode.getVisibility() == View.INVISIBLE) {
                        arr = new String[]{"cmd", "login", "username", mAccount, "password",
                                mPassword, "vcode", "", "type", "" + type};
                    } else {

                        if (mEtVcode.getText().toString().trim().length() < 4) {
                            dialogProgress.dismiss();
                            ToastUtil.show(mActivity, "请检查您的验证码是否正确");
                            break;
                        }
                        arr = new String[]{"cmd", "login", "username", mAccount, "password",
                                mPassword, "vcode", mEtVcode.getText().toString(), "type", "" + type};


                    }
                    // Without a network the dialog is closed at once; otherwise the reply is
                    // parsed as LoginResponse, the type loginEvent subscribes to.
                    if (NetUtil.isNetworkAvailable(mActivity)) {

                        String json = ToJsonUtil.toJsonString(arr);
                        mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", json, LoginResponse.class, dialogProgress);
                    }else {
                        dialogProgress.dismiss();
                        ToastUtil.show(mActivity,"网络连接失败,请检查您的网路");
                    }
                }
                break;
            case R.id.bt_forget:
                // Find_PW_Fragment is added over the container and this fragment, found by its
                // tag, is hidden; the back stack entry lets back bring the login screen back.
                manager.beginTransaction()
                        .add(R.id.fl_container, new Find_PW_Fragment(), Find_PW_Fragment.class.getSimpleName())
                        .addToBackStack(null).hide
                        (manager.findFragmentByTag(LoginFragment.class.getSimpleName()))
                        .commit();


                break;
            case R.id.bt_register:
                FragmentHandler.switchSington(manager, new RegisterFragment(), LoginFragment.class.getSimpleName());
                break;


        }
    }


    /**
     * Lists saved account names in the popup, each row with a delete icon.
     */
    public class MyAccountAdapter extends BaseAdapter {

        List<String> mList;
        Context context;

        MyAccountAdapter(Context context, List<String> list) {
            this.mList = list;
            this.context = context;


        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated for every call; convertView is not reused.
            View view = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
            TextView textView = view.findViewById(R.id.tv);

            textView.setText(mList.get(position));
            ImageView iv = view.findViewById(R.id.iv_delete);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the dialog is confirmed, the account's DB row, its marks in dbHelper,
                    // its cached avatar and its list entry are removed.
                    DialogUtil.showClickDialog(mActivity, "确认删除账号:" + mList.get(position), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("删除账号", "LoginFragment_onClick: " + mList.size());
                            dbAccountHelper.delete(mList.get(position));
                            dbHelper.deleteAll_marks(mList.get(position));
                             // The avatar path is the cache directory plus the account name and
                             // ".jpg", for example cacheDir/12345.jpg for account 12345.
                             File file = new File(mActivity.getCacheDir() + File.separator + list.get(position) + ".jpg");
                            if (file.exists()) {
                                boolean delState = file.delete();
                                Log.i("账号删除,删除头像","是否删除成功:"+delState);
                            }

                            // mList is the fragment's list object, so the removal also shrinks
                            // that list; notifyDataSetChanged redraws the popup rows.
                            mList.remove(position);
                            notifyDataSetChanged();
                        }
                    });

                }
            });

            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops responses from reaching a fragment whose views are gone, then clears the bound
        // view fields.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, rootView);

      return rootView;
    }
}
