/*
 * Connects the fragment's eleven widget fields to views in an inflated layout and routes taps on
 * five of them to the fragment's single onClick handler. bind must run once the layout exists,
 * because every lookup is required and fails with the quoted field description when an id is
 * missing. unbind clears the same eleven fields so the fragment no longer holds views after
 * teardown.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class AddOrRegisterFragment$$ViewBinder<T extends AddOrRegisterFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing bt_back view reports both
    // bindings that depend on it. castView then converts the view to the field's declared type,
    // here ImageView.
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    // The debouncing listener drops taps that arrive before the previous one has been handled. It
    // then passes the clicked view to onClick, which tells the five buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain field bindings with no listener: the title and both input fields are only
    // read or changed by the fragment itself.
    view = finder.findRequiredView(source, R.id.account_title, "field 'mAccountTitle'");
    target.mAccountTitle = finder.castView(view, R.id.account_title, "field 'mAccountTitle'");
    view = finder.findRequiredView(source, R.id.account, "field 'mETAccount'");
    target.mETAccount = finder.castView(view, R.id.account, "field 'mETAccount'");
    view = finder.findRequiredView(source, R.id.password, "field 'mETPassword'");
    target.mETPassword = finder.castView(view, R.id.password, "field 'mETPassword'");
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClick'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_fail_log, "field 'mBtFailLog' and method 'onClick'");
    target.mBtFailLog = finder.castView(view, R.id.bt_fail_log, "field 'mBtFailLog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onClick'");
    target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code row is bound even while it is hidden, because the fragment changes its visibility
    // and loads an image into it after a failed login.
    view = finder.findRequiredView(source, R.id.et_vcode, "field 'mEtVcode'");
    target.mEtVcode = finder.castView(view, R.id.et_vcode, "field 'mEtVcode'");
    view = finder.findRequiredView(source, R.id.iv_vcode, "field 'mIvVcode'");
    target.mIvVcode = finder.castView(view, R.id.iv_vcode, "field 'mIvVcode'");
    view = finder.findRequiredView(source, R.id.ll_vcode, "field 'mLlVcode'");
    target.mLlVcode = finder.castView(view, R.id.ll_vcode, "field 'mLlVcode'");
  }

  /**
   * Only the view references are released; the listeners set in bind stay on the views and go away
   * with them.
   */
  public void unbind(T target) {
    target.mBtBack = null;
    target.mAccountTitle = null;
    target.mETAccount = null;
    target.mETPassword = null;
    target.mLogin = null;
    target.mBtFailLog = null;
    target.mRegister = null;
    target.mCancel = null;
    target.mEtVcode = null;
    target.mIvVcode = null;
    target.mLlVcode = null;
  }
}
