/*
 * Lets the user pick a text zoom with a SeekBar and preview it in a WebView that shows a bundled
 * sample page. initData attaches the listener before restoring the saved position. That way a
 * restored position that differs from the bar's current one already drives the preview zoom.
 * Moving the bar changes only the preview. Pressing save stores the position both raw and divided
 * by ten, then posts a TextProgressBean on EventBus.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.bean.TextProgressBean;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.greenrobot.eventbus.EventBus;

public class TextSizeFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.setting_title)
    TextView mSettingTitle;
    @Bind(R.id.save)
    Button mSave;
    @Bind(R.id.tv_sample)
    WebView mTvSample;
    @Bind(R.id.seekBar)
    SeekBar mSeekBar;

    /**
     * Created once in initData and reused for every save, so each post sends the same object
     * holding its latest value.
     */
    TextProgressBean textProgressBean;


    @Override
    public void initData() {

        textProgressBean = new TextProgressBean();


        // 设置调整样式的监听
        mSeekBar.setOnSeekBarChangeListener(this);

        // Enables JavaScript for the sample page loaded on the next line.
        mTvSample.getSettings().setJavaScriptEnabled(true);

        mTvSample.loadUrl("file:///android_asset/text_sample.html");


        // The default of 40 applies until save first stores a value, and with it the preview zoom
        // is 90.
        int pro = (int) SharePreferenceUtil.getParam(mActivity, "text_progress_bar", 40);

        float pro_f = (float) SharePreferenceUtil.getParam(mActivity, "text_progress", 2.0f);

        mSeekBar.setProgress(pro);
    }

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.text_size_fragment, container, false);
        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.save})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                mActivity.onBackPressed();
                break;

            case R.id.save:


                // For example, progress 40 stores 40 under text_progress_bar and 4.0f under
                // text_progress.
                int p = mSeekBar.getProgress();
                textProgressBean.setTextpro(p);
                float pro_f = p / 10.0f;
                SharePreferenceUtil.setParam(mActivity, "text_progress", pro_f);
                SharePreferenceUtil.setParam(mActivity, "text_progress_bar", p);

                // Posted after both preferences are set and before the confirmation toast.
                EventBus.getDefault().post(textProgressBean);
                ToastUtil.show(mActivity, "设置成功");
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        // Both branches work out to a zoom of 50 + progress percent. Progress 20 gives 70,
        // progress 50 gives 100 and progress 80 gives 130.
        if (progress < 50) {

            mTvSample.getSettings().setTextZoom(100 - (50 - progress));
        } else {

            mTvSample.getSettings().setTextZoom(100 + progress - 50);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
