/*
 * Callback the controller makes once a send log has loaded into its response.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface ISendLog extends  IBaseView {
    public void selectSendLog();
}
