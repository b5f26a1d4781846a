package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.UserInfo;

/**
 * Data of userInfo/userInfo, read by MainActivity for the my tab.
 */
public class UserInfoResponse {

    public UserInfo userInfo;//用户信息

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
