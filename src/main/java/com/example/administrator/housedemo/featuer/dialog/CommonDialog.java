/*
 * Shows a bottom sheet with three text buttons labelled from a string array, and each button calls
 * its own CommonBack method and then dismisses. A null or empty second label hides the second
 * button.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;

public class CommonDialog extends Dialog {

    @BindView(R.id.tv_click1)
    TextView tv_click1;
    @BindView(R.id.tv_click2)
    TextView tv_click2;
    @BindView(R.id.tv_click3)
    TextView tv_click3;

    /**
     * Button labels by position; at least three entries are required, since onCreate reads indexes
     * 0 to 2.
     */
    String[] str;

    CommonBack commonBack;

    public CommonDialog(String[] str, Context context, CommonBack commonBack) {
        super(context, R.style.finger_dialog_style);
        this.str=str;
        this.commonBack=commonBack;
    }

    /**
     * check1, check2 and check3 match the first, second and third buttons, and each runs before
     * the dialog is dismissed.
     */
    public interface CommonBack{
        void check1();
        void check2();
        void check3();
    }

    @OnClick(R.id.tv_click1)
    public void agreedClick(){
        commonBack.check1();
        dismiss();
    }

    @OnClick(R.id.tv_click2)
    public void disagreeClick(){
        commonBack.check2();
        dismiss();
    }

    @OnClick(R.id.tv_click3)
    public void cancelClick(){
        commonBack.check3();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        ButterKnife.bind(this);
        showDialog();
        tv_click1.setText(str[0]);
        // TextUtils.isEmpty treats null and a zero-length label alike, so either one hides the
        // second button and makes check2 unreachable.
        if (TextUtils.isEmpty(str[1]))
            tv_click2.setVisibility(View.GONE);
        else
        tv_click2.setText(str[1]);
        tv_click3.setText(str[2]);
    }

    /**
     * Anchors the window at the bottom, full width and as tall as its content; onCreate calls this
     * after the content is set.
     */
    public void showDialog() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
