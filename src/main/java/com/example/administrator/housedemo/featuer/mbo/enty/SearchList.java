package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One result group of officeBuilding/searchKey and also the type of each entry inside a group.
 * A group carries count and list; an entry carries remark (the category, one of
 * Constant.searchKeyType), note (the matched name) and officeBuildingName. It is passed through an
 * Intent as the "SearchEntry" extra, so it must stay Serializable.
 */
public class SearchList implements Serializable {

    /**
     * 0 when absent; SearchController drops groups whose count is not above 0.
     */
    public int count;//该组结果条数
    /**
     * Null when the server sends no entries for the group.
     */
    public ArrayList<SearchList> list;//该组结果
    public String remark;//类型：商圈/写字楼/产业园/房源
    public String note;//匹配的名称
    public String officeBuildingName;//写字楼名

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<SearchList> getList() {
        return list;
    }

    public void setList(ArrayList<SearchList> list) {
        this.list = list;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }
}
