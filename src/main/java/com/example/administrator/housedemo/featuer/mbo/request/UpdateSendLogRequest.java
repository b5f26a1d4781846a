package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * Body of sendLog/update. houseId and stateId are JSON arrays already turned into text, in the
 * same order.
 */
public class UpdateSendLogRequest {

    public int id;//发送记录id
    public String houseId;//房源id JSON数组
    public String stateId;//房源类型 JSON数组
    public int send;//发送状态
    public String sendTime;//发送时间
    public String updateTime;//更新时间（毫秒）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
