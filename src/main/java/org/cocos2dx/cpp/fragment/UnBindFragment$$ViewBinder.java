/*
 * Binds UnBindFragment's six views by resource id and sends taps on the back, unbind and get-code
 * controls to its single onClick; unbind nulls the same fields. Each lookup throws if the id is
 * missing or the view has the wrong type, and the message names the field.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class UnBindFragment$$ViewBinder<T extends UnBindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account_title, "field 'mAccountTitle'");
    target.mAccountTitle = finder.castView(view, R.id.account_title, "field 'mAccountTitle'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    // The unbind and get-code buttons both lead to onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.unbind, "field 'mUnbind' and method 'onClick'");
    target.mUnbind = finder.castView(view, R.id.unbind, "field 'mUnbind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The auth-code input is bound only as a field; its text is read when unbind is tapped.
    view = finder.findRequiredView(source, R.id.et_authcode, "field 'mEtAuthcode'");
    target.mEtAuthcode = finder.castView(view, R.id.et_authcode, "field 'mEtAuthcode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = finder.castView(view, R.id.get_code, "field 'mGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the six fields that bind set, so none of them refers to a destroyed view.
   */
  @Override public void unbind(T target) {
    target.mBtBack = null;
    target.mAccountTitle = null;
    target.mTvPhone = null;
    target.mUnbind = null;
    target.mEtAuthcode = null;
    target.mGetCode = null;
  }
}
