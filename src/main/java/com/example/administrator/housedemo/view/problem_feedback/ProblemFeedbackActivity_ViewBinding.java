/*
 * Wires ProblemFeedbackActivity's views in the Butter Knife way. The constructor looks up each
 * required id in the source view and stores it in the activity's field, then gives the submit and
 * back views debounced listeners that call submitClick and tooClick. unbind undoes all of this
 * once: it nulls the activity's fields, removes both listeners and drops its own references. A
 * second unbind throws IllegalStateException. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds ProblemFeedbackActivity's six fields and its two click targets, submit and back.
 */
public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private ProblemFeedbackActivity target;

  /**
   * Kept only so unbind can take the listener off this same view later.
   */
  private View viewSubmit;

  private View viewToolbarBack;

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    // The decor view contains the whole content layout, so every id below is searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_problem = Utils.findRequiredViewAsType(source, R.id.edit_problem, "field 'edit_problem'", EditText.class);
    target.recy_picture = Utils.findRequiredViewAsType(source, R.id.recy_picture, "field 'recy_picture'", RecyclerView.class);
    target.tv_picture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tv_picture'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
    viewSubmit = view;
    // Debounced, so a click that follows another too closely does not call submitClick a second
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'tooClick'");
    viewToolbarBack = view;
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
    ProblemFeedbackActivity target = this.target;
    // Reading into a local first lets the field be cleared before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_problem = null;
    target.recy_picture = null;
    target.tv_picture = null;
    target.tv_count = null;
    target.toolbar_title = null;

    // The saved view references are needed here because neither of these two views was stored in a
    // field of the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
