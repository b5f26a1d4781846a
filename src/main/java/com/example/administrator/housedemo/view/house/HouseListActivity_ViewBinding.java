/*
 * Connects HouseListActivity's @BindView fields and @OnClick methods to the views of its layout.
 * The constructor finds each required view in the source tree, casts it to the field's type, and
 * adds debouncing click listeners that call searchClick and toolBack. unbind undoes this: it sets
 * the fields and listeners to null so that the views no longer hold the activity.
 */
package com.example.administrator.housedemo.view.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseListActivity_ViewBinding implements Unbinder {
  private HouseListActivity target;

  private View tvSearchView;

  private View toolBackView;

  @UiThread
  public HouseListActivity_ViewBinding(HouseListActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseListActivity_ViewBinding(final HouseListActivity target, View source) {
    this.target = target;

    View view;
    // tv_search is both a field and a click target, so it is looked up once and kept in
    // tvSearchView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'searchClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.refresh_house = Utils.findRequiredViewAsType(source, R.id.refresh_house, "field 'refresh_house'", SmartRefreshLayout.class);
    target.re_house = Utils.findRequiredViewAsType(source, R.id.re_house, "field 're_house'", RecyclerView.class);
    // img_tool_back has no field; the view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolBack'");
    toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListActivity target = this.target;
    // Target is set to null, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search = null;
    target.toolbar_title = null;
    target.refresh_house = null;
    target.re_house = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    toolBackView.setOnClickListener(null);
    toolBackView = null;
  }
}
