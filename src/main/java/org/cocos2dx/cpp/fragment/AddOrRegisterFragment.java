/*
 * Lets the user sign in to an additional account from a form and, on success, stores the account
 * locally and makes it the current one. A tap on the login button keeps the account and password
 * in fields, shows a non-cancelable progress dialog and posts a login request. Its
 * AddAccountResponse comes back through EventBus to addAccountEvent, which relies on those fields
 * and that dialog. A successful reply updates an already saved account, clearing its stored marks,
 * or adds a new one, then writes session values to preferences and the application, posts events
 * and requests authorization. A failed reply may carry a code image URL, which reveals the code
 * row for the next attempt.
 */
package org.cocos2dx.cpp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;
import com.squareup.picasso.Picasso;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.bean.AccountInfo;
import org.cocos2dx.cpp.bean.AddAccountResponse;
import org.cocos2dx.cpp.bean.AddAccountUrl;
import org.cocos2dx.cpp.bean.ChangeAccountBean;
import org.cocos2dx.cpp.bean.FreshAccountBean;
import org.cocos2dx.cpp.bean.GetSignResponse;
import org.cocos2dx.cpp.data.DBHelper;
import org.cocos2dx.cpp.data.DB_AccountHelper;
import org.cocos2dx.cpp.utils.DialogUtil;
import org.cocos2dx.cpp.utils.MD5Util;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOrRegisterFragment extends BaseFragment {

    /**
     * These hold the account and password from the last login tap. addAccountEvent reads them when
     * the reply arrives, so they must match the request being answered.
     */
    private String mAccount;
    private String mPassword;

    @Bind(R.id.cancel)
    Button mCancel;
    @Bind(R.id.bt_fail_log)
    TextView mBtFailLog;
    @Bind(R.id.register)
    TextView mRegister;
    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.account_title)
    TextView mAccountTitle;
    @Bind(R.id.account)
    EditText mETAccount;
    @Bind(R.id.password)
    EditText mETPassword;
    @Bind(R.id.login)
    Button mLogin;
    @Bind(R.id.et_vcode)
    EditText mEtVcode;
    @Bind(R.id.iv_vcode)
    ImageView mIvVcode;
    @Bind(R.id.ll_vcode)
    LinearLayout mLlVcode;

    /**
     * A new dialog is created for each login attempt. It is dismissed on the early-exit paths of
     * onClick or when the response event is handled.
     */
    private DialogProgress dialogProgress;
    private String vcode_url;

    private DB_AccountHelper dbAccountHelper;
    private DBHelper dbHelper;

    /**
     * Inflates the form, creates the two database helpers used when a reply is stored, and binds
     * the annotated views.
     */
    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.add_or_register_fragment, container, false);
        dbAccountHelper = new DB_AccountHelper(mActivity);
        dbHelper = new DBHelper(mActivity);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Registers with EventBus so that addAccountEvent receives replies. The matching unregister is
     * in onDestroyView, which ties registration to the view's lifetime.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all five clickable views, dispatched on view id; bt_back and cancel both
     * just go back.
     */
    @OnClick({R.id.bt_back, R.id.cancel, R.id.login, R.id.bt_fail_log, R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;

            case R.id.cancel:
                mActivity.onBackPressed();

                break;
            case R.id.login:
                mAccount = mETAccount.getText().toString().trim();
                mPassword = mETPassword.getText().toString().trim();
                // An account shorter than five characters after trimming, for example "1234", is
                // rejected before any dialog or request is made.
                if (mAccount.length() < 5) {
                    ToastUtil.show(mActivity, "您的同住短号格式不正确");
                } else {
                    dialogProgress = new DialogProgress(mActivity);
                    dialogProgress.setCancelable(false);
                    dialogProgress.show();
                    String[] arr;
                    // While the code row is gone, the request sends an empty code. Once a failed
                    // reply has made the row visible, a code shorter than four trimmed characters
                    // stops the attempt and closes the dialog just shown.
                    if (mLlVcode.getVisibility() == View.GONE) {
                        arr = new String[]{"cmd", "login", "username", mAccount, "password", mPassword, "vcode", "", "type", "0"};
                    } else if (mEtVcode.getText().toString().trim().length() < 4) {
                        dialogProgress.dismiss();
                        ToastUtil.show(mActivity, "请检查您的验证码是否正确");
                        return;
                    } else {
                        // The request body is built from alternating names and values. The code is
                        // sent as typed, although its length was checked on the trimmed text.
                        arr = new String[]{"cmd", "login", "username", mAccount, "password", mPassword, "vcode", mEtVcode.getText().toString(), "type", "0"};
                    }
                    // The progress dialog is handed to the HTTP helper along with the response
                    // class. Without a network the dialog is closed here, because no request is
                    // sent and so no reply event will arrive.
                    if (NetUtil.isNetworkAvailable(mActivity)) {
                        String json = ToJsonUtil.toJsonString(arr);
                        mApplication.getOkHttpUtil().postJson("https://client.example/clientApi", json, AddAccountResponse.class, dialogProgress);
                    } else {
                        dialogProgress.dismiss();
                        ToastUtil.show(mActivity, "网络连接失败,请检查您的网路");
                    }
                }
                break;

            case R.id.bt_fail_log:
                // Adds the recovery fragment over this one in the same container and hides this
                // one, found by its class-name tag. addToBackStack lets Back pop the recovery
                // screen and show the form again.
                manager.beginTransaction().add(R.id.fl_container, new Find_PW_Fragment(), Find_PW_Fragment.class.getSimpleName()).addToBackStack(null).hide(
                        manager.findFragmentByTag(AddOrRegisterFragment.class.getSimpleName())
                ).commit();
                break;
            case R.id.register:
                // The register flag is written to preferences before AppActivity starts. The
                // current activity is then finished, so Back does not return to this form.
                Intent intent = new Intent(mActivity, AppActivity.class);
                SharePreferenceUtil.setParam(mActivity, "register", true);
                mActivity.startActivity(intent);
                mActivity.finish();
                break;
        }
    }

    /**
     * Runs on the main thread because it touches dialogs, views and the activity. A ret of 0 is
     * treated as success; any other value takes the failure branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAccountEvent(AddAccountResponse response) {
        dialogProgress.dismiss();
        if (response.getRet() == 0) {
            ToastUtil.show(mActivity, "登陆成功");
            mApplication.setHave_get_pic(false);

            /*判断mAccount是否添加过*/
            AccountInfo pre_account = dbAccountHelper.findBean(mAccount);
            // The lookup uses the typed account. A non-null result means the account was saved
            // before, so its row is updated rather than added.
            if (pre_account != null) {
                // If the re-entered account is already the active one, only its stored row and
                // marks are refreshed and the screen closes; session preferences and events stay
                // as they are.
                if (mApplication.getAccount().equals(pre_account.getAccount())) {
                    dbHelper.deleteAll_marks(mApplication.getAccount());
                    dbAccountHelper.update(mApplication.getAccount(), MD5Util.MD5(mPassword), response.getNick(), null, response.getSid(), response.getUrl());
                    DialogUtil.show(mActivity, "您重新登录已保存账号,此账号书签失效,书签已被清除");
                    mActivity.onBackPressed();
                } else {
                    // Re-login to a saved account that is not the active one. After its row is
                    // refreshed, it becomes current the same way a new account does below, with an
                    // extra ChangeAccountBean event.
                    dbHelper.deleteAll_marks(mAccount);
                    dbAccountHelper.update(mAccount, MD5Util.MD5(mPassword), response.getNick(), null, response.getSid(), response.getUrl());
                    DialogUtil.show(mActivity, "您重新登录已保存账号,此账号书签失效,书签已被清除");
                    SharePreferenceUtil.setParam(mActivity, "remember_pw", true);
                    SharePreferenceUtil.setParam(mActivity, "home_page", response.getUrl());
                    SharePreferenceUtil.setParam(mActivity, "current_account", mAccount);
                    SharePreferenceUtil.setParam(mActivity, "sid", response.getSid());
                    SharePreferenceUtil.setParam(mActivity, "nick", response.getNick());
                    mApplication.setSid(response.getSid());
                    mApplication.setAccount(mAccount);
                    AddAccountUrl accountUrl = new AddAccountUrl();
                    accountUrl.setUrl(response.getUrl());
                    EventBus.getDefault().post(accountUrl);

                    EventBus.getDefault().post(new ChangeAccountBean());

                    FreshAccountBean freshAccountBean = new FreshAccountBean();
                    EventBus.getDefault().post(freshAccountBean);

                    // This runs after the new sid is stored in the application, so the
                    // authorization request carries it. No progress dialog is passed to this
                    // request.
                    String[] arr = {"cmd", "get_authorization", "sid", mApplication.getSid(), "method", "GET"};
                    String json = ToJsonUtil.toJsonString(arr);
                    mApplication.getOkHttpUtil().postJson("https://client.example/clientApi", json, GetSignResponse.class, null);

                    mActivity.onBackPressed();
                }
            } else {
                // On first login for this account, the password is stored as its MD5 hash, and the
                // nick, sid and home URL come from the reply.
                dbAccountHelper.add(mAccount, MD5Util.MD5(mPassword), response.getNick(), null, response.getSid(), response.getUrl());
                SharePreferenceUtil.setParam(mActivity, "remember_pw", true);
                mApplication.setSid(response.getSid());
                mApplication.setAccount(mAccount);
                SharePreferenceUtil.setParam(mActivity, "current_account", mAccount);
                SharePreferenceUtil.setParam(mActivity, "home_page", response.getUrl());
                SharePreferenceUtil.setParam(mActivity, "nick", response.getNick());
                SharePreferenceUtil.setParam(mActivity, "sid", response.getSid());
                AddAccountUrl addAccountUrl = new AddAccountUrl();
                addAccountUrl.setUrl(response.getUrl());
                // AddAccountUrl carries the home URL to subscribers; FreshAccountBean follows it
                // without any data.
                EventBus.getDefault().post(addAccountUrl);

                FreshAccountBean freshAccountBean = new FreshAccountBean();
                EventBus.getDefault().post(freshAccountBean);

                String[] arr = {"cmd", "get_authorization", "sid", mApplication.getSid(), "method", "GET"};
                String json = ToJsonUtil.toJsonString(arr);
                mApplication.getOkHttpUtil().postJson("https://client.example/clientApi", json, GetSignResponse.class, null);

                mActivity.onBackPressed();
            }
        } else {
            // A failed reply may include a code image URL, and only a non-empty one reveals the
            // code row. The image skips Picasso's memory cache, so a repeat failure does not reuse
            // an image held in memory.
            vcode_url = response.getVcode();
            if (vcode_url != null && !vcode_url.equals("")) {
                mLlVcode.setVisibility(View.VISIBLE);
                Picasso.with(mActivity).load(Uri.parse(vcode_url)).skipMemoryCache().into(mIvVcode);
            }
            // The server's error text is shown on every failure, whether or not a code image came
            // with it.
            ToastUtil.show(mActivity, response.getErrmsg());
        }
    }

}
