/*
 * Binds a phone number to the session in three steps. A picture captcha is requested on load, an
 * SMS code is sent to the entered number, and then phone, SMS code, captcha and password are
 * submitted together. Each request is built as an array of alternating keys and values, turned
 * into JSON and posted through the application's OkHttp helper along with a response class. The
 * three @Subscribe methods receive objects of those same classes through EventBus on the main
 * thread. EventBus registration and view binding start in onCreateView and end in onDestroyView.
 * phoneNum is captured when the SMS code is requested and reused by both the bind request and the
 * success handler.
 */
package org.cocos2dx.cpp.fragment;

import android.net.Uri;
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
import com.squareup.picasso.Picasso;

import org.cocos2dx.cpp.bean.BindGetVcodeResponse;
import org.cocos2dx.cpp.bean.BindPhone;
import org.cocos2dx.cpp.bean.BindPhoneResponse;
import org.cocos2dx.cpp.bean.GetPicVcodeResponse;
import org.cocos2dx.cpp.utils.CountDownButtonHelper;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.RegularUtil;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneFragment extends BaseFragment {

    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.find_title)
    TextView mFindTitle;
    @Bind(R.id.bt_submit)
    Button mBtSubmit;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_phone_verify)
    EditText mEtPhoneVerify;
    @Bind(R.id.et_tznum)
    EditText mEtTznum;
    @Bind(R.id.et_verify)
    EditText mEtVerify;
    @Bind(R.id.iv_verify)
    ImageView mIvVerify;
    @Bind(R.id.get_code)
    Button mGetCode;
    @Bind(R.id.finish)
    Button mFinish;
    private String realCode;
    /**
     * URL of the most recently received captcha image.
     */
    private String vcode_url;
    /**
     * The number as it was, trimmed, when the SMS code was requested; the bind request sends this
     * value, not the field's current text.
     */
    private String phoneNum;
    /**
     * Shown while the bind request runs and also passed to the HTTP helper; bindPhoneEvent
     * dismisses it.
     */
    private DialogProgress dialogProgress;
    @Override
    public void initData() {

        // A captcha is requested as soon as data is initialised, so the image is present before
        // the user fills the form.
        String[] arr={"cmd","get_pic_vcode","sid",mApplication.getSid()};
        String json= ToJsonUtil.toJsonString(arr);
        mApplication.getOkHttpUtil().postJson("https://api.example/clientApi",json, GetPicVcodeResponse.class,null);
    }

    @Override
    public View initView() {


        View view = inflater.inflate(R.layout.bind_phone_fragment, container, false);
        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here and unregistering in onDestroyView matches the window in which
        // ButterKnife has the view fields bound.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //事件及视图解绑
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bt_back, R.id.bt_submit, R.id.get_code, R.id.iv_verify, R.id.finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.get_code:
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    if (RegularUtil.checkMobile(mEtPhone.getText().toString())) {
                        phoneNum=mEtPhone.getText().toString().trim();
                        // The countdown is started before the request is posted, so the button
                        // changes at once on tap.
                        CountDownButtonHelper helper=new CountDownButtonHelper(mGetCode,"重发 ",60,1);
                        helper.start();
                        String[] get_code_arr={"cmd","get_phone_vcode","pid",mEtPhone.getText().toString().trim(),"sid",mApplication.getSid()};
                        String get_code_json=ToJsonUtil.toJsonString(get_code_arr);
                        mApplication.getOkHttpUtil().postJson("https://api.example/clientApi",get_code_json, BindGetVcodeResponse.class,null);

                    } else {
                        ToastUtil.show(mActivity, "手机号码格式错误,请输入正确的手机号");
                    }
                } else {
                    ToastUtil.show(mActivity, "网络连接异常,请检查您的网络");
                }
                break;
            case R.id.iv_verify:
                // Tapping the captcha image asks for a new one; getPicvcodeEvent swaps the image
                // in when the reply arrives.
                String[] arr={"cmd","get_pic_vcode","sid",mApplication.getSid()};
                String json= ToJsonUtil.toJsonString(arr);
                mApplication.getOkHttpUtil().postJson("https://api.example/clientApi",json, GetPicVcodeResponse.class,null);
                break;
            case R.id.finish:
                // The SMS code must be exactly 6 characters after trimming; for example "12345"
                // shows a toast and nothing is sent.
                if(mEtPhoneVerify.getText().toString().trim().length()!=6){
                    ToastUtil.show(mActivity,"请检查您的验证码");
                    return;
                }
                // The value sent as password needs at least 6 characters; no upper bound is
                // checked.
                if(mEtTznum.getText().toString().trim().length()<6){
                    ToastUtil.show(mActivity,"您的密码格式不正确");
                    return;
                }
                // A non-cancelable dialog stops further taps until bindPhoneEvent dismisses it.
                dialogProgress=new DialogProgress(mActivity);
                dialogProgress.setCancelable(false);
                dialogProgress.show();
                // The captcha text is sent without a local length check, so only the server judges
                // it.
                String[] verify_arr={"cmd","check_vcode_bind","pid",phoneNum,"phoneVcode",mEtPhoneVerify.getText().toString().trim(),"picVcode",mEtVerify.getText().toString().trim(),
                        "sid",mApplication.getSid(),"password",mEtTznum.getText().toString().trim()};
                String verify_json=ToJsonUtil.toJsonString(verify_arr);
                mApplication.getOkHttpUtil().postJson("https://api.example/clientApi",verify_json,BindPhoneResponse.class,dialogProgress);
                break;
        }
    }

    //获取图片验证码,并显示到ImageView上
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPicvcodeEvent(final GetPicVcodeResponse response) {
        // Any ret other than 0 leaves the previous captcha image in place.
        if(response.getRet()==0){
            vcode_url=response.getPicVcode();
            // skipMemoryCache bypasses Picasso's memory cache, so a repeated URL still loads a new
            // image instead of the bitmap from the last load.
            Picasso.with(mActivity).load(Uri.parse(vcode_url)).skipMemoryCache().into(mIvVerify);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVcodeEvent(BindGetVcodeResponse responser) {

        if(responser.getRet()==0){
            ToastUtil.show(mActivity,"验证码已发送到手机短信");
        }else {
            ToastUtil.show(mActivity,responser.getErrmsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindPhoneEvent(BindPhoneResponse response) {

        // Dismissed before the result is checked, so the dialog closes on success and on failure.
        dialogProgress.dismiss();
        if (response.getRet() == 0) {
            ToastUtil.show(mActivity, "绑定成功");
            BindPhone bindPhone=new BindPhone();
            // Keeps the first three and last four characters of an 11-character number;
            // "13812345678" becomes "138****5678".
            String num_start=phoneNum.substring(0,3);
            String num_end=phoneNum.substring(7,11);
            String num=num_start+"****"+num_end;
            bindPhone.setPhone(num);
            // A sticky post is kept by EventBus, so a subscriber that registers later still gets
            // the masked number, which is also stored under "bind_phone".
            EventBus.getDefault().postSticky(bindPhone);
            SharePreferenceUtil.setParam(mActivity,"bind_phone",num);
            mActivity.onBackPressed();
        }else {
            ToastUtil.show(mActivity,response.getErrmsg());
            // After a failed bind the captcha is requested again, so the next attempt uses a new
            // image.
            String[] arr={"cmd","get_pic_vcode","sid",mApplication.getSid()};
            String json= ToJsonUtil.toJsonString(arr);
            mApplication.getOkHttpUtil().postJson("https://api.example/clientApi",json, GetPicVcodeResponse.class,null);
        }
    }
}
