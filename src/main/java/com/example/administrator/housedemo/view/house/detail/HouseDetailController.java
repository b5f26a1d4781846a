/*
 * Runs the house detail screen's server calls and hands their results to the view. Each public
 * method shows the loading dialog, subscribes to an observable from SynchronizationHelper with
 * callbacks delivered on the Android main thread, and hides the dialog in onCompleted or onError.
 * The house lookup stores its result in the public response field and then calls houseData(). The
 * nearby-house, nearby-building and file calls pass their data straight to a view callback, and
 * the two browse-log calls change nothing on the view. Every method dereferences iView, so
 * bindView must have set it first.
 */
package com.example.administrator.housedemo.view.house.detail;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.request.FreemarkerRequest;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;
import com.example.administrator.housedemo.featuer.mbo.response.OfficeBuildingResponse;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class HouseDetailController extends BaseController<IHouseDetail>{

    /**
     * The view the callbacks talk to. It is filled by bindView, not by this constructor; the base
     * constructor receives the same view.
     */
    IHouseDetail iView;

    public HouseDetailController(IHouseDetail iView) {
        super(iView);
    }

    /**
     * Last house detail stored by selectHouseInfo. It stays null until the first accepted reply
     * and keeps its old value after a failed or rejected one. houseData() takes no argument, so
     * this field is the only place the result is left.
     */
    public HouseInfoResponse response;

    @Override
    protected void bindView(IHouseDetail iView) {
        this.iView = iView;
    }

    /**
     * 查询房源详情
     */
    public void selectHouseInfo(int id) {
        // The dialog is shown before subscribing and hidden in onCompleted or onError, since an
        // RxJava stream ends with exactly one of those two.
        iView.showLoadingDialog();
        SynchronizationHelper.selectHousesInfo(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<HouseInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                        // Errors are logged and told; the view gets no houseData() call, so it
                        // keeps whatever it showed before.
                        e.printStackTrace();
                        MyUtils.showErrToast((BaseActivity) iView, "请求失败");
                    }

                    @Override
                    public void onNext(ResponseTemplate<HouseInfoResponse> re) {
                        // A null wrapper is skipped silently, and the dialog still closes in
                        // onCompleted.
                        if (re != null) {
                            // Data is taken only when MyUtils.resultsError returns true for the
                            // reply's code and message. On false nothing is stored and houseData()
                            // is not called.
                            if (MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())){
                                response = re.getData();
                                iView.houseData();
                            }
                        }
                    }
                });
    }

    /**
     * 查询附近房源
     */
    public void selectMustSeeHouses(MustSeeHousesRequest housesRequest) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectNearlist(housesRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here only dismiss the dialog. Unlike selectHouseInfo, there is no
                        // toast and no view callback, so the list keeps its previous content.
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<MustSeeHousesResponse> re) {
                        if (re != null) {
                            // A missing data object and a missing list both become
                            // setLikeHouseData(null), so the view must treat null as the empty
                            // case.
                            if (re.getData() != null && re.getData().getList() != null){
                                iView.setLikeHouseData(re.getData().getList());
                            }else {
                                iView.setLikeHouseData(null);
                            }
                        }
                    }
                });
    }

    /**
     * 查询附近楼盘
     */
    public void selectOfficeBuildingList(MustSeeHousesRequest housesRequest) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectNearbyOfficeBuilding(housesRequest)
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
                            // Same mapping as the nearby-house call: no data or no list calls
                            // setBuildingData(null).
                            if (re.getData() != null && re.getData().getList() != null){
                                iView.setBuildingData(re.getData().getList());
                            }else {
                                iView.setBuildingData(null);
                            }
                        }
                    }
                });
    }

    /**
     * Sends a browse record of the given type with map as its payload. The view is not told the
     * outcome; only the loading dialog reacts.
     */
    public void insertBrowseLog(int type, Map<String, Object> map) {
        iView.showLoadingDialog();
        SynchronizationHelper.insertBrowseLog(type, map)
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
                        if (s != null){
                            s.getCode();
                        }
                    }
                });
    }

    /**
     * Unlike the other calls, this stream yields a plain String rather than a ResponseTemplate.
     */
    public void housesIsConBrowseLog(int type, int id) {
        iView.showLoadingDialog();
        SynchronizationHelper.housesIsConBrowseLog(type, id)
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

    /**
     * Requests a file link for the given request and passes the reply's data string to pdfOrJpg.
     */
    public void freemarkerConnect(FreemarkerRequest request) {
        iView.showLoadingDialog();
        SynchronizationHelper.freemarkerConnect(request)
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
                    public void onNext(ResponseTemplate<String> response) {
                        iView.pdfOrJpg(response.getData());

                    }
                });
    }
}
