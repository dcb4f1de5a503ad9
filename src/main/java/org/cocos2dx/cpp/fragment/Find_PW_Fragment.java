/*
 * Resets a password. onClick routes the confirm button to findPassword, which validates the form,
 * shows a progress dialog and posts find_password with the MD5 of the new password. The
 * Find_PW_Response reply reaches findPasswordEvent on the main thread. It closes the dialog, then
 * goes back on success or shows the server's message. The fragment subscribes in initView and
 * unsubscribes in onDestroyView.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.bean.Find_PW_Response;
import org.cocos2dx.cpp.utils.MD5Util;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.RegularUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码: account, the phone bound to it and a new password twice -> cmd find_password.
 */
public class Find_PW_Fragment extends BaseFragment implements View.OnClickListener {

    private static final String URL = "https://api.example/clientApi";

    ImageView mBtBack;
    EditText mEtAccount;
    EditText mEtPhone;
    EditText mEtPassword;
    EditText mEtConfirm;
    Button mBtConfirm;

    /**
     * Null until the first submit, hence the check in findPasswordEvent; it is also handed to
     * postJson.
     */
    private DialogProgress dialogProgress;

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.find_pw_fragment, container, false);
        mBtBack = view.findViewById(R.id.bt_back);
        mEtAccount = view.findViewById(R.id.et_account);
        mEtPhone = view.findViewById(R.id.et_phone);
        mEtPassword = view.findViewById(R.id.et_password);
        mEtConfirm = view.findViewById(R.id.et_confirm);
        mBtConfirm = view.findViewById(R.id.bt_confirm);
        mBtBack.setOnClickListener(this);
        mBtConfirm.setOnClickListener(this);
        // initView can run again when the view is recreated, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initSetting(String color) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void findPasswordEvent(Find_PW_Response response) {
        if (dialogProgress != null) {
            dialogProgress.dismiss();
        }
        // Only ret 0 counts as success; any other value shows errmsg as sent.
        if (response.getRet() == 0) {
            ToastUtil.show(mActivity, "密码已重置");
            mActivity.onBackPressed();
        } else {
            ToastUtil.show(mActivity, response.getErrmsg());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.bt_confirm:
                findPassword();
                break;
        }
    }

    private void findPassword() {
        String account = mEtAccount.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String confirm = mEtConfirm.getText().toString().trim();
        // Checks run in order and the first failure returns before any request; the account and
        // both passwords go through the same rules as registration.
        if (!RegisterFragment.checkInput(mActivity, account, password, confirm)) {
            return;
        }
        if (!RegularUtil.checkMobile(phone)) {
            ToastUtil.show(mActivity, "手机号码格式不正确");
            return;
        }
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.show(mActivity, "网络连接失败,请检查您的网路");
            return;
        }
        dialogProgress = new DialogProgress(mActivity);
        // Not cancelable, so the user cannot dismiss it while the request is out.
        dialogProgress.setCancelable(false);
        dialogProgress.show();
        // The password is trimmed before hashing, so " abc " and "abc" give the same hash.
        String json = ToJsonUtil.toJsonString(new String[]{"cmd", "find_password", "account", account,
                "phone", phone, "password", MD5Util.MD5(password)});
        mApplication.getOkHttpUtil().postJson(URL, json, Find_PW_Response.class, dialogProgress);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
