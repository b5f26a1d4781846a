/*
 * A dialog pinned to the bottom of the screen with three wheel pickers, which edit the house type
 * name, room orientation and window fields of one HouseType. The constructor only stores the three
 * option lists, the HouseType and the callback. onCreate inflates the layout, binds the views,
 * stretches the window to full width and then calls initView. initView loads each wheel and
 * preselects the entry that matches the field's current value. Each wheel's listener writes the
 * chosen string straight back into the same HouseType, so OK hands that edited object to the
 * callback.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.enty.HouseType;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeDialog extends Dialog {
    @BindView(R.id.loop_view1)
    LoopView loop_view1;
    @BindView(R.id.loop_view2)
    LoopView loop_view2;
    @BindView(R.id.loop_view3)
    LoopView loop_view3;
    Context context;
    OptionCallBack callBack;
    HouseType houseType;

    /**
     * These empty lists are replaced by the constructor arguments, which may be null, so initView
     * and every listener check for null before using them.
     */
    List<String> list1 = new ArrayList<>();
    List<String> list2 = new ArrayList<>();
    List<String> list3 = new ArrayList<>();


    /**
     * The callback receives the same HouseType instance the wheels have been editing, not a copy.
     */
    public interface OptionCallBack {
        void ok(HouseType houseType);
    }

    /**
     * This only stores references: the wheels do not exist until onCreate binds them, so no view
     * work can happen here.
     */
    public HouseTypeDialog(List<String> list1, List<String> list2, List<String> list3, HouseType houseType, @NonNull Context context, OptionCallBack callBack) {
        super(context, R.style.finger_dialog_style);
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.context = context;
        this.callBack = callBack;
        this.houseType = houseType;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type_address);
        // Binding must follow setContentView, because the required lookups of loop_view1 to
        // loop_view3, tv_ok and tv_cancel search the inflated layout and fail if it is not there
        // yet.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }

    public void initView() {
        if (list1 != null && list1.size() > 0) {
            loop_view1.setItems(list1);
            // With an empty name, the first option is both shown and stored, so pressing OK
            // without scrolling still returns a filled field.
            if (TextUtils.isEmpty(houseType.getHouseTypeName())) {
                loop_view1.setInitPosition(0);
                houseType.setHouseTypeName(list1.get(0));
            } else {
                // The search has no break, so with duplicate entries the last match wins; e.g.
                // list1 ["A","B"] and name "B" set position 1. With no match, no position is set
                // and the field keeps its unmatched value.
                for (int k = 0; k < list1.size(); k++) {
                    if (houseType.getHouseTypeName().equals(list1.get(k))) {
                        loop_view1.setInitPosition(k);
                    }
                }
            }

        }
        if (list2 != null && list2.size() > 0) {
            loop_view2.setItems(list2);

            if (TextUtils.isEmpty(houseType.getRoomOrientation())) {
                loop_view2.setInitPosition(0);
                houseType.setRoomOrientation(list2.get(0));
            } else {
                for (int k = 0; k < list2.size(); k++) {
                    if (houseType.getRoomOrientation().equals(list2.get(k))) {
                        loop_view2.setInitPosition(k);
                    }
                }
            }

        }
        if (list3 != null && list3.size() > 0) {
            loop_view3.setItems(list3);
            if (TextUtils.isEmpty(houseType.getWindow())) {
                loop_view3.setInitPosition(0);
                houseType.setWindow(list3.get(0));
            } else {
                for (int k = 0; k < list3.size(); k++) {
                    if (houseType.getWindow().equals(list3.get(k))) {
                        loop_view3.setInitPosition(k);
                    }
                }
            }
        }
        loop_view1.setNotLoop();
        loop_view2.setNotLoop();
        loop_view3.setNotLoop();
        // Every selection change is written into houseType at once, and empty entries are skipped
        // so a blank item never overwrites a field.
        loop_view1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (list1 != null&&!TextUtils.isEmpty(list1.get(index))) {
                    houseType.setHouseTypeName(list1.get(index));
                }
            }
        });
        loop_view2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (list2 != null&&!TextUtils.isEmpty(list2.get(index))) {
                    houseType.setRoomOrientation(list2.get(index));
                }
            }
        });
        loop_view3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (list3 != null&&!TextUtils.isEmpty(list3.get(index))) {
                    houseType.setWindow(list3.get(index));
                }
            }
        });
    }

    /**
     * callBack must be non-null; it runs before dismiss, with the values left by initView's
     * defaults and the last wheel moves.
     */
    @OnClick(R.id.tv_ok)
    public void okClick() {
        callBack.ok(houseType);
        dismiss();
    }

    /**
     * Cancel only closes the dialog; anything initView or the listeners already wrote into
     * houseType stays there.
     */
    @OnClick(R.id.tv_cancel)
    public void cancelClick() {
        dismiss();
    }

}
