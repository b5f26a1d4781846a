/*
 * Binds CooperateActivity's view fields by id, wires its click handlers, and undoes both in
 * unbind. The one-argument constructor searches the activity's whole decor view. Each required
 * lookup fails at bind time if the id is missing or the view has the wrong type. Clicks pass
 * through DebouncingOnClickListener to submitClick, addCard, addAuthPicture and tooClick. The view
 * fields keep each clicked view so that unbind can remove its listener.
 */
package com.example.administrator.housedemo.view.cooperate;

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

public class CooperateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private CooperateActivity target;

  private View view2131297214;

  private View view2131296538;

  private View view2131296537;

  private View view2131296562;

  @UiThread
  public CooperateActivity_ViewBinding(CooperateActivity target) {
    // Using the decor view lets every id in the window's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperateActivity_ViewBinding(final CooperateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.layout_authPicture = Utils.findRequiredViewAsType(source, R.id.layout_authPicture, "field 'layout_authPicture'", LinearLayout.class);
    target.layout_ned = Utils.findRequiredViewAsType(source, R.id.layout_ned, "field 'layout_ned'", LinearLayout.class);
    // tv_submit is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submitClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_ned = Utils.findRequiredViewAsType(source, R.id.edit_ned, "field 'edit_ned'", EditText.class);
    // The card image works the same way: one lookup gives the field, the stored view and the
    // addCard listener.
    view = Utils.findRequiredView(source, R.id.img_add_card, "field 'img_add_card' and method 'addCard'");
    target.img_add_card = Utils.castView(view, R.id.img_add_card, "field 'img_add_card'", ImageView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_authPicture, "field 'img_add_authPicture' and method 'addAuthPicture'");
    target.img_add_authPicture = Utils.castView(view, R.id.img_add_authPicture, "field 'img_add_authPicture'", ImageView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAuthPicture();
      }
    });
    target.img_log = Utils.findRequiredViewAsType(source, R.id.img_log, "field 'img_log'", ImageView.class);
    target.layout_detail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layout_detail'", LinearLayout.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.img_naturalPic = Utils.findRequiredViewAsType(source, R.id.img_naturalPic, "field 'img_naturalPic'", ImageView.class);
    target.re_caseListPic = Utils.findRequiredViewAsType(source, R.id.re_caseListPic, "field 're_caseListPic'", RecyclerView.class);
    // The back button has a click method but no field, so only its listener and stored view are
    // kept.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'tooClick'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tooClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperateActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so that it no longer holds onto the layout.
    target.toolbar_title = null;
    target.layout_authPicture = null;
    target.layout_ned = null;
    target.tv_submit = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_ned = null;
    target.img_add_card = null;
    target.img_add_authPicture = null;
    target.img_log = null;
    target.layout_detail = null;
    target.tv_introduce = null;
    target.img_naturalPic = null;
    target.re_caseListPic = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
