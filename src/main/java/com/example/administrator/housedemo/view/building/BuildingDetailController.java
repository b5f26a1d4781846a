/*
 * Loads building-detail data through SynchronizationHelper observables and hands the results to
 * the bound IBuildingDetail view. Each public method shows the loading dialog, subscribes with
 * callbacks observed on the Android main thread, and hides the dialog on completion or error. Some
 * results go straight to the view, as with the similar-building list. Others are stored in the
 * fields response, houseResponse or leaseBuildingList, and a view callback then tells the view to
 * read them. Several callbacks cast the view to BaseActivity, so the view implementation must be a
 * BaseActivity.
 */
package com.example.administrator.housedemo.view.building;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.custom.ThreadManager;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.ShareHoueseResps;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.response.BuildingInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.LeaseBuildingResponse;
import com.example.administrator.housedemo.featuer.mbo.response.OfficeBuildingResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class BuildingDetailController extends BaseController<IBuildingDetail> {
    /**
     * Set in bindView and used by every subscriber below; toasts and MyUtils.resultsError receive
     * this same object cast to BaseActivity, so a view that is not a BaseActivity fails with
     * ClassCastException there.
     */
    IBuildingDetail iView;
    /**
     * Holds the last accepted building detail; it is assigned before setBuildingData is called, so
     * the view can read it inside that callback.
     */
    BuildingInfoResponse response;
    /**
     * Written only by an accepted selectHouseInfo response; no view callback follows, so this
     * field is the only place that result appears.
     */
    public HouseInfoResponse houseResponse;
    /**
     * Starts as an empty list; selectLeaseBuilding clears it in place and then replaces the
     * reference with the response list, so code still holding the old list sees it emptied, not
     * refilled.
     */
    public List<ShareHoueseResps> leaseBuildingList = new ArrayList<>();

    public BuildingDetailController(IBuildingDetail iBaseView) {
        super(iBaseView);
    }

    @Override
    protected void bindView(IBuildingDetail iBaseView) {
        iView = iBaseView;
    }
    /**
     * Fetches one office building by id; on error it hides the dialog and shows an error toast,
     * and a response is stored only when MyUtils.resultsError returns true for its code and
     * message.
     */
    public void selectBuildingDetail(int buildingID) {
        iView.showLoadingDialog();
        // observeOn moves all callbacks to the main thread, so the dialog, toast and view calls in
        // them run on the UI thread.
        SynchronizationHelper.selectOfficeBuilding(buildingID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<BuildingInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                        MyUtils.showErrToast((BaseActivity) iView, "请求失败");
                    }

                    @Override
                    public void onNext(ResponseTemplate<BuildingInfoResponse> re) {
                        if (re != null && MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            response = re.getData();
                            iView.setBuildingData();
                        }
                    }
                });
    }

    /**
     * 查询周边或者相似商圈
     */

    public void selectOfficeBuildingList(MustSeeHousesRequest requst) {
        // Unlike the detail and lease queries, this one does not check the response code; any
        // non-null response reaches the view, and errors only hide the dialog.
        iView.showLoadingDialog();
        SynchronizationHelper.selectNearbyOfficeBuilding(requst)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<OfficeBuildingResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<OfficeBuildingResponse> re) {
                        if (re != null) {
                            // A missing data object or list is passed to the view as null rather
                            // than an empty list, so setLikeBuildingData must accept null; a null
                            // response calls nothing at all.
                            if (re.getData() != null && re.getData().getList() != null) {
                                iView.setLikeBuildingData(re.getData().getList());
                            } else {
                                iView.setLikeBuildingData(null);
                            }

                        }
                    }
                });
    }

    /**
     * 查询房源信息
     */
    public void selectHouseInfo(int houseID) {
        // Fetches one house by id and stores the accepted data in houseResponse without notifying
        // the view.
        iView.showLoadingDialog();
        SynchronizationHelper.selectHousesInfo(houseID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<HouseInfoResponse>>() {

                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                        // Only this query logs the error; the building detail shows a message and
                        // the others hide the dialog and drop the error silently.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseTemplate<HouseInfoResponse> re) {
                        if (re != null && MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            houseResponse = re.getData();

                        }
                    }
                });
    }

    /**
     * 查询可租写字楼
     */
    public void selectLeaseBuilding(MustSeeHousesRequest requst) {
        // Clearing before the request empties the list the view may already hold, even if the
        // request later fails.
        leaseBuildingList.clear();
        iView.showLoadingDialog();
        SynchronizationHelper.selectLeaseBuilding(requst)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<LeaseBuildingResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<LeaseBuildingResponse> re) {
                        if (re != null && MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            // The field now points at the response's list instead of the cleared
                            // one, and only then is the view told to reload.
                            leaseBuildingList = re.getData().getList();
                            iView.setLeaseBuilding();
                        }
                    }
                });
    }

    /**
     * 关注或收藏写字楼房源
     */
    public void insertBrowseLog(int type, Map<String, Object> params) {
        // Sends the type and params; only the response code is read from the reply.
        iView.showLoadingDialog();
        SynchronizationHelper.insertBrowseLog(type, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> s) {
                        if (s != null) {
                            // A toast appears only when the code is 20000 and type is 2; any other
                            // type or code ends with just the dialog being hidden.
                            if (s.getCode() == 20000) {
                                if (type == 2) {
                                    // The toast is posted through ThreadManager's main-thread
                                    // executor rather than shown directly from the callback.
                                    ThreadManager.mainThreadExecutor(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyUtils.showErrToast((BaseActivity) iView, "已关注且已选");

                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }
    /**
     * 检测房源是否被收藏
     */
    public void housesIsConBrowseLog(int type, int housesId) {
        // Queries by type and house id and receives a plain String rather than a ResponseTemplate;
        // the dialog stays up until completion or error.
        iView.showLoadingDialog();
        SynchronizationHelper.housesIsConBrowseLog(type, housesId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }
}
