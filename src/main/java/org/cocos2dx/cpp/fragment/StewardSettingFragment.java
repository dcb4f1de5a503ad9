/*
 * Shows a steward settings screen backed by a server request. When data is loaded it posts a
 * get_guard_Settings request carrying the session id. When a StewardSetting object arrives through
 * EventBus on the main thread, it fills the vigor label and a tools line built from the expiry
 * time. Views are bound in onCreateView, and the EventBus registration lasts from there until
 * onDestroyView. Taps on the four row items each open a new fragment through FragmentHandler, and
 * the back button defers to the activity.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.bean.StewardSetting;
import org.cocos2dx.cpp.utils.FragmentHandler;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StewardSettingFragment extends BaseFragment {

    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.account_title)
    TextView mAccountTitle;
    @Bind(R.id.tv_work)
    TextView mTvWork;
    @Bind(R.id.work)
    LinearLayout mWork;
    @Bind(R.id.tv_tools_content)
    TextView mTvToolsContent;
    @Bind(R.id.tools)
    LinearLayout mTools;
    @Bind(R.id.record)
    LinearLayout mRecord;
    @Bind(R.id.tv_steward)
    TextView mTvSteward;
    @Bind(R.id.contract)
    LinearLayout mContract;
    @Bind(R.id.tv_vigor)
    TextView mTvVigor;
    /**
     * These hold the last values from a successful reply. They start empty and are left unchanged
     * when a reply fails.
     */
    String vigor = "";
    String overTime = "";

    @Override
    public void initData() {
        // Keys and values alternate in this array: cmd and its value, then sid and the current
        // session id.
        String[] params = {"cmd", "get_guard_Settings",
                "sid", mApplication.getSid()
            };
         String json = ToJsonUtil.toJsonString(params);
         // Passes StewardSetting as the reply type, which is the same type handlerStewardSetting
         // subscribes to.
         mApplication.getOkHttpUtil().postJson("https://server.example/clientApi", json, StewardSetting.class,null);
    }

    @Override
    public View initView() {
        View view  = inflater.inflate(R.layout.steward_setting_fragment, container, false);



        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view. Binding runs after it so the fields refer to views
        // inside that root.
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,rootView);
        // Pairs with the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops handlerStewardSetting from being called for this fragment after
        // ButterKnife has cleared the label fields.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({ R.id.bt_back, R.id.work, R.id.tools, R.id.record, R.id.contract})
    public void onClick(View view) {
        // Dispatches on the view id. Each navigation case creates a fresh fragment and passes this
        // class's simple name as the third argument to switchSington.
        switch (view.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;

            //工作托管
            case R.id.work:
                FragmentHandler.switchSington(manager, new WorkTrusteeshipFragment(), StewardSettingFragment.class.getSimpleName());
                break;
            case R.id.tools:
                FragmentHandler.switchSington(manager, new ToolsTrusteeshipFragment(), StewardSettingFragment.class.getSimpleName());
                break;
            case R.id.record:
                FragmentHandler.switchSington(manager, new WorkRecordFragment(), StewardSettingFragment.class.getSimpleName());
                break;
            case R.id.contract:
                FragmentHandler.switchSington(manager, new ContractFragment(), StewardSettingFragment.class.getSimpleName());
                break;
        }
    }

    /**
     * Runs on the main thread because it sets TextView text. A ret of 0 means success; any other
     * value shows the reply's errmsg in a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerStewardSetting(StewardSetting stewardSetting) {
        if (stewardSetting.getRet() == 0) {
            vigor = stewardSetting.getVigor();
            overTime = stewardSetting.getOverTime();
            // The vigor string is shown unparsed, so a vigor of "300" displays as 300/1200.
            mTvVigor.setText(vigor + "/1200");
            mTvToolsContent.setText("防具" + overTime + "到期");
        } else {
            ToastUtil.show(mActivity, stewardSetting.getErrmsg());

        }


    }
}
