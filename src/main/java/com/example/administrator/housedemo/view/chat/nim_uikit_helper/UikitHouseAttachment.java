/*
 * Carries one listing's id, image url, business district, building name, rents, renovation,
 * layout, orientation, landscape, splittability and capacity as a custom chat attachment of
 * subtype house. parseData fills the fields from a JSON object and packData writes them back under
 * identical keys, so a pack followed by a parse restores every field. Only id is numeric; every
 * other value travels as a string and is shown exactly as received.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class UikitHouseAttachment extends UikitCustomAttachment implements Serializable {
    /**
     * Sent as a number, and passed by UikitHouseViewHolder as the houseId extra when the card is
     * tapped.
     */
    private int id;//：房源ID,
    private String url;//：房源图片,
    /**
     * Displayed in the card's address row.
     */
    private String businessDistrictName;//:商圈

    private String officeBuildingName;//：写字楼名称（同楼盘）
    private String monthRent;//：月租金
    private String rent;//：租金

    private String renovation;//：装修情况
    private String patternDescription;//：户型
    private String roomOrientation;//：房间朝向

    private String landscapeDescription;//：景观
    private String extensive;//： 可拆分
    private String capacity;//：办公位

    /**
     * Registers the house subtype with the superclass.
     */
    public UikitHouseAttachment() {
        super(UikitCustomAttachmentType.HouseMsg);
    }

    /**
     * Ignores its argument and behaves exactly like the no-argument constructor.
     */
    public UikitHouseAttachment(String t) {
        this();
    }

    /**
     * id is read with getInteger and unboxed into an int, so a missing or null id throws
     * NullPointerException; absent string keys just leave their fields null.
     */
    @Override
    protected void parseData(JSONObject data) {
        //解析attach字段
        id = data.getInteger("id");
        url = data.getString("url");
        businessDistrictName = data.getString("businessDistrictName");

        officeBuildingName = data.getString("officeBuildingName");
        monthRent = data.getString("monthRent");
        rent = data.getString("rent");

        renovation = data.getString("renovation");
        patternDescription = data.getString("patternDescription");
        roomOrientation = data.getString("roomOrientation");

        landscapeDescription = data.getString("landscapeDescription");
        extensive = data.getString("extensive");
        capacity = data.getString("capacity");

    }

    /**
     * Each key must match the one read in parseData; renaming only one side drops that field on
     * the next parse.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        //封装attach字段
        data.put("id", id);
        data.put("url", url);
        data.put("businessDistrictName", businessDistrictName);

        data.put("officeBuildingName", officeBuildingName);
        data.put("monthRent", monthRent);
        data.put("rent", rent);

        data.put("renovation", renovation);
        data.put("patternDescription", patternDescription);
        data.put("roomOrientation", roomOrientation);

        data.put("landscapeDescription", landscapeDescription);
        data.put("extensive", extensive);
        data.put("capacity", capacity);
        return data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getLandscapeDescription() {
        return landscapeDescription;
    }

    public void setLandscapeDescription(String landscapeDescription) {
        this.landscapeDescription = landscapeDescription;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }
}
