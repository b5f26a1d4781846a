/*
 * Wires DeletePictureActivity's views: img_picture is stored in the field and taps on it call
 * pictureClick, while img_delete calls deleteClick. Both listeners are DebouncingOnClickListener
 * instances, so rapid repeated taps are dropped. The one-argument constructor searches the
 * window's decor view, and unbind clears the field and both listeners.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class DeletePictureActivity_ViewBinding implements Unbinder {
  private DeletePictureActivity target;

  /**
   * Kept so that unbind can remove the listener from the image view; view2131296546 does the same
   * for the delete button.
   */
  private View view2131296559;

  private View view2131296546;

  @UiThread
  public DeletePictureActivity_ViewBinding(DeletePictureActivity target) {
    // The decor view is the root of the activity's window, so the lookup covers the whole content
    // set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeletePictureActivity_ViewBinding(DeletePictureActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.img_picture, "field 'img_picture' and method 'pictureClick'");
    target.img_picture = Utils.castView(view, R.id.img_picture, "field 'img_picture'", ImageView.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'deleteClick'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeletePictureActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of nulling views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_picture = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the finished activity.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
