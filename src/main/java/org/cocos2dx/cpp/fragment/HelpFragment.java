/*
 * Shows a help screen with back, FAQ, service and update entries, and compares the installed app
 * version with the one reported by the server. initData reads the installed versionCode and posts
 * an update_version command. updateEvent, subscribed to UpdateResponse events on the main thread,
 * stores the remote version, download URL and update message, and shows the version in mTvMessage.
 * The update entry then uses that stored state to open the update dialog or show a toast.
 * onCreateView registers with EventBus and binds views, and onDestroyView undoes both.
 */
package org.cocos2dx.cpp.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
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

import org.cocos2dx.cpp.bean.UpdateResponse;
import org.cocos2dx.cpp.update.UpdateChecker;
import org.cocos2dx.cpp.utils.FragmentHandler;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpFragment extends BaseFragment {

    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.help_background)
    LinearLayout mHelpBackground;
    @Bind(R.id.help_title)
    TextView mHelpTitle;
    @Bind(R.id.tv_one)
    TextView mTvOne;
    @Bind(R.id.tv_two)
    TextView mTvTwo;

    /**
     * Installed versionCode. It stays 0 if the package lookup throws.
     */
    int currentVersion;
    @Bind(R.id.ll_faq)
    LinearLayout mLlFaq;
    @Bind(R.id.ll_service)
    LinearLayout mLlService;
    @Bind(R.id.ll_update)
    LinearLayout mLlUpdate;

    String versionName;

    @Override
    public View initView() {
        // The view is returned without being attached to container.
        View view = inflater.inflate(R.layout.help_fragment, container, false);
        FragmentTransaction fragmentTransaction = mActivity.getFragmentManager().beginTransaction();
        Fragment home = mActivity.getFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        fragmentTransaction.hide(home);
        return view;
    }

    @Override
    public void initData() {
        try {
            currentVersion = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The array holds key/value pairs, here cmd = update_version, which ToJsonUtil turns into
        // the request body.
        String[] update = {"cmd","update_version"};
        String update_json = ToJsonUtil.toJsonString(update);
        mApplication.getOkHttpUtil().postJson("https://api.example/clientApi",
                update_json, UpdateResponse.class, null);
    }

    @Override
    public void initSetting(String setting) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView must run first because it supplies the view that ButterKnife binds.
        // The EventBus registration here pairs with the unregister in onDestroyView, so no events
        // arrive after the views are unbound.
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
     * Remote version from the last successful reply. It is 0 until one arrives, so the update
     * entry reports "already latest" until then.
     */
    private int versionCode;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    private String updateMessage;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(UpdateResponse response) {
        // Only ret 0 is handled as success. Any other value shows errmsg as a toast and keeps the
        // previously stored values.
        if (response.getRet() == 0) {
            // parseInt throws NumberFormatException on a non-numeric code, which stops the handler
            // before versionName, the URL or the message are updated.
            versionCode = Integer.parseInt(response.getVersionCode());
            versionName = response.getVersionName();
            // Example: remote 12 against installed 10 shows the first prefix plus versionName. A
            // remote 10 or lower shows the second prefix.
            if (versionCode > currentVersion) {
                mTvMessage.setText("发现新版本:" + versionName);
            } else {
                mTvMessage.setText("当前版本:" + versionName);
            }
            APP_UPDATE_SERVER_URL = response.getUrl();
            updateMessage = response.getUpdateMessage();
        } else {
            ToastUtil.show(mActivity, response.getErrmsg());
        }
    }

    /**
     * Download URL from the last successful reply. It is null before one arrives.
     */
    protected String APP_UPDATE_SERVER_URL;

    @OnClick({R.id.bt_back, R.id.ll_faq, R.id.ll_service, R.id.ll_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.ll_faq:
                // The FAQ and service entries both open a new FeedBackFragment through
                // switchSington, passing this fragment's simple class name.
                FragmentHandler.switchSington(manager, new FeedBackFragment(), HelpFragment.class.getSimpleName());
                break;
            case R.id.ll_service:
                FragmentHandler.switchSington(manager, new FeedBackFragment(), HelpFragment.class.getSimpleName());

                break;
            case R.id.ll_update:
                // Example: no reply yet gives versionCode 0, which is not greater than an
                // installed 5, so the "latest" toast appears. After a reply with 6, the network is
                // checked next.
                if (versionCode > currentVersion) {
                    if (NetUtil.isNetworkAvailable(mActivity)) {
                        // The pairs are url, versionCode as a string, and updateMessage. This is
                        // the JSON that UpdateChecker reads for its dialog.
                        String str = ToJsonUtil.toJsonString(new String[]{"url", APP_UPDATE_SERVER_URL,
                                "versionCode", "" + versionCode, "updateMessage", updateMessage});
                        Log.i("帮助json",str);
                        UpdateChecker.checkForDialogByJson(mActivity, "", str);
                    } else {
                        ToastUtil.show(mActivity, "网络连接异常,请检查网络");
                    }
                } else {
                    ToastUtil.show(mActivity, "当前已是最新版本");
                }
                break;
            default:
                break;
        }
    }
}
