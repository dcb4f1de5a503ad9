/*
 * Offers seven named text size steps on a CustomSeekbar and previews the chosen step on a sample
 * TextView. The choice is stored under webview_text_size as a step number. initData reads that
 * step, places the bar one position below it and sizes the sample to match. Each touch response
 * from the bar sets the preview size, posts a TextSizeBean carrying the step on EventBus and saves
 * the step.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import java.util.ArrayList;

import org.cocos2dx.cpp.bean.TextSizeBean;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.cocos2dx.cpp.view.CustomSeekbar;
import org.greenrobot.eventbus.EventBus;

public class TextSizeSettingFragment extends BaseFragment implements CustomSeekbar.ResponseOnTouch {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.setting_title)
    TextView mSettingTitle;
    @Bind(R.id.tv_sample)
    TextView mTvSample;
    @Bind(R.id.myCustomSeekBar)
    CustomSeekbar customSeekbar;
    @Bind(R.id.save)
    Button mSave;


    /**
     * A new object is made on every touch response, so each post carries its own instance.
     */
    TextSizeBean bean;

    /**
     * The step read from preferences in initData. onTouchResponse writes volume + 1 under the same
     * key.
     */
    int current_size;



    @Override
    public void initData() {

        // Seven labels, from smallest to largest. The label at index i matches volume i in
        // onTouchResponse, so adding a label needs a matching case there and in the preview switch
        // below.
        ArrayList<String> volume_sections = new ArrayList<>();
        volume_sections.add("最小");
        volume_sections.add("偏小");
        volume_sections.add("较小");
        volume_sections.add("正常");
        volume_sections.add("大");
        volume_sections.add("偏大");
        volume_sections.add("较大");


        //必须设置要展示的数据
        customSeekbar.initData(volume_sections);
        //设置监听
        customSeekbar.setResponseOnTouch(this);

        // The default of 4 selects the fourth label when nothing has been stored yet.
        current_size = (int) SharePreferenceUtil.getParam(mActivity, "webview_text_size", 4);
        // Bar positions start at zero while stored steps start at 1, so step 4 puts the bar on
        // position 3.
        customSeekbar.setProgress(current_size-1);
        Log.i("字体大小设置,字体大小",current_size+"");

        // Preview sizes here are the sp sizes of onTouchResponse, 10 up to 22. A stored value outside
        // 1..7 leaves the sample size unchanged.
        switch (current_size-1){
            case 0:
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                break;
            case 1:
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                break;
            case 2:
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                break;
            case 3:
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                break;
            case 4:
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                break;
            case 5:
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                break;
            case 6:
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
                break;
        }

    }

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.text_size_set_fragment, container, false);
        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding follows the base class's view creation, so customSeekbar and the sample view
        // refer to the new root.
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
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                mActivity.onBackPressed();
                break;


        }
    }

    @Override
    public void onTouchResponse(int volume) {
        bean = new TextSizeBean();
        // volume is the zero-based bar position. Each case stores volume + 1 and uses 10 + 2 *
        // volume sp, so volume 3 stores step 4 at 16sp. A value outside 0 to 6 matches no case, so
        // nothing is posted and the preview keeps its size.
        switch (volume){
            case 0:
                Log.i("字体设置",""+volume);
                bean.setText_size(1);
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
                // Posted after the preview size is set. Subscribers receive the step starting at
                // 1, not the bar position.
                EventBus.getDefault().post(bean);
                break;

            case 1:
                Log.i("字体设置",""+volume);
                bean.setText_size(2);
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
                EventBus.getDefault().post(bean);
                break;

            case 2:
                Log.i("字体设置",""+volume);
                bean.setText_size(3);
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
                EventBus.getDefault().post(bean);
                break;

            case 3:
                Log.i("字体设置",""+volume);
                bean.setText_size(4);
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
                EventBus.getDefault().post(bean);
                break;

            case 4:
                Log.i("字体设置",""+volume);
                bean.setText_size(5);
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f);
                EventBus.getDefault().post(bean);
                break;

            case 5:
                Log.i("字体设置",""+volume);
                bean.setText_size(6);
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP,20f);
                EventBus.getDefault().post(bean);
                break;

            case 6:
                Log.i("字体设置",""+volume);
                bean.setText_size(7);
                mTvSample.setTextSize(TypedValue.COMPLEX_UNIT_SP,22f);
                EventBus.getDefault().post(bean);
                break;
        }



        // Runs after the switch for every volume, including one that no case matched. The next
        // initData reads this value back.
        SharePreferenceUtil.setParam(mActivity,"webview_text_size",volume+1);
    }
}
