package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

/**
 * Profile data of the logged-in user shown on the "my" page.
 */
public class UserInfo implements Serializable {

    public String mobilePhone;//手机号
    public String pictureUrl;//头像

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
