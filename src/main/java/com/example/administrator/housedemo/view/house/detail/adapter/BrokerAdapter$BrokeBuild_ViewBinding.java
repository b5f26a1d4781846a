/*
 * ButterKnife binding for BrokerAdapter's row holder. The constructor finds the four required
 * views in the row layout and assigns them to the holder's fields, and unbind sets them back to
 * null. findRequiredViewAsType fails if an id is missing or has the wrong view type, and the
 * failure message names the field. unbind may run only once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.example.administrator.housedemo.view.house.detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class BrokerAdapter$BrokeBuild_ViewBinding implements Unbinder {
  private BrokerAdapter.BrokeBuild target;

  @UiThread
  public BrokerAdapter$BrokeBuild_ViewBinding(BrokerAdapter.BrokeBuild target, View source) {
    this.target = target;

    target.img_contacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'img_contacts'", ImageView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    target.img_broker_information = Utils.findRequiredViewAsType(source, R.id.img_broker_information, "field 'img_broker_information'", ImageView.class);
    target.img_broker_phone = Utils.findRequiredViewAsType(source, R.id.img_broker_phone, "field 'img_broker_phone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerAdapter.BrokeBuild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, which is what makes a repeated unbind detectable.
    this.target = null;

    target.img_contacts = null;
    target.tv_contacts_name = null;
    target.img_broker_information = null;
    target.img_broker_phone = null;
  }
}
