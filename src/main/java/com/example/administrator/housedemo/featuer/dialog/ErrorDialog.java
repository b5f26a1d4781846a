/*
 * Shows an error message with one acknowledge view and, when flag is true, closes itself after a
 * countdown driven by a Handler. onCreate starts the countdown and show fills in the message. The
 * acknowledge view runs the optional callback, stops the countdown and closes.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;

public class ErrorDialog extends Dialog {

    @BindView(R.id.tv_comment)
    TextView commentTv;
    @BindView(R.id.tv_click1)
    TextView click1Tv;

    DialogCallBack callBack;
    String commentStr;
    /**
     * Turns on the auto-dismiss countdown; when false, the runnable runs once and does nothing.
     */
    boolean flag;

    public interface DialogCallBack{
        void isOk();
    }

    public ErrorDialog(String commentStr, Context context,boolean flag,DialogCallBack callBack) {
        super(context, R.style.finger_dialog_style);
        this.commentStr=commentStr;
        this.flag=flag;
        if (callBack!=null)
            this.callBack=callBack;
    }

    @OnClick(R.id.tv_click1)
    public void agreedClick(){
        // The pending countdown is removed whether or not a callback is present.
        if (callBack!=null)
            callBack.isOk();
        handler.removeCallbacks(runnable);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error);
        ButterKnife.bind(this);
        // The first tick comes one second after creation.
        handler.postDelayed(runnable,1000);
    }

    @Override
    public void show() {
        super.show();
        // The message is set after super.show(), which creates the dialog on its first show, so
        // the TextView is bound by then.
        commentTv.setText(commentStr);
    }

    /**
     * Counts the remaining ticks: starting at 3, the ticks at 1, 2 and 3 seconds lower it to 0,
     * and the tick at 4 seconds dismisses, so the dialog closes about four seconds after onCreate.
     */
    int i=3;
    /**
     * Created on the constructing thread's looper, and the runnable's ticks run there.
     */
    Handler handler=new Handler();
    // When flag is set, counts down once per second and dismisses the dialog at zero.
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Exceptions in a tick are printed instead of being thrown into the Handler's looper.
            try {
                if (flag) {
                    if (i == 0) {
                        handler.removeCallbacks(runnable);
                        dismiss();
                    } else {
                        handler.postDelayed(this, 1000);
                        i--;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
}
