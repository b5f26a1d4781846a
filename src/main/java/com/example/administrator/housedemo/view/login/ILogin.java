/*
 * Declares the callbacks a login screen implements to receive verification-code and login results
 * from its controller.
 */
package com.example.administrator.housedemo.view.login;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.response.LoginResponse;

public interface ILogin extends IBaseView {
    void getLogin(LoginResponse response);
    void setVerification(String msg,String tips);
}
