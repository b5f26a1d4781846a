/*
 * Callbacks HouseDetailController makes on the house detail screen, on top of the loading-dialog
 * methods the base view supplies.
 */
package com.example.administrator.housedemo.view.house.detail;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;

import java.util.List;

public interface IHouseDetail extends IBaseView {

    /**
     * The detail itself is read from the controller's response field.
     */
    void houseData();
    /**
     * Receives null when the reply carries no list.
     */
    void setLikeHouseData(List<Houses> list);
    void setBuildingData(List<OfficeBuilding> list);
    void pdfOrJpg(String downloadUrl);
    
}
