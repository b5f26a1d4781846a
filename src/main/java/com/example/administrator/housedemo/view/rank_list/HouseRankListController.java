/*
 * Loads the rank types, the search options and a paged house rank list through Rx observables,
 * then notifies the view through callbacks. Results land in public fields that the view reads once
 * it is called back: rankTypeNameList after setRankTypeName, and houseRankList after
 * setRankListAdapter or moreAdapter. getRankList resets paging and replaces the list.
 * getMoreRankList requests currentPage and appends, so it depends on an earlier getRankList having
 * advanced the page. Emissions are observed on the Android main thread, so every view callback
 * runs there.
 */
package com.example.administrator.housedemo.view.rank_list;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.RankTypeName;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;
import com.example.administrator.housedemo.featuer.mbo.response.RankListResponse;
import com.example.administrator.housedemo.featuer.mbo.response.RankSearchResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class HouseRankListController extends BaseController<IHouseRankList> {
    /**
     * Set in bindView; every subscriber below calls through it, so it must be non-null before any
     * request runs.
     */
    IHouseRankList iView;
    public List<RankTypeName> rankTypeNameList = new ArrayList<>();
    public List<Houses> houseRankList = new ArrayList<>();
    public RankSearchResponse rankSearchList;
    /**
     * The next page to request. For example, after getRankList succeeds it is 2, so the first
     * getMoreRankList asks for page 2 and then moves it to 3.
     */
    public int currentPage = 1;

    public HouseRankListController(IHouseRankList iBaseView) {
        super(iBaseView);
    }

    @Override
    protected void bindView(IHouseRankList iBaseView) {
        this.iView = iBaseView;
    }

    /**
     * 排行榜类型
     */
    public void rankTypeName(){
        // onError and onCompleted are empty, so a failed load leaves rankTypeNameList unchanged
        // and the view is not notified.
        SynchronizationHelper.rankTypeName()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<RankTypeName>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseTemplate<List<RankTypeName>> rankTypeNameResponseTemplate) {
                        if(rankTypeNameResponseTemplate!=null){
                            // This replaces the list reference and may set it to null if the
                            // response carries no data; the view must read the field again after
                            // the callback.
                            rankTypeNameList=rankTypeNameResponseTemplate.getData();
                            iView.setRankTypeName();
                        }
                    }
                });
    }

    /**
     * 3个搜索框
     */
    public void rankSearch(){
        // The payload is wrapped twice, and only the first element of the inner list is kept. No
        // view callback is made, so rankSearchList is simply read later.
        SynchronizationHelper.rankSearch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>> rankSearchResponseTemplate) {
                        if(rankSearchResponseTemplate!=null){
                            if(rankSearchResponseTemplate.getData()!=null){
                                if(rankSearchResponseTemplate.getData().getData()!=null){
                                    if(rankSearchResponseTemplate.getData().getData().size()>0){
                                        // If any level is null or the list is empty,
                                        // rankSearchList keeps its previous value.
                                        rankSearchList=rankSearchResponseTemplate.getData().getData().get(0);

                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 排行榜列表初始数据
     */
    public void getRankList(RankListRequest houseRankListRequest) {
        // The dialog is closed in onCompleted or onError.
        iView.showLoadingDialog();
        // Paging restarts at 1 and the old rows are dropped before the request, so a failed load
        // shows an empty list.
        currentPage=1;
        houseRankList.clear();
        houseRankListRequest.setCurrentPage(currentPage);
        SynchronizationHelper.getRankList(houseRankListRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<RankListResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is still refreshed, showing the cleared list.
                        iView.setRankListAdapter();
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<RankListResponse> rankListResponseResponseTemplate) {
                        if (rankListResponseResponseTemplate != null) {
                            // The view is cast to BaseActivity, so a view of any other type throws
                            // ClassCastException here. Data is used only when resultsError returns
                            // true.
                            if (MyUtils.resultsError((BaseActivity) iView, rankListResponseResponseTemplate.getCode(), rankListResponseResponseTemplate.getMessage())) {
                                // Unlike the load-more path, the list is replaced instead of
                                // appended; a null body or list leaves the cleared list.
                                if(rankListResponseResponseTemplate.getData()!=null&&rankListResponseResponseTemplate.getData().getList()!=null){
                                    // The list is replaced, not appended. A null body or list
                                    // leaves the cleared list and currentPage at 1.
                                    houseRankList=rankListResponseResponseTemplate.getData().getList();
                                    currentPage++;
                                }
                            }
                        }
                        // Called after every non-error emission, whether or not data was accepted.
                        iView.setRankListAdapter();
                    }
                });
    }

    /**
     * 排行榜列表更多数据
     */
    public void getMoreRankList(RankListRequest houseRankListRequest) {
        // The page counter is not reset, so the request continues from the page after the last one
        // that succeeded.
        iView.showLoadingDialog();
        houseRankListRequest.setCurrentPage(currentPage);
        SynchronizationHelper.getRankList(houseRankListRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<RankListResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path refreshes the full list rather than calling moreAdapter,
                        // so the view is not told whether more data exists.
                        iView.setRankListAdapter();
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<RankListResponse> rankListResponseResponseTemplate) {
                        if (rankListResponseResponseTemplate != null) {
                            if (MyUtils.resultsError((BaseActivity) iView, rankListResponseResponseTemplate.getCode(), rankListResponseResponseTemplate.getMessage())) {
                                // An empty or missing page reports haveData false and leaves
                                // currentPage unchanged, so a later call asks for the same page
                                // again.
                                if(rankListResponseResponseTemplate.getData()==null||rankListResponseResponseTemplate.getData().getList()==null||rankListResponseResponseTemplate.getData().getList().size()<=0)
                                    iView.moreAdapter(false);
                                else{
                                    // The rows are appended to the current houseRankList object,
                                    // which is the list that getRankList took from its response.
                                    for (int i = 0; i < rankListResponseResponseTemplate.getData().getList().size(); i++) {
                                        houseRankList.add(rankListResponseResponseTemplate.getData().getList().get(i));
                                    }
                                    // The page counter advances only after a non-empty page; for
                                    // example, a page-2 success leaves it at 3.
                                    currentPage++;
                                    iView.moreAdapter(true);
                                }
                            }
                        }
                    }
                });
    }

}
