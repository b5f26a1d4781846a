/*
 * Callbacks the controller uses: setAdapter after houses load, success after a save or log update.
 */
package com.example.administrator.housedemo.view.my.electron;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface IElectron extends IBaseView {
    void setAdapter();

    void success(Integer eleId);
}
