package com.example.administrator.housedemo.featuer.mbo.response;

/**
 * One entry of metroStation/selectMetroStationList: a station of the requested line (read through
 * metroStation), or a line when the top level (0) is requested.
 */
public class MetroLineResponse {

    /**
     * Not read by any existing file; kept for mapping a line to its lineId.
     */
    public int id;//线路或站点id
    public String metroStation;//线路或站点名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMetroStation() {
        return metroStation;
    }

    public void setMetroStation(String metroStation) {
        this.metroStation = metroStation;
    }
}
