/*
 * Binds the ten views of StewardSettingFragment from its inflated layout and wires five of them to
 * the fragment's onClick. unbind clears the same fields. bind must run after the layout exists and
 * before any field is read. unbind undoes it so the fragment keeps no view references once its
 * view is destroyed. Each lookup goes through the finder, which resolves the view by id and fails
 * with the quoted description when a required view is missing.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

/**
 * The type parameter lets subclasses of StewardSettingFragment reuse this binder. Every field it
 * writes has to stay visible to this package, because it is assigned directly.
 */
public class StewardSettingFragment$$ViewBinder<T extends StewardSettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view and casts it to the field's declared type, then attaches a listener to the
   * clickable ones. The single view variable is reused, so each listener is attached right after
   * its own lookup and before the next lookup overwrites the variable.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a fast double tap reaches onClick once. The tapped view is passed through so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account_title, "field 'mAccountTitle'");
    target.mAccountTitle = finder.castView(view, R.id.account_title, "field 'mAccountTitle'");
    view = finder.findRequiredView(source, R.id.tv_work, "field 'mTvWork'");
    target.mTvWork = finder.castView(view, R.id.tv_work, "field 'mTvWork'");
    view = finder.findRequiredView(source, R.id.work, "field 'mWork' and method 'onClick'");
    target.mWork = finder.castView(view, R.id.work, "field 'mWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tools_content, "field 'mTvToolsContent'");
    target.mTvToolsContent = finder.castView(view, R.id.tv_tools_content, "field 'mTvToolsContent'");
    view = finder.findRequiredView(source, R.id.tools, "field 'mTools' and method 'onClick'");
    target.mTools = finder.castView(view, R.id.tools, "field 'mTools'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onClick'");
    target.mRecord = finder.castView(view, R.id.record, "field 'mRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_steward, "field 'mTvSteward'");
    target.mTvSteward = finder.castView(view, R.id.tv_steward, "field 'mTvSteward'");
    view = finder.findRequiredView(source, R.id.contract, "field 'mContract' and method 'onClick'");
    target.mContract = finder.castView(view, R.id.contract, "field 'mContract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vigor, "field 'mTvVigor'");
    target.mTvVigor = finder.castView(view, R.id.tv_vigor, "field 'mTvVigor'");
  }

  /**
   * Nulls exactly the fields bind set, so the fragment does not keep the destroyed view tree
   * alive. The listeners are not removed and stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mBtBack = null;
    target.mAccountTitle = null;
    target.mTvWork = null;
    target.mWork = null;
    target.mTvToolsContent = null;
    target.mTools = null;
    target.mRecord = null;
    target.mTvSteward = null;
    target.mContract = null;
    target.mTvVigor = null;
  }
}
