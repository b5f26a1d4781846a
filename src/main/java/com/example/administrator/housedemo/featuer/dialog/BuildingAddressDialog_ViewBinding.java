/*
 * Connects BuildingAddressDialog to its layout. It looks up the three wheels and the OK and cancel
 * views, sends clicks on the latter to okClick and cancelClick, and reverses all of this in
 * unbind. The single-argument constructor searches the dialog's window decor view, so the dialog's
 * content must already be set.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.weigan.loopview.LoopView;

public class BuildingAddressDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind and is null afterwards, which marks the bindings as cleared.
   */
  private BuildingAddressDialog target;

  /**
   * Kept so unbind can detach the OK view's listener; the next field does the same for the cancel
   * view.
   */
  private View view2131297149;

  private View view2131297035;

  @UiThread
  public BuildingAddressDialog_ViewBinding(BuildingAddressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingAddressDialog_ViewBinding(final BuildingAddressDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the view is missing or of another type, so
    // the layout must contain all three wheels.
    target.loop_view1 = Utils.findRequiredViewAsType(source, R.id.loop_view1, "field 'loop_view1'", LoopView.class);
    target.loop_view2 = Utils.findRequiredViewAsType(source, R.id.loop_view2, "field 'loop_view2'", LoopView.class);
    target.loop_view3 = Utils.findRequiredViewAsType(source, R.id.loop_view3, "field 'loop_view3'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'okClick'");
    view2131297149 = view;
    // The debouncing listener drops a second click that comes in quick succession, so a double tap
    // does not deliver the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    view2131297035 = view;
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
    BuildingAddressDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loop_view1 = null;
    target.loop_view2 = null;
    target.loop_view3 = null;

    // Removing the listeners stops the views from referring to the dialog.
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
