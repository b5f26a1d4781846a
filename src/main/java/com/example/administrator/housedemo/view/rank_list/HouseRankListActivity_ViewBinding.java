/*
 * Binds the rank-list activity's views and click handlers to its layout, and releases them again
 * in unbind. The one-argument constructor uses the window's decor view as the root, so the
 * activity's layout must already be set. The two-argument constructor looks up each required view
 * by id and stores it in the activity's field. It also wires four clickable views to activity
 * methods through debouncing listeners and keeps those views so unbind can detach the listeners.
 */
package com.example.administrator.housedemo.view.rank_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseRankListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is set to null to mark the bindings as
   * cleared.
   */
  private HouseRankListActivity target;

  /**
   * These click views are held only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View layout1View;
  private View layout2View;
  private View layout3View;
  private View imgToolBackView;

  @UiThread
  public HouseRankListActivity_ViewBinding(HouseRankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseRankListActivity_ViewBinding(final HouseRankListActivity target, View source) {
    this.target = target;

    View view;
    // Fails, using the quoted description in the message, if the id is absent from the source tree
    // or the view is not of the requested class.
    target.tab_rank = Utils.findRequiredViewAsType(source, R.id.tab_rank, "field 'tab_rank'", TabLayout.class);
    target.viewpager_rank = Utils.findRequiredViewAsType(source, R.id.viewpager_rank, "field 'viewpager_rank'", ViewPager.class);
    target.tv_rank_name = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tv_rank_name'", TextView.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    target.refresh_house = Utils.findRequiredViewAsType(source, R.id.refresh_house, "field 'refresh_house'", SmartRefreshLayout.class);
    target.recy_rank = Utils.findRequiredViewAsType(source, R.id.recy_rank, "field 'recy_rank'", RecyclerView.class);
    target.layout_toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layout_toolbar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The single local variable is reused for each clickable view; each view is stored in its own
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'layout1Click'");
    layout1View = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs the
    // activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'layout2Click'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'layout3Click'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolClick'");
    imgToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseRankListActivity target = this.target;
    // A second call throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a repeated call fails at the check
    // above.
    this.target = null;

    target.tab_rank = null;
    target.viewpager_rank = null;
    target.tv_rank_name = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.refresh_house = null;
    target.recy_rank = null;
    target.layout_toolbar = null;
    target.toolbar_title = null;

    // Removing the listeners stops the views from calling into the activity after it has been
    // unbound.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;
  }
}
