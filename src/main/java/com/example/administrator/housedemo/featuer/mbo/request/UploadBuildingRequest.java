/*
 * Request body for creating or editing an office building listing. Each form value travels in a
 * field, mostly as text, and three fields hold JSON already built by the caller. Only id tells a
 * create from an edit, because it stays null for a new listing. The other fields are plain values
 * that the caller copies in with no checks.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * Body of officeBuilding/insertOfficeBuildingInfo and updateOfficeBuildingInfo. label, metroList and
 * picture are JSON text built by the caller.
 */
public class UploadBuildingRequest {

    /**
     * An Integer so that a new listing, which never sets it, sends no id at all.
     */
    public Integer id;//楼盘id，编辑时才有
    /**
     * A primitive int, so unlike id it is sent as 0 when no park was chosen.
     */
    public int parkId;//所在商圈（园区）id
    public String businessStatus;//商圈地位
    /**
     * An id carried as a String; this class does no number conversion.
     */
    public String businessArea;//商务区域id
    public String officeBuildingName;//写字楼名称
    public String alias;//简称
    public String address;//地址
    /**
     * JSON text of the three labels (HouseLabel), not the labels themselves; the caller must
     * serialise them before setting this field.
     */
    public String label;//标签 JSON
    /**
     * From here on, fees, rates, counts and areas are Strings holding the form text as entered, so
     * the caller and the server decide units and number format.
     */
    public String managementFee;//物业管理费
    public String estateManagement;//物业管理
    public String propertyClass;//物业等级
    public String utilizationRate;//使用率
    public String mainFloor;//总楼层
    public String elevator;//客梯数量
    public String operator;//运营方
    public String developers;//开发商
    public String buildingType;//建筑类型
    public String buildingStructure;//建筑结构
    public String extensive;//总建面
    public String standardArea;//标准层建面
    public String parkingSpacesNumber;//车位数
    public String parkingFee;//停车费
    public String airConditioner;//空调系统
    /**
     * Text here, as in OfficeBuilding.averagePrice on the list endpoints.
     */
    public String averagePrice;//出租均价
    /**
     * JSON array text of UploadAddress rows (line, station, exit); the form's BuildingAddress rows
     * also carry a lineId, which this array does not.
     */
    public String metroList;//地铁站点 JSON数组
    /**
     * JSON array text of picture addresses, serialised by the caller like label and metroList.
     */
    public String picture;//图片 JSON数组

    /**
     * May return null for a new listing; assigning the result to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Passing null puts the request back in the state of a new listing.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from a real park id 0.
     */
    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the JSON text as set, not parsed labels.
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getManagementFee() {
        return managementFee;
    }

    public void setManagementFee(String managementFee) {
        this.managementFee = managementFee;
    }

    public String getEstateManagement() {
        return estateManagement;
    }

    public void setEstateManagement(String estateManagement) {
        this.estateManagement = estateManagement;
    }

    public String getPropertyClass() {
        return propertyClass;
    }

    public void setPropertyClass(String propertyClass) {
        this.propertyClass = propertyClass;
    }

    public String getUtilizationRate() {
        return utilizationRate;
    }

    public void setUtilizationRate(String utilizationRate) {
        this.utilizationRate = utilizationRate;
    }

    public String getMainFloor() {
        return mainFloor;
    }

    public void setMainFloor(String mainFloor) {
        this.mainFloor = mainFloor;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getBuildingStructure() {
        return buildingStructure;
    }

    public void setBuildingStructure(String buildingStructure) {
        this.buildingStructure = buildingStructure;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public String getStandardArea() {
        return standardArea;
    }

    public void setStandardArea(String standardArea) {
        this.standardArea = standardArea;
    }

    public String getParkingSpacesNumber() {
        return parkingSpacesNumber;
    }

    public void setParkingSpacesNumber(String parkingSpacesNumber) {
        this.parkingSpacesNumber = parkingSpacesNumber;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public String getAirConditioner() {
        return airConditioner;
    }

    public void setAirConditioner(String airConditioner) {
        this.airConditioner = airConditioner;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    /**
     * Returns the serialised metro array; parsing it back needs the UploadAddress shape.
     */
    public String getMetroList() {
        return metroList;
    }

    public void setMetroList(String metroList) {
        this.metroList = metroList;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Expects JSON array text that is already serialised, not a list.
     */
    public void setPicture(String picture) {
        this.picture = picture;
    }
}
