/*
 * Callbacks FollowController uses to drive the follow screen: refresh after the first page, report
 * whether a further page had data, and deliver house or building detail along with the requested
 * id.
 */
package com.example.administrator.housedemo.view.my.follow;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;

public interface IFollow extends IBaseView {


    void setFollowList();

    void moreAdapter(boolean isHaveData);

    void houseInfoData(HouseInfoResponse houseInfo, int houseId);
    void buildingInfoData(HousesInfoResp buildingsInfo, int buildingsId);

}
