/*
 * Base screen that stays registered with ActivitiesController from onCreate to onDestroy. It
 * implements IBaseView with one LoadingDialog per activity, made on first use.
 */
package com.example.administrator.housedemo.featuer.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen: registers itself with ActivitiesController and offers the loading dialog.
 */
public class BaseActivity extends AppCompatActivity implements IBaseView {
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitiesController.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away. The removal pairs with
        // addActivity in onCreate.
        disMissLoadingDialog();
        ActivitiesController.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void showLoadingDialog() {
        // A finishing activity gets no dialog, since showing a window on it can fail.
        if (isFinishing()) {
            return;
        }
        // Made once and reused, so repeated calls show the same dialog rather than stacking new
        // ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void disMissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
