/*
 * Connects SettingFragment's view fields and its one onClick handler to the views of an inflated
 * layout, and later lets go of them. bind looks up each id through the Finder, casts the view into
 * the matching package-visible field of the target, and gives the thirteen clickable ids a
 * listener that forwards the tapped view to target.onClick. unbind sets the same thirty-four
 * fields back to null. bind needs a source that holds every id listed, and unbind belongs after
 * that layout is discarded so the fragment stops pointing at dead views.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

/**
 * Generic over T so one binder serves SettingFragment and any subclass of it; ButterKnife finds it
 * through the $$ViewBinder suffix on the target's class name.
 */
public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws with the quoted description when the id is
   * missing from source, so a layout lacking any of these ids fails here rather than with a null
   * field later. Lookups run in the order listed, and the first missing id stops the rest.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, because every view is stored in its field or given
    // a listener before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.setting_back, "field 'mSettingBack' and method 'onClick'");
    // castView converts to the field's declared type, here ImageView. If the layout uses an
    // incompatible view type, the call fails and its message includes the description string.
    target.mSettingBack = finder.castView(view, R.id.setting_back, "field 'mSettingBack'");
    // DebouncingOnClickListener ignores a further click until the main thread has handled the
    // current one, which blocks double taps. It passes the raw view on, so onClick must tell the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Labels like this one are only stored for the fragment to read or update, and get no
    // listener.
    view = finder.findRequiredView(source, R.id.setting_title, "field 'mSettingTitle'");
    target.mSettingTitle = finder.castView(view, R.id.setting_title, "field 'mSettingTitle'");
    view = finder.findRequiredView(source, R.id.tv_bind, "field 'mTvBind'");
    target.mTvBind = finder.castView(view, R.id.tv_bind, "field 'mTvBind'");
    // The row layout, not its label, receives the click. The description names both the field and
    // the method, so an error message points at both uses of the id.
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'mBindPhone' and method 'onClick'");
    target.mBindPhone = finder.castView(view, R.id.bind_phone, "field 'mBindPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alter_pw, "field 'mTvAlterPw'");
    target.mTvAlterPw = finder.castView(view, R.id.tv_alter_pw, "field 'mTvAlterPw'");
    view = finder.findRequiredView(source, R.id.alter_password, "field 'mAlterPassword' and method 'onClick'");
    target.mAlterPassword = finder.castView(view, R.id.alter_password, "field 'mAlterPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find, "field 'mTvFind'");
    target.mTvFind = finder.castView(view, R.id.tv_find, "field 'mTvFind'");
    view = finder.findRequiredView(source, R.id.find_pw, "field 'mFindPw' and method 'onClick'");
    target.mFindPw = finder.castView(view, R.id.find_pw, "field 'mFindPw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_visit, "field 'mTvVisit'");
    target.mTvVisit = finder.castView(view, R.id.tv_visit, "field 'mTvVisit'");
    view = finder.findRequiredView(source, R.id.visit_setting, "field 'mVisitSetting' and method 'onClick'");
    target.mVisitSetting = finder.castView(view, R.id.visit_setting, "field 'mVisitSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
    // For toggle buttons the forwarded click reaches onClick, and that handler changes the
    // button's state and sends the request.
    view = finder.findRequiredView(source, R.id.toggle_hidden, "field 'mToggleHidden' and method 'onClick'");
    target.mToggleHidden = finder.castView(view, R.id.toggle_hidden, "field 'mToggleHidden'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hidden, "field 'mHidden'");
    target.mHidden = finder.castView(view, R.id.hidden, "field 'mHidden'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'");
    target.mTvThree = finder.castView(view, R.id.tv_three, "field 'mTvThree'");
    view = finder.findRequiredView(source, R.id.toggle_deny_msg, "field 'mToggleDenyMsg' and method 'onClick'");
    target.mToggleDenyMsg = finder.castView(view, R.id.toggle_deny_msg, "field 'mToggleDenyMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deny_message, "field 'mDenyMessage'");
    target.mDenyMessage = finder.castView(view, R.id.deny_message, "field 'mDenyMessage'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'mTvFour'");
    target.mTvFour = finder.castView(view, R.id.tv_four, "field 'mTvFour'");
    view = finder.findRequiredView(source, R.id.toggle_deny_frs, "field 'mToggleDenyFrs' and method 'onClick'");
    target.mToggleDenyFrs = finder.castView(view, R.id.toggle_deny_frs, "field 'mToggleDenyFrs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deny_add_frs, "field 'mDenyAddFrs'");
    target.mDenyAddFrs = finder.castView(view, R.id.deny_add_frs, "field 'mDenyAddFrs'");
    view = finder.findRequiredView(source, R.id.tv_five, "field 'mTvFive'");
    target.mTvFive = finder.castView(view, R.id.tv_five, "field 'mTvFive'");
    view = finder.findRequiredView(source, R.id.toggle_filter_nick, "field 'mToggleFilterNick' and method 'onClick'");
    target.mToggleFilterNick = finder.castView(view, R.id.toggle_filter_nick, "field 'mToggleFilterNick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_nick, "field 'mFilterNick'");
    target.mFilterNick = finder.castView(view, R.id.filter_nick, "field 'mFilterNick'");
    view = finder.findRequiredView(source, R.id.tv_visit_set, "field 'mTvVisitSet'");
    target.mTvVisitSet = finder.castView(view, R.id.tv_visit_set, "field 'mTvVisitSet'");
    view = finder.findRequiredView(source, R.id.tv_bind_state, "field 'mTvBindState'");
    target.mTvBindState = finder.castView(view, R.id.tv_bind_state, "field 'mTvBindState'");
    view = finder.findRequiredView(source, R.id.tv_content_set, "field 'mTvContentSet'");
    target.mTvContentSet = finder.castView(view, R.id.tv_content_set, "field 'mTvContentSet'");
    // Although its id and name suggest text, this field is a LinearLayout in SettingFragment, and
    // it is one of the clickable rows.
    view = finder.findRequiredView(source, R.id.tv_size_set, "field 'mTvSizeSet' and method 'onClick'");
    target.mTvSizeSet = finder.castView(view, R.id.tv_size_set, "field 'mTvSizeSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set, "field 'mTvSet'");
    target.mTvSet = finder.castView(view, R.id.tv_set, "field 'mTvSet'");
    view = finder.findRequiredView(source, R.id.toggle_night_mode, "field 'mToggleNightMode' and method 'onClick'");
    target.mToggleNightMode = finder.castView(view, R.id.toggle_night_mode, "field 'mToggleNightMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each toggle is followed by its containing row, which is bound as a field but receives no
    // listener.
    view = finder.findRequiredView(source, R.id.night_mode, "field 'mNightMode'");
    target.mNightMode = finder.castView(view, R.id.night_mode, "field 'mNightMode'");
    view = finder.findRequiredView(source, R.id.toggle_slide, "field 'mToggleSlide' and method 'onClick'");
    target.mToggleSlide = finder.castView(view, R.id.toggle_slide, "field 'mToggleSlide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.slide, "field 'mSlide'");
    target.mSlide = finder.castView(view, R.id.slide, "field 'mSlide'");
    view = finder.findRequiredView(source, R.id.tv_six, "field 'mTvSix'");
    target.mTvSix = finder.castView(view, R.id.tv_six, "field 'mTvSix'");
    view = finder.findRequiredView(source, R.id.toggle_nopic, "field 'mToggleNopic' and method 'onClick'");
    target.mToggleNopic = finder.castView(view, R.id.toggle_nopic, "field 'mToggleNopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_pic, "field 'mNoPic'");
    target.mNoPic = finder.castView(view, R.id.no_pic, "field 'mNoPic'");
  }

  /**
   * Nulls exactly the fields set in bind, in the same order. Views removed from the fragment can
   * then be collected, and a later bind can assign the fields again.
   */
  @Override public void unbind(T target) {
    target.mSettingBack = null;
    target.mSettingTitle = null;
    target.mTvBind = null;
    target.mBindPhone = null;
    target.mTvAlterPw = null;
    target.mAlterPassword = null;
    target.mTvFind = null;
    target.mFindPw = null;
    target.mTvVisit = null;
    target.mVisitSetting = null;
    target.mTvTwo = null;
    target.mToggleHidden = null;
    target.mHidden = null;
    target.mTvThree = null;
    target.mToggleDenyMsg = null;
    target.mDenyMessage = null;
    target.mTvFour = null;
    target.mToggleDenyFrs = null;
    target.mDenyAddFrs = null;
    target.mTvFive = null;
    target.mToggleFilterNick = null;
    target.mFilterNick = null;
    target.mTvVisitSet = null;
    target.mTvBindState = null;
    target.mTvContentSet = null;
    target.mTvSizeSet = null;
    target.mTvSet = null;
    target.mToggleNightMode = null;
    target.mNightMode = null;
    target.mToggleSlide = null;
    target.mSlide = null;
    target.mTvSix = null;
    target.mToggleNopic = null;
    target.mNoPic = null;
  }
}
