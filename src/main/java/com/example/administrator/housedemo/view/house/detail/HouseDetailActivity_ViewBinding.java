/*
 * Connects HouseDetailActivity to its layout. It looks up each view by id, stores it in the
 * activity's field with the expected type, and gives eleven views debounced click listeners that
 * call the matching activity handler. The constructors do all of this at once, so the activity
 * fields are usable as soon as construction returns. unbind reverses the work by clearing the
 * activity fields and detaching the listeners, and it may run only once per instance.
 */
package com.example.administrator.housedemo.view.house.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.MapContainer;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can release all bindings
 * through unbind.
 */
public class HouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it and relies on that to refuse a second call.
   */
  private HouseDetailActivity target;

  /**
   * The clickable views are kept here so unbind can reach them to remove their listeners. Four of
   * them (phone, message, building detail, back) have no field in the activity at all.
   */
  private View moreInfoView;
  private View rankView;
  private View followView;
  private View shareView;
  private View moreLikeHouseView;
  private View moreLikeBuildingView;
  private View placardView;
  private View contactsPhoneView;
  private View sendMsgView;
  private View buildingDetailView;
  private View toolBackView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or the required lookups fail.
   */
  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    // Delegates to the two-argument constructor, which does all the binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains these layout ids, and each lookup searches beneath it.
   */
  @UiThread
  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.house_scroll = Utils.findRequiredViewAsType(source, R.id.house_scroll, "field 'house_scroll'", ScrollView.class);
    target.layout_more_information = Utils.findRequiredViewAsType(source, R.id.layout_more_information, "field 'layout_more_information'", RelativeLayout.class);
    // This id carries both a field and a handler, so the view is fetched once as a plain View. It
    // is then cast for the field and also kept for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tv_more_info' and method 'moreInfoClick'");
    target.tv_more_info = Utils.castView(view, R.id.tv_more_info, "field 'tv_more_info'", TextView.class);
    // Kept so unbind can detach the listener set below.
    moreInfoView = view;
    // The debouncing listener filters rapid repeat clicks and forwards one to moreInfoClick. It
    // captures target, so the view refers to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreInfoClick();
      }
    });
    // Plain fields are only looked up and typed. Each lookup is independent of the others, but
    // every id must exist in the layout.
    target.viewpager_house = Utils.findRequiredViewAsType(source, R.id.viewpager_house, "field 'viewpager_house'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.re_houseInformation = Utils.findRequiredViewAsType(source, R.id.re_houseInformation, "field 're_houseInformation'", RecyclerView.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.img_must_house = Utils.findRequiredViewAsType(source, R.id.img_must_house, "field 'img_must_house'", ImageView.class);
    target.img_must_house2 = Utils.findRequiredViewAsType(source, R.id.img_must_house2, "field 'img_must_house2'", ImageView.class);
    // The same find, cast, keep and listen sequence as for tv_more_info is used here for the
    // ranking row, and below for follow and share.
    view = Utils.findRequiredView(source, R.id.layout_ranking, "field 'layout_ranking' and method 'rankClick'");
    target.layout_ranking = Utils.castView(view, R.id.layout_ranking, "field 'layout_ranking'", RelativeLayout.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rankClick();
      }
    });
    // tv_ranking gets no listener; only layout_ranking calls rankClick.
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'followClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    // Typed as the app's FixGridLayout, so the layout must declare that class for this id or the
    // cast fails.
    target.layout_lab = Utils.findRequiredViewAsType(source, R.id.layout_lab, "field 'layout_lab'", FixGridLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.tv_renovation = Utils.findRequiredViewAsType(source, R.id.tv_renovation, "field 'tv_renovation'", TextView.class);
    target.tv_roomOrientation = Utils.findRequiredViewAsType(source, R.id.tv_roomOrientation, "field 'tv_roomOrientation'", TextView.class);
    target.tv_extensive = Utils.findRequiredViewAsType(source, R.id.tv_extensive, "field 'tv_extensive'", TextView.class);
    target.tv_patternDescription = Utils.findRequiredViewAsType(source, R.id.tv_patternDescription, "field 'tv_patternDescription'", TextView.class);
    target.tv_landscapeDescription = Utils.findRequiredViewAsType(source, R.id.tv_landscapeDescription, "field 'tv_landscapeDescription'", TextView.class);
    target.tv_capacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tv_capacity'", TextView.class);
    target.tv_officeBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_officeBuildingName, "field 'tv_officeBuildingName'", TextView.class);
    target.tv_estateManagement = Utils.findRequiredViewAsType(source, R.id.tv_estateManagement, "field 'tv_estateManagement'", TextView.class);
    target.tv_managementFee = Utils.findRequiredViewAsType(source, R.id.tv_managementFee, "field 'tv_managementFee'", TextView.class);
    target.tv_propertyOperator = Utils.findRequiredViewAsType(source, R.id.tv_propertyOperator, "field 'tv_propertyOperator'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_peripheryMatching = Utils.findRequiredViewAsType(source, R.id.tv_peripheryMatching, "field 'tv_peripheryMatching'", TextView.class);
    // The RecyclerViews bound here and below are only stored. No adapter or layout manager is set
    // in this class.
    target.re_deal = Utils.findRequiredViewAsType(source, R.id.re_deal, "field 're_deal'", RecyclerView.class);
    target.tv_regionalAllocation = Utils.findRequiredViewAsType(source, R.id.tv_regionalAllocation, "field 'tv_regionalAllocation'", TextView.class);
    target.tv_deal_peripheryMatching = Utils.findRequiredViewAsType(source, R.id.tv_deal_peripheryMatching, "field 'tv_deal_peripheryMatching'", TextView.class);
    target.tv_specialList_lab1 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab1, "field 'tv_specialList_lab1'", TextView.class);
    target.tv_specialList_lab2 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab2, "field 'tv_specialList_lab2'", TextView.class);
    target.tv_specialList_lab3 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab3, "field 'tv_specialList_lab3'", TextView.class);
    target.tv_coreBuying = Utils.findRequiredViewAsType(source, R.id.tv_coreBuying, "field 'tv_coreBuying'", TextView.class);
    target.tv_housesCharacteristic = Utils.findRequiredViewAsType(source, R.id.tv_housesCharacteristic, "field 'tv_housesCharacteristic'", TextView.class);
    target.tv_special_peripheryMatching = Utils.findRequiredViewAsType(source, R.id.tv_special_peripheryMatching, "field 'tv_special_peripheryMatching'", TextView.class);
    target.re_broker = Utils.findRequiredViewAsType(source, R.id.re_broker, "field 're_broker'", RecyclerView.class);
    target.tv_place_address = Utils.findRequiredViewAsType(source, R.id.tv_place_address, "field 'tv_place_address'", TextView.class);
    target.tv_metroStation = Utils.findRequiredViewAsType(source, R.id.tv_metroStation, "field 'tv_metroStation'", TextView.class);
    target.tv_bus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tv_bus'", TextView.class);
    target.tv_buildingDetailName = Utils.findRequiredViewAsType(source, R.id.tv_buildingDetailName, "field 'tv_buildingDetailName'", TextView.class);
    target.tv_building_address = Utils.findRequiredViewAsType(source, R.id.tv_building_address, "field 'tv_building_address'", TextView.class);
    target.tv_building_developers = Utils.findRequiredViewAsType(source, R.id.tv_building_developers, "field 'tv_building_developers'", TextView.class);
    target.tv_building_estateManagement = Utils.findRequiredViewAsType(source, R.id.tv_building_estateManagement, "field 'tv_building_estateManagement'", TextView.class);
    target.tv_building_operator = Utils.findRequiredViewAsType(source, R.id.tv_building_operator, "field 'tv_building_operator'", TextView.class);
    target.recy_building = Utils.findRequiredViewAsType(source, R.id.recy_building, "field 'recy_building'", RecyclerView.class);
    target.img_building = Utils.findRequiredViewAsType(source, R.id.img_building, "field 'img_building'", ImageView.class);
    target.tv_like_house = Utils.findRequiredViewAsType(source, R.id.tv_like_house, "field 'tv_like_house'", TextView.class);
    target.tv_like_house_d = Utils.findRequiredViewAsType(source, R.id.tv_like_house_d, "field 'tv_like_house_d'", TextView.class);
    target.recy_like_house = Utils.findRequiredViewAsType(source, R.id.recy_like_house, "field 'recy_like_house'", RecyclerView.class);
    // Both "more" links use the combined sequence, calling moreLikeHouseClick here and
    // moreLikeBuildingClick below.
    view = Utils.findRequiredView(source, R.id.tv_more_like_house, "field 'tv_more_like_house' and method 'moreLikeHouseClick'");
    target.tv_more_like_house = Utils.castView(view, R.id.tv_more_like_house, "field 'tv_more_like_house'", TextView.class);
    moreLikeHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreLikeHouseClick();
      }
    });
    target.tv_like_building = Utils.findRequiredViewAsType(source, R.id.tv_like_building, "field 'tv_like_building'", TextView.class);
    target.tv_like_building_d = Utils.findRequiredViewAsType(source, R.id.tv_like_building_d, "field 'tv_like_building_d'", TextView.class);
    target.recy_like_building = Utils.findRequiredViewAsType(source, R.id.recy_like_building, "field 'recy_like_building'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_like_building, "field 'tv_more_like_building' and method 'moreLikeBuildingClick'");
    target.tv_more_like_building = Utils.castView(view, R.id.tv_more_like_building, "field 'tv_more_like_building'", TextView.class);
    moreLikeBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreLikeBuildingClick();
      }
    });
    // The map view is only stored; this class calls none of its methods.
    target.mapview_house = Utils.findRequiredViewAsType(source, R.id.mapview_house, "field 'mapview_house'", MapView.class);
    // map_center must be declared as the app's MapContainer in the layout.
    target.map_center = Utils.findRequiredViewAsType(source, R.id.map_center, "field 'map_center'", MapContainer.class);
    target.img_contacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'img_contacts'", ImageView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    // Bound as a RelativeLayout without a listener.
    target.layout_accidList = Utils.findRequiredViewAsType(source, R.id.layout_accidList, "field 'layout_accidList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_placard, "field 'img_placard' and method 'placardClick'");
    // The placard must be a GifImageView, and clicks on it call placardClick.
    target.img_placard = Utils.castView(view, R.id.img_placard, "field 'img_placard'", GifImageView.class);
    placardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placardClick();
      }
    });
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    // Handler-only binding with no activity field, so the view is reachable only through
    // contactsPhoneView. The error text therefore names just the method.
    view = Utils.findRequiredView(source, R.id.tv_contacts_phone, "method 'phoneClick'");
    contactsPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
    // Handler-only as well, calling sendMsgClick.
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'sendMsgClick'");
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsgClick();
      }
    });
    // Handler-only, calling detailClick.
    view = Utils.findRequiredView(source, R.id.tv_building_detail, "method 'detailClick'");
    buildingDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
    // The back button likewise has only a handler, toolBack.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolBack'");
    toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity's fields are cleared.
    HouseDetailActivity target = this.target;
    // A second call finds target null and throws, so unbind runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, which is what lets the check above catch every later call.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer refers to these views, and
    // code reading them afterwards gets null.
    target.house_scroll = null;
    target.layout_more_information = null;
    target.tv_more_info = null;
    target.viewpager_house = null;
    target.toolbar_title = null;
    target.re_houseInformation = null;
    target.tv_page = null;
    target.img_must_house = null;
    target.img_must_house2 = null;
    target.layout_ranking = null;
    target.tv_ranking = null;
    target.tv_follow = null;
    target.tv_share = null;
    target.layout_lab = null;
    target.tv_name = null;
    target.tv_house_address = null;
    target.tv_price = null;
    target.tv_unit_price = null;
    target.tv_renovation = null;
    target.tv_roomOrientation = null;
    target.tv_extensive = null;
    target.tv_patternDescription = null;
    target.tv_landscapeDescription = null;
    target.tv_capacity = null;
    target.tv_officeBuildingName = null;
    target.tv_estateManagement = null;
    target.tv_managementFee = null;
    target.tv_propertyOperator = null;
    target.tv_address = null;
    target.tv_peripheryMatching = null;
    target.re_deal = null;
    target.tv_regionalAllocation = null;
    target.tv_deal_peripheryMatching = null;
    target.tv_specialList_lab1 = null;
    target.tv_specialList_lab2 = null;
    target.tv_specialList_lab3 = null;
    target.tv_coreBuying = null;
    target.tv_housesCharacteristic = null;
    target.tv_special_peripheryMatching = null;
    target.re_broker = null;
    target.tv_place_address = null;
    target.tv_metroStation = null;
    target.tv_bus = null;
    target.tv_buildingDetailName = null;
    target.tv_building_address = null;
    target.tv_building_developers = null;
    target.tv_building_estateManagement = null;
    target.tv_building_operator = null;
    target.recy_building = null;
    target.img_building = null;
    target.tv_like_house = null;
    target.tv_like_house_d = null;
    target.recy_like_house = null;
    target.tv_more_like_house = null;
    target.tv_like_building = null;
    target.tv_like_building_d = null;
    target.recy_like_building = null;
    target.tv_more_like_building = null;
    target.mapview_house = null;
    target.map_center = null;
    target.img_contacts = null;
    target.tv_contacts_name = null;
    target.layout_accidList = null;
    target.img_placard = null;
    target.tv_name_1 = null;

    // Listeners are removed through the kept views, which drops each listener's captured reference
    // to the activity. Each kept view is then nulled.
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    followView.setOnClickListener(null);
    followView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    moreLikeHouseView.setOnClickListener(null);
    moreLikeHouseView = null;
    moreLikeBuildingView.setOnClickListener(null);
    moreLikeBuildingView = null;
    placardView.setOnClickListener(null);
    placardView = null;
    contactsPhoneView.setOnClickListener(null);
    contactsPhoneView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    buildingDetailView.setOnClickListener(null);
    buildingDetailView = null;
    toolBackView.setOnClickListener(null);
    // After this the object holds no views and no target, and any further unbind throws.
    toolBackView = null;
  }
}
