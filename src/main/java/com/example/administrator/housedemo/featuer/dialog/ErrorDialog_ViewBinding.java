/*
 * Binds ErrorDialog's message and acknowledge TextViews and sends acknowledge clicks to
 * agreedClick. unbind clears both fields and the listener.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class ErrorDialog_ViewBinding implements Unbinder {
  private ErrorDialog target;

  private View view2131297044;

  @UiThread
  public ErrorDialog_ViewBinding(ErrorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorDialog_ViewBinding(final ErrorDialog target, View source) {
    this.target = target;

    View view;
    // The acknowledge view is both field and click source, so it is found once and cast to
    // TextView; either step fails with the quoted description if the layout does not match.
    view = Utils.findRequiredView(source, R.id.tv_click1, "field 'click1Tv' and method 'agreedClick'");
    target.click1Tv = Utils.castView(view, R.id.tv_click1, "field 'click1Tv'", TextView.class);
    view2131297044 = view;
    // Debouncing drops a quick second click, so the callback does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreedClick();
      }
    });
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click1Tv = null;
    target.commentTv = null;

    // Detaching the listener removes the view's reference to the dialog.
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
  }
}
