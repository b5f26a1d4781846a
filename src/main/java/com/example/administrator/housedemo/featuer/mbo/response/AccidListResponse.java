package com.example.administrator.housedemo.featuer.mbo.response;

/**
 * One IM account of userInfo/listAccid. Same fields as AccidList; no existing file reads them yet.
 */
public class AccidListResponse {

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
