/*
 * Connects a BuildingHolder's six view fields to child views of a row layout and clears them again
 * on unbind. The constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * casts the found view to the given class; the quoted field name labels the lookup if it fails.
 * unbind works once: it nulls target first, so a second call finds nothing bound and throws
 * IllegalStateException.
 */
package com.example.administrator.housedemo.view.building.adapter;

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

public class OfficeAdapter$BuildingHolder_ViewBinding implements Unbinder {
  private OfficeAdapter.BuildingHolder target;

  @UiThread
  public OfficeAdapter$BuildingHolder_ViewBinding(OfficeAdapter.BuildingHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain each of these ids with a matching view
    // type; the holder fields are package-private, which lets this class assign them.
    target.img_building = Utils.findRequiredViewAsType(source, R.id.img_building, "field 'img_building'", ImageView.class);
    target.tv_building_name = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tv_building_name'", TextView.class);
    target.layout_building_lab = Utils.findRequiredViewAsType(source, R.id.layout_building_lab, "field 'layout_building_lab'", FixGridLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.layout_office = Utils.findRequiredViewAsType(source, R.id.layout_office, "field 'layout_office'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeAdapter.BuildingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_building = null;
    target.tv_building_name = null;
    target.layout_building_lab = null;
    target.tv_price = null;
    target.tv_unit_price = null;
    target.layout_office = null;
  }
}
