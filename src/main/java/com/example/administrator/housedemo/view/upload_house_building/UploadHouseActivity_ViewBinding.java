/*
 * Binds the views of the house upload screen to fields of an UploadHouseActivity and hooks its
 * back button to backClick. The constructor resolves every view under one root in a single pass,
 * checking each one's class, and assigns it directly into the activity. Construction must
 * therefore come before any use of those fields. unbind must run at most once: it nulls the same
 * fields, removes the back button's listener and throws on a repeat call. Views are only stored;
 * no text, adapters or listeners other than the back button are set here.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class UploadHouseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It becomes null after unbind, and that null marks the bindings
   * as cleared.
   */
  private UploadHouseActivity target;

  /**
   * Held only so unbind can detach the click listener. The back button itself is never stored on
   * the activity.
   */
  private View imgToolBackView;

  /**
   * Uses the decor view of the activity's window as the lookup root, so views anywhere in the
   * window are found.
   */
  @UiThread
  public UploadHouseActivity_ViewBinding(UploadHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id below that is missing under source, or that names a view of another class, makes the
   * lookup throw with the quoted field name in its message. A layout change that drops or retypes
   * one of these views therefore fails at bind time.
   */
  @UiThread
  public UploadHouseActivity_ViewBinding(final UploadHouseActivity target, View source) {
    this.target = target;

    // Ids prefixed tv_ are bound as TextView and those prefixed edit_ as EditText. Changing a
    // view's class in the layout means changing the class given here too, or the lookup throws.
    target.tv_buildingId = Utils.findRequiredViewAsType(source, R.id.tv_buildingId, "field 'tv_buildingId'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.edit_pedestal = Utils.findRequiredViewAsType(source, R.id.edit_pedestal, "field 'edit_pedestal'", EditText.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.edit_floorHeight = Utils.findRequiredViewAsType(source, R.id.edit_floorHeight, "field 'edit_floorHeight'", EditText.class);
    target.tv_renovation = Utils.findRequiredViewAsType(source, R.id.tv_renovation, "field 'tv_renovation'", TextView.class);
    target.edit_extensive = Utils.findRequiredViewAsType(source, R.id.edit_extensive, "field 'edit_extensive'", EditText.class);
    target.edit_utilizationRate = Utils.findRequiredViewAsType(source, R.id.edit_utilizationRate, "field 'edit_utilizationRate'", EditText.class);
    target.edit_rent = Utils.findRequiredViewAsType(source, R.id.edit_rent, "field 'edit_rent'", EditText.class);
    target.edit_monthRent = Utils.findRequiredViewAsType(source, R.id.edit_monthRent, "field 'edit_monthRent'", EditText.class);
    target.tv_roomOrientation = Utils.findRequiredViewAsType(source, R.id.tv_roomOrientation, "field 'tv_roomOrientation'", TextView.class);
    target.edit_landscapeDescription = Utils.findRequiredViewAsType(source, R.id.edit_landscapeDescription, "field 'edit_landscapeDescription'", EditText.class);
    target.edit_housesTitle = Utils.findRequiredViewAsType(source, R.id.edit_housesTitle, "field 'edit_housesTitle'", EditText.class);
    target.edit_coreBuying = Utils.findRequiredViewAsType(source, R.id.edit_coreBuying, "field 'edit_coreBuying'", EditText.class);
    target.edit_housesCharacteristic = Utils.findRequiredViewAsType(source, R.id.edit_housesCharacteristic, "field 'edit_housesCharacteristic'", EditText.class);
    target.tv_patternDescription = Utils.findRequiredViewAsType(source, R.id.tv_patternDescription, "field 'tv_patternDescription'", TextView.class);
    target.edit_capacity = Utils.findRequiredViewAsType(source, R.id.edit_capacity, "field 'edit_capacity'", EditText.class);
    target.edit_specialLabel1 = Utils.findRequiredViewAsType(source, R.id.edit_specialLabel1, "field 'edit_specialLabel1'", EditText.class);
    target.edit_specialLabel2 = Utils.findRequiredViewAsType(source, R.id.edit_specialLabel2, "field 'edit_specialLabel2'", EditText.class);
    target.edit_specialLabel3 = Utils.findRequiredViewAsType(source, R.id.edit_specialLabel3, "field 'edit_specialLabel3'", EditText.class);
    target.edit_housesLabel1 = Utils.findRequiredViewAsType(source, R.id.edit_housesLabel1, "field 'edit_housesLabel1'", EditText.class);
    target.edit_housesLabel2 = Utils.findRequiredViewAsType(source, R.id.edit_housesLabel2, "field 'edit_housesLabel2'", EditText.class);
    target.edit_housesLabel3 = Utils.findRequiredViewAsType(source, R.id.edit_housesLabel3, "field 'edit_housesLabel3'", EditText.class);
    target.edit_propertyOperator = Utils.findRequiredViewAsType(source, R.id.edit_propertyOperator, "field 'edit_propertyOperator'", EditText.class);
    // Two RecyclerViews and one ImageView are bound here only as views; adapters, images and
    // handlers for them are not set by this class.
    target.recy_picture = Utils.findRequiredViewAsType(source, R.id.recy_picture, "field 'recy_picture'", RecyclerView.class);
    target.img_patternPicture = Utils.findRequiredViewAsType(source, R.id.img_patternPicture, "field 'img_patternPicture'", ImageView.class);
    target.recy_houseType = Utils.findRequiredViewAsType(source, R.id.recy_houseType, "field 'recy_houseType'", RecyclerView.class);
    // The house-type container and its add and delete controls are stored like the other fields,
    // with no click handling attached.
    target.layout_houseType = Utils.findRequiredViewAsType(source, R.id.layout_houseType, "field 'layout_houseType'", LinearLayout.class);
    target.tv_add_houseType = Utils.findRequiredViewAsType(source, R.id.tv_add_houseType, "field 'tv_add_houseType'", TextView.class);
    target.tv_delete_houseType = Utils.findRequiredViewAsType(source, R.id.tv_delete_houseType, "field 'tv_delete_houseType'", TextView.class);
    target.edit_roomNumber = Utils.findRequiredViewAsType(source, R.id.edit_roomNumber, "field 'edit_roomNumber'", EditText.class);
    target.tv_businessCircles = Utils.findRequiredViewAsType(source, R.id.tv_businessCircles, "field 'tv_businessCircles'", TextView.class);
    target.tv_decorationCustomization = Utils.findRequiredViewAsType(source, R.id.tv_decorationCustomization, "field 'tv_decorationCustomization'", TextView.class);
    target.tv_networkBroadband = Utils.findRequiredViewAsType(source, R.id.tv_networkBroadband, "field 'tv_networkBroadband'", TextView.class);
    target.tv_leaseFiling = Utils.findRequiredViewAsType(source, R.id.tv_leaseFiling, "field 'tv_leaseFiling'", TextView.class);
    target.tv_officeFurniture = Utils.findRequiredViewAsType(source, R.id.tv_officeFurniture, "field 'tv_officeFurniture'", TextView.class);
    target.tv_cleaning = Utils.findRequiredViewAsType(source, R.id.tv_cleaning, "field 'tv_cleaning'", TextView.class);
    target.edit_regionalAllocation = Utils.findRequiredViewAsType(source, R.id.edit_regionalAllocation, "field 'edit_regionalAllocation'", EditText.class);
    target.edit_peripheryMatching = Utils.findRequiredViewAsType(source, R.id.edit_peripheryMatching, "field 'edit_peripheryMatching'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // Fetched as a plain View because only setOnClickListener is used on it.
    View view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'backClick'");
    imgToolBackView = view;
    // The debouncing listener disables further clicks until its re-enable step is posted and run
    // on the main thread, so rapid taps call backClick once. The captured target is the
    // constructor argument, which is why that parameter is final.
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
    // The local copy keeps the activity reachable for the rest of the method after the field is
    // cleared.
    UploadHouseActivity target = this.target;
    // A second unbind finds the field already null and throws, because these bindings cannot be
    // restored once cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means an exception thrown while the fields below are nulled still
    // leaves this object marked as unbound.
    this.target = null;

    // Setting the fields to null releases the activity's hold on the old view tree. Later activity
    // code that dereferences any of them throws NullPointerException rather than touching detached
    // views.
    target.tv_buildingId = null;
    target.tv_type = null;
    target.edit_pedestal = null;
    target.tv_floor = null;
    target.edit_floorHeight = null;
    target.tv_renovation = null;
    target.edit_extensive = null;
    target.edit_utilizationRate = null;
    target.edit_rent = null;
    target.edit_monthRent = null;
    target.tv_roomOrientation = null;
    target.edit_landscapeDescription = null;
    target.edit_housesTitle = null;
    target.edit_coreBuying = null;
    target.edit_housesCharacteristic = null;
    target.tv_patternDescription = null;
    target.edit_capacity = null;
    target.edit_specialLabel1 = null;
    target.edit_specialLabel2 = null;
    target.edit_specialLabel3 = null;
    target.edit_housesLabel1 = null;
    target.edit_housesLabel2 = null;
    target.edit_housesLabel3 = null;
    target.edit_propertyOperator = null;
    target.recy_picture = null;
    target.img_patternPicture = null;
    target.recy_houseType = null;
    target.layout_houseType = null;
    target.tv_add_houseType = null;
    target.tv_delete_houseType = null;
    target.edit_roomNumber = null;
    target.tv_businessCircles = null;
    target.tv_decorationCustomization = null;
    target.tv_networkBroadband = null;
    target.tv_leaseFiling = null;
    target.tv_officeFurniture = null;
    target.tv_cleaning = null;
    target.edit_regionalAllocation = null;
    target.edit_peripheryMatching = null;
    target.tv_submit = null;
    target.toolbar_title = null;

    // Clearing the listener breaks the back button's reference to the anonymous listener and,
    // through it, to the activity.
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;
  }
}
