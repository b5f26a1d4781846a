/*
 * Loads house listings page by page for an IHouseList view and keeps them in housesList, telling
 * the view to refresh through allHouseData or moreAdapter. selectHouses and searchList start over
 * from page 1 and replace the list, while selectMoreHouses and moreSearchList append a further
 * page. All four share currentPage, so a "more" call continues from wherever the last successful
 * load left it. Each request shows the loading dialog and observes on the Android main thread, so
 * every view callback runs on the UI thread.
 */
package com.example.administrator.housedemo.view.house;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class HouseListController extends BaseController<IHouseList> {
    /**
     * Set by bindView and used by every request method. Each onNext casts it to BaseActivity, so
     * the bound view must be a BaseActivity or the cast throws.
     */
    IHouseList iView;

    List<Houses> housesList = new ArrayList<>();
    /**
     * Next page to request. A first load sends 1 and moves it to 2, then each non-empty "more"
     * page sends it and adds one (2, then 3, ...).
     */
    int currentPage = 1;

    public HouseListController(IHouseList iView) {
        super(iView);
    }

    @Override
    protected void bindView(IHouseList iView) {
        this.iView = iView;
    }

    public void selectHouses(String id) {
        iView.showLoadingDialog();
        currentPage = 1;
        MustSeeHousesRequest request = new MustSeeHousesRequest(currentPage, 10);
        // Requests page 1 with a page size of 10.
        SynchronizationHelper.selectAllHouses(id, request).observeOn(AndroidSchedulers.mainThread())
                             .subscribe(new Subscriber<ResponseTemplate<MustSeeHousesResponse>>() {
            @Override public void onCompleted() {iView.disMissLoadingDialog();}
            @Override public void onError(Throwable e) {iView.disMissLoadingDialog();}
            @Override
            public void onNext(ResponseTemplate<MustSeeHousesResponse> re) {
                // A null response ends here without a view callback, and onCompleted still
                // dismisses the dialog.
                if (re == null) return;
                if (MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                    // The response's own list object becomes housesList, so later pages are
                    // appended into it. A null data or list keeps the old list and page, but
                    // allHouseData still fires.
                    if (null != re.getData() && null != re.getData().getList()) {
                        housesList = re.getData().getList();
                        currentPage ++;
                    }
                    iView.allHouseData();
                }
            }
        });
    }

    public void selectMoreHouses(String id) {
        iView.showLoadingDialog();
        MustSeeHousesRequest request = new MustSeeHousesRequest(currentPage, 10);
        SynchronizationHelper.selectAllHouses(id, request).observeOn(AndroidSchedulers.mainThread())
                             .subscribe(new Subscriber<ResponseTemplate<MustSeeHousesResponse>>() {
            @Override public void onCompleted() {iView.disMissLoadingDialog();}
            // An error also reports true to moreAdapter, the same value a page that added items
            // reports.
            @Override public void onError(Throwable e) {iView.disMissLoadingDialog(); iView.moreAdapter(true);}
            @Override
            public void onNext(ResponseTemplate<MustSeeHousesResponse> re) {
                if (re == null) return;
                if (MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                    // An empty page leaves currentPage unchanged and reports false, so calling
                    // again asks for the same page.
                    if (null != re.getData() && null != re.getData().getList() && re.getData().getList().size() > 0) {
                        for (int i = 0; i < re.getData().getList().size(); i++) {
                            housesList.add(re.getData().getList().get(i));
                        }
                        currentPage ++;
                        iView.moreAdapter(true);
                    } else {
                        iView.moreAdapter(false);
                    }
                }
            }
        });
    }

    public void searchList(Map<String, Object> filters) {
        iView.showLoadingDialog();
        currentPage = 1;
        // Emptied at once, before the response arrives, so the list stays empty if the request
        // fails.
        housesList.clear();
        // Only the caller's filters are sent. currentPage is reset and counted here but is not
        // part of the request.
        SynchronizationHelper.searchList(filters).observeOn(AndroidSchedulers.mainThread())
                             .subscribe(new Subscriber<ResponseTemplate<MustSeeHousesResponse>>() {
            @Override public void onCompleted() {iView.disMissLoadingDialog();}
            @Override public void onError(Throwable e) {iView.disMissLoadingDialog();}
            @Override
            public void onNext(ResponseTemplate<MustSeeHousesResponse> re) {
                if (re == null) return;
                if (MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                    if (null != re.getData() && null != re.getData().getList()) {
                        housesList = re.getData().getList();
                        currentPage ++;
                    }
                    iView.allHouseData();
                }
            }
        });
    }

    public void moreSearchList(Map<String, Object> filters) {
        iView.showLoadingDialog();
        // The page returned depends only on what the filters map holds, since currentPage is not
        // sent.
        SynchronizationHelper.searchList(filters).observeOn(AndroidSchedulers.mainThread())
                             .subscribe(new Subscriber<ResponseTemplate<MustSeeHousesResponse>>() {
            @Override public void onCompleted() {iView.disMissLoadingDialog();}
            @Override public void onError(Throwable e) {iView.disMissLoadingDialog(); iView.moreAdapter(true);}
            @Override
            public void onNext(ResponseTemplate<MustSeeHousesResponse> re) {
                if (re == null) return;
                if (MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                    if (null != re.getData() && null != re.getData().getList() && re.getData().getList().size() > 0) {
                        for (int i = 0; i < re.getData().getList().size(); i++) {
                            housesList.add(re.getData().getList().get(i));
                        }
                        currentPage ++;
                        iView.moreAdapter(true);
                    } else {
                        iView.moreAdapter(false);
                    }
                }
            }
        });
    }

}
