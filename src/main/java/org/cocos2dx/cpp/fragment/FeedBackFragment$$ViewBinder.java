/*
 * Binds the nine views of the help-and-feedback screen to the target fragment's fields by id, and
 * gives the back image a click handler that calls the target's no-argument onClick. Fields typed
 * as View take the found view directly, while typed fields go through castView. unbind nulls all
 * nine fields, so the fragment drops its view references once its view is gone.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class FeedBackFragment$$ViewBinder<T extends FeedBackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only bt_back gets a listener here; tab changes are handled by the RadioGroup listener that
    // the fragment installs itself.
    view = (View) finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = (ImageView) finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.feedback_title, "field 'mFeedbackTitle'");
    target.mFeedbackTitle = (TextView) finder.castView(view, R.id.feedback_title, "field 'mFeedbackTitle'");
    view = (View) finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.mSearch = (RadioButton) finder.castView(view, R.id.search, "field 'mSearch'");
    view = (View) finder.findRequiredView(source, R.id.one, "field 'mOne'");
    // mOne, mViewCheck and mViewFeedback are declared as plain View, so no cast check is needed.
    target.mOne = view;
    view = (View) finder.findRequiredView(source, R.id.question, "field 'mQuestion'");
    target.mQuestion = (RadioButton) finder.castView(view, R.id.question, "field 'mQuestion'");
    view = (View) finder.findRequiredView(source, R.id.view_check, "field 'mViewCheck'");
    target.mViewCheck = view;
    view = (View) finder.findRequiredView(source, R.id.view_feedback, "field 'mViewFeedback'");
    target.mViewFeedback = view;
    view = (View) finder.findRequiredView(source, R.id.fl_check, "field 'mFlCheck'");
    target.mFlCheck = (FrameLayout) finder.castView(view, R.id.fl_check, "field 'mFlCheck'");
    // The RadioGroup is bound last, and the fragment attaches its tab-switch listener to it after
    // bind returns.
    view = (View) finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = (RadioGroup) finder.castView(view, R.id.rg, "field 'mRg'");
  }

  /**
   * Nulls the same nine fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mBtBack = null;
    target.mFeedbackTitle = null;
    target.mSearch = null;
    target.mOne = null;
    target.mQuestion = null;
    target.mViewCheck = null;
    target.mViewFeedback = null;
    target.mFlCheck = null;
    target.mRg = null;
  }
}
