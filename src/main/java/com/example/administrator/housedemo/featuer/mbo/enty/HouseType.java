/*
 * Holds four text attributes of one house type, each a public String with a getter and setter.
 * Every field starts as an empty string, so a fresh instance returns "" rather than null, though a
 * setter or direct write can still store null. It implements Serializable, which lets Division
 * carry it in its list.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

public class HouseType implements Serializable {
    public String houseTypeName="";
    public String extensive="";
    public String roomOrientation="";
    public String window="";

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
