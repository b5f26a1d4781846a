/*
 * Declares two no-argument callbacks, MetroData and success, that any view type extending
 * IBaseView must also implement.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface IUploadHouseBuilding extends IBaseView{
    void MetroData();
    void success();
}
