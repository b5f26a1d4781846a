package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * One metro row as sent with the building upload; serialised to JSON into
 * UploadBuildingRequest.metroList. Carries no line id.
 */
public class UploadAddress {

    public String line;//线路名称
    public String station;//站点名称
    public String exit;//出口

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getExit() {
        return exit;
    }

    public void setExit(String exit) {
        this.exit = exit;
    }
}
