package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * One metro row on the building upload form, and also one metro line in the line list handed to
 * BuildingAddressDialog (then only line and lineId are used). A new instance starts with every text
 * field null and lineId 0.
 */
public class BuildingAddress {

    public String line;//线路名称
    public int lineId;//线路id
    public String station;//站点名称
    public String exit;//出口

    public BuildingAddress() {
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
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
