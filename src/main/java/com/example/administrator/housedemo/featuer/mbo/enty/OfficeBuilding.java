package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One office building in the building list endpoints (selectOfficeBuildingList,
 * selectNearbyOfficeBuilding). labelList is a single MetroStation holding label1..label3, not a
 * collection.
 */
public class OfficeBuilding implements Serializable {

    public int id;//楼盘id
    /**
     * Null until set; callers check for null and empty before reading the first picture.
     */
    public ArrayList<String> pictureList;//图片
    public String officeBuildingName;//写字楼名
    public String businessDistrictName;//商圈名
    public String entryName;//楼栋名
    public String averagePrice;//均价
    public MetroStation labelList;//标签

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public MetroStation getLabelList() {
        return labelList;
    }

    public void setLabelList(MetroStation labelList) {
        this.labelList = labelList;
    }
}
