package com.example.administrator.housedemo.featuer.mbo.response;

import java.io.Serializable;

/**
 * One building found by building/selectBuildingList or officeBuilding/BuildingList. Passed back
 * through an Intent as the "BuildingInfo" extra, so it must stay Serializable.
 */
public class UploadSearchResponse implements Serializable {

    public int id;//楼盘id
    public String buildingName;//楼盘名
    public String abbreviation;//简称
    public String address;//地址

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
