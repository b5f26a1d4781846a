/*
 * Connects an OptionBottomDialog to its views under a root view. It assigns the loop_view wheel to
 * the dialog's loopView and attaches click listeners on tv_ok and tv_cancel that forward to
 * okClick and cancelClick. unbind clears these again and may only run once.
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

public class OptionBottomDialog_ViewBinding implements Unbinder {
    private OptionBottomDialog target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View view2131297149;
    private View view2131297035;

    @UiThread
    public OptionBottomDialog_ViewBinding(OptionBottomDialog target) {
        // Uses the dialog window's decor view as the root, which holds the wheel only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OptionBottomDialog_ViewBinding(final OptionBottomDialog target, View source) {
        this.target = target;

        View view;
        target.loopView = Utils.findRequiredViewAsType(source, R.id.loop_view, "field 'loopView'", LoopView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'okClick'");
        view2131297149 = view;
        // A debounced listener, so quick repeat taps do not call okClick twice.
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
        OptionBottomDialog target = this.target;
        // Because target is cleared on the first call, calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loopView = null;

        view2131297149.setOnClickListener(null);
        view2131297149 = null;
        view2131297035.setOnClickListener(null);
        view2131297035 = null;
    }
}
