/*
 * Finds the region holder's text view by id and clears the holder's field again in unbind; calling
 * unbind twice throws IllegalStateException.
 */
package com.example.administrator.housedemo.view.rank_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class RankSearchTypeAdapter$RegionHolder_ViewBinding implements Unbinder {
  private RankSearchTypeAdapter.RegionHolder target;

  @UiThread
  public RankSearchTypeAdapter$RegionHolder_ViewBinding(RankSearchTypeAdapter.RegionHolder target,
      View source) {
    this.target = target;

    // Fails if the item view lacks this id or the view is not a TextView.
    target.tv_search_region = Utils.findRequiredViewAsType(source, R.id.tv_search_region, "field 'tv_search_region'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankSearchTypeAdapter.RegionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_region = null;
  }
}
