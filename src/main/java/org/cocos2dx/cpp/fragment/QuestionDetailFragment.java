/*
 * Shows one question's details: onCreateView reads the question id and title from the arguments,
 * and initData posts a get_question_info request for that id. detailEvent receives the
 * QuestionDetailResponse from the event bus on the main thread and fills the title and content
 * views. The back button returns through the activity's back handling.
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

import org.cocos2dx.cpp.bean.QuestionDetailResponse;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionDetailFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.question_title)
    TextView mQuestionTitle;

    private DialogProgress dialogProgress;

    private String kfid;

    private String info;
    private String title;

    @Override
    public void initData() {
        // Without a network only a toast is shown, and neither a request nor a progress dialog is
        // made.
        if (NetUtil.isNetworkAvailable(mActivity)) {
            dialogProgress = new DialogProgress(mActivity);
            // The array lists the cmd name, the session id and the kfid taken from the arguments.
            String[] arr = new String[]{"cmd", "get_question_info", "sid", mApplication.getSid(), "kfid", kfid};
            String json = ToJsonUtil.toJsonString(arr);
            mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", json, QuestionDetailResponse.class, dialogProgress);
        } else {
            ToastUtil.show(mActivity, "网络异常");
        }
    }

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.detail_fragment, container, false);
        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void detailEvent(QuestionDetailResponse questionDetailResponse) {
        dialogProgress.dismiss();
        if (questionDetailResponse.getRet() == 0) {
            info = questionDetailResponse.getQuestionInfo();
            // The heading comes from the title argument, not from the response; only the content
            // text is taken from the server.
            mTvTitle.setText(title);
            mTvContent.setText(info);
            // Scrolling movement lets long content scroll inside the TextView.
            mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            ToastUtil.show(mActivity, questionDetailResponse.getErrmsg());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        // kfid and title are stored here for initData and detailEvent to use; getArguments() must
        // be non-null.
        kfid = getArguments().getString("kfid");
        title = getArguments().getString("title");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops detailEvent from touching views after they are unbound.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.bt_back)
    public void onClick() {
        mActivity.onBackPressed();
    }
}
