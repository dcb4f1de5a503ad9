/*
 * Runs the account and privacy settings screen, keeping it in step with the server, stored
 * preferences and other screens through EventBus. onCreateView binds the views and then registers,
 * which hands over any waiting sticky SettingBean or BindPhone; after that it sets the toggles
 * from the fields and from preferences. In onClick, the four privacy toggles flip at once and post
 * a set_settings request. The matching response handler then either confirms the change in a field
 * and a preference or flips the toggle back. The display toggles flip a preference and broadcast
 * the new value. Visit permission goes through a popup whose listener records visitcode before
 * sending, and visitSettingEvent reads that code to label the result.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.view.Gravity;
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

import org.cocos2dx.cpp.bean.AlertFilterNickResponse;
import org.cocos2dx.cpp.bean.AlertHiddenResponse;
import org.cocos2dx.cpp.bean.AlertRejectFriendResponse;
import org.cocos2dx.cpp.bean.AlertRejectMsgResponse;
import org.cocos2dx.cpp.bean.BindPhone;
import org.cocos2dx.cpp.bean.NightModeBean;
import org.cocos2dx.cpp.bean.NoPicBean;
import org.cocos2dx.cpp.bean.SettingBean;
import org.cocos2dx.cpp.bean.SlideModeBean;
import org.cocos2dx.cpp.bean.UnBindSuccessResponse;
import org.cocos2dx.cpp.bean.VisitSettingReponse;
import org.cocos2dx.cpp.utils.FragmentHandler;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.PopupSetting;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseFragment {


    /**
     * These fields are filled by ButterKnife.bind in onCreateView through the generated binder and
     * nulled by ButterKnife.unbind in onDestroyView, so they hold views only between those two
     * calls.
     */
    @Bind(R.id.setting_back)
    ImageView mSettingBack;
    @Bind(R.id.setting_title)
    TextView mSettingTitle;
    @Bind(R.id.tv_bind)
    TextView mTvBind;
    @Bind(R.id.bind_phone)
    LinearLayout mBindPhone;
    @Bind(R.id.tv_alter_pw)
    TextView mTvAlterPw;
    @Bind(R.id.alter_password)
    LinearLayout mAlterPassword;
    @Bind(R.id.tv_find)
    TextView mTvFind;
    @Bind(R.id.find_pw)
    LinearLayout mFindPw;
    @Bind(R.id.tv_visit)
    TextView mTvVisit;
    @Bind(R.id.visit_setting)
    LinearLayout mVisitSetting;
    @Bind(R.id.tv_two)
    TextView mTvTwo;
    @Bind(R.id.toggle_hidden)
    ToggleButton mToggleHidden;
    @Bind(R.id.hidden)
    LinearLayout mHidden;
    @Bind(R.id.tv_three)
    TextView mTvThree;
    @Bind(R.id.toggle_deny_msg)
    ToggleButton mToggleDenyMsg;
    @Bind(R.id.deny_message)
    LinearLayout mDenyMessage;
    @Bind(R.id.tv_four)
    TextView mTvFour;
    @Bind(R.id.toggle_deny_frs)
    ToggleButton mToggleDenyFrs;
    @Bind(R.id.deny_add_frs)
    LinearLayout mDenyAddFrs;
    @Bind(R.id.tv_five)
    TextView mTvFive;
    @Bind(R.id.toggle_filter_nick)
    ToggleButton mToggleFilterNick;
    @Bind(R.id.filter_nick)
    LinearLayout mFilterNick;
    @Bind(R.id.tv_visit_set)
    TextView mTvVisitSet;
    @Bind(R.id.tv_bind_state)
    TextView mTvBindState;
    @Bind(R.id.tv_content_set)
    TextView mTvContentSet;
    @Bind(R.id.tv_size_set)
    LinearLayout mTvSizeSet;
    @Bind(R.id.tv_set)
    TextView mTvSet;
    @Bind(R.id.toggle_night_mode)
    ToggleButton mToggleNightMode;
    @Bind(R.id.night_mode)
    LinearLayout mNightMode;
    @Bind(R.id.toggle_slide)
    ToggleButton mToggleSlide;
    @Bind(R.id.slide)
    LinearLayout mSlide;
    @Bind(R.id.tv_six)
    TextView mTvSix;
    @Bind(R.id.toggle_nopic)
    ToggleButton mToggleNopic;
    @Bind(R.id.no_pic)
    LinearLayout mNoPic;

    @Override
    public void initData() {
        if (overTime != "") {

        }
    }

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        return view;
    }

    /**
     * Reads the string fields, which settingBean has filled during registration or which still
     * hold their defaults. For each toggle, any value other than "0" counts as on, so "1" and "2"
     * both switch mToggleHidden on.
     */
    private void initToggle() {
        //关闭ToggleButton的缓慢移动效果
        mToggleDenyFrs.setAnimate(false);
        mToggleDenyMsg.setAnimate(false);
        mToggleFilterNick.setAnimate(false);
        mToggleHidden.setAnimate(false);
        // 根据变量值初始化按钮状态
        if (invisible.equals("0")) {
            mToggleHidden.setToggleOff(); //隐身关闭
        } else {
            mToggleHidden.setToggleOn();//隐身开启
        }
        if (message.equals("0")) {
            mToggleDenyMsg.setToggleOff(); //拒绝信息
        } else {
            mToggleDenyMsg.setToggleOn();//拒绝信息
        }
        if (friend.equals("0")) {
            mToggleDenyFrs.setToggleOff();//拒绝加好友
        } else {
            mToggleDenyFrs.setToggleOn();//拒绝加好友
        }
        if (screen.equals("0")) {
            mToggleFilterNick.setToggleOff(); //过滤昵称

        } else {
            mToggleFilterNick.setToggleOn();//过滤昵称
        }

        // A bind_state other than these two strings leaves the label showing whatever the layout
        // set.
        if (bind_state.equals("未绑定")) {
            mTvBindState.setText("未绑定");
        } else if (bind_state.equals("已绑定")) {
            mTvBindState.setText(bind_phone);
        }

        // Codes 1 to 3 each get a label. Any other code shows the same label as 3, which matches
        // the default visit_set.
        if (visit_set.equals("1")) {
            mTvVisitSet.setText("拒绝黑名单访问");
        } else if (visit_set.equals("2")) {
            mTvVisitSet.setText("仅好友可以访问");
        } else if (visit_set.equals("3")) {
            mTvVisitSet.setText("所有人都可访问");
        } else
            mTvVisitSet.setText("所有人都可访问");

    }


    /**
     * Replaced with a new instance on each visit_setting tap; the listener always dismisses the
     * current one.
     */
    private PopupSetting popupSetting;

    @Override
    public void initSetting(String color) {

    }

    /**
     * Holds the popup choice, 1 to 3, and is written just before that choice's request is posted,
     * so visitSettingEvent can label the outcome. It stays 0 until the first choice.
     */
    int visitcode = 0;
    private String bind_state = "未绑定";
    /**
     * These flags hold "0" or "1" as strings. Only settingBean and a successful response handler
     * change them, so they show the confirmed server value while a toggle may briefly show a
     * pending one.
     */
    private String invisible = "0";
    private String message = "0";
    private String friend = "0";
    private String screen = "0";
    private String visit_set = "3";    //默认所有人可以访问
    private String bind_phone = "";
    /**
     * The three mode flags are loaded from preferences in onCreateView. onClick reads the
     * preferences again, not these fields, to decide the next state.
     */
    private boolean night_mode_on = false;// 初始化现在的模式（白天模式）
    private boolean slide_mode = false;
    private boolean no_pic_mode = false;
    private String overTime = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding uses whatever view the base class returns here, so that view must contain every
        // id the generated binder looks up.
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Registration comes before initToggle. EventBus hands pending sticky events to a new
        // subscriber inside register, and on the main thread with MAIN mode settingBean runs
        // during that call, filling the fields initToggle reads.
        EventBus.getDefault().register(this);

        //ToggleButton的初始化设置
        initToggle();
        // Each key defaults to false when absent. The casts assume the stored values are Booleans,
        // as the setParam calls in onClick write them.
        night_mode_on = (boolean) SharePreferenceUtil.getParam(mActivity, "night_mode", false);
        slide_mode = (boolean) SharePreferenceUtil.getParam(mActivity, "slide_mode", false);
        no_pic_mode = (boolean) SharePreferenceUtil.getParam(mActivity, "no_pic_mode", false);
        if (night_mode_on) {
            mToggleNightMode.setToggleOn();
        } else {
            mToggleNightMode.setToggleOff();
        }
        if (slide_mode) {
            mToggleSlide.setToggleOn();
        } else {
            mToggleSlide.setToggleOff();
        }
        if (no_pic_mode) {
            mToggleNopic.setToggleOn();
        } else {
            mToggleNopic.setToggleOff();
        }


        return rootView;
    }

    /**
     * Unregistering before unbinding stops handlers that touch bound views from running after
     * those fields are nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


    /**
     * The id list matches the thirteen click listeners the generated binder attaches, so every tap
     * lands here and is split by view id.
     */
    @OnClick({R.id.setting_back, R.id.bind_phone, R.id.alter_password,
            R.id.find_pw, R.id.visit_setting, R.id.tv_size_set,
            R.id.toggle_hidden, R.id.toggle_deny_msg,
            R.id.toggle_deny_frs, R.id.toggle_filter_nick,
            R.id.toggle_night_mode, R.id.toggle_nopic, R.id.toggle_slide
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                mActivity.onBackPressed();
                break;
            case R.id.bind_phone:
                // bind_state chooses the screen: unbound opens BindPhoneFragment, and bound opens
                // UnBindFragment with the current number under "phone". Any other value only shows
                // a toast.
                if (bind_state.equals("未绑定")) {
                    FragmentHandler.switchSington(manager, new BindPhoneFragment(), SettingFragment.class.getSimpleName());
                } else if (bind_state.equals("已绑定")) {
                    UnBindFragment unBindFragment = new UnBindFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", bind_phone);
                    unBindFragment.setArguments(bundle);
                    FragmentHandler.switchSington(manager, unBindFragment, SettingFragment.class.getSimpleName());

                } else {
                    ToastUtil.show(mActivity, "数据异常");
                }


                break;
            case R.id.alter_password:
                FragmentHandler.switchSington(manager, new Alert_PW_Fragment(), SettingFragment.class.getSimpleName());
                //进入修改密码页面
                break;
            case R.id.find_pw:
                FragmentHandler.switchSington(manager, new Find_PW_Fragment(), SettingFragment.class.getSimpleName());
                //进入找回密码页面
                break;
            case R.id.visit_setting:
                // Each tap builds a new popup with the shared listener, so its buttons call back
                // into this fragment. It is anchored to the bottom of the activity's fl_container
                // view.
                popupSetting = null;
                popupSetting = new PopupSetting(mActivity, listener);
                popupSetting.showAtLocation((View) mActivity.findViewById(R.id.fl_container), Gravity.BOTTOM, 0, 0);
                //弹出设置对话框  并根据结果请求修改用户设置
                break;
            case R.id.tv_size_set:
                //调整字体大小界面
                FragmentHandler.switchSington(manager, new TextSizeFragment(), SettingFragment.class.getSimpleName());
                break;
            case R.id.toggle_hidden:
                // The button flips first so the user sees the change at once; AlertHiddenEvent
                // flips it back if the server rejects it.
                mToggleHidden.toggle();
                //让ToggleButton按钮状态取反
                String[] arr = {"cmd", "set_settings", "sid", mApplication.getSid(), "type", "invisible", "value", invisible.equals("0") ? 1 + "" : 0 + ""};
                String json = ToJsonUtil.toJsonString(arr);
                // AlertHiddenEvent subscribes to the AlertHiddenResponse type named here, so that
                // handler settles the result of this call.
                mApplication.getOkHttpUtil().postJson("https://client.example/clientApi", json, AlertHiddenResponse.class, null);
                break;
            case R.id.toggle_deny_msg:
                mToggleDenyMsg.toggle();
                // Same pattern for the message flag, and AlertMessageEvent settles the result
                // through AlertRejectMsgResponse.
                String[] arr_denymsg = {"cmd", "set_settings", "sid", mApplication.getSid(), "type", "message", "value", message.equals("0") ? 1 + "" : 0 + ""};
                String denymsgJson = ToJsonUtil.toJsonString(arr_denymsg);
                mApplication.getOkHttpUtil().postJson("https://client.example/clientApi", denymsgJson, AlertRejectMsgResponse.class, null);
                break;
            case R.id.toggle_deny_frs:
                mToggleDenyFrs.toggle();
                // Same pattern for the friend flag, and AlertFriendEvent settles the result
                // through AlertRejectFriendResponse.
                String[] arr_denyfrs = {"cmd", "set_settings", "sid", mApplication.getSid(), "type", "friend", "value", friend.equals("0") ? 1 + "" : 0 + ""};
                String denyfrsJson = ToJsonUtil.toJsonString(arr_denyfrs);
                mApplication.getOkHttpUtil().postJson("https://client.example/clientApi", denyfrsJson, AlertRejectFriendResponse.class, null);

                break;
            case R.id.toggle_filter_nick:
                mToggleFilterNick.toggle();
                // Same pattern for the screen flag, and AlertFileterNickEvent settles the result
                // through AlertFilterNickResponse.
                String[] arr_nick = {"cmd", "set_settings", "sid", mApplication.getSid(), "type", "screen", "value", screen.equals("0") ? 1 + "" : 0 + ""};
                String nickJson = ToJsonUtil.toJsonString(arr_nick);
                mApplication.getOkHttpUtil().postJson("https://client.example/clientApi", nickJson, AlertFilterNickResponse.class, null);

                break;
            case R.id.toggle_night_mode:
                mToggleNightMode.toggle();
                NightModeBean nightModeBean = new NightModeBean();
                // The stored preference, not the toggle or night_mode_on, decides the new state:
                // stored true becomes false, and stored false becomes true. The posted
                // NightModeBean carries that new value to other subscribers.
                if ((boolean) SharePreferenceUtil.getParam(mActivity, "night_mode", false)) {
                    // 1,存进sp
                    SharePreferenceUtil.setParam(mActivity, "night_mode", false);
                    nightModeBean.setNight_on(false);
                    EventBus.getDefault().post(nightModeBean);
                } else {
                    SharePreferenceUtil.setParam(mActivity, "night_mode", true);
                    nightModeBean.setNight_on(true);
                    EventBus.getDefault().post(nightModeBean);
                }
                break;
            case R.id.toggle_nopic:
                mToggleNopic.toggle();

                NoPicBean noPicBean = new NoPicBean();
                // Same inversion for no_pic_mode: the stored value is flipped and a NoPicBean with
                // the new value is posted.
                if ((boolean) SharePreferenceUtil.getParam(mActivity, "no_pic_mode", false)) {
                    SharePreferenceUtil.setParam(mActivity, "no_pic_mode", false);
                    noPicBean.setNopic(false);
                    EventBus.getDefault().post(noPicBean);
                } else {
                    SharePreferenceUtil.setParam(mActivity, "no_pic_mode", true);
                    noPicBean.setNopic(true);
                    EventBus.getDefault().post(noPicBean);
                }
                break;
            case R.id.toggle_slide:
                mToggleSlide.toggle();
                SlideModeBean slideModeBean = new SlideModeBean();
                // Same inversion for slide_mode: the stored value is flipped and a SlideModeBean
                // with the new value is posted.
                if ((boolean) SharePreferenceUtil.getParam(mActivity, "slide_mode", false)) {
                    SharePreferenceUtil.setParam(mActivity, "slide_mode", false);
                    slideModeBean.setSlideMode(false);
                    EventBus.getDefault().post(slideModeBean);
                } else {
                    SharePreferenceUtil.setParam(mActivity, "slide_mode", true);
                    slideModeBean.setSlideMode(true);
                    EventBus.getDefault().post(slideModeBean);

                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AlertHiddenEvent(AlertHiddenResponse response) {
        String value_hidden = (String) SharePreferenceUtil.getParam(mActivity, "is_invisible", "0");
        if (response.getRet() == 0) {
            ToastUtil.show(mActivity, "隐身修改成功");
            invisible = invisible.equals("0") ? "1" : "0";
            if (value_hidden.equals("0")) {
                SharePreferenceUtil.setParam(mActivity, "is_invisible", "1");
            } else {
                SharePreferenceUtil.setParam(mActivity, "is_invisible", "0");

            }
        } else {
            mToggleHidden.toggle();
            ToastUtil.show(mActivity, response.getErrmsg());

        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBindPhone(BindPhone bindPhone) {
        mTvBindState.setText(bindPhone.getPhone());
        SharePreferenceUtil.setParam(mActivity,"bind_phone",bindPhone.getPhone());
        bind_state = "已绑定";
        bind_phone = bindPhone.getPhone();
        EventBus.getDefault().removeStickyEvent(BindPhone.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unBindSuccess(UnBindSuccessResponse response) {
        bind_state = "未绑定";
        mTvBindState.setText(response.getState());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void settingBean(SettingBean bean) {
        invisible = bean.getInvisible() + "";
        message = bean.getMessage() + "";
        friend = bean.getFriend() + "";
        screen = bean.getScreen() + "";
        bind_state = bean.getIsBinding();
        visit_set = bean.getVisitCode() + "";
        bind_phone = bean.getBindphone();
        overTime = bean.getOverTime();
        EventBus.getDefault().removeStickyEvent(SettingBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AlertMessageEvent(AlertRejectMsgResponse response) {
        String value_reject_message = (String) SharePreferenceUtil.getParam(mActivity, "deny_message", "0");


        if (response.getRet() == 0) {
            ToastUtil.show(mActivity, "拒绝消息修改成功");
            message = message.equals("0") ? "1" : "0";
            if (value_reject_message.equals("0")) {
                SharePreferenceUtil.setParam(mActivity, "deny_message", "1");
            } else {
                SharePreferenceUtil.setParam(mActivity, "deny_message", "0");

            }
        } else {
            mToggleDenyMsg.toggle();
            ToastUtil.show(mActivity, response.getErrmsg());
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AlertFriendEvent(AlertRejectFriendResponse response) {
        String value_friend = (String) SharePreferenceUtil.getParam(mActivity, "deny_friend", "0");
        if (response.getRet() == 0) {
            ToastUtil.show(mActivity, "拒绝好友修改成功");
            friend = friend.equals("0") ? "1" : "0";
            if (value_friend.equals("0")) {
                SharePreferenceUtil.setParam(mActivity, "deny_friend", "1");
            } else {
                SharePreferenceUtil.setParam(mActivity, "deny_friend", "0");
            }

        } else {
            mToggleDenyFrs.toggle();
            ToastUtil.show(mActivity, response.getErrmsg());
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AlertFileterNickEvent(AlertFilterNickResponse response) {
        String filter_nick = (String) SharePreferenceUtil.getParam(mActivity, "filter_nick", "0");
        if (response.getRet() == 0) {
            ToastUtil.show(mActivity, "过滤昵称修改成功");
            screen = screen.equals("0") ? "1" : "0";
            if (filter_nick.equals("0")) {
                SharePreferenceUtil.setParam(mActivity, "filter_nick", "1");
            } else {
                SharePreferenceUtil.setParam(mActivity, "filter_nick", "0");
            }
        } else {
            mToggleFilterNick.toggle();
            ToastUtil.show(mActivity, response.getErrmsg());

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void visitSettingEvent(VisitSettingReponse reponse) {
        if (reponse.getRet() == 0) {
            if (visitcode == 1) {
                SharePreferenceUtil.setParam(mActivity, "visit_setting", "1");
                mTvVisitSet.setText("拒绝黑名单访问");
            } else if (visitcode == 2) {
                SharePreferenceUtil.setParam(mActivity, "visit_setting", "2");
                mTvVisitSet.setText("仅好友可以访问");
            } else if (visitcode == 3) {
                SharePreferenceUtil.setParam(mActivity, "visit_setting", "3");
                mTvVisitSet.setText("所有人都可访问");
            }
            ToastUtil.show(mActivity, "修改成功");
        } else {
            ToastUtil.show(mActivity, reponse.getErrmsg());
        }
    }

    /**
     * Every PopupSetting instance shares this listener. Each choice dismisses the popup, records
     * visitcode, then posts set_visit_settings with the same code; bt_cancel only dismisses.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.bt_blacklist:
                    popupSetting.dismiss();
                    visitcode = 1;
                    String[] blacklist = {"cmd", "set_visit_settings", "sid", mApplication.getSid(), "visitCode", "1"};
                    String blacklistJson = ToJsonUtil.toJsonString(blacklist);
                    mApplication.getOkHttpUtil().postJson("https://client.example/clientApi", blacklistJson, VisitSettingReponse.class, null);

                    break;
                case R.id.bt_friend:
                    popupSetting.dismiss();
                    visitcode = 2;
                    // This local array shadows the friend field inside this case, so the field
                    // keeps its value.
                    String[] friend = {"cmd", "set_visit_settings", "sid", mApplication.getSid(), "visitCode", "2"};
                    String friendJson = ToJsonUtil.toJsonString(friend);
                    mApplication.getOkHttpUtil().postJson("https://client.example/clientApi", friendJson, VisitSettingReponse.class, null);


                    break;
                case R.id.bt_all:
                    popupSetting.dismiss();
                    visitcode = 3;
                    String[] all = {"cmd", "set_visit_settings", "sid", mApplication.getSid(), "visitCode", "3"};
                    String allJson = ToJsonUtil.toJsonString(all);
                    mApplication.getOkHttpUtil().postJson("https://client.example/clientApi", allJson, VisitSettingReponse.class, null);

                    break;
                case R.id.bt_cancel:
                    popupSetting.dismiss();
                    break;
                default:
                    break;
            }

        }
    };


}
