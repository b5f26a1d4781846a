/*
 * Wraps the single list returned by selectLeaseBuilding; unlike BuildingInfoResponse it is not
 * Serializable, and list stays null when the reply lacks it.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.ShareHoueseResps;

import java.util.ArrayList;

public class LeaseBuildingResponse {

    public ArrayList<ShareHoueseResps> list;

    public ArrayList<ShareHoueseResps> getList() {
        return list;
    }

    public void setList(ArrayList<ShareHoueseResps> list) {
        this.list = list;
    }
}
