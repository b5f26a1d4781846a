/*
 * Binds the seven views of a house list row into a HouseAdapter.HouseHolder. The constructor finds
 * each id under the source view and stores it in the holder field of the same name, and unbind
 * sets those fields back to null. Each instance supports one unbind; a second call throws.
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

public class HouseAdapter$HouseHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private HouseAdapter.HouseHolder target;

  @UiThread
  public HouseAdapter$HouseHolder_ViewBinding(HouseAdapter.HouseHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row lacks the id or the view is of
    // another type, so the inflated row must contain all seven ids.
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
    HouseAdapter.HouseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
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
