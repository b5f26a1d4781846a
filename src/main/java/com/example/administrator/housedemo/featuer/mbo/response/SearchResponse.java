/*
 * Payload of searchKey: the matches for one keyword, grouped into four SearchList objects so each
 * category can be read or skipped on its own. A category the reply leaves out stays null, so
 * callers test each field before reading it.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;

public class SearchResponse {

    public SearchList businessDistricts;

    public SearchList housesName;

    public SearchList officeBuildingName;

    public SearchList industrialParks;

    /**
     * Getters hand back the stored object itself, not a copy.
     */
    public SearchList getBusinessDistricts() {
        return businessDistricts;
    }

    public void setBusinessDistricts(SearchList businessDistricts) {
        this.businessDistricts = businessDistricts;
    }

    public SearchList getHousesName() {
        return housesName;
    }

    public void setHousesName(SearchList housesName) {
        this.housesName = housesName;
    }

    public SearchList getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(SearchList officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public SearchList getIndustrialParks() {
        return industrialParks;
    }

    public void setIndustrialParks(SearchList industrialParks) {
        this.industrialParks = industrialParks;
    }
}
