package com.example.administrator.housedemo.featuer.mbo.info;

import android.app.Activity;

/**
 * Everything Screenshot needs to capture and share a page: the activity to draw, which record it
 * shows (house, building or send log, by type) and the share title. Ids that do not apply stay 0.
 */
public class ScreenshotInfo {

    /**
     * Held as a strong reference; do not keep this object beyond the activity's life.
     */
    public Activity activity;//截图的页面
    public int houseId;//房源id
    public int buildingId;//楼盘id
    public int electronId;//发送记录id
    public String type;//类型，取 Constant.screenshotType
    public String title;//分享标题

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getElectronId() {
        return electronId;
    }

    public void setElectronId(int electronId) {
        this.electronId = electronId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
