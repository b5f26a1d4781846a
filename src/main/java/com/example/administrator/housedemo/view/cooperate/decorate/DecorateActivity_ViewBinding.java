/*
 * Connects a DecorateActivity to its views. The constructor looks up the grid and the title by id,
 * stores them in the activity's fields, and wires the back button to tooClick. unbind undoes all
 * of this, and only once.
 */
package com.example.administrator.housedemo.view.cooperate.decorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class DecorateActivity_ViewBinding implements Unbinder {
  private DecorateActivity target;

  private View imgToolBackView;

  @UiThread
  public DecorateActivity_ViewBinding(DecorateActivity target) {
    // With no root given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorateActivity_ViewBinding(final DecorateActivity target, View source) {
    this.target = target;

    View view;
    target.re_decorate = Utils.findRequiredViewAsType(source, R.id.re_decorate, "field 're_decorate'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'tooClick'");
    imgToolBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps call
    // tooClick once.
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
    DecorateActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_decorate = null;
    target.toolbar_title = null;

    // The listener is removed as well, so the back view no longer refers to the activity after
    // unbinding.
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;
  }
}
