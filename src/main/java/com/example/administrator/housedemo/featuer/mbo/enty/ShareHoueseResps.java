/*
 * Carries a smaller set of listing values: an id, a district name, area, two rents, pictures,
 * capacity, two label objects and a flag. Fields are public and mirrored by plain getters and
 * setters with no checks. Unset ints read 0 and unset references read null.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Being Serializable means Java serialization also walks both MetroStation fields, so they must be
 * serializable as well. With no serialVersionUID declared, any field change alters the computed
 * value and breaks reading data written earlier.
 */
public class ShareHoueseResps implements Serializable {

    /**
     * The name differs only in case from houseslabelList in HousesInfoResp. Java names are
     * case-sensitive, so these are distinct members.
     */
    public MetroStation housesLabellist;//特别标签
    public String businessDistrictName;//商圈名
    public int id;//房源id
    public String extensive;//面积
    public String rent;//日租金
    public String monthRent;//月租金
    public ArrayList<String> pictureList;//图片
    /**
     * capacity is text here, while HousesInfoResp keeps it as an int, so converting is needed in
     * either direction.
     */
    public String capacity;//承载力
    public MetroStation speciallabelList;//特别标签
    public int mustSeeHouses;//是否有必看

    public MetroStation getHousesLabellist() {
        return housesLabellist;
    }

    public void setHousesLabellist(MetroStation housesLabellist) {
        this.housesLabellist = housesLabellist;
    }

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    /**
     * Returns the held list itself, so changes the caller makes affect this object.
     */
    public ArrayList<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public MetroStation getSpeciallabelList() {
        return speciallabelList;
    }

    public void setSpeciallabelList(MetroStation speciallabelList) {
        this.speciallabelList = speciallabelList;
    }

    public int getMustSeeHouses() {
        return mustSeeHouses;
    }

    public void setMustSeeHouses(int mustSeeHouses) {
        this.mustSeeHouses = mustSeeHouses;
    }
}
