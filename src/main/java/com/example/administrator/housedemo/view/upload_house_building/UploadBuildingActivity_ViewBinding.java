/*
 * Binds the views of the building upload screen to fields of an UploadBuildingActivity and wires
 * its back button. The constructor looks up each view by resource id under one root view, checks
 * its class, and writes it straight into the activity's fields, so those fields are only usable
 * once construction has finished. The back button gets a debouncing click listener that calls the
 * activity's backClick. unbind reverses all of this exactly once: it nulls every bound field and
 * detaches the listener, and a second call throws.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class UploadBuildingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private UploadBuildingActivity target;

  /**
   * Kept only so unbind can take back the click listener it was given. No activity field holds
   * this view.
   */
  private View imgToolBackView;

  /**
   * Convenience form that uses the activity window's decor view as the root, so every lookup
   * searches the whole window.
   */
  @UiThread
  public UploadBuildingActivity_ViewBinding(UploadBuildingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if the id is not found under source or the view is not of the stated
   * class. The quoted text names the field or method in that error, so a layout missing any of
   * these views fails here instead of leaving a null field behind.
   */
  @UiThread
  public UploadBuildingActivity_ViewBinding(final UploadBuildingActivity target, View source) {
    this.target = target;

    target.tv_parkId = Utils.findRequiredViewAsType(source, R.id.tv_parkId, "field 'tv_parkId'", TextView.class);
    target.tv_businessStatus = Utils.findRequiredViewAsType(source, R.id.tv_businessStatus, "field 'tv_businessStatus'", TextView.class);
    target.tv_businessArea = Utils.findRequiredViewAsType(source, R.id.tv_businessArea, "field 'tv_businessArea'", TextView.class);
    target.tv_officeBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_officeBuildingName, "field 'tv_officeBuildingName'", TextView.class);
    target.tv_alias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tv_alias'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.edit_label1 = Utils.findRequiredViewAsType(source, R.id.edit_label1, "field 'edit_label1'", EditText.class);
    target.edit_label2 = Utils.findRequiredViewAsType(source, R.id.edit_label2, "field 'edit_label2'", EditText.class);
    target.edit_label3 = Utils.findRequiredViewAsType(source, R.id.edit_label3, "field 'edit_label3'", EditText.class);
    target.edit_managementFee = Utils.findRequiredViewAsType(source, R.id.edit_managementFee, "field 'edit_managementFee'", EditText.class);
    target.edit_estateManagement = Utils.findRequiredViewAsType(source, R.id.edit_estateManagement, "field 'edit_estateManagement'", EditText.class);
    target.tv_propertyClass = Utils.findRequiredViewAsType(source, R.id.tv_propertyClass, "field 'tv_propertyClass'", TextView.class);
    target.edit_utilizationRate = Utils.findRequiredViewAsType(source, R.id.edit_utilizationRate, "field 'edit_utilizationRate'", EditText.class);
    target.edit_mainFloor = Utils.findRequiredViewAsType(source, R.id.edit_mainFloor, "field 'edit_mainFloor'", EditText.class);
    target.edit_elevator = Utils.findRequiredViewAsType(source, R.id.edit_elevator, "field 'edit_elevator'", EditText.class);
    target.edit_operator = Utils.findRequiredViewAsType(source, R.id.edit_operator, "field 'edit_operator'", EditText.class);
    target.edit_developers = Utils.findRequiredViewAsType(source, R.id.edit_developers, "field 'edit_developers'", EditText.class);
    target.tv_buildingType = Utils.findRequiredViewAsType(source, R.id.tv_buildingType, "field 'tv_buildingType'", TextView.class);
    target.tv_buildingStructure = Utils.findRequiredViewAsType(source, R.id.tv_buildingStructure, "field 'tv_buildingStructure'", TextView.class);
    target.edit_extensive = Utils.findRequiredViewAsType(source, R.id.edit_extensive, "field 'edit_extensive'", EditText.class);
    target.edit_standardArea = Utils.findRequiredViewAsType(source, R.id.edit_standardArea, "field 'edit_standardArea'", EditText.class);
    target.edit_parkingSpacesNumber = Utils.findRequiredViewAsType(source, R.id.edit_parkingSpacesNumber, "field 'edit_parkingSpacesNumber'", EditText.class);
    target.edit_parkingFee = Utils.findRequiredViewAsType(source, R.id.edit_parkingFee, "field 'edit_parkingFee'", EditText.class);
    target.tv_airConditioner = Utils.findRequiredViewAsType(source, R.id.tv_airConditioner, "field 'tv_airConditioner'", TextView.class);
    target.edit_averagePrice = Utils.findRequiredViewAsType(source, R.id.edit_averagePrice, "field 'edit_averagePrice'", EditText.class);
    // The metro-station list, its container and its add and delete controls are bound as plain
    // views; no adapter or click handler is attached to them here.
    target.recy_metroStationResp = Utils.findRequiredViewAsType(source, R.id.recy_metroStationResp, "field 'recy_metroStationResp'", RecyclerView.class);
    target.layout_metroStationResp = Utils.findRequiredViewAsType(source, R.id.layout_metroStationResp, "field 'layout_metroStationResp'", LinearLayout.class);
    target.tv_add_metroStationResp = Utils.findRequiredViewAsType(source, R.id.tv_add_metroStationResp, "field 'tv_add_metroStationResp'", TextView.class);
    target.tv_delete_metroStationResp = Utils.findRequiredViewAsType(source, R.id.tv_delete_metroStationResp, "field 'tv_delete_metroStationResp'", TextView.class);
    target.recy_picture = Utils.findRequiredViewAsType(source, R.id.recy_picture, "field 'recy_picture'", RecyclerView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // Looked up without a type check because only View's setOnClickListener is needed on it.
    View view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'backClick'");
    imgToolBackView = view;
    // After a click, the debouncing listener ignores further clicks until its re-enable step runs
    // on the main thread, so a fast double tap reaches backClick once. The anonymous class
    // captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the rest of the method still
    // reaches the activity.
    UploadBuildingActivity target = this.target;
    // Bindings are one-shot: after unbind this object cannot bind again, and any further unbind
    // call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout. Activity code
    // that calls methods on them after unbind gets a NullPointerException instead of acting on
    // detached views.
    target.tv_parkId = null;
    target.tv_businessStatus = null;
    target.tv_businessArea = null;
    target.tv_officeBuildingName = null;
    target.tv_alias = null;
    target.tv_address = null;
    target.edit_label1 = null;
    target.edit_label2 = null;
    target.edit_label3 = null;
    target.edit_managementFee = null;
    target.edit_estateManagement = null;
    target.tv_propertyClass = null;
    target.edit_utilizationRate = null;
    target.edit_mainFloor = null;
    target.edit_elevator = null;
    target.edit_operator = null;
    target.edit_developers = null;
    target.tv_buildingType = null;
    target.tv_buildingStructure = null;
    target.edit_extensive = null;
    target.edit_standardArea = null;
    target.edit_parkingSpacesNumber = null;
    target.edit_parkingFee = null;
    target.tv_airConditioner = null;
    target.edit_averagePrice = null;
    target.recy_metroStationResp = null;
    target.layout_metroStationResp = null;
    target.tv_add_metroStationResp = null;
    target.tv_delete_metroStationResp = null;
    target.recy_picture = null;
    target.tv_submit = null;
    target.toolbar_title = null;

    // Clearing the listener cuts the link from the back button to the anonymous listener and,
    // through it, to the activity.
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;
  }
}
