/*
 * Lets the user pick a background color and broadcasts the choice. A tab strip with three tabs
 * switches among three panels: one showing the current color, one with five colors and one with
 * six more. Each color view's click goes through onClick to setColor with the matching entry of
 * color_array or green_array. setColor stores the value under color_setting, turns night_mode off
 * and posts the shared ColorBean on the default EventBus. The current swatch is painted from the
 * stored value in initData and again whenever the first tab is selected.
 */
package org.cocos2dx.cpp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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

import org.cocos2dx.cpp.bean.ColorBean;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.greenrobot.eventbus.EventBus;

public class SkinSettingFragment extends BaseFragment {


    @Bind(R.id.skinsetting_title)
    TextView mSkinsettingTitle;
    @Bind(R.id.one)
    LinearLayout mOne;
    @Bind(R.id.two)
    LinearLayout mTwo;
    @Bind(R.id.three)
    LinearLayout mThree;
    @Bind(R.id.skinsetting_back)
    ImageView mBack;
    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.my_skin)
    LinearLayout mySkin;
    @Bind(R.id.skin_select)
    LinearLayout skinSelect;
    @Bind(R.id.s_one)
    LinearLayout mSOne;
    @Bind(R.id.s_two)
    LinearLayout mSTwo;
    @Bind(R.id.s_three)
    LinearLayout mSThree;
    @Bind(R.id.s_four)
    LinearLayout mSFour;
    @Bind(R.id.s_five)
    LinearLayout mSFive;
    @Bind(R.id.s_six)
    LinearLayout mSSix;
    /**
     * Indexed by position: views one to five map to entries 0 to 4. Every entry must be a string
     * Color.parseColor accepts, since it is stored and later parsed.
     */
    private String[] color_array = {"#FFFFCC", "#FFFFFF", "#F2C5C8", "#E2ECF8", "#E2F8E2"};
    /**
     * Views s_one to s_six map to entries 0 to 5; for example, s_three selects entry 2.
     */
    private String[] green_array = {"#e8e9eb", "#ffe5f0", "#fbe1c6", "#e2ebb6", "#cce9cb", "#b2e6e4"};
    @Bind(R.id.green_skin)
    LinearLayout mGreenSkin;
    /**
     * One instance is reused for every post, so each subscriber receives the same object with its
     * color overwritten by the latest choice.
     */
    ColorBean colorBean = new ColorBean();

    /**
     * Swatch whose background shows the color stored under color_setting.
     */
    @Bind(R.id.current_skin)
    View currentSkin;

    public SkinSettingFragment() {
        // Required empty public constructor
    }

    /**
     * 初始化视图
     */
    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.skinsetting_fragment, container, false);
        mActivity.getFragmentManager().beginTransaction().hide(mActivity.getFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName()));

        return view;
    }


    /**
     * 初始化各种状态
     */
    @Override
    public void initSetting(String color) {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Falls back to #FFFFFF when nothing is stored. Color.parseColor throws
        // IllegalArgumentException for a stored value it cannot parse.
        currentSkin.setBackgroundColor(Color.parseColor((String) SharePreferenceUtil.getParam(mActivity, "color_setting", "#FFFFFF")));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Tab setup is posted to the view's message queue, so it runs after onCreateView has
        // returned rather than during it.
        tab.post(new Runnable() {
            @Override
            public void run() {
                tab.setTabGravity(TabLayout.GRAVITY_FILL);
                tab.setTabMode(TabLayout.MODE_FIXED);
                tab.addTab(tab.newTab().setText("我的皮肤"));
                tab.addTab(tab.newTab().setText("普通皮肤"));
                tab.addTab(tab.newTab().setText("护眼肤色"));
                // The listener is set after all three tabs are added. The first tab's automatic
                // selection during addTab therefore never reaches it, and the panels keep their
                // layout-defined visibility at start.
                tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Here tab is the selected Tab, which shadows the TabLayout field.
                        // Positions follow the order the tabs were added: 0 is my skin, 1 the
                        // plain colors and 2 the eye-care colors.
                        if (tab.getPosition() == 0) {
                            mySkin.setVisibility(View.VISIBLE);
                            // INVISIBLE keeps the hidden panels' layout space, unlike GONE.
                            skinSelect.setVisibility(View.INVISIBLE);
                            mGreenSkin.setVisibility(View.INVISIBLE);
                            // Re-reads the stored color, so a choice made in another tab shows
                            // when the user returns here.
                            currentSkin.setBackgroundColor(Color.parseColor((String) SharePreferenceUtil.getParam(mActivity, "color_setting", "#FFFFFF")));
                        } else if (tab.getPosition() == 1) {
                            mySkin.setVisibility(View.INVISIBLE);
                            mGreenSkin.setVisibility(View.INVISIBLE);
                            skinSelect.setVisibility(View.VISIBLE);
                        } else if (tab.getPosition() == 2) {
                            mySkin.setVisibility(View.INVISIBLE);
                            mGreenSkin.setVisibility(View.VISIBLE);
                            skinSelect.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.one, R.id.skinsetting_back, R.id.two, R.id.three, R.id.four, R.id.five, R.id.s_one, R.id.s_two, R.id.s_three, R.id.s_four, R.id.s_five, R.id.s_six})
    public void onClick(View view) {
        // A view id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.one:
                setColor(color_array[0]);
                break;
            case R.id.two:
                setColor(color_array[1]);
                break;
            case R.id.three:
                setColor(color_array[2]);
                break;
            // four and five have no field in this class but are bound for clicks, and they reach
            // color_array entries 3 and 4.
            case R.id.four:
                setColor(color_array[3]);
                break;
            case R.id.five:
                setColor(color_array[4]);
                break;
            case R.id.skinsetting_back:
                mActivity.onBackPressed();
                break;
            case R.id.s_one:
                setColor(green_array[0]);
                break;
            case R.id.s_two:
                setColor(green_array[1]);
                break;
            case R.id.s_three:
                setColor(green_array[2]);
                break;
            case R.id.s_four:
                setColor(green_array[3]);
                break;
            case R.id.s_five:
                setColor(green_array[4]);
                break;
            case R.id.s_six:
                setColor(green_array[5]);
                break;

        }
    }

    /**
     * Receives the chosen color string; for example, tapping two passes color_array[1].
     */
    public void setColor(String color) {
        colorBean.setColor(color);
        // The value is saved before the event is posted, so a subscriber that reads color_setting
        // while handling it sees the new color.
        SharePreferenceUtil.setParam(mActivity, "color_setting", color);
        // Picking any color also switches night_mode off in the stored settings.
        SharePreferenceUtil.setParam(mActivity, "night_mode", false);
        // The post is made on the calling thread, and each subscriber receives it according to its
        // own thread mode.
        EventBus.getDefault().post(colorBean);
    }


}
