package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * One option in the rank list filter: a business district for the region list, or a range text
 * such as "0-100" (name) for the rent and area lists.
 */
public class RankSearch {

    public String businessDistrictName;//商圈名
    public String name;//区间，格式为 最小值-最大值

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
