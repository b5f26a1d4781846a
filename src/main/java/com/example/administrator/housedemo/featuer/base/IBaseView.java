package com.example.administrator.housedemo.featuer.base;

/**
 * What every screen offers its controller: a loading dialog it can show and dismiss.
 */
public interface IBaseView {
    void showLoadingDialog();

    void disMissLoadingDialog();
}
