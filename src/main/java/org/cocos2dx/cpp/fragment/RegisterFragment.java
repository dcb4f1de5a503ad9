/*
 * Runs the sign-up screen. initView wires three click targets and subscribes the fragment to the
 * default EventBus, and initData asks for a first picture code. Requests go out through the
 * application's OkHttp helper. The handlers receive RegisterPicCodeResponse and RegisterResponse
 * events on the main thread, and picVcode is written by the picture-code handler and read by
 * register. A failed registration clears the typed code and fetches a new picture, and
 * onDestroyView unregisters from the bus.
 */
package org.cocos2dx.cpp.fragment;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mfish.tongzhu.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import org.cocos2dx.cpp.bean.RegisterPicCodeResponse;
import org.cocos2dx.cpp.bean.RegisterResponse;
import org.cocos2dx.cpp.utils.MD5Util;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册: account, password twice and a picture code (cmd get_pic_vcode), then cmd register.
 * On success it goes back to the login screen.
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    private static final String URL = "https://api.example/clientApi";

    ImageView mBtBack;
    EditText mEtAccount;
    EditText mEtPassword;
    EditText mEtConfirm;
    EditText mEtVcode;
    ImageView mIvVcode;
    Button mBtRegister;

    private DialogProgress dialogProgress;
    /** The url of the picture code last received; sent back as picVcode. */
    private String picVcode = "";

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.register_fragment, container, false);
        mBtBack = view.findViewById(R.id.bt_back);
        mEtAccount = view.findViewById(R.id.et_account);
        mEtPassword = view.findViewById(R.id.et_password);
        mEtConfirm = view.findViewById(R.id.et_confirm);
        mEtVcode = view.findViewById(R.id.et_vcode);
        mIvVcode = view.findViewById(R.id.iv_vcode);
        mBtRegister = view.findViewById(R.id.bt_register);
        mBtBack.setOnClickListener(this);
        mIvVcode.setOnClickListener(this);
        mBtRegister.setOnClickListener(this);
        // The guard keeps a second initView on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void initData() {
        requestPicCode();
    }

    @Override
    public void initSetting(String color) {

    }

    /** Asks the server for a new picture code (no sid: the user is not logged in). */
    private void requestPicCode() {
        String json = ToJsonUtil.toJsonString(new String[]{"cmd", "get_pic_vcode"});
        // Passes null where register passes its progress dialog.
        mApplication.getOkHttpUtil().postJson(URL, json, RegisterPicCodeResponse.class, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void picCodeEvent(RegisterPicCodeResponse response) {
        if (response.getRet() == 0) {
            // A null url is stored as empty, so the length check below and a later register both
            // work on a string.
            picVcode = response.getPicVcode() == null ? "" : response.getPicVcode();
            // An empty url leaves the previous image shown.
            if (picVcode.length() > 0 && mIvVcode != null) {
                // With both memory-cache policies off, each load fetches the image again instead
                // of reusing a cached bitmap for the same url.
                Picasso.with(mActivity).load(Uri.parse(picVcode))
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mIvVcode);
            }
        } else {
            ToastUtil.show(mActivity, response.getErrmsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterResponse response) {
        // dialogProgress is only created in register, so it can be null when this event arrives
        // without a register call from this screen.
        if (dialogProgress != null) {
            dialogProgress.dismiss();
        }
        if (response.getRet() == 0) {
            ToastUtil.show(mActivity, "注册成功");
            mActivity.onBackPressed();
        } else {
            ToastUtil.show(mActivity, response.getErrmsg());
            // The typed code is cleared and a new picture fetched, so the next attempt pairs new
            // input with a new picVcode.
            mEtVcode.setText("");
            requestPicCode();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.iv_vcode:
                requestPicCode();
                break;
            case R.id.bt_register:
                register();
                break;
        }
    }

    /**
     * 账号和两次输入的密码检查, 注册和找回密码共用
     */
    static boolean checkInput(Context context, String account, String password, String confirm) {
        String error = null;
        // Checks run in order and only the first failure is toasted; e.g. account "abc" with
        // password "12" reports only the account error.
        if (account.length() < 5) {
            error = "您的同住短号格式不正确";
        } else if (password.length() < 6) {
            error = "密码长度不能少于6位";
        } else if (!password.equals(confirm)) {
            error = "两次输入的密码不一致";
        }
        if (error != null) {
            ToastUtil.show(context, error);
        }
        // true means no toast was shown and the caller may go on.
        return error == null;
    }

    private void register() {
        // All four fields are trimmed, so leading or trailing spaces in a password are not part of
        // what is hashed.
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String confirm = mEtConfirm.getText().toString().trim();
        String vcode = mEtVcode.getText().toString().trim();
        if (!checkInput(mActivity, account, password, confirm)) {
            return;
        }
        // Validation runs before the network check, so input errors are reported even offline, and
        // no dialog is shown when either check fails.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.show(mActivity, "网络连接失败,请检查您的网路");
            return;
        }
        // A new non-cancelable dialog is made for each attempt; registerEvent dismisses it, and it
        // is also handed to postJson.
        dialogProgress = new DialogProgress(mActivity);
        dialogProgress.setCancelable(false);
        dialogProgress.show();
        // Only the MD5 hex of the password is sent; picVcode is the url from the latest successful
        // picture-code event, or empty if none arrived.
        String json = ToJsonUtil.toJsonString(new String[]{"cmd", "register", "account", account,
                "password", MD5Util.MD5(password), "vcode", vcode, "picVcode", picVcode});
        mApplication.getOkHttpUtil().postJson(URL, json, RegisterResponse.class, dialogProgress);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView; a later initView registers again.
        EventBus.getDefault().unregister(this);
    }
}
