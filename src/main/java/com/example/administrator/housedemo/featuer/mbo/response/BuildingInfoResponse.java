/*
 * Holds the payload of selectOfficeBuilding in MBOAPIService: one office building's details plus a
 * list of share-house entries. It is Serializable, so it can be passed whole, but only if the
 * entity types it holds are Serializable too.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.ShareHoueseResps;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildingInfoResponse implements Serializable {

    /**
     * Stays null when the reply omits it; nothing here substitutes an empty list.
     */
    public ArrayList<ShareHoueseResps> shareHoueseResps;

    public HousesInfoResp officeBuilding;

    public ArrayList<ShareHoueseResps> getShareHoueseResps() {
        return shareHoueseResps;
    }

    public void setShareHoueseResps(ArrayList<ShareHoueseResps> shareHoueseResps) {
        this.shareHoueseResps = shareHoueseResps;
    }

    public HousesInfoResp getOfficeBuilding() {
        return officeBuilding;
    }

    public void setOfficeBuilding(HousesInfoResp officeBuilding) {
        this.officeBuilding = officeBuilding;
    }
}
