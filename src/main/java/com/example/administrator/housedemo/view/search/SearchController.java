/*
 * Runs the keyword search for the search screen and groups the answer into the list that screen
 * shows. searchKey shows a loading dialog, empties searchList, requests results from
 * SynchronizationHelper and handles them on the main thread. On a usable response it keeps each
 * non-empty result group and calls setSearchData, which reads searchList back from this object.
 */
package com.example.administrator.housedemo.view.search;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;
import com.example.administrator.housedemo.featuer.mbo.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SearchController extends BaseController<ISearch> {

    /**
     * Read by SearchActivity in setSearchData and cleared at the start of every search.
     */
    List<SearchList> searchList = new ArrayList<>();
    ISearch iView;

    public SearchController(ISearch iSearch) {
        super(iSearch);
    }

    @Override
    protected void bindView(ISearch iSearch) {
        // The only view reference the subscriber callbacks use.
        iView = iSearch;
    }

    public void searchKey(String search) {
        iView.showLoadingDialog();
        searchList.clear();

        SynchronizationHelper.searchKey(search)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<SearchResponse>>() {

                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error leaves searchList empty and skips setSearchData, so the screen
                        // keeps what it showed before; the failure is told.
                        iView.disMissLoadingDialog();
                        MyUtils.showErrToast((BaseActivity) iView, "请求失败");
                    }

                    @Override
                    public void onNext(ResponseTemplate<SearchResponse> search) {
                        // Proceeds only when the response exists and resultsError returns true;
                        // the cast requires the view to be a BaseActivity.
                        if (search != null && MyUtils.resultsError(((BaseActivity) iView), search.getCode(), search.getMessage())) {
                            SearchResponse response = search.getData();

                            // Groups are added in a fixed order, business districts, industrial
                            // parks, office buildings, houses, and empty ones are left out, so
                            // three non-empty groups give a three-item list.
                            if (response.getBusinessDistricts().getCount() > 0)
                                searchList.add(response.getBusinessDistricts());
                            if (response.getIndustrialParks().getCount() > 0)
                                searchList.add(response.getIndustrialParks());
                            if (response.getOfficeBuildingName().getCount() > 0)
                                searchList.add(response.getOfficeBuildingName());
                            if (response.getHousesName().getCount() > 0)
                                searchList.add(response.getHousesName());

                            iView.setSearchData();
                        }
                    }
                });
    }

}
