/*
 * Carries the payload of selectHousesInfo: a house's details together with its Division and
 * SpecialHouses objects, kept as separate nested objects rather than flattened fields. Java
 * serialization of it succeeds only if all three entity types are Serializable, since none of the
 * fields is transient.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.Division;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.SpecialHouses;

import java.io.Serializable;

public class HouseInfoResponse implements Serializable {

    public Division division;

    /**
     * Same entity type as BuildingInfoResponse.officeBuilding.
     */
    public HousesInfoResp housesInfoResp;

    public SpecialHouses specialHouses;

    public Division getDivision() {
        return division;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    public HousesInfoResp getHousesInfoResp() {
        return housesInfoResp;
    }

    public void setHousesInfoResp(HousesInfoResp housesInfoResp) {
        this.housesInfoResp = housesInfoResp;
    }

    public SpecialHouses getSpecialHouses() {
        return specialHouses;
    }

    public void setSpecialHouses(SpecialHouses specialHouses) {
        this.specialHouses = specialHouses;
    }
}
