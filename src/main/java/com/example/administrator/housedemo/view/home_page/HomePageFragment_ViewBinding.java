/*
 * Connects HomePageFragment to its inflated layout. The constructor looks up each annotated view
 * by id, stores it in the fragment's field and attaches click listeners that call the fragment's
 * handler methods. A lookup throws at once if the layout lacks the id or the view has the wrong
 * type, naming the field or method in the message. unbind undoes all of this by clearing the
 * fields and listeners, and it may run only once per binding. The clickable views are kept in
 * private fields only so that unbind can detach their listeners.
 */
package com.example.administrator.housedemo.view.home_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null target marks the binding as already
   * cleared.
   */
  private HomePageFragment target;

  private View weituoView;
  private View dailiView;
  private View wuyeView;
  private View zhuangxiuView;
  private View searchView;
  private View moreHouseView;
  private View moreBuildingView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.viewpager_advertising = Utils.findRequiredViewAsType(source, R.id.viewpager_advertising, "field 'viewpager_advertising'", ViewPager.class);
    target.lin_points = Utils.findRequiredViewAsType(source, R.id.lin_points, "field 'lin_points'", LinearLayout.class);
    View view;
    // findRequiredView followed by castView both finds and types the view, so a TextView field and
    // its click method share one lookup.
    view = Utils.findRequiredView(source, R.id.tv_weituo, "field 'tv_weituo' and method 'weituo'");
    target.tv_weituo = Utils.castView(view, R.id.tv_weituo, "field 'tv_weituo'", TextView.class);
    weituoView = view;
    // The debouncing listener drops further clicks until its re-enable runs on the view's message
    // queue, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weituo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daili, "field 'tv_daili' and method 'daili'");
    target.tv_daili = Utils.castView(view, R.id.tv_daili, "field 'tv_daili'", TextView.class);
    dailiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daili();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuye, "field 'tv_wuye' and method 'wuye'");
    target.tv_wuye = Utils.castView(view, R.id.tv_wuye, "field 'tv_wuye'", TextView.class);
    wuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wuye();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu' and method 'zhuangxiu'");
    target.tv_zhuangxiu = Utils.castView(view, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu'", TextView.class);
    zhuangxiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuangxiu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'searchClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.recy_house = Utils.findRequiredViewAsType(source, R.id.recy_house, "field 'recy_house'", RecyclerView.class);
    target.recy_building = Utils.findRequiredViewAsType(source, R.id.recy_building, "field 'recy_building'", RecyclerView.class);
    target.refresh_house = Utils.findRequiredViewAsType(source, R.id.refresh_house, "field 'refresh_house'", SmartRefreshLayout.class);
    // tv_more_house and tv_more_building have no field on the fragment, only a click method, so
    // only the listener is wired.
    view = Utils.findRequiredView(source, R.id.tv_more_house, "method 'moreHouse'");
    moreHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_building, "method 'moreBuilding'");
    moreBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreBuilding();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // target is nulled first, so a second unbind throws here rather than clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so that it no longer holds the old view hierarchy after
    // unbinding.
    target.viewpager_advertising = null;
    target.lin_points = null;
    target.tv_weituo = null;
    target.tv_daili = null;
    target.tv_wuye = null;
    target.tv_zhuangxiu = null;
    target.tv_search = null;
    target.recy_house = null;
    target.recy_building = null;
    target.refresh_house = null;

    // Listeners are detached so the views no longer reach the fragment through them.
    weituoView.setOnClickListener(null);
    weituoView = null;
    dailiView.setOnClickListener(null);
    dailiView = null;
    wuyeView.setOnClickListener(null);
    wuyeView = null;
    zhuangxiuView.setOnClickListener(null);
    zhuangxiuView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    moreHouseView.setOnClickListener(null);
    moreHouseView = null;
    moreBuildingView.setOnClickListener(null);
    moreBuildingView = null;
  }
}
