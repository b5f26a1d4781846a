/*
 * Fills HouseHolder's seven @BindView fields from the views of one item_house_list row when
 * ButterKnife.bind runs in the holder's constructor. Each view must exist and have the field's
 * type, or the lookup fails with the quoted field name in the error. unbind sets the target and
 * every field to null, and throws if it is called again.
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

public class HouseListAdapter$HouseHolder_ViewBinding implements Unbinder {
  private HouseListAdapter.HouseHolder target;

  @UiThread
  public HouseListAdapter$HouseHolder_ViewBinding(HouseListAdapter.HouseHolder target, View source) {
    // tv_price uses the same id name in both row layouts; each holder looks it up only in its own
    // row, so the two do not clash.
    this.target = target;

    target.img_house = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'img_house'", ImageView.class);
    target.tv_house_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tv_house_name'", TextView.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    target.layout_house_lab = Utils.findRequiredViewAsType(source, R.id.layout_house_lab, "field 'layout_house_lab'", FixGridLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.layout_house = Utils.findRequiredViewAsType(source, R.id.layout_house, "field 'layout_house'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListAdapter.HouseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_house = null;
    target.tv_house_name = null;
    target.tv_house_address = null;
    target.layout_house_lab = null;
    target.tv_price = null;
    target.tv_unit_price = null;
    target.layout_house = null;
  }
}
