/*
 * Wires SearchActivity's views and click handlers by resource id and undoes that wiring on unbind.
 * The two-argument constructor looks up each view in the given root and stores it in the
 * activity's package-visible fields. It also keeps the two clickable views so unbind can detach
 * their listeners. Clicks on the delete-history text and the back image are forwarded to
 * deleteClick and toolClick.
 */
package com.example.administrator.housedemo.view.search;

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
import com.example.administrator.housedemo.featuer.info.FixGridLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View deleteHistoryView;
  private View backView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is missing or the
    // view has another type, so layout ids and fields must stay in step.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    // This view is both stored in a field and given a click handler, hence the separate find, cast
    // and listener steps.
    view = Utils.findRequiredView(source, R.id.tv_delete_history, "field 'tv_delete_history' and method 'deleteClick'");
    target.tv_delete_history = Utils.castView(view, R.id.tv_delete_history, "field 'tv_delete_history'", TextView.class);
    deleteHistoryView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // deleteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.layout_history = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layout_history'", FixGridLayout.class);
    target.layout_hot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layout_hot'", FixGridLayout.class);
    target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", RecyclerView.class);
    target.tv_no_search = Utils.findRequiredViewAsType(source, R.id.tv_no_search, "field 'tv_no_search'", TextView.class);
    // The back image has no field, so it is only looked up to attach toolClick.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.tv_history = null;
    target.tv_hot = null;
    target.tv_delete_history = null;
    target.edit_search = null;
    target.layout_history = null;
    target.layout_hot = null;
    target.re_search = null;
    target.tv_no_search = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
