/*
 * Binds a QuestionFragment's title and content inputs and its submit button by id into the
 * target's fields. Submit clicks go through a debouncing listener to the target's no-argument
 * onClick, and unbind nulls the three fields.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mfish.tongzhu.R;

public class QuestionFragment$$ViewBinder<T extends QuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.q_title, "field 'qTitle'");
    target.qTitle = finder.castView(view, R.id.q_title, "field 'qTitle'");
    view = finder.findRequiredView(source, R.id.q_content, "field 'qContent'");
    target.qContent = finder.castView(view, R.id.q_content, "field 'qContent'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // Debouncing ignores repeated taps that arrive together, on top of the fragment disabling the
    // button itself while a submission is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.qTitle = null;
    target.qContent = null;
    target.submit = null;
  }
}
