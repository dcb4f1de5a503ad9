/*
 * Runs the account screen: it shows the avatar and nickname, the daily and cumulative gift status,
 * and entries to change the picture, switch account, open the gift pages and log out. Requests go
 * out through the application's HTTP helper, and their results are applied by EventBus subscriber
 * methods on the main thread. These methods update the views and cache gift strings that are later
 * passed as arguments to the gift pages. Views are bound before EventBus registration and unbound
 * after unregistration, so handlers only run while the fields are set. Changing the picture takes
 * two steps: a signature request, and then putSignEvent decides whether to open the picker popup.
 */
package org.cocos2dx.cpp.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.bean.ADFinishedResponse;
import org.cocos2dx.cpp.bean.CancelDialog;
import org.cocos2dx.cpp.bean.ChangeAccountBean;
import org.cocos2dx.cpp.bean.GetGifState;
import org.cocos2dx.cpp.bean.GiftSettingResponse;
import org.cocos2dx.cpp.bean.PerGiftState;
import org.cocos2dx.cpp.bean.PicBean;
import org.cocos2dx.cpp.bean.PutSignAndJudgeResponse;
import org.cocos2dx.cpp.bean.ShowADResponse;
import org.cocos2dx.cpp.commons.Constant;
import org.cocos2dx.cpp.utils.DialogUtil;
import org.cocos2dx.cpp.utils.FragmentHandler;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.cocos2dx.cpp.view.PopAlterPic;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFragment extends BaseFragment {
    @Bind(R.id.account_title)
    TextView mAccountTitle;
    @Bind(R.id.iv_pic)
    CircleImageView mIvPic;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.tv_alter_pw)
    TextView mTvAlterPw;
    @Bind(R.id.alter_pic)
    LinearLayout mAlterPic;
    @Bind(R.id.tv_chang_account)
    TextView mTvChangAccount;
    @Bind(R.id.change_account)
    LinearLayout mChangeAccount;
    @Bind(R.id.bt_back)
    ImageView btBack;
    @Bind(R.id.logout)
    Button logout;

    LinearLayout mLogout;
    /**
     * Holds the last avatar received by getPicEvent, so that a recreated view can show it again in
     * onCreateView.
     */
    Bitmap bitmap;
    @Bind(R.id.tv_gift_bag)
    TextView mTvGiftBag;
    @Bind(R.id.bag_state)
    TextView mBagState;
    @Bind(R.id.gift_bag)
    LinearLayout mGiftBag;
    @Bind(R.id.tv_persign)
    TextView mTvPersign;
    @Bind(R.id.persign)
    LinearLayout mPersign;
    @Bind(R.id.pic_state)
    TextView mPicState;


    /**
     * These strings are cached from gift responses or claim events and passed to the gift pages;
     * until a response arrives they are null.
     */
    private String gift_count;

    private DialogProgress dialogProgress;
    private PopAlterPic alterPic;
    private String bag_state;
    private String ad_times;
    /**
     * Starts empty rather than null, so the gift pages receive an empty description before the
     * settings response arrives.
     */
    private String giftDetial="";
    private String per_gift_count;
    private String per_gift_state;
    private String totalGiftDesc="";

    /**
     * Asks for the gift settings, and giftSettingEvent applies the reply; the null last argument
     * means no progress dialog is tied to this request.
     */
    @Override
    public void initData() {
        // 获取程序启动后的礼包设置
        String[] gift_arr = {"cmd", "get_app_gift_setting", "sid", mApplication.getSid()};
        String gift_json = ToJsonUtil.toJsonString(gift_arr);
        mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", gift_json, GiftSettingResponse.class, null);
    }

    @Override
    public View initView() {
        mActivity.getFragmentManager().beginTransaction().hide(mActivity.getFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName()));
        View view = inflater.inflate(R.layout.account_fragment, container, false);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before registration, because registering delivers any sticky Bitmap or
        // PicBean event at once, and those handlers write to mIvPic.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // Reapplies the cached avatar; it may already have been set during registration by the
        // sticky Bitmap handler.
        if (bitmap != null) {
            mIvPic.setImageBitmap(bitmap);
        }
        dialogProgress = new DialogProgress(mActivity);
        // Falls back to "***" when no nickname has been saved.
        mTvNickName.setText((String) SharePreferenceUtil.getParam(mActivity, "nick", "***"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so that no event can reach a handler after its view fields
        // have been set to null.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeEvent(ChangeAccountBean bean) {
        String[] gift_arr = {"cmd", "get_app_gift_setting", "sid", mApplication.getSid()};
        String gift_json = ToJsonUtil.toJsonString(gift_arr);
        mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", gift_json, GiftSettingResponse.class, null);

        mTvNickName.setText((String)SharePreferenceUtil.getParam(mActivity, "nick","***"));
        //手中自己的留存图片信息
        File file = new File(mActivity.getCacheDir()+File.separator+mApplication.getUid()+".jpg");
        // An empty or missing cache file falls back to the default avatar drawable instead of an
        // image that would not decode.
        if (file.exists()&&file.length()>0){
            mIvPic.setImageURI(Uri.fromFile(file));
        }else {
            mIvPic.setImageResource(R.drawable.account_pic);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPicEvent(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            mIvPic.setImageBitmap(bitmap);
        } else {
            mIvPic.setImageResource(R.drawable.account_pic);
        }
    }

    @Override
    public void initSetting(String color) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void picBeanEvent(PicBean picBean) {
        mIvPic.setImageBitmap(picBean.getBitmap());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSettingEvent(GiftSettingResponse response) {
        if (response.getRet() == 0) {
            if (response.getCanRecDayGift().equals("可领")) {
                mBagState.setText("礼包未领取");
            } else if (response.getCanRecDayGift().equals("已领取")) {
                mBagState.setText("礼包已领取");
            }
            gift_count = response.getRecTimes();
            bag_state = response.getCanRecDayGift();
            ad_times = response.getAdTimes();
            giftDetial = response.getGiftDesc();
            totalGiftDesc = response.getTotalGiftDesc();
            // The pic_state label shows the limit time taken from the response.
            mPicState.setText(response.getLimitTime());

            if (response.getCanRecTotalGift().equals("可领")) {
                mTvPersign.setText("礼包未领取");
            } else if (response.getCanRecTotalGift().equals("已领取")) {
                mTvPersign.setText("礼包已领取");
            }
            per_gift_count = response.getRecTotalTimes();
            per_gift_state = response.getCanRecTotalGift();
        } else {
            ToastUtil.show(mActivity, "礼包数据获取异常");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGiftStateEvent(GetGifState state){
        gift_count = state.getCount();
        bag_state = state.getBag_state();
        mBagState.setText("礼包已领取");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPerGiftStateEvent(PerGiftState state){
        per_gift_state = state.getPer_gift_state();
        per_gift_count = state.getPer_gift_count();
        mTvPersign.setText("礼包已领取");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adFinishedEvent(ADFinishedResponse response) {
        String[] gift_arr = {"cmd", "get_app_gift_setting", "sid", mApplication.getSid()};
        String gift_json = ToJsonUtil.toJsonString(gift_arr);
        mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", gift_json, GiftSettingResponse.class, null);
        if (response.getRet() == 0) {
            if (response.getGift()!=null) {
                DialogUtil.showCircle(mActivity,response.getGift());
            }
        } else {
            DialogUtil.showCircle(mActivity, response.getErrmsg());
        }
    }

    @Subscribe(threadMode =ThreadMode.MAIN)
    public void showADEvent(ShowADResponse response){
        // Only failures are handled here; on failure the progress dialog is dismissed and the
        // error message is shown.
        if (response.getRet()!=0){
            dialogProgress.dismiss();
            DialogUtil.showCircle(mActivity,response.getErrmsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelDialg(CancelDialog cancelDialog){
        // Only a cancel value of 1 dismisses the progress dialog; any other value does nothing.
        if (cancelDialog.getCancel() == 1){
            dialogProgress.dismiss();
            dialogProgress.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void putSignEvent(PutSignAndJudgeResponse response) {
        if (dialogProgress!=null){
            dialogProgress.dismiss();
        }
        if (response.getRet() == 0) {
            String canUpload = response.getCanUpload();
            String state = response.getState();
            mApplication.setPic_upload_state(state);
            if (canUpload.equals("0") && (state.equals("free") || state.equals("open"))) {
                alterPic = new PopAlterPic(mActivity, listener, dialogProgress);
                // The popup is anchored to the bottom of the activity's fl_container view.
                alterPic.showAtLocation((View) mActivity.findViewById(R.id.fl_container), Gravity.BOTTOM, 0, 0);
            } else if (!canUpload.equals("0")) {
                DialogUtil.show(mActivity, response.getCanUpload());
            } else if (!state.equals("free") && !state.equals("open")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setCancelable(false).setMessage("此次修改将消耗一张头像变更卷").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        alterPic = new PopAlterPic(mActivity, listener, dialogProgress);
                        alterPic.showAtLocation((View) mActivity.findViewById(R.id.fl_container), Gravity.BOTTOM, 0, 0);
                        mApplication.setPic_upload_state(response.getState());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();

            }
        } else {
            ToastUtil.show(mActivity, response.getErrmsg() + "获取签名失败");
        }
    }

    /**
     * Handles the popup's buttons and dismisses the popup before acting. The camera intent writes
     * its image to a fixed head.jpg under Constant.path/tzpic and uses request code 1; the gallery
     * pick uses request code 0. Both are started on the activity, so the activity receives the
     * results.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            alterPic.dismiss();
            switch (v.getId()) {
                case R.id.bt_takephoto:
                    //动用系统相机拍照,直接保存图片路径
                    dialogProgress.show();
                    Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Constant.path + File.separator + "tzpic" + File.separator + "head.jpg")));
                    mActivity.startActivityForResult(takeIntent, 1);
                    break;
                case R.id.bt_picphoto:
                    //动用系统相册图片选取,直接通过图片content的路径
                    dialogProgress.show();
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    mActivity.startActivityForResult(pickIntent, 0);
                    break;
            }
        }
    };

    @OnClick({R.id.bt_back, R.id.alter_pic, R.id.change_account, R.id.gift_bag, R.id.persign, R.id.logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
            case R.id.alter_pic:
                //获取签名
                dialogProgress.show();
                String[] arr = {"cmd", "get_authorization", "sid", mApplication.getSid(), "method", "PUT"};
                String json = ToJsonUtil.toJsonString(arr);
                // Passes dialogProgress to the helper, and putSignEvent dismisses it when the
                // reply arrives.
                mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", json, PutSignAndJudgeResponse.class, dialogProgress);
                break;
            case R.id.change_account:
                FragmentHandler.switchSington(manager,new ChangeAccountFragment(),AccountFragment.class.getSimpleName());
                break;
            case R.id.gift_bag:
                GiftBagFragment giftBagFragment = new GiftBagFragment();
                Bundle bundle = new Bundle();
                // These values come from the last gift response or claim event, so they are null
                // or empty if none has arrived yet.
                bundle.putString("bag_state", bag_state);
                bundle.putString("count", gift_count);
                bundle.putString("giftDetail", giftDetial);
                giftBagFragment.setArguments(bundle);
                FragmentHandler.switchSington(manager,giftBagFragment,AccountFragment.class.getSimpleName());
                break;
            case R.id.persign:
                PerSignFragment perSignFragment = new PerSignFragment();
                Bundle perbundle = new Bundle();
                perbundle.putString("per_gift_state", per_gift_state);
                perbundle.putString("per_gift_count", per_gift_count);
                perbundle.putString("totalGiftDesc",totalGiftDesc);
                perSignFragment.setArguments(perbundle);
                FragmentHandler.switchSington(manager,perSignFragment,AccountFragment.class.getSimpleName());

                break;
            case R.id.logout:
                //退出当前账号
                SharePreferenceUtil.setParam(mActivity,"home_page","");
                Intent intent = new Intent(mActivity, AppActivity.class);
                mActivity.startActivity(intent);
                // Sticky events are removed so that the next screen does not receive this
                // account's avatar when it registers.
                EventBus.getDefault().removeAllStickyEvents();
                mActivity.finish();
                break;
        }
    }
}
