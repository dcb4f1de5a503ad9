/*
 * Lets the user post a question: onClick reads and checks the title and content, then sends a
 * post_question request with the session id. postQuestionEvent receives the PostQuestionResponse
 * from the event bus on the main thread. The submit button is disabled while a submission is in
 * progress, re-enabled on every rejection and again when the response arrives. The inputs are
 * cleared only on success.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.bean.PostQuestionResponse;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionFragment extends BaseFragment {
    @Bind(R.id.q_title)
    EditText qTitle;
    @Bind(R.id.q_content)
    EditText qContent;
    @Bind(R.id.submit)
    Button submit;

    private DialogProgress dialogProgress;

    @Override
    public void initData() {

    }

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.questioin_fragment, container, false);
        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        dialogProgress = new DialogProgress(mActivity);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.submit)
    public void onClick() {

        // Disabled first; every early return below re-enables it, and otherwise postQuestionEvent
        // does.
        submit.setClickable(false);
        String title = qTitle.getText().toString().trim();
        String content = qContent.getText().toString().trim();
        // Straight double quotes in the content are replaced by a typographic quote before the
        // body is built; quotes in the title are left as they are.
        if (content.contains("\"")) {
            Log.i("提交的作文内容", "onClick: ");
            content = content.replaceAll("\"", "“");
        }
        // After trim, an empty or whitespace-only title is rejected with a toast.
        if (title.equals("") || title == null) {
            ToastUtil.show(mActivity, "请输入问题标题");
            submit.setClickable(true);
            return;
        }
        if (content.equals("") || content == null) {
            submit.setClickable(true);
            ToastUtil.show(mActivity, "请输入问题内容");
            return;
        }
        // Content shorter than four characters, e.g. "abc" with length 3, is rejected; four or
        // more characters go on to the network check.
        if (content.length() < 4) {
            submit.setClickable(true);
            ToastUtil.show(mActivity, "标题最少4个字");
        } else {
            if (NetUtil.isNetworkAvailable(mActivity)) {
                dialogProgress.show();
                String[] arr = new String[]{"cmd", "post_question", "sid", mApplication.getSid(), "title", title, "content", content};
                String json = ToJsonUtil.toJsonString(arr);
                mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", json, PostQuestionResponse.class, dialogProgress);
            } else {
                submit.setClickable(true);
                ToastUtil.show(mActivity, "网络异常");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postQuestionEvent(PostQuestionResponse postQuestionResponse) {
        // Re-enabled and dismissed before checking ret, so after a failure the user can edit and
        // resubmit.
        submit.setClickable(true);
        dialogProgress.dismiss();
        if (postQuestionResponse.getRet() == 0) {
            ToastUtil.show(mActivity, "问题提交成功");
            // Inputs are cleared only on success; on failure the error message is shown and the
            // text is kept.
            qTitle.setText("");
            qContent.setText("");
        } else {
            ToastUtil.show(mActivity, postQuestionResponse.getErrmsg());
        }
    }
}
