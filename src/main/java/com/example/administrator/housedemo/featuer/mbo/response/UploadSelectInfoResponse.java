/*
 * Payload of getUploadSelectInfo, which returns nine List<SelectInfo> fields in one request, one
 * per attribute named by the field. All nine share one element type, so a single piece of code can
 * turn any of them into choices. The lists arrive together but are independent, and any one left
 * out of the reply stays null, so each is checked before use.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.SelectInfo;

import java.util.List;

public class UploadSelectInfoResponse {

    public List<SelectInfo> airConditioner;

    /**
     * Same element type as the lists from getBusinessDistrictList and getBusinessList, so entries
     * from either source can be handled alike.
     */
    public List<SelectInfo> businessDistrict;

    public List<SelectInfo> buildingStructure;

    public List<SelectInfo> orientation;

    public List<SelectInfo> houseType;

    public List<SelectInfo> propertyGrade;

    public List<SelectInfo> pattern;

    public List<SelectInfo> floor;

    public List<SelectInfo> buildingType;

    /**
     * Each getter returns the stored list itself, not a copy, so a caller that edits it changes
     * what later readers of this object see.
     */
    public List<SelectInfo> getAirConditioner() {
        return airConditioner;
    }

    public void setAirConditioner(List<SelectInfo> airConditioner) {
        this.airConditioner = airConditioner;
    }

    public List<SelectInfo> getBusinessDistrict() {
        return businessDistrict;
    }

    public void setBusinessDistrict(List<SelectInfo> businessDistrict) {
        this.businessDistrict = businessDistrict;
    }

    public List<SelectInfo> getBuildingStructure() {
        return buildingStructure;
    }

    public void setBuildingStructure(List<SelectInfo> buildingStructure) {
        this.buildingStructure = buildingStructure;
    }

    public List<SelectInfo> getOrientation() {
        return orientation;
    }

    public void setOrientation(List<SelectInfo> orientation) {
        this.orientation = orientation;
    }

    public List<SelectInfo> getHouseType() {
        return houseType;
    }

    public void setHouseType(List<SelectInfo> houseType) {
        this.houseType = houseType;
    }

    public List<SelectInfo> getPropertyGrade() {
        return propertyGrade;
    }

    public void setPropertyGrade(List<SelectInfo> propertyGrade) {
        this.propertyGrade = propertyGrade;
    }

    public List<SelectInfo> getPattern() {
        return pattern;
    }

    public void setPattern(List<SelectInfo> pattern) {
        this.pattern = pattern;
    }

    public List<SelectInfo> getFloor() {
        return floor;
    }

    public void setFloor(List<SelectInfo> floor) {
        this.floor = floor;
    }

    public List<SelectInfo> getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(List<SelectInfo> buildingType) {
        this.buildingType = buildingType;
    }
}
