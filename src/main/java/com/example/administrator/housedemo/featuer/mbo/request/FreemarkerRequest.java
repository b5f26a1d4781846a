/*
 * Holds four integers for a keyword request: a message number, a building id, a keyword type and a
 * houses id. Each is a public field and also has a plain getter and setter.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

/*
点亮关键词
 */
public class FreemarkerRequest {
    public int accidMessage;//楼宇编号
    public int buildingId;//楼宇id
    public int sort;//关键词类型
    /**
     * Every field here is an int that starts at 0, so a field that was never set looks the same as
     * one set to zero.
     */
    public int housesId;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getHousesId() {
        return housesId;
    }

    public void setHousesId(int housesId) {
        this.housesId = housesId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getAccidMessage() {
        return accidMessage;
    }

    public void setAccidMessage(int accidMessage) {
        this.accidMessage = accidMessage;
    }
}
