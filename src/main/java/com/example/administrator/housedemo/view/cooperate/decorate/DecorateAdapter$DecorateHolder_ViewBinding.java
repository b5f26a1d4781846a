/*
 * Fills a DecorateHolder's img_picture from the row view and clears it on unbind. The lookup fails
 * if the row has no ImageView with that id.
 */
package com.example.administrator.housedemo.view.cooperate.decorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class DecorateAdapter$DecorateHolder_ViewBinding implements Unbinder {
  private DecorateAdapter.DecorateHolder target;

  @UiThread
  public DecorateAdapter$DecorateHolder_ViewBinding(DecorateAdapter.DecorateHolder target,
      View source) {
    this.target = target;

    target.img_picture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'img_picture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateAdapter.DecorateHolder target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_picture = null;
  }
}
