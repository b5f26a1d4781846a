/*
 * Plain data holder for one send log as the server returns it, filled by field name; it is
 * Serializable, so a whole record can travel in an Intent or Bundle.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

/**
 * Header of a saved send log (an appointment record).
 */
public class SendInfo implements Serializable {

    public int id;//发送记录id
    public String person;//经纪人
    public String officeBuildingName;//写字楼名
    /**
     * An int status code, 0 when the server omits it.
     */
    public int send;//发送状态
    /**
     * Kept as the server's text, unlike updateTime, which is a millisecond count;
     * UpdateSendLogRequest sends both back as strings.
     */
    public String sendTime;//发送时间
    /**
     * Milliseconds since the epoch; 0 when absent, which reads as 1970-01-01.
     */
    public long updateTime;//更新时间（毫秒）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
