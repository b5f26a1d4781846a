package com.example.administrator.housedemo.view.house;

import com.example.administrator.housedemo.featuer.base.IBaseView;

/**
 * View contract for the house list. Both callbacks arrive on the Android main thread.
 */
public interface IHouseList extends IBaseView {
    void allHouseData();

    /**
     * flag is true when a page added items and false when there was nothing more.
     */
    void moreAdapter(boolean flag);
}
