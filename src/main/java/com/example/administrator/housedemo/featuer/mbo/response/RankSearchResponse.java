/*
 * Describes one element of the list that rankSearch returns after its two ResponseTemplate layers
 * are unwrapped. It groups RankSearch entries under three separate keys, and the three lists are
 * independent, so one can be null or empty while the others hold entries.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.RankSearch;

import java.util.ArrayList;

public class RankSearchResponse {

    public ArrayList<RankSearch> businessList;

    public ArrayList<RankSearch> detailExten;

    public ArrayList<RankSearch> detailRent;

    public ArrayList<RankSearch> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(ArrayList<RankSearch> businessList) {
        this.businessList = businessList;
    }

    public ArrayList<RankSearch> getDetailExten() {
        return detailExten;
    }

    public void setDetailExten(ArrayList<RankSearch> detailExten) {
        this.detailExten = detailExten;
    }

    public ArrayList<RankSearch> getDetailRent() {
        return detailRent;
    }

    public void setDetailRent(ArrayList<RankSearch> detailRent) {
        this.detailRent = detailRent;
    }
}
