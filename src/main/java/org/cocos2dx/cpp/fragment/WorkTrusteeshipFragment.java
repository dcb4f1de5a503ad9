/*
 * Shows the work hosting time and lets the user set a new one. initData posts a get_work_hosted
 * request, and handlerWork receives the reply on the main thread. It shows the vigour and the
 * current hosting span and, unless the server time falls inside that span, builds the day, hour
 * and minute lists and their picker adapters. Confirm joins the three picked texts into a
 * set_work_hosted request. handlerSet shows the outcome and reposts the new time as a ResetWork
 * event. Events arrive only between register in onCreateView and unregister in onDestroyView.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.cocos2dx.cpp.bean.ResetWork;
import org.cocos2dx.cpp.bean.SetWorkHostResponse;
import org.cocos2dx.cpp.bean.WorkTrusteeshipResponse;
import org.cocos2dx.cpp.data.DateAdapter;
import org.cocos2dx.cpp.utils.DateUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.cocos2dx.cpp.view.PopupDate;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkTrusteeshipFragment extends BaseFragment {
    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.time)
    TextView mTime;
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
    @Bind(R.id.confirm)
    Button mConfirm;
    @Bind(R.id.vigor)
    TextView mVigor;
    @Bind(R.id.timeset)
    LinearLayout mTimeset;
    /**
     * Copied from the last successful get_work_hosted reply. hostTime holds a start and an end
     * joined by 至, and getDate parses sysTime with the pattern yyyy-MM-dd HH:mm.
     */
    String curVigour = "";
    String hostTime = "";
    String sysTime = "";
    /**
     * Null until handlerWork builds them, and onClick ignores the picker arrows while they are
     * null. The pickers therefore open only when no span is set or the server time lies outside
     * it.
     */
    private DateAdapter dayAdapter;
    private DateAdapter hoursAdapter;
    private DateAdapter minutesAdatper;
    /**
     * Created and shown only by the confirm branch of onClick, then dismissed in handlerSet.
     */
    private DialogProgress dialogProgress;


    @Override
    public void initData() {
        String[] arr = {"cmd", "get_work_hosted", "sid", mApplication.getSid()};
        String json = ToJsonUtil.toJsonString(arr);
        mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", json, WorkTrusteeshipResponse.class, null);
    }

    @Override
    public View initView() {
        View v = inflater.inflate(R.layout.work_trusteeship_fragment, container, false);
        return v;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Refilled in place by getDate and handed to the adapters in handlerWork; getDate clears all
     * three first, so old entries never pile up.
     */
    List<String> days = new ArrayList<>();
    List<String> hours = new ArrayList<>();
    List<String> minutes = new ArrayList<>();

    @OnClick({R.id.bt_back, R.id.iv_hour, R.id.iv_day, R.id.iv_minute, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.iv_day:
                // The popup gets the adapter and the text view it drops down from, offset 5 pixels
                // below it.
                if (dayAdapter != null) {
                    PopupDate popupDate = new PopupDate(mActivity, dayAdapter, mDay);
                    popupDate.showAsDropDown(mDay, 0, 5);
                }
                break;
            case R.id.iv_hour:
                if (hoursAdapter != null) {
                    PopupDate popupDate = new PopupDate(mActivity, hoursAdapter, mHour);
                    popupDate.showAsDropDown(mHour, 0, 5);
                }
                break;
            case R.id.iv_minute:
                if (minutesAdatper != null) {
                    PopupDate popupDate = new PopupDate(mActivity, minutesAdatper, mMinute);
                    popupDate.showAsDropDown(mMinute, 0, 5);
                }
                break;
            case R.id.confirm:
                // The request carries whatever the three text views show, and handlerWork seeds
                // them with the first entry of each list. A value such as "10日|22时|0分" keeps its
                // unit suffixes.
                String set_day = mDay.getText().toString();
                String set_hour = mHour.getText().toString();
                String set_minute = mMinute.getText().toString();
                String date = set_day + "|" + set_hour + "|" + set_minute;
                String[] arr = {"cmd", "set_work_hosted", "date", date, "sid", mApplication.getSid()};
                String json = ToJsonUtil.toJsonString(arr);
                dialogProgress = new DialogProgress(mActivity);
                dialogProgress.show();
                mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", json, SetWorkHostResponse.class, dialogProgress);

                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerWork(WorkTrusteeshipResponse response) {
        // A nonzero ret changes no fields and only shows the server's error message.
        if (response.getRet() == 0) {
            curVigour = response.getCurVigour();
            hostTime = response.getHostTime();
            sysTime = response.getSysTime();
            mVigor.setText("活力值:" + curVigour + "/1200");
            mTime.setText("当前托管时间:" + hostTime);

            // Year and month come from the server time and are prefixed to both parts of hostTime,
            // so both bounds are read in the server's current month.
            int year = DateUtil.getyear(sysTime);
            int month = DateUtil.getmonth(sysTime);
            if (hostTime != null && !hostTime.isEmpty()) {
                String[] strings = hostTime.split("至");
                String start = strings[0];
                String end = strings[1];
                String realtime = year + "-" + month + "-" + start;
                String realend = year + "-" + month + "-" + end;
                long realTime = DateUtil.dateTomillisecond(realtime);
                long realendTime = DateUtil.dateTomillisecond(realend);
                long sys = DateUtil.dateTomillisecond(sysTime);
                // The comparisons are strict, so a server time equal to either bound counts as
                // outside. Inside the span, the time row and the confirm button become INVISIBLE
                // but keep their layout space, and the adapters are not built.
                if (sys > realTime && sys < realendTime) {
                    mTimeset.setVisibility(View.INVISIBLE);
                    mConfirm.setVisibility(View.INVISIBLE);

                } else {
                    // Fills the lists before the adapters wrap them. get(0) stays in range because
                    // days has three entries, hours at least one and minutes six.
                    handlerTime(sysTime);
                    dayAdapter = new DateAdapter();
                    dayAdapter.setList(days);

                    hoursAdapter = new DateAdapter();
                    hoursAdapter.setList(hours);

                    minutesAdatper = new DateAdapter();
                    minutesAdatper.setList(minutes);

                    mDay.setText(days.get(0));
                    mHour.setText(hours.get(0));
                    mMinute.setText(minutes.get(0));

                }
            } else {
                handlerTime(sysTime);
                dayAdapter = new DateAdapter();
                dayAdapter.setList(days);

                hoursAdapter = new DateAdapter();
                hoursAdapter.setList(hours);

                minutesAdatper = new DateAdapter();
                minutesAdatper.setList(minutes);

                mDay.setText(days.get(0));
                mHour.setText(hours.get(0));
                mMinute.setText(minutes.get(0));

            }
        } else {
            ToastUtil.show(mActivity, response.getErrmsg());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerSet(SetWorkHostResponse response) {
        if (response.getRet() == 0) {
            dialogProgress.dismiss();
            mTime.setText("当前托管时间:" + response.getHostTime());

            // Passes the new host time to any other subscriber on the default EventBus.
            ResetWork resetWork = new ResetWork();
            resetWork.setHostTime(response.getHostTime());
            EventBus.getDefault().post(resetWork);

            ToastUtil.show(mActivity, "设置成功");
        } else {
            dialogProgress.dismiss();
            ToastUtil.show(mActivity, response.getErrmsg());
        }

    }

    private void handlerTime(String sysTime) {
        getDate(sysTime);
    }

    /**
     * Fills days, hours and minutes from a server time in yyyy-MM-dd HH:mm form. If parsing fails,
     * the stack trace is printed and cur keeps the current device time for the day offsets.
     */
    public void getDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date cur = new Date();
        try {
            cur = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A successful parse leaves the parsed fields in the formatter's own calendar, so day and
        // hour are read from it.
        int day = formatter.getCalendar().get(Calendar.DAY_OF_MONTH);
        int hour = formatter.getCalendar().get(Calendar.HOUR_OF_DAY);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(cur);
        // Calendar.add carries over into the next month, so from the 31st of a 31-day month the
        // next two days come out as 01 and 02.
        calendar.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
        cur = calendar.getTime();
        String nextDay = formatter.format(cur);
        calendar.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
        cur = calendar.getTime();
        String next2Day = formatter.format(cur);
        int tomorrow = DateUtil.getDayOfMounth(nextDay);
        int aftertomorrow = DateUtil.getDayOfMounth(next2Day);
        int[] intDays = {day, tomorrow, aftertomorrow};
        // Pads to two digits, so day 1 becomes "01日" and hour 7 becomes "07时"; minutes are not
        // padded.
        DecimalFormat df = new DecimalFormat("00");
        days.clear();
        hours.clear();
        minutes.clear();
        for (int i = 0; i < 3; i++) {
            days.add(df.format(intDays[i]) + "日");
        }
        // Runs from the current hour to 24 inclusive and writes 24 as 0时. At hour 22 the list is
        // 22时, 23时, 0时, and at hour 0 it holds 25 entries.
        for (int i = hour; i <= 24; i++) {
            if (i == 24) {
                hours.add("0时");
            } else {
                hours.add(df.format(i) + "时");
            }
        }
        // Six choices in steps of ten, from 0分 to 50分.
        for (int i = 0; i < 6; i++) {
            minutes.add(i * 10 + "分");
        }
    }


}
