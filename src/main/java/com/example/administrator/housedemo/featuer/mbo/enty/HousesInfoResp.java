/*
 * Holds one property listing's details as a flat set of values. Most of them are text, alongside a
 * few lists and nested MetroStation and AccidList objects. Every field is public and also has a
 * plain getter and setter, so direct field access and the accessors read and write the same
 * storage, with no checks, conversion or copying. Nothing is computed here. An int field that is
 * never set stays 0 and a reference field stays null, so readers must handle both. The class is
 * Serializable, so a whole instance can be written and read back with Java serialization, but only
 * if every nested object it holds is serializable too.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization walks every non-transient field, including the MetroStation and AccidList
 * objects and the lists. If any object reached that way is not Serializable, writing this instance
 * throws NotSerializableException. No serialVersionUID is declared, so the JVM derives one from
 * the class shape. Adding, removing or retyping a field therefore changes that number, and bytes
 * written before the change fail to read back with InvalidClassException.
 */
public class HousesInfoResp implements Serializable {

    public String developers;
    public String picture;
    /**
     * Kept as an int instead of a boolean, so callers compare numbers to decide selection. A fresh
     * instance holds 0 until something assigns it, and no value is rejected.
     */
    public int isChoose;//是否选中
    public String alias;//栋号
    /**
     * A numeric type code with no range check. It reads 0 when never assigned, so a real 0 can't
     * be told apart from a missing value.
     */
    public int airconditionerType;//中央空调类型
    public String specialLabel;//特别标签
    /**
     * Several members share the same label comment but differ in type. specialLabel and
     * housesLabel hold text, while this field and labelList each hold one MetroStation object
     * rather than a collection. Code that copies labels between them must pick the matching type.
     */
    public MetroStation houseslabelList;//特别标签
    public String housesLabel;//特别标签
    /**
     * Both URLs are plain strings with no format check. Each is null until assigned, so open or
     * download code needs a null test first.
     */
    public String pdfUrl;//房源的PDF URL
    public String jpgUrl;//房源的jpg URL
    /**
     * The JSON array is kept as unparsed text. Any code that needs the individual entries must
     * parse it and cope with null or malformed content itself.
     */
    public String fileList;//楼内公告和图片zip 的json数组
    public String houseType;
    public MetroStation labelList;
    public String businessStatus;
    /**
     * housesid and id are separate ints with separate accessors. Setting one never changes the
     * other, and both read 0 when unset.
     */
    public int housesid;
    public int id;
    public String entryName;//楼栋名
    public int buildingId;//楼栋
    public String address;//地址
    /**
     * The coordinates are stored as text. Map or distance code must parse them into numbers first
     * and handle null or non-numeric strings. For example, "22.5" parses to 22.5, while null would
     * throw on parsing.
     */
    public String lng;
    public String lat;
    public String standardArea;
    public String businessDistrictName;
    public int type;//房源的类型
    public String pedestal;//底商
    public String roomNumber;//房号
    public String housesTitle;//房源标题
    public String coreBuying;//核心卖点
    public String housesCharacteristic;//房源特色
    public String leadingCadre;//业务人员
    public String propertyOperator;//物业运营商
    public String peripheryMatching;//周边配套
    /**
     * The money, count and fee values in this block are all Strings. Any sum, comparison or sort
     * needs parsing first, because comparing them as text orders "100" before "20".
     */
    public String rent;//租金
    public String monthRent;//月租金
    public String estateManagement;//物业管理费
    public String operator;//业主或运营方
    public String cubicle;//隔间
    public String parkingSpacesNumber;//车位数
    public String parkingFee;//车位费
    public String managementFee;//管理费
    public String elevator;//电梯(是否有)
    public String airConditioner;//中央空调
    public ArrayList<String> pictureList;//图片
    public String mainFloor;//标准层房间
    /**
     * extensive and offextensive share one comment but are independent fields. Writing one leaves
     * the other unchanged, and both stay text that must be parsed before any arithmetic.
     */
    public String extensive;//标准层面积
    public String offextensive;//标准层面积
    public String buildingType;//楼盘类别
    public String buildingStructure;//楼盘架构
    public String businessCircles;//所属商圈
    /**
     * utilizationRate and offutilization form another independent pair of text fields. Neither is
     * derived from the area fields above, so they can disagree with them, and nothing here checks
     * that.
     */
    public String utilizationRate;//适用率
    public String offutilization;//有效得率
    public String propertyClass;//物业等级
    public String renovation;//装修程度
    public String patternDescription;//门牌窗描述
    public String roomOrientation;//房屋朝向
    public String floor;//楼层
    public String floorHeight;//楼面高度
    public String balconyDescription;//阳台说明
    /**
     * Each plain and plural pair in this block (balcony, toilet, manager room, office, open room)
     * is two unrelated String fields with their own accessors. Nothing keeps the two members of a
     * pair in sync, so code showing one must read the one it means.
     */
    public String balconyDescriptions;//阳台说明
    public String toiletDescription;//厕所说明
    public String toiletDescriptions;//厕所说明
    public String landscapeDescription;//得房得景描述
    public String managerRoomDescription;//经理房描述
    public String managerRoomDescriptions;//经理房描述
    public String officeDescription;//办公室描述
    public String officeDescriptions;//办公室描述
    public String openRoomDescription;//开放间描述
    public String openRoomDescriptions;//开放间描述
    public String decorationCustomization;//装修定制
    public String networkBroadband;//网络宽带
    public String leaseFiling;//租赁信息备案
    public String officeFurniture;//办公家具
    public String cleaning;//清洁
    public String regionalAllocation;//场区配备
    public String description;//楼盘描述
    public String bus;//公交路线
    /**
     * capacity is an int here but a String in ShareHoueseResps, so moving the value between the
     * two classes needs explicit parsing or formatting.
     */
    public int capacity;//承载力
    public String title;//标题
    public String averagePrice;//均价
    /**
     * sort is held as text, so ordering listings by it needs numeric parsing. Plain string
     * comparison would put "10" ahead of "9".
     */
    public String sort;//排名
    public String rankingName;//排名名称
    /**
     * An int flag like isChoose. It is 0 when unset, and the meaning of non-zero values is left
     * entirely to callers.
     */
    public int mustSeeHouses;//是否有必看
    public ArrayList<MetroStation> metroStationList;//地铁
    /**
     * A plain count that nothing in this class ties to any list size. It changes only when
     * assigned, so it can drift from the number of items actually held.
     */
    public int account;//话术项数
    public String agentName;//物业经理名字

