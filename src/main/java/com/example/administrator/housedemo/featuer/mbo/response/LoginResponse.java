/*
 * Holds the data of appUser/quickLogin: the user's phone number, the API token, the user id, a
 * remark that marks an admin, and the IM token, each behind a plain getter and setter.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

/**
 * Data of appUser/quickLogin.
 */
public class LoginResponse {

    public String mobilePhone;//手机号
    public String token;//接口token
    /**
     * Stays 0 when the response carries no user id, and that cannot be told apart from a real id
     * 0.
     */
    public int userId;//用户id
    public String remark;//"0"为管理员
    public String imtoken;//云信token

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImtoken() {
        return imtoken;
    }

    public void setImtoken(String imtoken) {
        this.imtoken = imtoken;
    }
}
