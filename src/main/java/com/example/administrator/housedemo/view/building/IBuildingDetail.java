/*
 * Callbacks the controller makes after a query: two signal that data now sits in controller
 * fields, one passes the list directly.
 */
package com.example.administrator.housedemo.view.building;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;

import java.util.List;

public interface IBuildingDetail extends IBaseView{
    void setBuildingData();

    void setLikeBuildingData(List<OfficeBuilding> mList);

    void setLeaseBuilding();
}
