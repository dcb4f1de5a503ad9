/*
 * Connects each view field of AccountFragment to the view with the matching resource id, and sends
 * clicks on six of those views to the fragment's one onClick method. bind looks up each view
 * through the Finder, casts it to the field's type and stores it. unbind sets the same fields back
 * to null. bind must run on a layout that contains every id, and no field may be used after
 * unbind.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds fifteen view fields and sets six click listeners on a target whose fields are
 * package-visible, so it can assign them directly.
 */
public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, because each listener must be set on the view
    // just found, before the next lookup replaces it.
    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.account_title, "field 'mAccountTitle'");
    target.mAccountTitle = finder.castView(view, R.id.account_title, "field 'mAccountTitle'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_alter_pw, "field 'mTvAlterPw'");
    target.mTvAlterPw = finder.castView(view, R.id.tv_alter_pw, "field 'mTvAlterPw'");
    // The description lists both the field and the method, because this view also receives a click
    // listener below.
    view = finder.findRequiredView(source, R.id.alter_pic, "field 'mAlterPic' and method 'onClick'");
    target.mAlterPic = finder.castView(view, R.id.alter_pic, "field 'mAlterPic'");
    // A debouncing listener ignores a click that comes in while an earlier accepted click is still
    // pending, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chang_account, "field 'mTvChangAccount'");
    target.mTvChangAccount = finder.castView(view, R.id.tv_chang_account, "field 'mTvChangAccount'");
    view = finder.findRequiredView(source, R.id.change_account, "field 'mChangeAccount' and method 'onClick'");
    target.mChangeAccount = finder.castView(view, R.id.change_account, "field 'mChangeAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = finder.castView(view, R.id.bt_back, "field 'btBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gift_bag, "field 'mTvGiftBag'");
    target.mTvGiftBag = finder.castView(view, R.id.tv_gift_bag, "field 'mTvGiftBag'");
    view = finder.findRequiredView(source, R.id.bag_state, "field 'mBagState'");
    target.mBagState = finder.castView(view, R.id.bag_state, "field 'mBagState'");
    view = finder.findRequiredView(source, R.id.gift_bag, "field 'mGiftBag' and method 'onClick'");
    target.mGiftBag = finder.castView(view, R.id.gift_bag, "field 'mGiftBag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_persign, "field 'mTvPersign'");
    target.mTvPersign = finder.castView(view, R.id.tv_persign, "field 'mTvPersign'");
    view = finder.findRequiredView(source, R.id.persign, "field 'mPersign' and method 'onClick'");
    target.mPersign = finder.castView(view, R.id.persign, "field 'mPersign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_state, "field 'mPicState'");
    target.mPicState = finder.castView(view, R.id.pic_state, "field 'mPicState'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which keep their reference
   * to the target until the views are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mAccountTitle = null;
    target.mIvPic = null;
    target.mTvNickName = null;
    target.mTvAlterPw = null;
    target.mAlterPic = null;
    target.mTvChangAccount = null;
    target.mChangeAccount = null;
    target.btBack = null;
    target.logout = null;
    target.mTvGiftBag = null;
    target.mBagState = null;
    target.mGiftBag = null;
    target.mTvPersign = null;
    target.mPersign = null;
    target.mPicState = null;
  }
}
