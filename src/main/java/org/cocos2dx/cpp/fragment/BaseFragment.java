/*
 * Template base for the app's fragments. onCreateView caches the inflater, container, activity,
 * application and fragment manager, then asks the subclass for its view through initView.
 * onActivityCreated later calls initData, followed by initSetting with the stored color setting.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.cpp.TZApplication;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;

public abstract class BaseFragment extends Fragment {


	FragmentActivity mActivity;
	TZApplication mApplication;
	FragmentManager manager;
	LayoutInflater inflater;
	ViewGroup container;
	FragmentActivity fragmentActivity;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// These must be stored before initView runs, since subclasses inflate with them;
		// fragmentActivity is assigned only after initView.
		this.inflater=inflater;
		this.container=container;
		mActivity = getActivity();
		// The cast requires the application class to be TZApplication.
		mApplication = (TZApplication) mActivity.getApplication();
		manager = mActivity.getSupportFragmentManager();
		View view = initView();
		fragmentActivity=this.getActivity();

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		// Falls back to "#ffffff" when no color_setting value is stored.
		final String sp_color = (String) SharePreferenceUtil.getParam(mActivity, "color_setting", "#ffffff");
		initSetting(sp_color);
	}

	//初始化控件
	public abstract View initView();

	//初始化数据
	public abstract void initData();

	//设置控件的颜色等设置
	public abstract void initSetting(String color);


}
