/*
 * Connects a SkinSettingFragment to its layout. bind looks up each required view by id in source
 * and stores sixteen of them in typed fields of the target. It gives twelve views a debouncing
 * click listener that forwards to the fragment's single onClick, which tells them apart by view
 * id. unbind nulls every field that bind set.
 */
package org.cocos2dx.cpp.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class SkinSettingFragment$$ViewBinder<T extends SkinSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is missing. castView fails the same
    // way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.skinsetting_title, "field 'mSkinsettingTitle'");
    target.mSkinsettingTitle = finder.castView(view, R.id.skinsetting_title, "field 'mSkinsettingTitle'");
    view = finder.findRequiredView(source, R.id.one, "field 'mOne' and method 'onClick'");
    target.mOne = finder.castView(view, R.id.one, "field 'mOne'");
    // Clicks on this swatch go to onClick, which saves the matching color. The debouncing wrapper
    // drops clicks that land before its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two, "field 'mTwo' and method 'onClick'");
    target.mTwo = finder.castView(view, R.id.two, "field 'mTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.three, "field 'mThree' and method 'onClick'");
    target.mThree = finder.castView(view, R.id.three, "field 'mThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon shares the same onClick, whose switch sends this id to the activity's back
    // handling.
    view = finder.findRequiredView(source, R.id.skinsetting_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.skinsetting_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain fields with no listener: the tab strip and the three panels it switches
    // between.
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.my_skin, "field 'mySkin'");
    target.mySkin = finder.castView(view, R.id.my_skin, "field 'mySkin'");
    view = finder.findRequiredView(source, R.id.skin_select, "field 'skinSelect'");
    target.skinSelect = finder.castView(view, R.id.skin_select, "field 'skinSelect'");
    view = finder.findRequiredView(source, R.id.current_skin, "field 'currentSkin'");
    // No cast is needed because the target field is declared as View.
    target.currentSkin = view;
    // s_one through s_six each forward to onClick, which maps them in order to the six entries of
    // green_array.
    view = finder.findRequiredView(source, R.id.s_one, "field 'mSOne' and method 'onClick'");
    target.mSOne = finder.castView(view, R.id.s_one, "field 'mSOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.s_two, "field 'mSTwo' and method 'onClick'");
    target.mSTwo = finder.castView(view, R.id.s_two, "field 'mSTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.s_three, "field 'mSThree' and method 'onClick'");
    target.mSThree = finder.castView(view, R.id.s_three, "field 'mSThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.s_four, "field 'mSFour' and method 'onClick'");
    target.mSFour = finder.castView(view, R.id.s_four, "field 'mSFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.s_five, "field 'mSFive' and method 'onClick'");
    target.mSFive = finder.castView(view, R.id.s_five, "field 'mSFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.s_six, "field 'mSSix' and method 'onClick'");
    target.mSSix = finder.castView(view, R.id.s_six, "field 'mSSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.green_skin, "field 'mGreenSkin'");
    target.mGreenSkin = finder.castView(view, R.id.green_skin, "field 'mGreenSkin'");
    // four and five get a listener but no field. The fragment reacts to their clicks without
    // holding a reference, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.four, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.five, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears each of the sixteen fields that bind assigned; the listeners stay attached to the
    // views.
    target.mSkinsettingTitle = null;
    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
    target.mBack = null;
    target.tab = null;
    target.mySkin = null;
    target.skinSelect = null;
    target.currentSkin = null;
    target.mSOne = null;
    target.mSTwo = null;
    target.mSThree = null;
    target.mSFour = null;
    target.mSFive = null;
    target.mSSix = null;
    target.mGreenSkin = null;
  }
}
