package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * One entry of the pick lists: a business district, a park, an office building or a form option,
 * depending on which endpoint filled it. Fields the endpoint does not send stay null (or 0 for id),
 * so a caller must read the field that matches the list it asked for.
 */
public class SelectInfo {

    /**
     * 0 when the server sends no id, which cannot be told apart from a real id 0.
     */
    public int id;//主键，楼盘或园区id
    public String businessDistrictName;//商圈名
    public String officeBuildingName;//写字楼名
    public String entryName;//园区名
    /**
     * Label of an option in the typeName/selectInfo lists, read by the upload form controller.
     */
    public String typeName;//下拉选项名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
