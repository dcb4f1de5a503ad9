/*
 * Shows a help-and-feedback screen whose two RadioGroup tabs swap the child fragment in fl_check
 * between SearchFragment and QuestionFragment. onCreateView binds the views, commits
 * SearchFragment as the starting content, then installs the group listener. Each tab change also
 * toggles two indicator views, so only the selected tab's indicator is visible.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mfish.tongzhu.R;

/**
 * 帮助与反馈
 */

public class FeedBackFragment extends BaseFragment {
    @Bind(R.id.bt_back)
    ImageView mBtBack;
    @Bind(R.id.feedback_title)
    TextView mFeedbackTitle;
    @Bind(R.id.search)
    RadioButton mSearch;
    @Bind(R.id.one)
    View mOne;
    @Bind(R.id.question)
    RadioButton mQuestion;
    @Bind(R.id.view_check)
    View mViewCheck;
    @Bind(R.id.view_feedback)
    View mViewFeedback;
    @Bind(R.id.fl_check)
    FrameLayout mFlCheck;
    @Bind(R.id.rg)
    RadioGroup mRg;

    @Override
    public void initSetting(String color) {

    }

    @Override
    public void initData() {
    }


    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.feedback_fragment, container, false);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // SearchFragment is committed before the listener exists, so the screen opens on it
        // without needing a check change.
        manager.beginTransaction().replace(R.id.fl_check, new SearchFragment(), SearchFragment.class.getSimpleName
                ()).commit();
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup reports only changes, so tapping the selected tab again does nothing.
                // Each change creates a fresh child fragment and replaces the previous one.
                switch (checkedId) {
                    case R.id.search:
                        // INVISIBLE rather than GONE keeps each indicator's space, so the layout
                        // does not shift between tabs.
                        mViewCheck.setVisibility(View.VISIBLE);
                        mViewFeedback.setVisibility(View.INVISIBLE);
                        manager.beginTransaction().replace(R.id.fl_check, new SearchFragment(), SearchFragment
                                .class.getSimpleName()).commit();
                        break;
                    case R.id.question:
                        mViewCheck.setVisibility(View.INVISIBLE);
                        mViewFeedback.setVisibility(View.VISIBLE);
                        manager.beginTransaction().replace(R.id.fl_check, new QuestionFragment(), QuestionFragment
                                .class.getSimpleName()).commit();
                        break;
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.bt_back)
    public void onClick() {
        // Back is left to the activity's own back handling.
        mActivity.onBackPressed();
    }
}
