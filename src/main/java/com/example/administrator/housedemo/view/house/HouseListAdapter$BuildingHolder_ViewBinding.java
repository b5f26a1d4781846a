/*
 * Fills BuildingHolder's @BindView fields from the views of one item_building_list row when
 * ButterKnife.bind runs in the holder's constructor. Every lookup is required: a missing id, or a
 * view of the wrong type, fails at once with the quoted field name in the error. unbind sets the
 * target and each field to null, and throws if it is called a second time.
 */
package com.example.administrator.housedemo.view.house;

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

public class HouseListAdapter$BuildingHolder_ViewBinding implements Unbinder {
  private HouseListAdapter.BuildingHolder target;

  @UiThread
  public HouseListAdapter$BuildingHolder_ViewBinding(HouseListAdapter.BuildingHolder target,
      View source) {
    // The six lookups match the six annotated fields in BuildingHolder; a new annotated field
    // needs its own lookup here and its own line in unbind.
    this.target = target;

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
    HouseListAdapter.BuildingHolder target = this.target;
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
