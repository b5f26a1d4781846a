/*
 * Holds one ranking entry's id, name and picture through public fields and plain accessors. Unlike
 * HousesInfoResp it is not Serializable, so it can't go through Java serialization.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

public class RankTypeName {
    public int id;
    public String rankingName;
    public String picture;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRankingName() {
        return rankingName;
    }

    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
