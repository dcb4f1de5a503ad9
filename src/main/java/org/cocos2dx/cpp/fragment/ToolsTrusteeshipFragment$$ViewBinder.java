/*
 * Binds the views of the tool-setting layout into a ToolsTrusteeshipFragment's fields and sends
 * taps on six of them to its single onClick handler. bind finds each view by resource id under the
 * source root, casts it to the field's type and stores it, and adds a click listener where the
 * fragment handles taps. unbind clears every field again. bind must run once the view hierarchy
 * exists, and unbind once it is torn down, so the fragment keeps no views from a destroyed layout.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

/**
 * The type is generic over T, so subclasses of the fragment can use the same binder through the
 * fields they inherit.
 */
public class ToolsTrusteeshipFragment$$ViewBinder<T extends ToolsTrusteeshipFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root to search, and finder performs the lookup. findRequiredView throws if the
   * id is absent, and castView throws if the view is not of the field's type; in both cases the
   * quoted description names the field in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    // The debouncing listener ignores clicks that arrive in quick succession after one it has
    // passed on, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All clickable views share this one onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expiration_time, "field 'mExpirationTime'");
    target.mExpirationTime = finder.castView(view, R.id.expiration_time, "field 'mExpirationTime'");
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
    // mTool only shows text and gets no listener; tapping its arrow image, mIvTool, is what opens
    // the picker.
    view = finder.findRequiredView(source, R.id.tool, "field 'mTool'");
    target.mTool = finder.castView(view, R.id.tool, "field 'mTool'");
    view = finder.findRequiredView(source, R.id.iv_tool, "field 'mIvTool' and method 'onClick'");
    target.mIvTool = finder.castView(view, R.id.iv_tool, "field 'mIvTool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mPower and mCurtool only display values and get no listener.
    view = finder.findRequiredView(source, R.id.power, "field 'mPower'");
    target.mPower = finder.castView(view, R.id.power, "field 'mPower'");
    view = finder.findRequiredView(source, R.id.curtool, "field 'mCurtool'");
    target.mCurtool = finder.castView(view, R.id.curtool, "field 'mCurtool'");
  }

  /**
   * Nulls the same thirteen fields that bind filled, so once the fragment's view is gone the
   * fragment no longer refers to the old views.
   */
  @Override public void unbind(T target) {
    target.mBtBack = null;
    target.mExpirationTime = null;
    target.mDay = null;
    target.mIvDay = null;
    target.mHour = null;
    target.mIvHour = null;
    target.mMinute = null;
    target.mIvMinute = null;
    target.mTool = null;
    target.mIvTool = null;
    target.mConfirm = null;
    target.mPower = null;
    target.mCurtool = null;
  }
}
