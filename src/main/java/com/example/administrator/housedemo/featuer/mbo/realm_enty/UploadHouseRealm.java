/*
 * Holds one house listing being prepared for upload as a record that Realm can persist. Every
 * detail is kept as a plain string except the house types, which are a RealmList of
 * TypeOrAddressRealm objects. Each public field also has a getter and setter that read or write it
 * directly, with no checks, conversion or defaults, so a field that is never set stays null. The
 * token field is the primary key, so a stored record is found and replaced by its token.
 */
package com.example.administrator.housedemo.featuer.mbo.realm_enty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject lets instances be stored in a Realm, and Realm needs a public no-argument
 * constructor, which the implicit default constructor supplies.
 */
public class UploadHouseRealm extends RealmObject{

    /**
     * As the primary key, token must be unique among stored UploadHouseRealm records. Saving
     * another object with the same token through an update-style copy overwrites the stored one,
     * while a plain insert of a duplicate token is rejected by Realm.
     */
    @PrimaryKey
    public String token;
    /**
     * Kept next to buildingId, which holds the identifier, and nothing in this class keeps the
     * name and the id consistent with each other.
     */
    public String buildingName;
    /**
     * Stored as text, so a reader that needs a number must parse it and handle null or empty input
     * itself.
     */
    public String rent;// 价格（写字楼/商铺/纯写字楼），一个价格输入框

    public String monthRent;  //  月租金/月单价
    /**
     * Nothing in this class enforces the per-type field rule; fields that do not fit the chosen
     * type can still be set and are stored like the rest.
     */
    public String type; // 楼层类型1（类型不同，显示的字段数不同）写字楼/商铺/会议室/车位  ---sq/工位/间/个
    public String floor;   // 所在楼层
    public String extensive;// 面积 xx.x ㎡
    public String capacity;  // 额定容量 间

    public String pedestal;  // 底盘数
    public String regionalAllocation;  // 区域分配
    public String renovation;  // 装修 精装修/普通装修/毛坯/豪装/简单装修
    public String airconditionerType;   // 空调：中央空调/分体空调
    public String floorHeight;  // 层高   单位3.0/3.2... 米
    /**
     * This is the only field that is not a string: it links TypeOrAddressRealm records instead of
     * joining values into text. On a managed object Realm supplies the list, but on a new
     * unmanaged instance it stays null until setHouseType assigns one.
     */
    public RealmList<TypeOrAddressRealm> houseType;   // 户型，可多项
    /**
     * There are exactly three label slots, so at most three house labels can be kept, and a fourth
     * would need a new field.
     */
    public String housesLabel1;  // 房屋标签
    public String housesLabel2;  // 房屋标签
    public String housesLabel3;  // 房屋标签
    public String housesTitle;   // 房屋标题
    public String housesCharacteristic;   // 房屋特色

    /**
     * Holds one string, unlike fileList, which packs several ids into one comma-separated value.
     */
    public String picture;  // 房源图片
    public String patternPicture; // 户型图

    public String buildingId;  // 楼栋id
    /**
     * Because the ids share one string, a reader has to split it on commas, and an empty value
     * yields no usable id.
     */
    public String fileList; // 文件多个id以逗号分隔

    public String utilizationRate;  // 可使用率
    /**
     * Several orientations go into this single string, and the class does not fix how they are
     * joined, so the writer and reader must agree on the format.
     */
    public String roomOrientation; // 房屋朝向(多个选择)
    public String peripheryMatching;  // 周边配套设施

    public String roomNumber;  //  房间号
    public String propertyOperator;  //  物业费
    public String patternDescription;  // 户型描述
    public String balconyDescription;  // 阳台描述
    public String landscapeDescription;  // 景观描述
    public String businessCircles;  // 入驻商圈特色
    public String decorationCustomization;  // 装修定制
    public String networkBroadband; // 网络宽带
    public String leaseFiling;  // 租赁备案
    public String officeFurniture; // 办公家具
    public String cleaning;  // 日常保洁
    public String coreBuying; // 核心卖点
    /**
     * The special labels follow the same fixed three-slot pattern as housesLabel1 to housesLabel3.
     */
    public String specialLabel1;  // 特殊标签
    public String specialLabel2;  // 特殊标签
    public String specialLabel3;  // 特殊标签

    /**
     * Like every accessor here, this returns the field unchanged. On a managed object the value
     * comes from the stored record, and the matching setter may only be called inside a Realm
     * write transaction.
     */
    public String getSpecialLabel1() {
        return specialLabel1;
    }

    public void setSpecialLabel1(String specialLabel1) {
        this.specialLabel1 = specialLabel1;
    }

    public String getSpecialLabel2() {
        return specialLabel2;
    }

    public void setSpecialLabel2(String specialLabel2) {
        this.specialLabel2 = specialLabel2;
    }

    public String getSpecialLabel3() {
        return specialLabel3;
    }

    public void setSpecialLabel3(String specialLabel3) {
        this.specialLabel3 = specialLabel3;
    }

    public String getHousesLabel1() {
        return housesLabel1;
    }

    public void setHousesLabel1(String housesLabel1) {
        this.housesLabel1 = housesLabel1;
    }

    public String getHousesLabel2() {
        return housesLabel2;
    }

    public void setHousesLabel2(String housesLabel2) {
        this.housesLabel2 = housesLabel2;
    }

    public String getHousesLabel3() {
        return housesLabel3;
    }

    public void setHousesLabel3(String housesLabel3) {
        this.housesLabel3 = housesLabel3;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getPeripheryMatching() {
        return peripheryMatching;
    }

    public void setPeripheryMatching(String peripheryMatching) {
        this.peripheryMatching = peripheryMatching;
    }

    /**
     * Returns the primary key that identifies this listing among stored upload records.
     */
    public String getToken() {
        return token;
    }

    /**
     * On an unmanaged instance, the token chosen here decides which stored record a later save
     * creates or replaces.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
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

    /**
     * Returns the raw comma-joined id string, not a split list.
     */
    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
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

    public String getAirconditionerType() {
        return airconditionerType;
    }

    public void setAirconditionerType(String airconditionerType) {
        this.airconditionerType = airconditionerType;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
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

    public String getPatternPicture() {
        return patternPicture;
    }

    public void setPatternPicture(String patternPicture) {
        this.patternPicture = patternPicture;
    }

    /**
     * Returns the list held in the field itself, not a copy, so adding or removing entries through
     * it changes this object's house types. On a managed object those changes must also happen
     * inside a write transaction.
     */
    public RealmList<TypeOrAddressRealm> getHouseType() {
        return houseType;
    }

    /**
     * Replaces the whole list reference instead of editing entries, and passing null on an
     * unmanaged instance leaves it with no house types.
     */
    public void setHouseType(RealmList<TypeOrAddressRealm> houseType) {
        this.houseType = houseType;
    }
}
