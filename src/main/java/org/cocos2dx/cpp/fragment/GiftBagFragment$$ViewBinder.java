/*
 * Binds the gift-bag screen's back image, claim image, count text and detail text to the target
 * fragment. Clicks on both images go to onClick(View) through debounced listeners. unbind nulls
 * the same four fields; the background image is not bound here, because the fragment looks it up
 * itself.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class GiftBagFragment$$ViewBinder<T extends GiftBagFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = (ImageView) finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // get_gift shares the back image's handler, and the fragment tells the two apart by view id.
    view = (View) finder.findRequiredView(source, R.id.get_gift, "field 'mGetGift' and method 'onClick'");
    target.mGetGift = (ImageView) finder.castView(view, R.id.get_gift, "field 'mGetGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = (View) finder.findRequiredView(source, R.id.gift_detail, "field 'mGiftDetail'");
    target.mGiftDetail = (TextView) finder.castView(view, R.id.gift_detail, "field 'mGiftDetail'");
  }

  /**
   * Nulls exactly the four fields bound above.
   */
  @Override public void unbind(T target) {
    target.mBtBack = null;
    target.mGetGift = null;
    target.mTvCount = null;
    target.mGiftDetail = null;
  }
}
