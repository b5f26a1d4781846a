/*
 * Loads the data behind the electron screen and sends its results, talking to the server through
 * SynchronizationHelper and reporting back through an IElectron view. Each request shows the
 * loading dialog, delivers results on the Android main thread and hides the dialog on completion
 * or error. Results are kept in fields: district names, building names with their SelectInfo
 * entries, and the houses of one building. The lookups narrow step by step, from districts to the
 * buildings of a district name to the houses of a building id, while insertElectron and
 * updateSendLog both end in the view's success callback.
 */
package com.example.administrator.housedemo.view.my.electron;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.SelectInfo;
import com.example.administrator.housedemo.featuer.mbo.request.ElectronRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ElectronController extends BaseController<IElectron> {
    /**
     * Set in bindView; every request calls methods on it, so it must be set before any request is
     * made.
     */
    IElectron iView;
    List<String> businessDistrictList = new ArrayList<>();//商圈名称集合
    List<String> officeBuildingList = new ArrayList<>();//楼盘名称集合
    List<Houses> houseList = new ArrayList<>();//房源集合
    /**
     * Taken whole from the getOfficeBuilding response, in the same order as officeBuildingList, so
     * an index into the names also indexes the matching SelectInfo.
     */
    List<SelectInfo> officeBuildId = new ArrayList<>();//楼盘信息集合

    public ElectronController(IElectron view) {

        super(view);
    }

    @Override
    protected void bindView(IElectron iView) {
        this.iView = iView;
    }

    /**
     * With an empty name the response is read for district names; the list is not cleared first,
     * so each call appends to what earlier calls added.
     */
    public void getBusinessDistrict() {
        iView.showLoadingDialog();
        SynchronizationHelper.getBusinessList("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<SelectInfo>>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<SelectInfo>> re) {
                        if (re != null && re.getData() != null) {
                            // A null response or null data leaves the list as it was, and the
                            // dialog is still dismissed in onCompleted.
                            for (int i = 0; i < re.getData().size(); i++) {
                                businessDistrictList.add(re.getData().get(i).getBusinessDistrictName());
                            }
                        }
                    }
                });
    }

    public void getOfficeBuilding(String businessDistrictName) {
        // Both building lists are cleared before the request, so a failed or empty reply leaves
        // them empty rather than holding the previous district's buildings.
        officeBuildingList.clear();
        officeBuildId.clear();
        iView.showLoadingDialog();
        SynchronizationHelper.getBusinessList(businessDistrictName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<SelectInfo>>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<SelectInfo>> re) {
                        if (re != null && re.getData() != null) {
                            // The response list itself replaces officeBuildId, and the building
                            // names are read from it in the same order.
                            officeBuildId = re.getData();
                            for (int i = 0; i < re.getData().size(); i++) {
                                officeBuildingList.add(re.getData().get(i).getOfficeBuildingName());
                            }
                        }
                    }
                });
    }

    public void selectHousesById(int officeId) {
        iView.showLoadingDialog();
        // Cleared up front; on success the field is replaced by the response's house list rather
        // than filled, and setAdapter then tells the view to show it.
        houseList.clear();
        SynchronizationHelper.selectHousesById(officeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<MustSeeHousesResponse> responseTemplate) {
                        if (responseTemplate != null && responseTemplate.getData() != null) {
                            houseList = responseTemplate.getData().getOfficeHouses();
                            iView.setAdapter();
                        }
                    }
                });
    }

    /**
     * Creates an electron record from the request; the view's success callback receives the
     * returned data only when resultsError accepts the response code.
     */
    public void insertElectron(ElectronRequest electronRequest) {
        iView.showLoadingDialog();
        SynchronizationHelper.insertElectron(electronRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<Integer>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                        // This cast, like the one in onNext, requires the IElectron given to this
                        // controller to be a BaseActivity.
                        MyUtils.showErrToast((BaseActivity) iView, "请求失败");
                    }

                    @Override
                    public void onNext(ResponseTemplate<Integer> re) {
                        // An error code is shown instead; success is called even when the data
                        // is null, so eleId may be null.
                        if (re != null && MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            iView.success(re.getData());
                        }
                    }
                });
    }

    /**
     * Success reports the request's own id, not anything from the response, and any reply counts
     * as success whatever its code; an error only hides the dialog.
     */
    public void updateSendLog(UpdateSendLogRequest request) {
        iView.showLoadingDialog();
        SynchronizationHelper.updateSendLog(request)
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
                    public void onNext(ResponseTemplate<String> re) {
                        iView.success(request.getId());

                    }
                });
    }
}
