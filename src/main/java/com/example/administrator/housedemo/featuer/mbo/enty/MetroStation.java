package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

/**
 * Serializable holder reused for two shapes: a metro stop (line, station, exit) in the
 * metroStationList fields, and a set of up to three labels (label1..label3) in the labelList and
 * specialLabel fields. Fields of the shape not in use stay null.
 */
public class MetroStation implements Serializable {

    public String line;//线路名称
    public String station;//站点名称
    public String exit;//出口
    public String label1;//标签1
    public String label2;//标签2
    public String label3;//标签3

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

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }
}
