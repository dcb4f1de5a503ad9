/*
 * Connects VisitSettingFragment's view fields to the views of its layout and clears them again.
 * bind looks up eleven views by resource id in source, casts each to its field's type and stores
 * it on the target. unbind sets the same eleven fields back to null. Only the back button also
 * gets a click listener, which forwards to the target's onClick. ButterKnife.bind and
 * ButterKnife.unbind on the fragment are what reach these two methods, so every field assigned in
 * bind needs a matching null in unbind.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;
import com.zcw.togglebutton.ToggleButton;

public class VisitSettingFragment$$ViewBinder<T extends VisitSettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if source has no view with the id, and castView throws if the view is
   * not of the field's type. The quoted string names the field and method in those error messages.
   * Binding stops at the first missing view, and the fields after it stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_setting_back, "field 'mVisitSettingBack' and method 'onClick'");
    target.mVisitSettingBack = finder.castView(view, R.id.visit_setting_back, "field 'mVisitSettingBack'");
    // Taps that arrive before the main thread re-enables this debouncing listener are dropped, so
    // quick repeated taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visit_setting_title, "field 'mVisitSettingTitle'");
    target.mVisitSettingTitle = finder.castView(view, R.id.visit_setting_title, "field 'mVisitSettingTitle'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    view = finder.findRequiredView(source, R.id.toggle_all, "field 'mToggleAll'");
    target.mToggleAll = finder.castView(view, R.id.toggle_all, "field 'mToggleAll'");
    view = finder.findRequiredView(source, R.id.all, "field 'mAll'");
    target.mAll = finder.castView(view, R.id.all, "field 'mAll'");
    view = finder.findRequiredView(source, R.id.tv_friends, "field 'mTvFriends'");
    target.mTvFriends = finder.castView(view, R.id.tv_friends, "field 'mTvFriends'");
    view = finder.findRequiredView(source, R.id.toggle_friends, "field 'mToggleFriends'");
    target.mToggleFriends = finder.castView(view, R.id.toggle_friends, "field 'mToggleFriends'");
    view = finder.findRequiredView(source, R.id.friends, "field 'mFriends'");
    target.mFriends = finder.castView(view, R.id.friends, "field 'mFriends'");
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject'");
    target.mTvReject = finder.castView(view, R.id.tv_reject, "field 'mTvReject'");
    view = finder.findRequiredView(source, R.id.toggle_reject, "field 'mToggleReject'");
    target.mToggleReject = finder.castView(view, R.id.toggle_reject, "field 'mToggleReject'");
    view = finder.findRequiredView(source, R.id.reject, "field 'mReject'");
    target.mReject = finder.castView(view, R.id.reject, "field 'mReject'");
  }

  /**
   * Clears the fields so the fragment no longer holds views of a destroyed layout; the click
   * listener set on the back button in bind stays on that view.
   */
  @Override public void unbind(T target) {
    target.mVisitSettingBack = null;
    target.mVisitSettingTitle = null;
    target.mTvAll = null;
    target.mToggleAll = null;
    target.mAll = null;
    target.mTvFriends = null;
    target.mToggleFriends = null;
    target.mFriends = null;
    target.mTvReject = null;
    target.mToggleReject = null;
    target.mReject = null;
  }
}
