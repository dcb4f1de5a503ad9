/*
 * Connects the login layout's views to the fields of a LoginFragment and routes four of those
 * views' clicks to its onClick. bind looks up each required view by id in source, casts it to the
 * field's declared type and stores it on target. For login, bt_forget, bt_register and iv_vcode it
 * also sets a click listener that forwards to target.onClick. unbind sets all twelve bound fields
 * back to null.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored on target straight after
    // it is cast.
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout without any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.login_title, "field 'mAccountTitle'");
    target.mAccountTitle = finder.castView(view, R.id.login_title, "field 'mAccountTitle'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.cb_remb_pw, "field 'mCbRembPw'");
    target.mCbRembPw = finder.castView(view, R.id.cb_remb_pw, "field 'mCbRembPw'");
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClick'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on login
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_account, "field 'mMoreAccount'");
    target.mMoreAccount = finder.castView(view, R.id.more_account, "field 'mMoreAccount'");
    view = finder.findRequiredView(source, R.id.bt_forget, "field 'mBtForget' and method 'onClick'");
    target.mBtForget = finder.castView(view, R.id.bt_forget, "field 'mBtForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_register, "field 'mBtRegister' and method 'onClick'");
    target.mBtRegister = finder.castView(view, R.id.bt_register, "field 'mBtRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_main, "field 'll_main'");
    target.ll_main = finder.castView(view, R.id.ll_main, "field 'll_main'");
    view = finder.findRequiredView(source, R.id.et_vcode, "field 'mEtVcode'");
    target.mEtVcode = finder.castView(view, R.id.et_vcode, "field 'mEtVcode'");
    view = finder.findRequiredView(source, R.id.iv_vcode, "field 'mIvVcode' and method 'onClick'");
    target.mIvVcode = finder.castView(view, R.id.iv_vcode, "field 'mIvVcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vcode, "field 'mLlVcode'");
    target.mLlVcode = finder.castView(view, R.id.ll_vcode, "field 'mLlVcode'");
  }

  /**
   * Clears every view reference so the fragment does not keep views alive after its view is gone;
   * ButterKnife.unbind in onDestroyView leads here.
   */
  @Override
  public void unbind(T target) {
    target.mAccountTitle = null;
    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mCbRembPw = null;
    target.mLogin = null;
    target.mMoreAccount = null;
    target.mBtForget = null;
    target.mBtRegister = null;
    target.ll_main = null;
    target.mEtVcode = null;
    target.mIvVcode = null;
    target.mLlVcode = null;
  }
}
