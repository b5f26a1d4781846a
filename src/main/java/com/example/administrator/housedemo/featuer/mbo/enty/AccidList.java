package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

/**
 * One contact (IM account) attached to a house or building detail.
 */
public class AccidList implements Serializable {

    public String accid;//云信账号
    public String nickName;//昵称
    public String icon;//头像

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
