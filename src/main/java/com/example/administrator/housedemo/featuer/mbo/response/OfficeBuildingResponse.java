/*
 * Payload of selectNearbyOfficeBuilding and selectOfficeBuildingList, holding OfficeBuilding
 * entities under one list that is null when the reply lacks it.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;

import java.util.List;

public class OfficeBuildingResponse {

    public List<OfficeBuilding> list;

    public List<OfficeBuilding> getList() {
        return list;
    }

    public void setList(List<OfficeBuilding> list) {
        this.list = list;
    }
}
