/*
 * Looks up the row's img_picture by id for a CooperateHolder and clears it again in unbind. A
 * missing view or a view of the wrong type fails during the lookup. Calling unbind a second time
 * throws, because target was already cleared.
 */
package com.example.administrator.housedemo.view.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class CooperateAdapter$CooperateHolder_ViewBinding implements Unbinder {
  private CooperateAdapter.CooperateHolder target;

  @UiThread
  public CooperateAdapter$CooperateHolder_ViewBinding(CooperateAdapter.CooperateHolder target,
      View source) {
    this.target = target;

    target.img_picture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'img_picture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperateAdapter.CooperateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_picture = null;
  }
}
