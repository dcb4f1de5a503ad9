/*
 * Connects a PerSignFragment to its layout: bind finds four required views by id in the source and
 * casts each into the matching target field. It also gives the back and gift buttons debouncing
 * click listeners that both call the target's onClick(View). unbind nulls the same four fields, so
 * after it the target must not touch them until bind runs again.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class PerSignFragment$$ViewBinder<T extends PerSignFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    // The clicked view is passed through so onClick can tell the two buttons apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_gift, "field 'mGetGift' and method 'onClick'");
    target.mGetGift = finder.castView(view, R.id.get_gift, "field 'mGetGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.gift_detail, "field 'mGiftDetail'");
    target.mGiftDetail = finder.castView(view, R.id.gift_detail, "field 'mGiftDetail'");
  }

  @Override public void unbind(T target) {
    target.mBtBack = null;
    target.mGetGift = null;
    target.mTvCount = null;
    target.mGiftDetail = null;
  }
}
