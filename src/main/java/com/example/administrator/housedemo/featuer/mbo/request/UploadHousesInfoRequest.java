/*
 * Holds the full set of details for one rentable unit: an id, a room number and a facilities code,
 * alongside type, rent, cooling, renovation and many descriptive text fields. The class implements
 * Serializable, so an instance can be written with Java serialization or passed wherever a
 * Serializable value is required. Each field is public and also has a getter and setter that read
 * or assign it directly, with no validation or conversion.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

import java.io.Serializable;

public class UploadHousesInfoRequest implements Serializable {
    /**
     * id is a boxed Integer, so it starts as null rather than 0. Unboxing a null id into an int
     * throws a NullPointerException.
     */
    public Integer id;
    /**
     * type and renovation remain ints, while airconditionerType below is a String. The cooling
     * code is therefore stored as text such as "20", not the number 20.
     */
    public int type;//类型1为写字楼2为公寓3为商铺
    public int rent;//租金
    public int monthRent;//月所需最小计费
    public int renovation;//装修类型（10=毛坯 11=简装）
    /**
     * picture holds one String. A list of photos arrives as JSON text built elsewhere and is never
     * parsed here.
     */
    public String picture;//照片{url路径}"{照片list}"P.S如果是单张"{["url","xxxx"]}"将json传过来
    public String airconditionerType;//供冷方案  20 = 公共  21=包月
    public String regionalAllocation;//区域电气配置
    public String housesTitle;//单元title
    public String coreBuying;//核心卖点
    public String housesCharacteristic;//特色信息
    public String specialLabel;//特殊标签
    public String housesLabel;//标签
    public String patternPicture;//户型设计
    public String houseType;//户型
    /**
     * officeFurniture is a String here, so the furniture code described in the field comment is
     * kept as text and never checked against the listed values.
     */
    public String officeFurniture;//是否有家具（0 无家具 1有简单办公家具 3 有办公家具20家具齐全）
    public String floor;//所在楼层
    public String extensive;//总面积
    public String utilizationRate;//得房率
    public String decorationCustomization;//定制装饰费
    public String floorHeight;//层高
    public String patternDescription;//墙面描述
    public String balconyDescription;//阳台描述
    public String landscapeDescription;//景观描述
    public String networkBroadband;//网络宽带
    public String pedestal;//详细地址
    /**
     * buildingId is a String and the class has no int form of it.
     */
    public String buildingId;
    public String businessCircles;
    public String propertyOperator;
    public String roomOrientation;
    /**
     * patternList takes the place of fileList in UploadHouseRequest. Both are plain Strings with
     * no structure imposed.
     */
    public String patternList;
    public String leaseFiling;
    public String cleaning;
    /**
     * roomNumber is text, so values with letters or leading zeros, such as "0801", keep their
     * exact form.
     */
    public String roomNumber;//房号
    /**
     * peripheryMatching is a String, so its codes 10 to 13 are stored as text, and any other text
     * is accepted as well.
     */
    public String peripheryMatching;//配套 10 全有， 11 全无，12 基本具备 13 本体具备
    /**
     * Along with type, rent, monthRent and renovation, capacity is one of only five primitive int
     * fields, and each of them reads 0 until set.
     */
    public int capacity;

    /**
     * getId returns the stored Integer as it is, so callers have to handle a null id.
     */
    public Integer getId() {
        return id;
    }

    /**
     * setId accepts null, which clears an id that was set earlier.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPedestal() {
        return pedestal;
    }

    public void setPedestal(String pedestal) {
        this.pedestal = pedestal;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public String getUtilizationRate() {
        return utilizationRate;
    }

    public void setUtilizationRate(String utilizationRate) {
        this.utilizationRate = utilizationRate;
    }

    public String getLeaseFiling() {
        return leaseFiling;
    }

    public void setLeaseFiling(String leaseFiling) {
        this.leaseFiling = leaseFiling;
    }

    public int getRenovation() {
        return renovation;
    }

    public void setRenovation(int renovation) {
        this.renovation = renovation;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRoomOrientation() {
        return roomOrientation;
    }

    public void setRoomOrientation(String roomOrientation) {
        this.roomOrientation = roomOrientation;
    }

    public String getPatternList() {
        return patternList;
    }

    public void setPatternList(String patternList) {
        this.patternList = patternList;
    }

    public String getAirconditionerType() {
        return airconditionerType;
    }

    /**
     * The setter takes a String, so an int cooling code has to be turned into text first, for
     * example with String.valueOf(21).
     */
    public void setAirconditionerType(String airconditionerType) {
        this.airconditionerType = airconditionerType;
    }

    public String getPropertyOperator() {
        return propertyOperator;
    }

    public void setPropertyOperator(String propertyOperator) {
        this.propertyOperator = propertyOperator;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public String getPatternDescription() {
        return patternDescription;
    }

    public void setPatternDescription(String patternDescription) {
        this.patternDescription = patternDescription;
    }

    public String getBalconyDescription() {
        return balconyDescription;
    }

    public void setBalconyDescription(String balconyDescription) {
        this.balconyDescription = balconyDescription;
    }

    public String getLandscapeDescription() {
        return landscapeDescription;
    }

    public void setLandscapeDescription(String landscapeDescription) {
        this.landscapeDescription = landscapeDescription;
    }

    public String getBusinessCircles() {
        return businessCircles;
    }

    public void setBusinessCircles(String businessCircles) {
        this.businessCircles = businessCircles;
    }

    public String getDecorationCustomization() {
        return decorationCustomization;
    }

    public void setDecorationCustomization(String decorationCustomization) {
        this.decorationCustomization = decorationCustomization;
    }

    public String getNetworkBroadband() {
        return networkBroadband;
    }

    public void setNetworkBroadband(String networkBroadband) {
        this.networkBroadband = networkBroadband;
    }

    public String getOfficeFurniture() {
        return officeFurniture;
    }

    public void setOfficeFurniture(String officeFurniture) {
        this.officeFurniture = officeFurniture;
    }

    public String getCleaning() {
        return cleaning;
    }

    public void setCleaning(String cleaning) {
        this.cleaning = cleaning;
    }

    public String getRegionalAllocation() {
        return regionalAllocation;
    }

    public void setRegionalAllocation(String regionalAllocation) {
        this.regionalAllocation = regionalAllocation;
    }

    public String getHousesTitle() {
        return housesTitle;
    }

    public void setHousesTitle(String housesTitle) {
        this.housesTitle = housesTitle;
    }

    public String getCoreBuying() {
        return coreBuying;
    }

    public void setCoreBuying(String coreBuying) {
        this.coreBuying = coreBuying;
    }

    public String getHousesCharacteristic() {
        return housesCharacteristic;
    }

    public void setHousesCharacteristic(String housesCharacteristic) {
        this.housesCharacteristic = housesCharacteristic;
    }

    public String getSpecialLabel() {
        return specialLabel;
    }

    public void setSpecialLabel(String specialLabel) {
        this.specialLabel = specialLabel;
    }

    public String getHousesLabel() {
        return housesLabel;
    }

    public void setHousesLabel(String housesLabel) {
        this.housesLabel = housesLabel;
    }

    public String getPatternPicture() {
        return patternPicture;
    }

    public void setPatternPicture(String patternPicture) {
        this.patternPicture = patternPicture;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getPeripheryMatching() {
        return peripheryMatching;
    }

    /**
     * The setter stores the text unchanged, so an empty string and null stay distinct values.
     */
    public void setPeripheryMatching(String peripheryMatching) {
        this.peripheryMatching = peripheryMatching;
    }

    /**
     * Rent is a primitive int, so a rent of 0 and a rent that was never set look the same to
     * callers.
     */
    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public int getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(int monthRent) {
        this.monthRent = monthRent;
    }

    public int getCapacity() {
        return capacity;
    }

    /**
     * No bound is checked here: a capacity of -5 is stored as given.
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
