/*
 * Connects FollowActivity's view fields to their layout ids and routes clicks on the back image to
 * toolClick. Each lookup requires the view to exist with the expected type, or it throws. unbind
 * reverses this by clearing the fields and the click listener, and it may run only once.
 */
package com.example.administrator.housedemo.view.my.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  private View imgToolBack;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    target.tab_rank = Utils.findRequiredViewAsType(source, R.id.tab_rank, "field 'tab_rank'", TabLayout.class);
    target.recy_follow = Utils.findRequiredViewAsType(source, R.id.recy_follow, "field 'recy_follow'", RecyclerView.class);
    target.refresh_follow = Utils.findRequiredViewAsType(source, R.id.refresh_follow, "field 'refresh_follow'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolClick'");
    imgToolBack = view;
    // A DebouncingOnClickListener ignores rapid repeat taps, so finish is not requested twice in
    // quick succession.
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
    FollowActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_rank = null;
    target.recy_follow = null;
    target.refresh_follow = null;
    target.title = null;
    target.tv_no_data = null;

    imgToolBack.setOnClickListener(null);
    imgToolBack = null;
  }
}
