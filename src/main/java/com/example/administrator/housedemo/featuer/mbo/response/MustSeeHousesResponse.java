/*
 * Shared payload of most house and building list calls in MBOAPIService, from selectMustSeeHouses
 * to the browse-log limit queries; each reply is read into these two lists, and either can be null
 * if its key is missing.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.Houses;

import java.util.List;

public class MustSeeHousesResponse {

    public List<Houses> list;

    public List<Houses> officeHouses;

    public List<Houses> getOfficeHouses() {
        return officeHouses;
    }

    public void setOfficeHouses(List<Houses> officeHouses) {
        this.officeHouses = officeHouses;
    }

    public List<Houses> getList() {
        return list;
    }

    public void setList(List<Houses> list) {
        this.list = list;
    }
}
