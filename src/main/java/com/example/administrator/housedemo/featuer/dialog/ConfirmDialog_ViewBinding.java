/*
 * Binds ConfirmDialog's comment and confirm TextViews, sends confirm clicks to agreedClick and
 * tv_click2 clicks to agreed2Click, and undoes both in unbind. The tv_click2 view is only a click
 * source, not a field.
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

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View view2131297044;

  private View view2131297045;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // The confirm view is both a field and a click source, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_click1, "field 'click1Tv' and method 'agreedClick'");
    target.click1Tv = Utils.castView(view, R.id.tv_click1, "field 'click1Tv'", TextView.class);
    view2131297044 = view;
    // Debouncing ignores a repeat click in quick succession, so isOk is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreedClick();
      }
    });
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click2, "method 'agreed2Click'");
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreed2Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click1Tv = null;
    target.commentTv = null;

    // Only the two click views have listeners to detach; commentTv just needs its field cleared.
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}
