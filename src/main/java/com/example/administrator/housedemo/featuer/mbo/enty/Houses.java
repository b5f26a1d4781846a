/*
 * Carries the data of one house record as public fields with matching getters and setters, with no
 * validation or conversion: prices, rents, coordinates and times are kept as strings and statuses
 * as ints. It implements Serializable, so Java serialization writes every field except the
 * transient layout_poster; the MetroStation fields and list are written too, which needs
 * MetroStation to be Serializable. Setters store the references they are given, so a list passed
 * to setPictureList or setMetroStationList stays shared with the caller.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.ArrayList;

public class Houses implements Serializable {
    public String time;
    /**
     * Ints such as auditStatus, mustSeeHouses and state default to 0 when not set; their meanings
     * are not defined in this class.
     */
    public int auditStatus;
    public String entryName;
    public String averagePrice;
    /**
     * Despite the List suffix, labelList, speciallabelList and houseslabelList each hold a single
     * MetroStation, not a collection.
     */
    public MetroStation labelList;
    public MetroStation speciallabelList;
    /**
     * Stored as text and separate from time, which is the only field the one-argument constructor
     * sets.
     */
    public String createTime;
    public int id;
    public int buildingId;
    public String businessDistrictName;
    public String officeBuildingName;
    public ArrayList<MetroStation> metroStationList;
    /**
     * Declared as ArrayList, not List, so the setter only accepts an ArrayList; ArrayList is
     * itself Serializable.
     */
    public ArrayList<String> pictureList;
    /**
     * monthRent and rent are separate strings; nothing here keeps them consistent or parses them.
     */
    public String monthRent;
    public String rent;
    /**
     * Coordinates are strings; a caller needing numbers must parse them and handle malformed text.
     */
    public String lng;
    public String lat;
    public String address;
    public String housesTitle;
    public MetroStation houseslabelList;
    public int mustSeeHouses;
    public int state;
    /**
     * jpgUrl and pdfUrl are independent strings; either may be null while the other is set.
     */
    public String jpgUrl;
    public String pdfUrl;
    /**
     * A LinearLayout view held on a Serializable object; it is transient, so it is left out when
     * the object is written and comes back null on the other side of an Intent.
     */
    public transient LinearLayout layout_poster;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getJpgUrl() {
        return jpgUrl;
    }

    public void setJpgUrl(String jpgUrl) {
        this.jpgUrl = jpgUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public LinearLayout getLayout_poster() {
        return layout_poster;
    }

    public void setLayout_poster(LinearLayout layout_poster) {
        this.layout_poster = layout_poster;
    }

    /**
     * Leaves every field at its Java default: ints 0 and references null, including the lists.
     */
    public Houses() {
    }

    /**
     * Sets only time; every other field keeps its default, e.g. id 0 and pictureList null.
     */
    public Houses(String time) {
        this.time = time;
    }
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public MetroStation getSpeciallabelList() {
        return speciallabelList;
    }

    public void setSpeciallabelList(MetroStation speciallabelList) {
        this.speciallabelList = speciallabelList;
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

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public ArrayList<MetroStation> getMetroStationList() {
        return metroStationList;
    }

    public void setMetroStationList(ArrayList<MetroStation> metroStationList) {
        this.metroStationList = metroStationList;
    }

    public ArrayList<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHousesTitle() {
        return housesTitle;
    }

    public void setHousesTitle(String housesTitle) {
        this.housesTitle = housesTitle;
    }

    public MetroStation getHouseslabelList() {
        return houseslabelList;
    }

    public void setHouseslabelList(MetroStation houseslabelList) {
        this.houseslabelList = houseslabelList;
    }

    /**
     * Returns the int as stored; no boolean view is offered, so callers compare the number
     * themselves.
     */
    public int getMustSeeHouses() {
        return mustSeeHouses;
    }

    public void setMustSeeHouses(int mustSeeHouses) {
        this.mustSeeHouses = mustSeeHouses;
    }
}
