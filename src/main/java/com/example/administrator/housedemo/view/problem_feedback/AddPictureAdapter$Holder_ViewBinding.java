/*
 * Connects Holder.imgPhoto to the required R.id.img_picture view in a row; if that view is absent,
 * findRequiredViewAsType fails. unbind nulls the field and throws on a second call.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class AddPictureAdapter$Holder_ViewBinding implements Unbinder {
  private AddPictureAdapter.Holder target;

  @UiThread
  public AddPictureAdapter$Holder_ViewBinding(AddPictureAdapter.Holder target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPictureAdapter.Holder target = this.target;
    // target is nulled after the first unbind, so a repeated call is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
  }
}
