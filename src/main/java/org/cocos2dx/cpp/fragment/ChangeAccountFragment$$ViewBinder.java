/*
 * Looks up the change-account screen's views by id in the source, stores each in the matching
 * field of the target fragment, and sends clicks on the back image, the edit button and the
 * add-account row to the target's single onClick(View). bind can only succeed once the layout has
 * been inflated, because every lookup is required. unbind clears the same five fields, so the
 * fragment holds no views after its view is torn down.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class ChangeAccountFragment$$ViewBinder<T extends ChangeAccountFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when the id is absent from the source, and
   * castView checks the found view against the field's declared type. Each listener is a
   * DebouncingOnClickListener, which filters out taps that arrive in quick succession.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = (ImageView) finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the list get no listener here; row taps are wired by the fragment's own
    // initData.
    view = (View) finder.findRequiredView(source, R.id.account_title, "field 'mAccountTitle'");
    target.mAccountTitle = (TextView) finder.castView(view, R.id.account_title, "field 'mAccountTitle'");
    view = (View) finder.findRequiredView(source, R.id.lv_account, "field 'mLvAccount'");
    target.mLvAccount = (ListView) finder.castView(view, R.id.lv_account, "field 'mLvAccount'");
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'onClick'");
    target.mEdit = (Button) finder.castView(view, R.id.edit, "field 'mEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_account, "field 'mAddAccount' and method 'onClick'");
    target.mAddAccount = (LinearLayout) finder.castView(view, R.id.add_account, "field 'mAddAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind, which lets the views be released along with the
   * fragment's view.
   */
  @Override public void unbind(T target) {
    target.mBtBack = null;
    target.mAccountTitle = null;
    target.mLvAccount = null;
    target.mEdit = null;
    target.mAddAccount = null;
  }
}
