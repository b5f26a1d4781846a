/*
 * Groups one label object with two text fields behind plain getters and setters that never
 * validate, so unset values read null.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

public class SpecialHouses implements Serializable {
    /**
     * specialLabel is a MetroStation here but a String in HousesInfoResp, so the two can't be
     * assigned to each other directly.
     */
    public MetroStation specialLabel;//特别标签
    public String housesCharacteristic;//房屋特色
    public String coreBuying ;//卖点

    public MetroStation getSpecialLabel() {
        return specialLabel;
    }

    public void setSpecialLabel(MetroStation specialLabel) {
        this.specialLabel = specialLabel;
    }

    public String getHousesCharacteristic() {
        return housesCharacteristic;
    }

    public void setHousesCharacteristic(String housesCharacteristic) {
        this.housesCharacteristic = housesCharacteristic;
    }

    public String getCoreBuying() {
        return coreBuying;
    }

    public void setCoreBuying(String coreBuying) {
        this.coreBuying = coreBuying;
    }
}
