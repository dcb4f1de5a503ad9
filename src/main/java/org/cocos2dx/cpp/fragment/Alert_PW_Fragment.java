/*
 * Screen for changing the account password with an SMS code, where every click goes through
 * onClick. The get-code button starts a resend countdown and posts a code request. The submit
 * button validates the two password fields, shows a non-cancelable progress dialog and posts the
 * change. Server replies arrive as EventBus events on the main thread, so the fragment is
 * registered only between onCreateView and onDestroyView, and alertPWEvent dismisses the dialog
 * that submit stored in dialogProgress.
 */
package org.cocos2dx.cpp.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.bean.AlertPWResponse;
import org.cocos2dx.cpp.bean.GetAlertVcodeResponse;
import org.cocos2dx.cpp.utils.CountDownButtonHelper;
import org.cocos2dx.cpp.utils.FragmentHandler;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Alert_PW_Fragment extends BaseFragment {
	@Bind(R.id.bt_back)
	ImageView mBtBack;
	@Bind(R.id.alter_title)
	TextView mAlterTitle;
	@Bind(R.id.bt_submit)
	Button mBtSubmit;
	@Bind(R.id.et_phone_verify)
	EditText mEtPhoneVerify;
	@Bind(R.id.et_new_pw)
	EditText mEtNewPw;
	@Bind(R.id.et_confirm)
	EditText mEtConfirm;
	@Bind(R.id.get_authcode)
	Button mGetAuthcode;

	/**
	 * Created on each submit and dismissed in alertPWEvent; it is null until the first submit.
	 */
	private DialogProgress dialogProgress;

	@Override
	public View initView() {
		View view = inflater.inflate(R.layout.alter_pw_fragment, container, false);
		return view;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initSetting(String color) {

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base call inflates the layout through initView, so binding must come after it, once
		// the view exists.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// 注册给EventBus
		EventBus.getDefault().register(this);
		// 注册给ButterKnife
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering here stops late replies from reaching a fragment whose view fields are
		// about to be cleared by unbind.
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
	}





	@OnClick({R.id.bt_back, R.id.bt_submit, R.id.get_authcode })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_back:
				mActivity.onBackPressed();
				break;

			case R.id.bt_submit: { //确认提交
				String password_one = mEtNewPw.getText().toString().trim();
				String password_two = mEtConfirm.getText().toString().trim();
				// Digit-only passwords shorter than 9 characters are rejected, so "12345678" fails
				// here while "123456789" passes this check; an empty input also lands here because
				// isNumeric returns true for it.
				if (password_one.length() < 9 && isNumeric(password_one)) {
					ToastUtil.show(mActivity, "密码不能为纯数字");
					mEtNewPw.setText("");
					mEtConfirm.setText("");
					break;
				}
				if (!password_one.equals(password_two)) {
					ToastUtil.show(mActivity, "两次输入的密码不一致");
					mEtNewPw.setText("");
					mEtConfirm.setText("");
					break;
				}
				// Unlike the mismatch case, the length and space errors leave the fields filled
				// in.
				if (password_one.length() < 6) {
					ToastUtil.show(mActivity, "密码长度不能小于6位");
					break;
				}
				if (password_one.length() > 15) {
					ToastUtil.show(mActivity, "密码长度不能大于15位");
					break;
				}
				// The input is already trimmed, so this only catches inner spaces such as "ab
				// cd12".
				if (password_one.contains(" ")) {
					ToastUtil.show(mActivity, "密码不能包含空格");
					break;
				}
				dialogProgress = new DialogProgress(mActivity);
				dialogProgress.setCancelable(false);
				dialogProgress.show();
				String[] arr = {"cmd", "change_password", "authCode", mEtPhoneVerify.getText().toString().trim(),
						"sid", mApplication.getSid(), "pwd", password_one };
				String json = ToJsonUtil.toJsonString(arr);
				mApplication.getOkHttpUtil().postJson("https://app-server.example/api", json, AlertPWResponse.class, dialogProgress);
				break;
			}
			case R.id.get_authcode: { //点击获取验证码
				if (!NetUtil.isNetworkAvailable(mActivity)) {
					ToastUtil.show(mActivity, "网络连接异常,请检查您的网络");
					break;
				}
				// The countdown starts before the request is sent, whatever the request's outcome.
				CountDownButtonHelper helper = new CountDownButtonHelper(mGetAuthcode, "重发 ", 60, 1);
				helper.start();
				String[] arr = {"cmd", "get_change_password_vcode", "sid", mApplication.getSid()};
				String json = ToJsonUtil.toJsonString(arr);
				mApplication.getOkHttpUtil().postJson("https://app-server.example/api", json, GetAlertVcodeResponse.class, null);
				break;
			}
		}
	}




	@Subscribe(threadMode = ThreadMode.MAIN)
	public void alertPWEvent(AlertPWResponse response) {
		dialogProgress.dismiss();
		// A ret of 0 means success; otherwise the server's errmsg is shown and the user stays on
		// the screen to try again.
		if (response.getRet() == 0) { //成功
			ToastUtil.show(mActivity, "修改密码成功");
			mActivity.onBackPressed();

		} else {
			ToastUtil.show(mActivity, response.getErrmsg());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getVcodeEvent(GetAlertVcodeResponse response) {
		if (response.getRet() == 0) {
			ToastUtil.show(mActivity, "验证码已发到手机短信中");
		} else if (response.getErrmsg().equals("您目前未绑定手机号码！")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setMessage("是否去绑定手机")
					.setCancelable(false)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Switches to the bind-phone screen, passing this class's simple name
							// to switchSington.
							FragmentHandler.switchSington(manager, new BindPhoneFragment(), Alert_PW_Fragment.class.getSimpleName());
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							mActivity.onBackPressed();
						}
					});
			builder.create().show();
		} else {
			ToastUtil.show(mActivity, response.getErrmsg());
		}
	}
	/**
	 * Walks from the last character down and returns true once the index drops below zero, meaning
	 * every character is an ASCII digit. For example, "12a" fails at 'a' on the first step, while
	 * "" returns true.
	 */
	public boolean isNumeric(String str){
		int i = str.length();
		do {
			if (--i < 0) {
				return true;
			}
		} while (str.charAt(i) >= '0' && str.charAt(i) <= '9');
		return false;
	}
}
