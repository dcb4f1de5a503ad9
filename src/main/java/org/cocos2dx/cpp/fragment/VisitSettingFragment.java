/*
 * Screen for visit settings with three toggle rows and a back button. onCreateView binds the
 * fields to the view the base class returns. initView inflates the layout, binds it as well and
 * puts a listener on mToggleAll, and onDestroyView unbinds. The toggle listener assembles a
 * set_visit_settings request from key/value pairs and the session id held by the application.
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
import com.zcw.togglebutton.ToggleButton;

import org.cocos2dx.cpp.utils.ToJsonUtil;

public class VisitSettingFragment extends BaseFragment {
    @Bind(R.id.visit_setting_back)
    ImageView mVisitSettingBack;
    @Bind(R.id.visit_setting_title)
    TextView mVisitSettingTitle;
    @Bind(R.id.tv_all)
    TextView mTvAll;
    @Bind(R.id.toggle_all)
    ToggleButton mToggleAll;
    @Bind(R.id.all)
    LinearLayout mAll;
    @Bind(R.id.tv_friends)
    TextView mTvFriends;
    @Bind(R.id.toggle_friends)
    ToggleButton mToggleFriends;
    @Bind(R.id.friends)
    LinearLayout mFriends;
    @Bind(R.id.tv_reject)
    TextView mTvReject;
    @Bind(R.id.toggle_reject)
    ToggleButton mToggleReject;
    @Bind(R.id.reject)
    LinearLayout mReject;

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has built the view gives the fields their views for the
        // life of that view; onDestroyView undoes it.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public View initView() {
        View v = inflater.inflate(R.layout.visitsetting_fragment, container, false);
        ButterKnife.bind(this, v);
        // Only mToggleAll gets a listener; mToggleFriends and mToggleReject are bound, but nothing
        // in this class reacts to them.
        mToggleAll.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The array alternates keys and values, which ToJsonUtil turns into the JSON body;
                // visitcode is sent as the string "3", built by concatenation.
                String[] arr = {"cmd", "set_visit_settings", "sid",
                        mApplication.getSid(), "visitcode", 3 + ""};

                String json = ToJsonUtil.toJsonString(arr);
            }
        });

        return v;

    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so nothing may touch them after this call.
        ButterKnife.unbind(this);

    }

    @OnClick(R.id.visit_setting_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.visit_setting_back:
                mActivity.onBackPressed();
                break;
        }
    }
}
