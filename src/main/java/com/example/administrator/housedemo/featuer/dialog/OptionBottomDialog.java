/*
 * A bottom-anchored dialog with a single wheel over a list of strings. It keeps the current choice
 * in check and hands it to a callback on OK. onCreate inflates the layout, binds the view, sizes
 * the window and calls initView, which loads the list and lets checkLoop preselect check. setCheck
 * changes the preselection later, and the wheel listener updates check as the user scrolls.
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
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionBottomDialog extends Dialog {
    @BindView(R.id.loop_view)
    LoopView loopView;
    OptionCallBack callBack;
    Context context;
    List<String> mList = new ArrayList<>();
    /**
     * The current choice; null or empty means checkLoop will pick and store the first item.
     */
    String check;

    public OptionBottomDialog(List<String> list, String check, @NonNull Context context, OptionCallBack callBack) {
        super(context, R.style.finger_dialog_style);
        this.mList = list;
        this.context = context;
        this.callBack = callBack;
        this.check = check;
    }
    /**
     * This calls checkLoop at once, which uses loopView and mList, so it needs onCreate to have
     * bound the wheel and, for an empty check, a non-empty list.
     */
    public void setCheck(String check){
        this.check=check;
        checkLoop();
    }

    public interface OptionCallBack {
        void ok(String check);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_bottom);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }

    /**
     * 判断选中哪个
     */

    public void checkLoop() {
        // mList.get(0) needs a non-empty list; initView only calls this after checking the size.
        // For example, ["A","B"] with check null selects 0 and sets check to "A".
        if (TextUtils.isEmpty(check)) {
            loopView.setInitPosition(0);
            check = mList.get(0);
        } else {
            // There is no break, so the last equal entry wins. With no match, no position is set
            // and check keeps its unmatched value, which OK returns unless the user scrolls.
            for (int k = 0; k < mList.size(); k++) {
                if (check.equals(mList.get(k))) {
                    loopView.setInitPosition(k);
                }
            }
        }
    }

    public void initView() {
        if (mList != null && mList.size() > 0) {
            loopView.setItems(mList);
            checkLoop();
        }

        loopView.setNotLoop();
        // The listener ignores empty entries, so check only ever changes to a non-empty list item.
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mList != null&&!TextUtils.isEmpty(mList.get(index))) {
                    check = mList.get(index);
                }
            }
        });
    }

    @OnClick(R.id.tv_ok)
    public void okClick() {
        // When the list was null or empty, checkLoop never ran, so check is still whatever the
        // constructor or setCheck gave.
        callBack.ok(check);
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void cancelClick() {
        dismiss();
    }


}
