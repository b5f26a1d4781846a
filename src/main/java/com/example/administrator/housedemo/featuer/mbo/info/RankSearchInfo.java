/*
 * Carries what a rank search popup works with: a Context, a RankSearchResponse holding the search
 * data, a SearchCallBack from RankSearchPopupWindow and a RankListRequest. There is only the
 * default constructor, so all four start null and are filled through setters or, for the three
 * public fields, by direct assignment.
 */
package com.example.administrator.housedemo.featuer.mbo.info;

import android.content.Context;

import com.example.administrator.housedemo.featuer.info.RankSearchPopupWindow;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;
import com.example.administrator.housedemo.featuer.mbo.response.RankSearchResponse;

public class RankSearchInfo {
    public Context context;
    public RankSearchResponse searchList;
    public RankSearchPopupWindow.SearchCallBack callBack;
    /**
     * Package-private, unlike the other fields, so code outside this package reaches it only
     * through getHousesRequest and setHousesRequest.
     */
    RankListRequest housesRequest;


    public RankSearchPopupWindow.SearchCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(RankSearchPopupWindow.SearchCallBack callBack) {
        this.callBack = callBack;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public RankListRequest getHousesRequest() {
        return housesRequest;
    }

    public void setHousesRequest(RankListRequest housesRequest) {
        this.housesRequest = housesRequest;
    }

    public RankSearchResponse getSearchList() {
        return searchList;
    }

    public void setSearchList(RankSearchResponse searchList) {
        this.searchList = searchList;
    }
}
