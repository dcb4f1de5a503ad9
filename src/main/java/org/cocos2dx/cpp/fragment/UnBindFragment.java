/*
 * Lets a user remove a phone binding after proving it with an SMS code. get_code requests a code,
 * with GetUnBindCodeResponse as the reply type shown by getCode, and starts a countdown on the
 * button. unbind sends the typed six-character code, with UnBindResponse as the reply type handled
 * by unBindEvent. On success an UnBindSuccessResponse is posted on EventBus for other subscribers,
 * and the user is sent back.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.util.Log;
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

import org.cocos2dx.cpp.bean.GetUnBindCodeResponse;
import org.cocos2dx.cpp.bean.UnBindResponse;
import org.cocos2dx.cpp.bean.UnBindSuccessResponse;
import org.cocos2dx.cpp.utils.CountDownButtonHelper;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnBindFragment extends BaseFragment{
    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.account_title)
    TextView mAccountTitle;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.unbind)
    Button mUnbind;
    @Bind(R.id.et_authcode)
    EditText mEtAuthcode;
    @Bind(R.id.get_code)
    Button mGetCode;
    private DialogProgress dialogProgress;

    @Override
    public void initData() {

    }

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.unbind_fragment,container,false);
        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView  = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this,rootView);
        //bundle 取值
        Log.i("phone_unbind",getArguments().getString("phone"));
        mTvPhone.setText(getArguments().getString("phone"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bt_back,R.id.get_code,R.id.unbind})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.get_code:
                // With no network, a toast is shown and neither the countdown nor the request
                // starts.
                if(!NetUtil.isNetworkAvailable(mActivity)){
                    ToastUtil.show(mActivity,"网络连接异常,请检查您的网络");
                    return;
                }
                // The countdown starts before the request is sent and does not wait for the reply.
                CountDownButtonHelper helper = new CountDownButtonHelper(mGetCode, "重发 ", 60, 1);
                helper.start();
                String[] arr_code = {"cmd","get_change_password_vcode","sid",mApplication.getSid()};
                String json_code = ToJsonUtil.toJsonString(arr_code);
                mApplication.getOkHttpUtil().postJson("https://api.example/clientApi",json_code, GetUnBindCodeResponse.class,null);
                break;
            case R.id.unbind:
                // The dialog is created before validation but shown only once the code passes, so
                // a rejected code shows no spinner.
                dialogProgress = new DialogProgress(mActivity);
                String code = mEtAuthcode.getText().toString().trim();
                // Only the trimmed length is checked; for example, " 12345 " trims to five
                // characters and is rejected.
                if(code.length() != 6){
                    ToastUtil.show(mActivity,"验证码为6位数字");
                    return;
                }
                dialogProgress.show();
                String[] arr = {"cmd","check_vcode_unbindling","authCode",code,"sid",mApplication.getSid()};
                String unbind_json = ToJsonUtil.toJsonString(arr);
                // The dialog is passed along with the request, and unBindEvent dismisses it.
                mApplication.getOkHttpUtil().postJson("https://api.example/clientApi",unbind_json, UnBindResponse.class,dialogProgress);
                break;
        }
    }

    /**
     * 获取短信验证的结果出现验证码
     * @param response
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCode(GetUnBindCodeResponse response){
        if(response.getRet() == 0){
            ToastUtil.show(mActivity,"验证码已发送到绑定手机中");
        }else {
            ToastUtil.show(mActivity,response.getErrmsg());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unBindEvent(UnBindResponse response){
        // Dismisses the dialog that unbind showed. On success it posts an UnBindSuccessResponse
        // with the state "未绑定" and leaves the screen; on failure it shows the server message and
        // stays.
        dialogProgress.dismiss();
        if(response.getRet() == 0){
            ToastUtil.show(mActivity,"解绑成功");
            //通知绑定界面清除用户信息
            UnBindSuccessResponse successResponse = new UnBindSuccessResponse();
            successResponse.setState("未绑定");
            EventBus.getDefault().post(successResponse);
            mActivity.onBackPressed();
        }else {
            ToastUtil.show(mActivity,response.getErrmsg());
        }
    }
}
