/*
 * Binds the five views of TextSizeFragment and sends taps on the back and save views to its
 * onClick; unbind nulls the same five fields. The seek bar and the sample view are only found and
 * cast here, with no listener attached. The fragment sets the seek bar listener itself in
 * initData. A missing required id makes findRequiredView fail with the quoted field description.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class TextSizeFragment$$ViewBinder<T extends TextSizeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Debounced, so a rapid double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_title, "field 'mSettingTitle'");
    target.mSettingTitle = finder.castView(view, R.id.setting_title, "field 'mSettingTitle'");
    view = finder.findRequiredView(source, R.id.save, "field 'mSave' and method 'onClick'");
    target.mSave = finder.castView(view, R.id.save, "field 'mSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sample, "field 'mTvSample'");
    target.mTvSample = finder.castView(view, R.id.tv_sample, "field 'mTvSample'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seekBar, "field 'mSeekBar'");
  }

  /**
   * Clears all five fields that bind set, releasing the view tree.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mSettingTitle = null;
    target.mSave = null;
    target.mTvSample = null;
    target.mSeekBar = null;
  }
}
