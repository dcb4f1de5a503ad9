/*
 * Looks up each required view of the HelpFragment layout by id, casts it into the matching field
 * on the target, and attaches a debounced click listener to the four clickable views (back, FAQ,
 * service, update), each forwarding to target.onClick. bind needs the inflated view hierarchy, so
 * HelpFragment calls it from onCreateView. unbind clears the same nine fields so the fragment no
 * longer holds the old views.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on a missing id instead of returning null. The description string names
   * the field, and for clickable views the onClick method, so the failure points at what was
   * declared.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_title, "field 'mHelpTitle'");
    target.mHelpTitle = finder.castView(view, R.id.help_title, "field 'mHelpTitle'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
    // The local view is reused for the listener while the field gets the cast reference to the
    // same view, so both refer to one widget.
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap on back or update
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_faq, "field 'mLlFaq' and method 'onClick'");
    target.mLlFaq = finder.castView(view, R.id.ll_faq, "field 'mLlFaq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service, "field 'mLlService' and method 'onClick'");
    target.mLlService = finder.castView(view, R.id.ll_service, "field 'mLlService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "field 'mLlUpdate' and method 'onClick'");
    target.mLlUpdate = finder.castView(view, R.id.ll_update, "field 'mLlUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The two remaining views only get fields and no listener, because they are not in the onClick
    // id list.
    view = finder.findRequiredView(source, R.id.help_background, "field 'mHelpBackground'");
    target.mHelpBackground = finder.castView(view, R.id.help_background, "field 'mHelpBackground'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
  }

  /**
   * Only the fields are nulled here. The click listeners set in bind are not removed from their
   * views.
   */
  @Override public void unbind(T target) {
    target.mHelpTitle = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mBtBack = null;
    target.mLlFaq = null;
    target.mLlService = null;
    target.mLlUpdate = null;
    target.mHelpBackground = null;
    target.mTvMessage = null;
  }
}
