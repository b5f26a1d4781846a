/*
 * Callback the search controller invokes once fresh search results are ready.
 */
package com.example.administrator.housedemo.view.search;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface ISearch extends IBaseView {
    void setSearchData();
}
