/*
 * Wires the password-change fragment's views to its fields after its layout is inflated. bind
 * looks up each required view in source and casts it into the matching field on target. The back,
 * submit and get-code views also get debouncing click listeners, and all three call
 * target.onClick, which branches on the view id. unbind only clears the seven fields.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class Alert_PW_Fragment$$ViewBinder<T extends Alert_PW_Fragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the id is absent from source; the description string is used
		// only in that error message.
		view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
		target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
		// DebouncingOnClickListener drops a second click that arrives before the first has been
		// handled, so a fast double tap fires onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.alter_title, "field 'mAlterTitle'");
		target.mAlterTitle = finder.castView(view, R.id.alter_title, "field 'mAlterTitle'");
		view = finder.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onClick'");
		target.mBtSubmit = finder.castView(view, R.id.bt_submit, "field 'mBtSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_phone_verify, "field 'mEtPhoneVerify'");
		target.mEtPhoneVerify = finder.castView(view, R.id.et_phone_verify, "field 'mEtPhoneVerify'");
		view = finder.findRequiredView(source, R.id.et_new_pw, "field 'mEtNewPw'");
		target.mEtNewPw = finder.castView(view, R.id.et_new_pw, "field 'mEtNewPw'");
		view = finder.findRequiredView(source, R.id.et_confirm, "field 'mEtConfirm'");
		target.mEtConfirm = finder.castView(view, R.id.et_confirm, "field 'mEtConfirm'");
		view = finder.findRequiredView(source, R.id.get_authcode, "field 'mGetAuthcode' and method 'onClick'");
		target.mGetAuthcode = finder.castView(view, R.id.get_authcode, "field 'mGetAuthcode'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Listeners set in bind stay on the views; only the field references are dropped.
		target.mBtBack = null;
		target.mAlterTitle = null;
		target.mBtSubmit = null;
		target.mEtPhoneVerify = null;
		target.mEtNewPw = null;
		target.mEtConfirm = null;
		target.mGetAuthcode = null;
	}
}
