/*
 * Lets the user pick a tool from a server-supplied list, together with a day, hour and minute, and
 * submits the choice. initData requests the data with GetArmorResponse as the reply type.
 * handlerGetArmor subscribes to that type; it fills the labels, builds the time lists from the
 * server time through getDate, wraps each list in an adapter and preselects the first entries.
 * Arrow taps open a PopupDate over an adapter, and confirm reads the labels back and maps the tool
 * name to its resource id. tools and guardMap share indexes, and confirm depends on that.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.mfish.tongzhu.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.cocos2dx.cpp.bean.GetArmorResponse;
import org.cocos2dx.cpp.bean.SetTool;
import org.cocos2dx.cpp.data.DateAdapter;
import org.cocos2dx.cpp.utils.DateUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.cocos2dx.cpp.view.PopupDate;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolsTrusteeshipFragment extends  BaseFragment {
    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.expiration_time)
    TextView mExpirationTime;
    @Bind(R.id.day)
    TextView mDay;
    @Bind(R.id.iv_day)
    ImageView mIvDay;
    @Bind(R.id.hour)
    TextView mHour;
    @Bind(R.id.iv_hour)
    ImageView mIvHour;
    @Bind(R.id.minute)
    TextView mMinute;
    @Bind(R.id.iv_minute)
    ImageView mIvMinute;
    @Bind(R.id.tool)
    TextView mTool;
    @Bind(R.id.iv_tool)
    ImageView mIvTool;
    @Bind(R.id.confirm)
    Button mConfirm;
    @Bind(R.id.power)
    TextView mPower;
    @Bind(R.id.curtool)
    TextView mCurtool;

    String guardName = "";
    String overTime = "";
    String curTime = "";
    /**
     * guardMap holds the tool entries from the server, and tools holds their names in the same
     * order, so an index into tools is also an index into guardMap.
     */
    List<GetArmorResponse.Tool> guardMap = new ArrayList<GetArmorResponse.Tool>();
    String curVigour = "";
    List<String> days = new ArrayList<String>();
    List<String> hours = new ArrayList<String>();
    List<String> minutes = new ArrayList<String>();
    List<String> tools = new ArrayList<String>();
    /**
     * A new dialog is created on each confirm, and handlerSetTool dismisses it.
     */
    private DialogProgress dialogProgress;
    /**
     * The adapters stay null until handlerGetArmor runs, and onClick checks each one for null, so
     * arrow taps made before the data arrives do nothing.
     */
    private DateAdapter dayAdapter;
    private DateAdapter hoursAdapter;
    private DateAdapter minutesAdatper;
    private DateAdapter toolsAdapter;

    @Override
    public void initData() {
        // The request body is built from alternating key and value strings. No progress dialog is
        // passed here, so the fetch shows no spinner.
        String[] arr = {"cmd","get_armor_item","sid",mApplication.getSid()};
        String json = ToJsonUtil.toJsonString(arr);
        mApplication.getOkHttpUtil().postJson("https://api.example/clientApi",json, GetArmorResponse.class,null);
    }

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.toos_trusteeship_fragment,container,false);
        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView  = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before the fragment registers with EventBus, because the subscribers
        // write into these views.
        ButterKnife.bind(this,rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the bind in onCreateView. Dropping the bus registration means a reply that
        // arrives later is not delivered to a fragment without views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.bt_back,R.id.iv_day,R.id.iv_hour,R.id.iv_minute,R.id.iv_tool
            ,R.id.confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.confirm:
                //确认提交设置防具
                String set_day = mDay.getText().toString();
                String set_hour = mHour.getText().toString();
                String set_minute = mMinute.getText().toString();
                String date = set_day+"|"+set_hour+"|"+set_minute;

                String curTool = mTool.getText().toString();
                //通过这个值找tools里面 的值 回产生一个Index 选中这个index 通过这个index 找 guardMap 获取的值， 才是resID
                int index = tools.indexOf(curTool);
                if(index < 0){
                    break;
                }
                // The client id from PushManager is sent with the request as "cid".
                String cid = PushManager.getInstance().getClientid(mActivity);
                String itemId = guardMap.get(index).getResID();
                String[] arr = {"cmd","set_armor_item","sid",mApplication.getSid(),"itemID",itemId,"date",date
                        ,"cid",cid};
                String json = ToJsonUtil.toJsonString(arr);
                dialogProgress = new DialogProgress(mActivity);
                dialogProgress.show();
                mApplication.getOkHttpUtil().postJson("https://api.example/clientApi",json, SetTool.class,dialogProgress);
                break;
            case R.id.iv_day:
                //获取当前设置天数合适的值
                if(dayAdapter != null){
                    // PopupDate also receives the label it drops down under; the popup opens 5
                    // pixels below the label with no horizontal offset.
                    PopupDate popupDate = new PopupDate(mActivity,dayAdapter,mDay);
                    popupDate.showAsDropDown(mDay,0,5);
                }

                break;
            case R.id.iv_hour:
                if(hoursAdapter != null){
                    PopupDate popupDate = new PopupDate(mActivity,hoursAdapter,mHour);
                    popupDate.showAsDropDown(mHour,0,5);
                }
                break;
            case R.id.iv_minute:
                if(minutesAdatper != null){
                    PopupDate popupDate = new PopupDate(mActivity,minutesAdatper,mMinute);
                    popupDate.showAsDropDown(mMinute,0,5);
                }
                break;
            case R.id.iv_tool:
                if(toolsAdapter != null){
                    PopupDate popupDate = new PopupDate(mActivity,toolsAdapter,mTool);
                    popupDate.showAsDropDown(mTool,0,5);
                }
                break;
        }
    }


    /**
     * Runs on the main thread for each SetTool event. It dismisses the dialog first, so it expects
     * confirm to have created one. On success, the current-tool label takes the name still shown
     * in mTool and the expiry takes the reply's over time; otherwise the server message is shown
     * in a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerSetTool(SetTool response){
        dialogProgress.dismiss();
        if(response.getRet() == 0){
            String overTime = response.getOverTime();
            String curTime= response.getCutTime();
            mCurtool.setText("当前防具:【"+mTool.getText().toString()+"】");
            mExpirationTime.setText("到期时间:"+overTime);
            ToastUtil.show(mActivity,"防具设置成功");

        }else {
            ToastUtil.show(mActivity,response.getErrmsg());
        }
    }

    /**
     * Runs on the main thread for each GetArmorResponse. On success it stores the reply fields,
     * updates the labels, and then builds the option lists and adapters. On failure it only shows
     * the server message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerGetArmor(GetArmorResponse response){
        if(response.getRet() == 0){
            guardName = response.getGuardName();
            overTime = response.getOverTime();
            curTime = response.getCurTime();
            guardMap = response.getGuardMap();
            curVigour = response.getCurVigour();
            // An empty vigour shows just the caption; otherwise the label reads, for example,
            // "活力值:800/1200", against a fixed maximum of 1200.
            if(!"".equals(curVigour)){
                mPower.setText("活力值:"+curVigour+"/1200");
            }else {
                mPower.setText("活力值:");
            }

            if(!"".equals(guardName)){
                mCurtool.setText("当前防具:【"+guardName+"】");
            }else {
                mCurtool.setText("当前防具:");
            }

            mExpirationTime.setText("到期时间:"+overTime);
            // 当前服务器时间
            handlerTime(curTime);
            // tools is filled from the guardMap names in guardMap order, after the time lists are
            // built. A null or empty map leaves tools as it was.
            if(guardMap != null && guardMap.size() >0){
                for(int i = 0;i<guardMap.size();i++){
                    tools.add(guardMap.get(i).getName());
                }
            }
            //初始化设置
            dayAdapter = new DateAdapter();
            // Each adapter gets its list only after getDate has filled it, so every picker starts
            // with options.
            dayAdapter.setList(days);
            hoursAdapter = new DateAdapter();
            hoursAdapter.setList(hours);
            minutesAdatper = new DateAdapter();
            minutesAdatper.setList(minutes);
            toolsAdapter = new DateAdapter();
            toolsAdapter.setList(tools);

            // After getDate, days has three entries and hours and minutes at least one each, so
            // get(0) stays in range here. tools may be empty, so it is checked below.
            mDay.setText(days.get(0));
            mHour.setText(hours.get(0));
            mMinute.setText(minutes.get(0));
            if(tools!= null && tools.size() >0){
                mTool.setText(tools.get(0));
            }

        }else {
            ToastUtil.show(mActivity,response.getErrmsg());
        }
    }

    /**
     * Only delegates to getDate, which appends to the shared lists.
     */
    private void handlerTime(String sysTime){
        getDate(sysTime);
    }


    /**
     * Parses the server time with the pattern "yyyy-MM-dd HH:mm" and appends options to days,
     * hours and minutes. If parsing fails, the stack trace is printed and cur keeps the device's
     * current time.
     */
    public void getDate(String date){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date cur = new Date();
        try {
            cur = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //取当前日、时、分
        int day = formatter.getCalendar().get(Calendar.DAY_OF_MONTH);
        // Day and hour are read from the formatter's own calendar, which parse leaves set to the
        // parsed time. This must happen before the formatter.format calls below, because each call
        // resets that calendar.
        int hour = formatter.getCalendar().get(Calendar.HOUR_OF_DAY);

        //取后两天的日期
        Calendar calendar = new GregorianCalendar();

        // Two steps of one day each from the parsed time give tomorrow and the day after, with
        // month ends rolled over by the calendar. Each date is formatted back to text and passed
        // to DateUtil.getDayOfMounth.
        calendar.setTime(cur);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        cur = calendar.getTime();
        String nextDay = formatter.format(cur);

        calendar.add(Calendar.DAY_OF_MONTH, 1);
        cur = calendar.getTime();
        String next2Day = formatter.format(cur);

        int tomorrow = DateUtil.getDayOfMounth(nextDay);
        int aftertomorrow = DateUtil.getDayOfMounth(next2Day);
        int[] intDays = new int[]{day,tomorrow,aftertomorrow};

        // The pattern "00" pads single digits; for example, 5 becomes "05".
        DecimalFormat df = new DecimalFormat("00");
        for (int i = 0;i<3;i++){
            days.add(df.format(intDays[i])+"日");
        }

        //从当前小时起
        for (int i = hour; i<=24;i++){
            // Hour 24 is listed as "0时" for midnight. For example, server hour 22 gives "22时",
            // "23时" and "0时", while hour 0 gives 25 entries, from "00时" to "0时".
            if(i == 24){
                hours.add("0时");
            }else {
                hours.add(df.format(i)+"时");
            }
        }

        // Six fixed steps of ten minutes, from "0分" to "50分", with no zero padding.
        for(int i=0;i<6;i++){
            minutes.add(i*10+"分");
        }

    }

}
