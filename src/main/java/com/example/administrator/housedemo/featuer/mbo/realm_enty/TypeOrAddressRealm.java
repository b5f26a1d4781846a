/*
 * Realm-stored record that serves two roles: address fields for a metro entry (exit, line name,
 * line id, station) and house-type fields (type name, usable area, orientation, window).
 * UploadBuildingRealm holds a list of these as its metro list. Every value is a plain string
 * except lineId.
 */
package com.example.administrator.housedemo.featuer.mbo.realm_enty;

import io.realm.RealmObject;

public class TypeOrAddressRealm extends RealmObject {
    //地址
    public String exit;//1号门地址
    public String line;//线路名称
    /**
     * The constructor does not set this field, so it keeps the int default of 0 until setLineId
     * runs.
     */
    public int lineId;
    public String station;//站点名称

    //类型
    public String houseTypeName;//户型名称
    public String extensive;//实用面积
    public String roomOrientation;//朝向
    public String window;//窗户
    /**
     * Blanks every String field, so a fresh object reads "" rather than null. Realm also needs
     * this public no-argument constructor to build instances.
     */
    public TypeOrAddressRealm(){
        this.houseTypeName="";
        this.extensive="";
        this.roomOrientation="";
        this.window="";
        this.exit="";
        this.line="";
        this.station="";
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public String getExit() {
        return exit;
    }

    public void setExit(String exit) {
        this.exit = exit;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public String getRoomOrientation() {
        return roomOrientation;
    }

    public void setRoomOrientation(String roomOrientation) {
        this.roomOrientation = roomOrientation;
    }

    public String getWindow() {
        return window;
    }

    public void setWindow(String window) {
        this.window = window;
    }
}
