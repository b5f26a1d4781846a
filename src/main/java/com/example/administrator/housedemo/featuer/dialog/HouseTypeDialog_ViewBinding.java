/*
 * Connects a HouseTypeDialog to its views under a root view. It assigns the three LoopView wheels
 * to the dialog's fields and attaches click listeners on tv_ok and tv_cancel that forward to
 * okClick and cancelClick. unbind reverses all of this and may only run once.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.weigan.loopview.LoopView;

public class HouseTypeDialog_ViewBinding implements Unbinder {
    private HouseTypeDialog target;

    /**
     * These keep the two clickable views so unbind can remove their listeners after target is
     * cleared.
     */
    private View view2131297149;
    private View view2131297035;

    @UiThread
    public HouseTypeDialog_ViewBinding(HouseTypeDialog target) {
        // The root is the dialog window's decor view, so the lookups find the wheels only after
        // the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseTypeDialog_ViewBinding(final HouseTypeDialog target, View source) {
        this.target = target;

        View view;
        target.loop_view1 = Utils.findRequiredViewAsType(source, R.id.loop_view1, "field 'loop_view1'", LoopView.class);
        target.loop_view2 = Utils.findRequiredViewAsType(source, R.id.loop_view2, "field 'loop_view2'", LoopView.class);
        target.loop_view3 = Utils.findRequiredViewAsType(source, R.id.loop_view3, "field 'loop_view3'", LoopView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'okClick'");
        view2131297149 = view;
        // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does
        // not call okClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.okClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
        view2131297035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseTypeDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loop_view1 = null;
        target.loop_view2 = null;
        target.loop_view3 = null;

        view2131297149.setOnClickListener(null);
        view2131297149 = null;
        view2131297035.setOnClickListener(null);
        view2131297035 = null;
    }
}
