/*
 * Binds the bookmark screen's back button, title, more icon, list and clear button to the
 * fragment's fields. Taps on the back, more and clear views go to the fragment's single onClick.
 * findRequiredView fails if any id is missing from the layout. unbind clears all five fields after
 * the view is destroyed.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class BookMarkFragment$$ViewBinder<T extends org.cocos2dx.cpp.fragment.BookMarkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    // The debouncing listener drops a click that follows another too closely, so one tap adds or
    // clears once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bookmark_title, "field 'mBookmarkTitle'");
    target.mBookmarkTitle = finder.castView(view, R.id.bookmark_title, "field 'mBookmarkTitle'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView only gets its field here; the fragment gives it a layout manager and
    // adapter itself.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onClick'");
    target.mClear = finder.castView(view, R.id.clear, "field 'mClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned, so the fragment holds no views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mBtBack = null;
    target.mBookmarkTitle = null;
    target.mIvMore = null;
    target.mRecycler = null;
    target.mClear = null;
  }
}
