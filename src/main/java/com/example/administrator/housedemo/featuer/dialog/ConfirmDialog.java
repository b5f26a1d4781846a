/*
 * Shows a message with a confirm view and a second view. The confirm view runs the optional
 * ConfirmCallBack and closes, and the second view only closes. The message and confirm label are
 * set once in onCreate from the constructor arguments.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;

public class ConfirmDialog extends Dialog {

    @BindView(R.id.tv_comment)
    TextView commentTv;
    @BindView(R.id.tv_click1)
    TextView click1Tv;

    ConfirmCallBack callBack;
    String clickName;
    String content;

    public interface ConfirmCallBack{
        void isOk();
    }

    public ConfirmDialog(String content,String ok,Context context,ConfirmCallBack callBack) {
        super(context, R.style.finger_dialog_style);
        this.content=content;
        this.clickName=ok;
        // A null callback leaves the field null, which agreedClick checks, so the dialog then
        // works as a plain notice.
        if (callBack!=null)
            this.callBack=callBack;
    }

    @OnClick(R.id.tv_click1)
    public void agreedClick(){
        if (callBack!=null)
            callBack.isOk();
        dismiss();
    }

    /**
     * Closes without calling back.
     */
    @OnClick(R.id.tv_click2)
    public void agreed2Click(){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        click1Tv.setText(clickName);
        commentTv.setText(content);
    }
}
