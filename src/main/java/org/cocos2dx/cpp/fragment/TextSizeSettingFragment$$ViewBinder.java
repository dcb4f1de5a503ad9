/*
 * Binds the five views of TextSizeSettingFragment, including its CustomSeekbar, and sends taps on
 * the back and save views to onClick. unbind nulls the same fields. findRequiredView fails with
 * the quoted description when an id is not in the layout. castView casts to each field's declared
 * type, so the layout's view types must match these fields.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class TextSizeSettingFragment$$ViewBinder<T extends TextSizeSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Debounced, so repeated quick taps reach onClick only once.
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
    view = finder.findRequiredView(source, R.id.tv_sample, "field 'mTvSample'");
    target.mTvSample = finder.castView(view, R.id.tv_sample, "field 'mTvSample'");
    view = finder.findRequiredView(source, R.id.myCustomSeekBar, "field 'customSeekbar'");
    target.customSeekbar = finder.castView(view, R.id.myCustomSeekBar, "field 'customSeekbar'");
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
  }

  /**
   * Releases every view reference that bind stored, so none outlives the fragment's view.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mSettingTitle = null;
    target.mTvSample = null;
    target.customSeekbar = null;
    target.mSave = null;
  }
}
