package com.example.administrator.housedemo.featuer.mbo.request;

import java.util.List;

/**
 * Body of sendLog/insert. houseId and stateId are parallel lists: index i of both describes the
 * same house.
 */
public class ElectronRequest {

    public List<Integer> houseId;//房源id
    public List<Integer> stateId;//房源类型
    public String officeBuildingName;//写字楼名

    public List<Integer> getHouseId() {
        return houseId;
    }

    public void setHouseId(List<Integer> houseId) {
        this.houseId = houseId;
    }

    public List<Integer> getStateId() {
        return stateId;
    }

    public void setStateId(List<Integer> stateId) {
        this.stateId = stateId;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }
}
