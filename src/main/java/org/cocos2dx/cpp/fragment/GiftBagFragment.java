/*
 * Shows the daily gift bag: a streak count, a claim state and a detail text, all read from the
 * fragment arguments, and lets the user claim today's gift. Claiming posts a recieve_daily_gift
 * request with the current sid, then waits for a ReceiveGiftResponse on the EventBus. That
 * response updates the local state and rebroadcasts it as a GetGifState. bag_state holds "已领取"
 * (claimed) or "可领" (claimable), and it drives both the image and the click behavior.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.bean.GetGifState;
import org.cocos2dx.cpp.bean.ReceiveGiftResponse;
import org.cocos2dx.cpp.utils.BitmapUtil;
import org.cocos2dx.cpp.utils.DialogUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼包界面
 */

public class GiftBagFragment extends BaseFragment {
    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.get_gift)
    ImageView mGetGift;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.gift_detail)
    TextView mGiftDetail;
    /**
     * Not bound by ButterKnife; initView finds it in the freshly inflated view.
     */
    ImageView background;
    /**
     * gift_count holds decimal text that is incremented after a successful claim.
     */
    private String gift_count, bag_state, giftDetail;
    private DialogProgress dialogProgress;

    @Override
    public void initSetting(String color) {

    }

    @Override
    public void initData() {

    }


    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.gift_bag_fragment, container, false);
        background = view.findViewById(R.id.background);
        // The bitmap is loaded through BitmapUtil and stretched with FIT_XY to fill the view
        // regardless of aspect ratio.
        background.setImageBitmap(BitmapUtil.readBitMap(mActivity, R.drawable.gift_background));
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        dialogProgress = new DialogProgress(mActivity);
        // The arguments must carry "count", "bag_state" and "giftDetail" before the view is
        // created, because giftDetail is used at once.
        gift_count = getArguments().getString("count");
        bag_state = getArguments().getString("bag_state");
        giftDetail = getArguments().getString("giftDetail");
        Log.i("替换前", giftDetail);
        // Turns the plain detail text into HTML. Every 【…】 heading goes on its own line in red,
        // and "1.", "2." and "3." each start a new line. For example, "【A】1.x2.y" becomes
        // "<br/><font color = red >【A】</font><br/><br/>1.x<br/>2.y".
        String detailHtml = giftDetail.replaceAll("【", "<br/><font color = red >【").replaceAll("】", "】</font><br/>")
                .replace("1.", "<br/>1.").replace("2.", "<br/>2.").replace("3.", "<br/>3.");
        Log.i("替换后", detailHtml);

        // Any other or missing state leaves the layout's default image in place.
        if (bag_state != null && bag_state.equals("已领取")) {
            mGetGift.setImageResource(R.drawable.getted);
        } else if (bag_state != null && bag_state.equals("可领")) {
            mGetGift.setImageResource(R.drawable.get_gift);
        }
        // The label reads as the number of consecutive claims followed by "times".
        mTvCount.setText("已连续领取次数:" + gift_count + "次");
        mGiftDetail.setText(Html.fromHtml(detailHtml));
        // ScrollingMovementMethod lets the TextView scroll long detail text inside itself.
        mGiftDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bt_back, R.id.get_gift})
    public void onClick(View view) {
        String get_url;
        String json;
        String[] arr;
        switch (view.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.get_gift:
                // Only the claimable state sends a request. The image is made unclickable and the
                // dialog shown until a response arrives, which blocks repeat taps.
                if (bag_state != null && bag_state.equals("可领")) {
                    mGetGift.setClickable(false);
                    dialogProgress.show();
                    arr = new String[]{"cmd", "recieve_daily_gift", "sid", mApplication.getSid()};
                    json = ToJsonUtil.toJsonString(arr);
                    get_url = "https://api.example/clientApi";
                    mApplication.getOkHttpUtil().postJson(get_url, json, ReceiveGiftResponse.class, dialogProgress);

                } else if (bag_state != null && bag_state.equals("已领取")) {
                    DialogUtil.showCircle(mActivity, "今日礼包已领取,请明天继续来哦");
                } else if (bag_state == null) {
                    ToastUtil.show(mActivity, "网络异常");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveGiftEvent(ReceiveGiftResponse response) {
        dialogProgress.dismiss();
        mGetGift.setClickable(true);
        // A ret of 0 means success. For example, gift_count "3" becomes "4", and a GetGifState
        // carrying "已领取" and "4" is posted for other subscribers.
        if (response.getRet() == 0) {
            bag_state = "已领取";
            mGetGift.setImageResource(R.drawable.getted);
            gift_count = (Integer.parseInt(gift_count) + 1) + "";
            GetGifState getGifState = new GetGifState();
            getGifState.setBag_state(bag_state);
            getGifState.setCount(gift_count);
            EventBus.getDefault().post(getGifState);
            mTvCount.setText("已连续领取次数:" + gift_count + "次");
            DialogUtil.showCircle(mActivity, response.getGift());
        } else {
            // On failure the server's errmsg is shown and bag_state stays claimable, so the user
            // can tap again.
            ToastUtil.show(mActivity, response.getErrmsg());
        }
    }


}
