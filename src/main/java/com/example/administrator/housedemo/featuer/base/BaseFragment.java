package com.example.administrator.housedemo.featuer.base;

import android.support.v4.app.Fragment;

/**
 * Base of the main screen's tabs: the loading dialog is the hosting activity's.
 */
public class BaseFragment extends Fragment implements IBaseView {

    @Override
    public void showLoadingDialog() {
        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).showLoadingDialog();
        }
    }

    @Override
    public void disMissLoadingDialog() {
        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).disMissLoadingDialog();
        }
    }
}
