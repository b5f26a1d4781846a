/*
 * Wires BuildingDetailActivity's views and click handlers from its layout. The constructor finds
 * each required view by id, casts it to the field's type and stores it on the activity. For
 * clickable views it also installs a DebouncingOnClickListener that calls the matching activity
 * method. Every view with a handler is also kept in this object's own fields, including three that
 * have no activity field, so that unbind can detach their listeners. Binding must happen after the
 * content view is set, and unbind works only once and nulls everything the constructor set.
 */
package com.example.administrator.housedemo.view.building;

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
import com.example.administrator.housedemo.featuer.info.MapContainer;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import pl.droidsonroids.gif.GifImageView;

public class BuildingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the already-unbound flag.
   */
  private BuildingDetailActivity target;

  /**
   * Keeps the view behind tv_more_info so unbind can remove its listener after target.tv_more_info
   * has been cleared.
   */
  private View viewTvMoreInfo;

  private View viewTvFollow;

  private View viewTvShare;

  private View viewTvAllHouse;

  /**
   * tv_send_msg, tv_contacts_phone and img_tool_back have click methods but no activity fields, so
   * these fields are the only references to them here.
   */
  private View viewTvSendMsg;

  private View viewTvContactsPhone;

  private View viewTvMoreLikeBuilding;

  private View viewImgPlacard;

  private View viewImgToolBack;

  @UiThread
  public BuildingDetailActivity_ViewBinding(BuildingDetailActivity target) {
    // Roots every lookup at the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingDetailActivity_ViewBinding(final BuildingDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. The view is looked up once as a
    // plain View, then cast for the field, and kept for unbind.
    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class. A layout
    // change that drops or retypes one of these views therefore fails at bind time rather than at
    // first use.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.viewpager_building = Utils.findRequiredViewAsType(source, R.id.viewpager_building, "field 'viewpager_building'", ViewPager.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", TextView.class);
    target.tv_9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv_9'", TextView.class);
    target.tv_10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv_10'", TextView.class);
    // The description names both the field and the method, so a missing view reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tv_more_info' and method 'moreInfoClick'");
    // The type is checked separately from the lookup, so the field and the listener below always
    // refer to the same view object.
    target.tv_more_info = Utils.castView(view, R.id.tv_more_info, "field 'tv_more_info'", TextView.class);
    viewTvMoreInfo = view;
    // The listener filters repeated clicks before reaching doClick. doClick ignores the clicked
    // view and just calls moreInfoClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreInfoClick();
      }
    });
    target.recy_detail = Utils.findRequiredViewAsType(source, R.id.recy_detail, "field 'recy_detail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'followClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    target.tv_11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv_11'", TextView.class);
    target.recy_all_house = Utils.findRequiredViewAsType(source, R.id.recy_all_house, "field 'recy_all_house'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_house, "field 'tv_all_house' and method 'all_houseClick'");
    target.tv_all_house = Utils.castView(view, R.id.tv_all_house, "field 'tv_all_house'", TextView.class);
    viewTvAllHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_houseClick();
      }
    });
    target.tv_13 = Utils.findRequiredViewAsType(source, R.id.tv_13, "field 'tv_13'", TextView.class);
    target.recy_all_office = Utils.findRequiredViewAsType(source, R.id.recy_all_office, "field 'recy_all_office'", RecyclerView.class);
    target.re_broker = Utils.findRequiredViewAsType(source, R.id.re_broker, "field 're_broker'", RecyclerView.class);
    target.tv_place_address = Utils.findRequiredViewAsType(source, R.id.tv_place_address, "field 'tv_place_address'", TextView.class);
    target.tv_metroStation = Utils.findRequiredViewAsType(source, R.id.tv_metroStation, "field 'tv_metroStation'", TextView.class);
    target.tv_bus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tv_bus'", TextView.class);
    target.tv_like_building = Utils.findRequiredViewAsType(source, R.id.tv_like_building, "field 'tv_like_building'", TextView.class);
    target.recy_like_building = Utils.findRequiredViewAsType(source, R.id.recy_like_building, "field 'recy_like_building'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_like_building, "field 'tv_more_like_building' and method 'moreLikeBuildingClick'");
    target.tv_more_like_building = Utils.castView(view, R.id.tv_more_like_building, "field 'tv_more_like_building'", TextView.class);
    viewTvMoreLikeBuilding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreLikeBuildingClick();
      }
    });
    // The map view types are checked the same way, so the layout must use these classes or
    // subclasses of them at these ids.
    target.mapview_building = Utils.findRequiredViewAsType(source, R.id.mapview_building, "field 'mapview_building'", MapView.class);
    target.map_center = Utils.findRequiredViewAsType(source, R.id.map_center, "field 'map_center'", MapContainer.class);
    target.img_contacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'img_contacts'", ImageView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    target.layout_accidList = Utils.findRequiredViewAsType(source, R.id.layout_accidList, "field 'layout_accidList'", RelativeLayout.class);
    // img_placard is typed GifImageView, so the cast fails if the layout puts a plain ImageView at
    // this id.
    view = Utils.findRequiredView(source, R.id.img_placard, "field 'img_placard' and method 'placardClick'");
    target.img_placard = Utils.castView(view, R.id.img_placard, "field 'img_placard'", GifImageView.class);
    viewImgPlacard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placardClick();
      }
    });
    // No field is bound for tv_send_msg, so the description names only the method and the view
    // lives only in viewTvSendMsg.
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'sendMsgClick'");
    viewTvSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contacts_phone, "method 'phoneClick'");
    viewTvContactsPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
    // Bound last. If this id is missing, the exception leaves the constructor after all the
    // earlier fields and listeners have already been assigned.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'backClick'");
    viewImgToolBack = view;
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
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity.
    BuildingDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor set, so the activity keeps no view references
    // after unbind.
    target.toolbar_title = null;
    target.scroll_view = null;
    target.viewpager_building = null;
    target.tv_page = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.tv_8 = null;
    target.tv_9 = null;
    target.tv_10 = null;
    target.tv_more_info = null;
    target.recy_detail = null;
    target.tv_follow = null;
    target.tv_share = null;
    target.tv_11 = null;
    target.recy_all_house = null;
    target.tv_all_house = null;
    target.tv_13 = null;
    target.recy_all_office = null;
    target.re_broker = null;
    target.tv_place_address = null;
    target.tv_metroStation = null;
    target.tv_bus = null;
    target.tv_like_building = null;
    target.recy_like_building = null;
    target.tv_more_like_building = null;
    target.mapview_building = null;
    target.map_center = null;
    target.img_contacts = null;
    target.tv_contacts_name = null;
    target.layout_accidList = null;
    target.img_placard = null;

    // Listeners are removed through the saved views because the activity fields are already null.
    // This also drops each anonymous listener's captured reference to the activity.
    viewTvMoreInfo.setOnClickListener(null);
    viewTvMoreInfo = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvAllHouse.setOnClickListener(null);
    viewTvAllHouse = null;
    viewTvMoreLikeBuilding.setOnClickListener(null);
    viewTvMoreLikeBuilding = null;
    viewImgPlacard.setOnClickListener(null);
    viewImgPlacard = null;
    viewTvSendMsg.setOnClickListener(null);
    viewTvSendMsg = null;
    viewTvContactsPhone.setOnClickListener(null);
    viewTvContactsPhone = null;
    // These fields are used without null checks. They are non-null here because a constructed
    // binding has assigned every one of them.
    viewImgToolBack.setOnClickListener(null);
    viewImgToolBack = null;
  }
}
