/*
 * ButterKnife binding for HouseInformationAdapter's row holder. The constructor looks up the text
 * view and the ellipsis image by id and stores them in the holder, failing if either is absent or
 * has the wrong type. unbind clears both fields and the target, and throws IllegalStateException
 * on a second call.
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

public class HouseInformationAdapter$InformationHolder_ViewBinding implements Unbinder {
  private HouseInformationAdapter.InformationHolder target;

  @UiThread
  public HouseInformationAdapter$InformationHolder_ViewBinding(
      HouseInformationAdapter.InformationHolder target, View source) {
    this.target = target;

    target.tv_information = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tv_information'", TextView.class);
    target.img_ellipsize = Utils.findRequiredViewAsType(source, R.id.img_ellipsize, "field 'img_ellipsize'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseInformationAdapter.InformationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a second unbind finds null and throws.
    this.target = null;

    target.tv_information = null;
    target.img_ellipsize = null;
  }
}
