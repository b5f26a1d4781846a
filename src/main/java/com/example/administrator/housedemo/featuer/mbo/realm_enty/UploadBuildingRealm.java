/*
 * Realm-stored draft of an office building listing: 23 text fields describing the building, a park
 * name and three recommendation labels, plus a linked list of TypeOrAddressRealm metro entries.
 * The token field is the primary key, so Realm keeps at most one stored row per token. Each getter
 * and setter reads or writes one field directly with no checks, and the fields are public as well.
 * Unlike TypeOrAddressRealm, the constructor sets nothing, so the strings and metroList start
 * null.
 */
package com.example.administrator.housedemo.featuer.mbo.realm_enty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UploadBuildingRealm extends RealmObject {
    public String officeBuildingName;//写字楼名称
    public String alias;//别名
    public String type;//类别
    public String picture;//图片
    public String businessStatus;//营业状态
    public String businessArea;//商圈
    /**
     * Fee, rate, area and price values are all stored as text. A caller that needs numbers must
     * parse them and handle blank or malformed input itself.
     */
    public String managementFee;//物业费
    public String estateManagement;//物业管理公司
    public String propertyClass;//物业类别
    public String utilizationRate;//使用率
    /**
     * A Realm to-many link in which each element is a full TypeOrAddressRealm row. It stays null
     * on a new unmanaged object until setMetroList runs.
     */
    public RealmList<TypeOrAddressRealm> metroList;
    public String address;//地址
    public String developers;//开发商
    public String buildingType;//建筑类型
    public String buildingStructure;//建筑结构
    public String extensive;//总建筑面积
    public String mainFloor;//主力层
    public String standardArea;//标准层使用面积
    public String elevator;//电梯
    public String parkingSpacesNumber;//车位
    public String airConditioner;//空调
    public String operator;//运营商
    public String parkingFee;//停车费
    public String averagePrice;//均价

    //房东推荐标签
    public String parkName;//园区名称
    /**
     * Three fixed slots rather than a list, so the object holds at most three labels, and unused
     * slots stay null.
     */
    public String label1;
    public String label2;
    public String label3;

    /**
     * Unique per stored row. Writing another object with the same token clashes with the existing
     * row, or replaces it when the write is an update-style insert.
     */
    @PrimaryKey
    public String token;

    /**
     * Realm needs a public no-argument constructor. This one leaves every field at its default,
     * which is null for the strings and for the list.
     */
    public UploadBuildingRealm(){

    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getToken() {
        return token;
    }

    /**
     * Set the token before the object is first stored, because Realm does not allow the primary
     * key of an already managed object to be changed.
     */
    public void setToken(String token) {
        this.token = token;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getAirConditioner() {
        return airConditioner;
    }

    public void setAirConditioner(String airConditioner) {
        this.airConditioner = airConditioner;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public RealmList<TypeOrAddressRealm> getMetroList() {
        return metroList;
    }

    /**
     * Stores the given list itself. On an unmanaged object, later changes to that list show
     * through getMetroList.
     */
    public void setMetroList(RealmList<TypeOrAddressRealm> metroList) {
        this.metroList = metroList;
    }
}
