/*
 * Carries a building's id, image url, name, address and average price as a custom chat attachment
 * of subtype building. parseData fills the fields from a JSON object and packData writes them back
 * under the same keys, so packing and then parsing restores every value.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class UikitBuildingAttachment extends UikitCustomAttachment implements Serializable {

    private int buildingId;//：楼盘ID
    private String url;//：楼盘图片
    private String officeBuildingName;//：楼盘名称
    private String address;//：楼盘地址
    private String averagePrice;//：楼盘均价

    /**
     * Registers the building subtype with the superclass.
     */
    public UikitBuildingAttachment() {
        super(UikitCustomAttachmentType.BuildingMsg);
    }

    /**
     * The string argument is ignored; the result is the same as with the no-argument constructor.
     */
    public UikitBuildingAttachment(String t) {
        this();
    }

    /**
     * buildingId is read with getInteger and unboxed into an int, so a missing or null key throws
     * NullPointerException; missing string keys simply leave their fields null.
     */
    @Override
    protected void parseData(JSONObject data) {
        //解析attach字段
        buildingId = data.getInteger("buildingId");
        url = data.getString("url");
        officeBuildingName = data.getString("officeBuildingName");
        address = data.getString("address");
        averagePrice = data.getString("averagePrice");

    }

    /**
     * Keys here must match the ones read in parseData, or a pack-then-parse round trip loses that
     * field.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        //封装attach字段
        data.put("buildingId", buildingId);
        data.put("url", url);
        data.put("officeBuildingName", officeBuildingName);
        data.put("address", address);
        data.put("averagePrice", averagePrice);
        return data;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }
}
