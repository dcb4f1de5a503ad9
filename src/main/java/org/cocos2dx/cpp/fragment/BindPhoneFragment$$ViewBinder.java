/*
 * Binds the bind-phone screen's widgets to the fragment's fields and sends taps on five of them to
 * the fragment's single onClick method. bind finds each view by id in the source and casts it to
 * the field's type. For the clickable views it also attaches a DebouncingOnClickListener that
 * forwards to onClick. unbind clears all ten fields again, and the fragment runs both through
 * ButterKnife from onCreateView and onDestroyView.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class BindPhoneFragment$$ViewBinder<T extends org.cocos2dx.cpp.fragment.BindPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout; the quoted text names
    // the field and method for that error.
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the input fields only get a field assignment and no listener, because onClick
    // has no case for their ids.
    view = finder.findRequiredView(source, R.id.find_title, "field 'mFindTitle'");
    target.mFindTitle = finder.castView(view, R.id.find_title, "field 'mFindTitle'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onClick'");
    target.mBtSubmit = finder.castView(view, R.id.bt_submit, "field 'mBtSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_phone_verify, "field 'mEtPhoneVerify'");
    target.mEtPhoneVerify = finder.castView(view, R.id.et_phone_verify, "field 'mEtPhoneVerify'");
    view = finder.findRequiredView(source, R.id.et_tznum, "field 'mEtTznum'");
    target.mEtTznum = finder.castView(view, R.id.et_tznum, "field 'mEtTznum'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'mEtVerify'");
    target.mEtVerify = finder.castView(view, R.id.et_verify, "field 'mEtVerify'");
    view = finder.findRequiredView(source, R.id.iv_verify, "field 'mIvVerify' and method 'onClick'");
    target.mIvVerify = finder.castView(view, R.id.iv_verify, "field 'mIvVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The get-code button is also handed to the countdown helper in onClick, so the same view both
    // counts down and triggers new code requests.
    view = finder.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = finder.castView(view, R.id.get_code, "field 'mGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish, "field 'mFinish' and method 'onClick'");
    target.mFinish = finder.castView(view, R.id.finish, "field 'mFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field that bind assigned is set back to null, so the fragment keeps no references to
   * views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mBtBack = null;
    target.mFindTitle = null;
    target.mBtSubmit = null;
    target.mEtPhone = null;
    target.mEtPhoneVerify = null;
    target.mEtTznum = null;
    target.mEtVerify = null;
    target.mIvVerify = null;
    target.mGetCode = null;
    target.mFinish = null;
  }
}
