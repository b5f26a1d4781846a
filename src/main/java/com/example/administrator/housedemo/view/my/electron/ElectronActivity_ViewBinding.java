/*
 * Connects ElectronActivity's views to its fields and click handlers, and disconnects them in
 * unbind. Each view is looked up under a root view. Clickable views get a debounced listener that
 * calls the activity, and their references are kept so unbind can remove those listeners. unbind
 * may run only once.
 */
package com.example.administrator.housedemo.view.my.electron;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class ElectronActivity_ViewBinding implements Unbinder {
  private ElectronActivity target;

  private View tvRegionView;
  private View tvHouseView;
  private View tvAddView;
  private View imgToolBackView;

  @UiThread
  public ElectronActivity_ViewBinding(ElectronActivity target) {
    // For an activity the root is the window's decor view, so lookups cover the whole window,
    // toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronActivity_ViewBinding(final ElectronActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tv_region' and method 'regionClick'");
    target.tv_region = Utils.castView(view, R.id.tv_region, "field 'tv_region'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'tv_house' and method 'houseClick'");
    target.tv_house = Utils.castView(view, R.id.tv_house, "field 'tv_house'", TextView.class);
    tvHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.houseClick();
      }
    });
    target.recy_electron = Utils.findRequiredViewAsType(source, R.id.recy_electron, "field 'recy_electron'", RecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'addClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    // img_tool_back has two handlers in the activity, so one debounced listener calls both,
    // toolBack first and then backClick.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolBack' and method 'backClick'");
    imgToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolBack();
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null. The fields are cleared first, then each
    // listener is removed so the views stop holding the activity.
    ElectronActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.tv_region = null;
    target.tv_house = null;
    target.recy_electron = null;
    target.tv_count = null;
    target.tv_add = null;

    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    tvHouseView.setOnClickListener(null);
    tvHouseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;
  }
}
