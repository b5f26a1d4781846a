/*
 * Connects the annotated fields of TextViewDetailActivity and its toolBack click handler to the
 * views of a layout, and later undoes that link. The constructor looks up each required view by id
 * and type inside source. It also keeps the back button so its listener can be removed. unbind
 * nulls the target and every field, so a second call fails.
 */
package com.example.administrator.housedemo.view.textview_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class TextViewDetailActivity_ViewBinding implements Unbinder {
  private TextViewDetailActivity target;

  private View toolBackView;

  @UiThread
  public TextViewDetailActivity_ViewBinding(TextViewDetailActivity target) {
    // This constructor searches the window's decor view, so it needs setContentView to have run
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextViewDetailActivity_ViewBinding(final TextViewDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error that is raised when the view is missing
    // or has the wrong type.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_detail1 = Utils.findRequiredViewAsType(source, R.id.tv_detail1, "field 'tv_detail1'", TextView.class);
    target.tv_detail2 = Utils.findRequiredViewAsType(source, R.id.tv_detail2, "field 'tv_detail2'", TextView.class);
    target.tv_coreBuying = Utils.findRequiredViewAsType(source, R.id.tv_coreBuying, "field 'tv_coreBuying'", TextView.class);
    target.tv_housesCharacteristic = Utils.findRequiredViewAsType(source, R.id.tv_housesCharacteristic, "field 'tv_housesCharacteristic'", TextView.class);
    target.tv_special_peripheryMatching = Utils.findRequiredViewAsType(source, R.id.tv_special_peripheryMatching, "field 'tv_special_peripheryMatching'", TextView.class);
    target.tv_specialList_lab1 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab1, "field 'tv_specialList_lab1'", TextView.class);
    target.tv_specialList_lab2 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab2, "field 'tv_specialList_lab2'", TextView.class);
    target.tv_specialList_lab3 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab3, "field 'tv_specialList_lab3'", TextView.class);
    target.recy_detail_1 = Utils.findRequiredViewAsType(source, R.id.recy_detail_1, "field 'recy_detail_1'", RecyclerView.class);
    target.recy_detail_2 = Utils.findRequiredViewAsType(source, R.id.recy_detail_2, "field 'recy_detail_2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolBack'");
    // The back button is stored so that unbind can remove its listener.
    toolBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling toolBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextViewDetailActivity target = this.target;
    // Clearing target first makes unbind a once-only call; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.tv_detail1 = null;
    target.tv_detail2 = null;
    target.tv_coreBuying = null;
    target.tv_housesCharacteristic = null;
    target.tv_special_peripheryMatching = null;
    target.tv_specialList_lab1 = null;
    target.tv_specialList_lab2 = null;
    target.tv_specialList_lab3 = null;
    target.recy_detail_1 = null;
    target.recy_detail_2 = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    toolBackView.setOnClickListener(null);
    toolBackView = null;
  }
}
