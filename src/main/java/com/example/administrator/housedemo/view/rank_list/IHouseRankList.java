/*
 * Callbacks the rank-list controller uses to tell its screen that loaded data is ready.
 */
package com.example.administrator.housedemo.view.rank_list;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface IHouseRankList extends IBaseView {
    void setRankTypeName();

    void setRankListAdapter();

    void moreAdapter(boolean haveData);
}
