package com.example.administrator.housedemo.featuer.mbo.response;

/**
 * One entry of metroStation/selectMetroStationList: a station of the requested line (read through
 * metroStation), or a line when the top level (0) is requested.
 */
public class MetroLineResponse {

    /**
     * The upload form controller maps a line to its lineId through it.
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
