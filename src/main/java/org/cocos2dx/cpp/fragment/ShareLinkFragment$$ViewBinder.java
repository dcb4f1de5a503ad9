/*
 * Connects a ShareLinkFragment to the views of its layout. bind looks up four views by id in
 * source and casts each into the matching fragment field. It also sends clicks on the back and
 * share views to the fragment's single onClick. unbind clears the same four fields.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class ShareLinkFragment$$ViewBinder<T extends ShareLinkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // binding stops here for a layout without this view.
    view = finder.findRequiredView(source, R.id.sharelink_title, "field 'mSharelinkTitle'");
    target.mSharelinkTitle = finder.castView(view, R.id.sharelink_title, "field 'mSharelinkTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.link_back, "field 'mLinkBack' and method 'onClick'");
    target.mLinkBack = finder.castView(view, R.id.link_back, "field 'mLinkBack'");
    // The debouncing wrapper drops clicks that arrive before its posted reset has run, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "field 'mShare' and method 'onClick'");
    target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.mSharelinkTitle = null;
    target.mTvContent = null;
    target.mLinkBack = null;
    target.mShare = null;
  }
}