    /**
     * accidlist and leadingCadreList are stored and returned by reference, the same as
     * pictureList. Both stay null unless assigned, so iterate them only after a null check.
     */
    public ArrayList<AccidList> accidlist;//CCD监控接入
    public ArrayList<String> leadingCadreList;//业务人员列表

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public MetroStation getLabelList() {
        return labelList;
    }

    public void setLabelList(MetroStation labelList) {
        this.labelList = labelList;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getAirconditionerType() {
        return airconditionerType;
    }

    public void setAirconditionerType(int airconditionerType) {
        this.airconditionerType = airconditionerType;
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

    /**
     * Returns patternPicture, whose declaration sits further down among the accessors. Field
     * position in the class body has no effect here because no initializer depends on order.
     */
    public String getPatternPicture() {
        return patternPicture;
    }

    public void setPatternPicture(String patternPicture) {
        this.patternPicture = patternPicture;
    }

    /**
     * Declared after its accessors, which Java allows because fields are visible across the whole
     * class body. It starts null like the other reference fields.
     */
    public String patternPicture; //户型图

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public int getHousesid() {
        return housesid;
    }

    public void setHousesid(int housesid) {
        this.housesid = housesid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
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

    /**
     * Reads officeBuildingName, which is declared below this getter. That placement is legal and
     * changes nothing at run time.
     */
    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    /**
     * Has no initializer, so its position among the methods doesn't affect construction. It is
     * null until set.
     */
    public String officeBuildingName;//写字楼名称

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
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

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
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

    /**
     * Returns the single MetroStation object held, not a copy. Changes a caller makes to it are
     * seen by every other holder of this instance.
     */
    public MetroStation getHouseslabelList() {
        return houseslabelList;
    }

    public void setHouseslabelList(MetroStation houseslabelList) {
        this.houseslabelList = houseslabelList;
    }

    public String getPropertyOperator() {
        return propertyOperator;
    }

    public void setPropertyOperator(String propertyOperator) {
        this.propertyOperator = propertyOperator;
    }

    public String getPeripheryMatching() {
        return peripheryMatching;
    }

    public void setPeripheryMatching(String peripheryMatching) {
        this.peripheryMatching = peripheryMatching;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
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

    public String getEstateManagement() {
        return estateManagement;
    }

    public void setEstateManagement(String estateManagement) {
        this.estateManagement = estateManagement;
    }

    public String getLeadingCadre() {
        return leadingCadre;
    }

    public void setLeadingCadre(String leadingCadre) {
        this.leadingCadre = leadingCadre;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCubicle() {
        return cubicle;
    }

    public void setCubicle(String cubicle) {
        this.cubicle = cubicle;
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

    public String getManagementFee() {
        return managementFee;
    }

    public void setManagementFee(String managementFee) {
        this.managementFee = managementFee;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getAirConditioner() {
        return airConditioner;
    }

    public void setAirConditioner(String airConditioner) {
        this.airConditioner = airConditioner;
    }

    /**
     * Hands back the same list object this instance holds. A caller that adds or removes pictures
     * changes this instance's list too. The result is null when no list was assigned.
     */
    public ArrayList<String> getPictureList() {
        return pictureList;
    }

    /**
     * Stores the caller's list itself without copying, so later changes the caller makes to that
     * list show through getPictureList.
     */
    public void setPictureList(ArrayList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public String getMainFloor() {
        return mainFloor;
    }

    public void setMainFloor(String mainFloor) {
        this.mainFloor = mainFloor;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public String getOffextensive() {
        return offextensive;
    }

    public void setOffextensive(String offextensive) {
        this.offextensive = offextensive;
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

    public String getStandardArea() {
        return standardArea;
    }

    public void setStandardArea(String standardArea) {
        this.standardArea = standardArea;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getUtilizationRate() {
        return utilizationRate;
    }

    public void setUtilizationRate(String utilizationRate) {
        this.utilizationRate = utilizationRate;
    }

    public String getOffutilization() {
        return offutilization;
    }

    public void setOffutilization(String offutilization) {
        this.offutilization = offutilization;
    }

    public String getPropertyClass() {
        return propertyClass;
    }

    public void setPropertyClass(String propertyClass) {
        this.propertyClass = propertyClass;
    }

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    public String getPatternDescription() {
        return patternDescription;
    }

    public void setPatternDescription(String patternDescription) {
        this.patternDescription = patternDescription;
    }

    public String getRoomOrientation() {
        return roomOrientation;
    }

    public void setRoomOrientation(String roomOrientation) {
        this.roomOrientation = roomOrientation;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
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

    public String getManagerRoomDescription() {
        return managerRoomDescription;
    }

    public void setManagerRoomDescription(String managerRoomDescription) {
        this.managerRoomDescription = managerRoomDescription;
    }

    public String getManagerRoomDescriptions() {
        return managerRoomDescriptions;
    }

    public void setManagerRoomDescriptions(String managerRoomDescriptions) {
        this.managerRoomDescriptions = managerRoomDescriptions;
    }

    public String getOfficeDescription() {
        return officeDescription;
    }

    public void setOfficeDescription(String officeDescription) {
        this.officeDescription = officeDescription;
    }

    public String getOfficeDescriptions() {
        return officeDescriptions;
    }

    public void setOfficeDescriptions(String officeDescriptions) {
        this.officeDescriptions = officeDescriptions;
    }

    public String getOpenRoomDescription() {
        return openRoomDescription;
    }

    public void setOpenRoomDescription(String openRoomDescription) {
        this.openRoomDescription = openRoomDescription;
    }

    public String getOpenRoomDescriptions() {
        return openRoomDescriptions;
    }

    public void setOpenRoomDescriptions(String openRoomDescriptions) {
        this.openRoomDescriptions = openRoomDescriptions;
    }

    public String getToiletDescription() {
        return toiletDescription;
    }

    public void setToiletDescription(String toiletDescription) {
        this.toiletDescription = toiletDescription;
    }

    public String getToiletDescriptions() {
        return toiletDescriptions;
    }

    public void setToiletDescriptions(String toiletDescriptions) {
        this.toiletDescriptions = toiletDescriptions;
    }

    public String getBalconyDescription() {
        return balconyDescription;
    }

    public void setBalconyDescription(String balconyDescription) {
        this.balconyDescription = balconyDescription;
    }

    public String getBalconyDescriptions() {
        return balconyDescriptions;
    }

    public void setBalconyDescriptions(String balconyDescriptions) {
        this.balconyDescriptions = balconyDescriptions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns 0 when the value was never set. That result is indistinguishable from a real
     * capacity of 0.
     */
    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getLandscapeDescription() {
        return landscapeDescription;
    }

    public void setLandscapeDescription(String landscapeDescription) {
        this.landscapeDescription = landscapeDescription;
    }

    public String getBus() {
        return bus;
    }

    public void setBus(String bus) {
        this.bus = bus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getRankingName() {
        return rankingName;
    }

    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

    /**
     * Returns the raw int flag. Callers must agree on which numbers mean must-see, since no
     * constant or check is defined here.
     */
    public int getMustSeeHouses() {
        return mustSeeHouses;
    }

    public void setMustSeeHouses(int mustSeeHouses) {
        this.mustSeeHouses = mustSeeHouses;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * Returns whatever count was last assigned. It is not recomputed from any list in this object.
     */
    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getJpgUrl() {
        return jpgUrl;
    }

    public void setJpgUrl(String jpgUrl) {
        this.jpgUrl = jpgUrl;
    }

    public ArrayList<String> getLeadingCadreList() {
        return leadingCadreList;
    }

    public void setLeadingCadreList(ArrayList<String> leadingCadreList) {
        this.leadingCadreList = leadingCadreList;
    }

    /**
     * Returns the stored list reference, possibly null. Editing the returned list edits this
     * instance's data.
     */
    public ArrayList<AccidList> getAccidlist() {
        return accidlist;
    }

    public void setAccidlist(ArrayList<AccidList> accidlist) {
        this.accidlist = accidlist;
    }

    /**
     * Returns the stored station list itself, or null if none was assigned. Guard it before
     * iterating or reading its size.
     */
    public ArrayList<MetroStation> getMetroStationList() {
        return metroStationList;
    }

    public void setMetroStationList(ArrayList<MetroStation> metroStationList) {
        this.metroStationList = metroStationList;
    }
}
