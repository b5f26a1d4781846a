/*
 * Fills a HouseHolder's fields with the views found in its row by id, and clears them again on
 * unbind. Every lookup is required: ButterKnife's findRequiredViewAsType throws if the id is
 * missing or the view is not of the stated type. The quoted field name goes into that error
 * message. The holder is kept as target so that unbind knows which fields to clear.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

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

public class SendLogAdapter$HouseHolder_ViewBinding implements Unbinder {
  private SendLogAdapter.HouseHolder target;

  @UiThread
  public SendLogAdapter$HouseHolder_ViewBinding(SendLogAdapter.HouseHolder target, View source) {
    this.target = target;

    target.img_house = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'img_house'", ImageView.class);
    target.tv_house_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tv_house_name'", TextView.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    // layout_house_lab must be a FixGridLayout, the grid the adapter fills with label chips.
    target.layout_house_lab = Utils.findRequiredViewAsType(source, R.id.layout_house_lab, "field 'layout_house_lab'", FixGridLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.layout_house = Utils.findRequiredViewAsType(source, R.id.layout_house, "field 'layout_house'", RelativeLayout.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendLogAdapter.HouseHolder target = this.target;
    // target is nulled right after this check, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field goes back to null, so the holder no longer references this row's views.
    target.img_house = null;
    target.tv_house_name = null;
    target.tv_house_address = null;
    target.layout_house_lab = null;
    target.tv_price = null;
    target.tv_unit_price = null;
    target.layout_house = null;
    target.tv_update = null;
    target.tv_delete = null;
  }
}
