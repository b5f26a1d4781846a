/*
 * Bundles the details of one rentable unit: a numeric type, rent, minimum monthly charge,
 * renovation and cooling codes, and capacity, plus a long set of free-text attributes such as
 * title, labels, floor, area and address. Every value is a public field mirrored by a getter and
 * setter, so both routes read and write the same state. No method converts, validates or links one
 * field to another, and codes and text pass through exactly as assigned.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

public class UploadHouseRequest {
    /**
     * type, renovation and airconditionerType are plain ints, so out-of-range codes such as 4 or
     * 12 are accepted. The listed codes appear only in the field comments.
     */
    public int type;//类型1为写字楼2为公寓3为商铺
    public int rent;//租金
    /**
     * Int fields that were never set hold 0 instead of null, while every String field starts as
     * null.
     */
    public int monthRent;//月所需最小计费
    public int renovation;//装修类型（10=毛坯 11=简装）
    /**
     * picture is a single String, so any list of photos arrives as JSON text built by the caller.
     * Nothing here parses or checks that text.
     */
    public String picture;//照片{url路径}"{照片list}"P.S如果是单张"{["url","xxxx"]}"将json传过来
    public int airconditionerType;//供冷方案  20 = 公共  21=包月
    public String regionalAllocation;//区域电气配置
    public String housesTitle;//单元title
    public String coreBuying;//核心卖点
    public String housesCharacteristic;//特色信息
    public String specialLabel;//特殊标签
    /**
     * specialLabel and housesLabel are separate free-text fields, and nothing merges them or
     * removes duplicates between them.
     */
    public String housesLabel;//标签
    public String patternPicture;//户型设计
    public String houseType;//户型
    public String officeFurniture;//办公家具
    public String floor;//所在楼层
    /**
     * floor, extensive, utilizationRate and floorHeight are Strings, not numbers. Formatting such
     * as "120" versus "120.0" is kept exactly as the caller wrote it.
     */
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
     * buildingId is a String here, while FreemarkerRequest in this package stores its building id
     * as an int.
     */
    public String buildingId;
    public String businessCircles;
    public String propertyOperator;
    public String roomOrientation;
    /**
     * fileList takes the place of patternList in UploadHousesInfoRequest. Apart from that, the two
     * classes share most of their field names.
     */
    public String fileList;
    public String leaseFiling;
    public String cleaning;
    /**
     * capacity accepts any int value, including 0 or a negative number.
     */
    public int capacity;

    /**
     * Every accessor below is a one-line pass-through with no trimming and no null handling, so a
     * setter given null simply stores null.
     */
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

    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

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

    /**
     * airconditionerType is an int here, but UploadHousesInfoRequest keeps the same field as a
     * String. Copying the value from one class to the other needs an explicit conversion.
     */
    public int getAirconditionerType() {
        return airconditionerType;
    }

    public void setAirconditionerType(int airconditionerType) {
        this.airconditionerType = airconditionerType;
    }

    /**
     * capacity is read and written as a primitive int, so there is no way to mark it as absent
     * other than leaving it at 0.
     */
    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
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

    public String getLeaseFiling() {
        return leaseFiling;
    }

    public void setLeaseFiling(String leaseFiling) {
        this.leaseFiling = leaseFiling;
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

    /**
     * The title and selling-point fields are free text, and no length limit or emptiness check is
     * applied when they are set.
     */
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

    /**
     * houseType is text kept separately from the numeric type field. The two are never compared or
     * kept consistent here.
     */
    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }
}
