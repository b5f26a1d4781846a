/*
 * Binds the six views of a building list row into a BuildingAdapter.BuildingHolder. The
 * constructor finds each id under the source view and stores it in the holder field of the same
 * name, and unbind sets those fields back to null. Binding comes first, and each instance can be
 * unbound only once.
 */
package com.example.administrator.housedemo.view.home_page.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;

public class BuildingAdapter$BuildingHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mean the bindings are already
   * cleared.
   */
  private BuildingAdapter.BuildingHolder target;

  @UiThread
  public BuildingAdapter$BuildingHolder_ViewBinding(BuildingAdapter.BuildingHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's findRequiredViewAsType throws, naming the quoted
    // field, if the row lacks the id or the view has another type.
    target.img_building = Utils.findRequiredViewAsType(source, R.id.img_building, "field 'img_building'", ImageView.class);
    target.tv_building_name = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tv_building_name'", TextView.class);
    target.tv_building_address = Utils.findRequiredViewAsType(source, R.id.tv_building_address, "field 'tv_building_address'", TextView.class);
    target.layout_building_lab = Utils.findRequiredViewAsType(source, R.id.layout_building_lab, "field 'layout_building_lab'", FixGridLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.layout_building = Utils.findRequiredViewAsType(source, R.id.layout_building, "field 'layout_building'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingAdapter.BuildingHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_building = null;
    target.tv_building_name = null;
    target.tv_building_address = null;
    target.layout_building_lab = null;
    target.tv_price = null;
    target.layout_building = null;
  }
}
