package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * Body of othRequest/othRequest (find-building entrust, agency, property cooperation, decoration
 * customisation).
 */
public class OthRequest {

    public int type;//1委托找楼，2招商代理，3物业合作，6装修定制详情
    public String nick;//姓名
    public String phone;//手机号
    public String request;//需求
    public String cardPicture;//名片
    public String authPicture;//营业执照
    /**
     * Only set for a positive id; otherwise it stays 0 and 0 is sent.
     */
    public int innerId;//装修方案id

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getCardPicture() {
        return cardPicture;
    }

    public void setCardPicture(String cardPicture) {
        this.cardPicture = cardPicture;
    }

    public String getAuthPicture() {
        return authPicture;
    }

    public void setAuthPicture(String authPicture) {
        this.authPicture = authPicture;
    }

    public int getInnerId() {
        return innerId;
    }

    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }
}
