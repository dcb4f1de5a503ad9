/*
 * Connects WorkTrusteeshipFragment's fields to the views of its layout and clears them in unbind.
 * bind looks up eleven views by id and casts each to its field's type. Five of them get a click
 * listener that forwards to the same onClick, which tells them apart by view id: the back button,
 * the three picker arrows and the confirm button. A missing id or a wrong view type makes
 * findRequiredView or castView throw, and the quoted string names the field in the error message.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class WorkTrusteeshipFragment$$ViewBinder<T extends WorkTrusteeshipFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    // The debounce flag in DebouncingOnClickListener is static. A tap on any of the five views
    // therefore blocks taps on all of them until the main thread re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.day, "field 'mDay'");
    target.mDay = finder.castView(view, R.id.day, "field 'mDay'");
    view = finder.findRequiredView(source, R.id.iv_day, "field 'mIvDay' and method 'onClick'");
    target.mIvDay = finder.castView(view, R.id.iv_day, "field 'mIvDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hour, "field 'mHour'");
    target.mHour = finder.castView(view, R.id.hour, "field 'mHour'");
    view = finder.findRequiredView(source, R.id.iv_hour, "field 'mIvHour' and method 'onClick'");
    target.mIvHour = finder.castView(view, R.id.iv_hour, "field 'mIvHour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.minute, "field 'mMinute'");
    target.mMinute = finder.castView(view, R.id.minute, "field 'mMinute'");
    view = finder.findRequiredView(source, R.id.iv_minute, "field 'mIvMinute' and method 'onClick'");
    target.mIvMinute = finder.castView(view, R.id.iv_minute, "field 'mIvMinute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm goes to the same onClick, where it submits the chosen day, hour and minute.
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vigor, "field 'mVigor'");
    target.mVigor = finder.castView(view, R.id.vigor, "field 'mVigor'");
    view = finder.findRequiredView(source, R.id.timeset, "field 'mTimeset'");
    target.mTimeset = finder.castView(view, R.id.timeset, "field 'mTimeset'");
  }

  /**
   * Nulls all eleven fields; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mBtBack = null;
    target.mTime = null;
    target.mDay = null;
    target.mIvDay = null;
    target.mHour = null;
    target.mIvHour = null;
    target.mMinute = null;
    target.mIvMinute = null;
    target.mConfirm = null;
    target.mVigor = null;
    target.mTimeset = null;
  }
}
