package com.example.administrator.housedemo.view.my.electron.send_log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds SendLogActivity's eight fields and its three click targets: the send button, the add-house
 * row and the toolbar back.
 */
public class SendLogActivity_ViewBinding implements Unbinder {
  private SendLogActivity target;

  private View viewBtnStatusYes;

  private View viewAddHouse;

  private View viewToolbarBack;

  @UiThread
  public SendLogActivity_ViewBinding(SendLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendLogActivity_ViewBinding(final SendLogActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.recy_house = Utils.findRequiredViewAsType(source, R.id.recy_house, "field 'recy_house'", RecyclerView.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_officeBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_officeBuildingName, "field 'tv_officeBuildingName'", TextView.class);
    target.tv_count_house = Utils.findRequiredViewAsType(source, R.id.tv_count_house, "field 'tv_count_house'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_status_yes, "method 'sendClick'");
    viewBtnStatusYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addHouse, "method 'addHouseClick'");
    viewAddHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHouseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'backClick'");
    viewToolbarBack = view;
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
    SendLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.scrollview = null;
    target.recy_house = null;
    target.img_photo = null;
    target.tv_time = null;
    target.tv_person = null;
    target.tv_officeBuildingName = null;
    target.tv_count_house = null;

    viewBtnStatusYes.setOnClickListener(null);
    viewBtnStatusYes = null;
    viewAddHouse.setOnClickListener(null);
    viewAddHouse = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
