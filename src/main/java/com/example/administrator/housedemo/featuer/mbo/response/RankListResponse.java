/*
 * Payload of getRankList: the ranked houses as one ArrayList of Houses entities, null if the reply
 * carries no list.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.Houses;

import java.util.ArrayList;

public class RankListResponse {

    public ArrayList<Houses> list;

    public ArrayList<Houses> getList() {
        return list;
    }

    public void setList(ArrayList<Houses> list) {
        this.list = list;
    }
}
