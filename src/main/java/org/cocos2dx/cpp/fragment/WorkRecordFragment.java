/*
 * Shows the work record list. initData shows a progress dialog and posts a get_work_record request
 * carrying the session id. The reply arrives as a WorkRecord event on the main thread, and
 * handlerRecord dismisses the dialog and fills the list. The fragment is registered on the default
 * EventBus only from onCreateView until onDestroyView, so records posted outside that span never
 * reach it.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.bean.WorkRecord;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkRecordFragment extends BaseFragment {
    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.account_title)
    TextView mAccountTitle;
    /**
     * Shared between initData, which creates and shows it, and handlerRecord, which dismisses it;
     * initData also hands it to the HTTP helper.
     */
    private DialogProgress dialogProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // EventBus needs at least one @Subscribe method in the class, here handlerRecord, and
        // throws if the same instance is registered twice without unregistering in between.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.work_record_fragment, container, false);
        return view;
    }

    @Override
    public void initSetting(String color) {

    }

    @Override
    public void initData() {
        dialogProgress = new DialogProgress(mActivity);
        dialogProgress.setCancelable(true);
        dialogProgress.show();
        String[] arr = {"cmd", "get_work_record", "sid",
                mApplication.getSid()};
        String json = ToJsonUtil.toJsonString(arr);
        mApplication.getOkHttpUtil().postJson("https://api.example/clientApi", json, WorkRecord.class, dialogProgress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerRecord(WorkRecord record) {
        if (dialogProgress != null) {
            dialogProgress.dismiss();
        }
        // A nonzero ret leaves the list as it was and shows the user nothing.
        if (record.getRet() == 0) {
            mLv.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, record.getRecords()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.bt_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                mActivity.onBackPressed();
                break;
        }
    }
}
