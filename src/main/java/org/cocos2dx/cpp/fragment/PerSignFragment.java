/*
 * Shows a gift screen whose views are filled from the fragment arguments: the gift count, the
 * claim state and a description. The gift button sends a claim request, and its
 * ReceiveTotalGfitResposne result comes back on the event bus to ReceiveGiftEvent. The state
 * string drives both the button image and what a click does. ReceiveGiftEvent updates the state,
 * the count and the image after a successful claim. Event bus registration and view binding happen
 * in onCreateView and are undone in onDestroyView.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.bean.PerGiftState;
import org.cocos2dx.cpp.bean.ReceiveTotalGfitResposne;
import org.cocos2dx.cpp.utils.BitmapUtil;
import org.cocos2dx.cpp.utils.DialogUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerSignFragment extends BaseFragment {
    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.get_gift)
    ImageView mGetGift;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    /**
     * Not bound by annotation; initView looks it up directly and fills it with a bitmap from
     * BitmapUtil, stretched with FIT_XY to cover the view.
     */
    ImageView background;
    @Bind(R.id.gift_detail)
    TextView mGiftDetail;

    private DialogProgress dialogProgress;
    private String per_gift_conunt;//本月累计领取次数
    private String per_gift_state;
    private String totalGiftDesc;

    @Override
    public void initData() {
    }

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.persign_fragment, container, false);
        background = view.findViewById(R.id.background);
        background.setImageBitmap(BitmapUtil.readBitMap(mActivity, R.drawable.gift_background));
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here lets ReceiveGiftEvent receive claim results; onDestroyView unregisters
        // so views are not updated after they are unbound.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        dialogProgress = new DialogProgress(mActivity);
        // These three strings come straight from the arguments, so getArguments() must be
        // non-null; the count stays a string and is only parsed after a successful claim.
        per_gift_conunt = getArguments().getString("per_gift_count");
        per_gift_state = getArguments().getString("per_gift_state");
        totalGiftDesc = getArguments().getString("totalGiftDesc");
        // Only the received and claimable state strings change the button image; any other value
        // keeps the image set by the layout.
        if (per_gift_state != null) {
            if (per_gift_state.equals("已领取")) {
                mGetGift.setImageResource(R.drawable.getted);
            } else if (per_gift_state.equals("可领")) {
                mGetGift.setImageResource(R.drawable.get_gift);
            }
        }
        mTvCount.setText("本月累计领取次数:" + per_gift_conunt + "次");
        mGiftDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
        mGiftDetail.setText(totalGiftDesc);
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
        switch (view.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.get_gift:
                if (per_gift_state != null && per_gift_state.equals("可领")) {
                    // The button stays unclickable until ReceiveGiftEvent re-enables it, so
                    // repeated taps do not send more claim requests while one is pending.
                    mGetGift.setClickable(false);
                    dialogProgress.show();
                    String[] arr = new String[]{"cmd", "recieve_total_gift", "sid", mApplication.getSid()};
                    String json = ToJsonUtil.toJsonString(arr);
                    mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", json, ReceiveTotalGfitResposne.class, dialogProgress);
                } else if (per_gift_state != null && per_gift_state.equals("已领取")) {
                    DialogUtil.showCircle(mActivity, "今日礼包已领取,请明天继续来哦");
                } else if (per_gift_state == null) {
                    ToastUtil.show(mActivity, "网络异常");
                }
                break;
        }
    }

    //领取礼包结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveGiftEvent(ReceiveTotalGfitResposne receiveTotalGfitResposne) {
        // The dialog is dismissed and the button re-enabled whether or not the claim succeeded.
        dialogProgress.dismiss();
        mGetGift.setClickable(true);
        if (receiveTotalGfitResposne.getRet() == 0) {
            per_gift_state = "已领取";
            mGetGift.setImageResource(R.drawable.getted);
            // Increments the count as text, e.g. "3" becomes "4"; parseInt throws if the argument
            // was missing or not a number.
            per_gift_conunt = (Integer.parseInt(per_gift_conunt) + 1) + "";
            PerGiftState perGiftState = new PerGiftState();
            perGiftState.setPer_gift_state(per_gift_state);
            perGiftState.setPer_gift_count(per_gift_conunt);
            // Other subscribers receive the new state and count in a PerGiftState.
            EventBus.getDefault().post(perGiftState);
            mTvCount.setText("已累计领取次数:" + per_gift_conunt + "次");
            DialogUtil.showCircle(mActivity, receiveTotalGfitResposne.getGift());
        } else {
            ToastUtil.show(mActivity, receiveTotalGfitResposne.getErrmsg());
        }
    }
}
