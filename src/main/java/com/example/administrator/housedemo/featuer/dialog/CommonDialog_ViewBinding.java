/*
 * Binds CommonDialog's three TextViews and sends their clicks to agreedClick, disagreeClick and
 * cancelClick. Each view is looked up once and serves as both the field and the click source.
 * unbind clears the fields and detaches the listeners.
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

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  /**
   * The three views are kept so unbind can detach their listeners.
   */
  private View view2131297044;

  private View view2131297045;

  private View view2131297046;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description when the view is missing, and castView then
    // fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_click1, "field 'tv_click1' and method 'agreedClick'");
    target.tv_click1 = Utils.castView(view, R.id.tv_click1, "field 'tv_click1'", TextView.class);
    view2131297044 = view;
    // Debouncing drops a repeat click in quick succession, so a callback does not run twice before
    // the dialog closes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreedClick();
      }
    });
    // The second button is bound here before onCreate may hide it, so it keeps its listener while
    // hidden.
    view = Utils.findRequiredView(source, R.id.tv_click2, "field 'tv_click2' and method 'disagreeClick'");
    target.tv_click2 = Utils.castView(view, R.id.tv_click2, "field 'tv_click2'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disagreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click3, "field 'tv_click3' and method 'cancelClick'");
    target.tv_click3 = Utils.castView(view, R.id.tv_click3, "field 'tv_click3'", TextView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_click1 = null;
    target.tv_click2 = null;
    target.tv_click3 = null;

    // Detaching the listeners removes the views' references to the dialog.
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
  }
}
