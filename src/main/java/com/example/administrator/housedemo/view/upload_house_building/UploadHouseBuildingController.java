/*
 * Loads the option lists of the two upload screens (building and house) and sends their forms.
 * The lists are filled in place, so the screens read them when a field is tapped; the metro
 * lines end in iView.MetroData() and a stored form in iView.success().
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.OptionBottomDialog;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.BuildingAddress;
import com.example.administrator.housedemo.featuer.mbo.enty.SelectInfo;
import com.example.administrator.housedemo.featuer.mbo.request.UploadBuildingRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UploadHousesInfoRequest;
import com.example.administrator.housedemo.featuer.mbo.response.MetroLineResponse;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSelectInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Every option list below is one fixed object that the loaders clear and refill in place, so a
 * screen holding the reference sees new contents without being told; only the metro loader also
 * calls back into the screen.
 */
public class UploadHouseBuildingController extends BaseController<IUploadHouseBuilding> {

    /**
     * Assigned only in bindView; every answer callback and both upload methods call through it, so
     * it must be set before any request is made.
     */
    IUploadHouseBuilding iView;
    /**
     * Set only by setContext and passed to each OptionBottomDialog, so setContext must run before
     * showOptionDialog is used.
     */
    Context context;

    //地铁线路（line 为线路名，lineId 为线路id）
    public List<BuildingAddress> metroLineList = new ArrayList<>();
    //所在商圈（园区）和商务区域，提交时按名称找回id
    public List<SelectInfo> selectParkList = new ArrayList<>();
    /**
     * Each object list is filled from the same answer and in the same order as its name list
     * (selectParkList with parkIdList, this one with businessAreaList), so index i of the names is
     * index i of the objects.
     */
    public List<SelectInfo> selectBusinessAreaList = new ArrayList<>();
    //楼盘下拉选项
    public List<String> parkIdList = new ArrayList<>();
    /**
     * Filled from the answer's business district group, and only when getSelectInfo runs with type
     * 2.
     */
    public List<String> businessStatusList = new ArrayList<>();
    public List<String> businessAreaList = new ArrayList<>();
    public List<String> propertyClassList = new ArrayList<>();
    public List<String> buildingTypeList = new ArrayList<>();
    public List<String> buildingStructureList = new ArrayList<>();
    public List<String> airConditionerList = new ArrayList<>();
    //房源下拉选项
    public List<String> floorList = new ArrayList<>();
    /**
     * These house lists are filled only when getSelectInfo runs with a type other than 2.
     */
    public List<String> orientationList = new ArrayList<>();
    public List<String> patternList = new ArrayList<>();
    public List<String> houseTypeList = new ArrayList<>();
    //类型 1写字楼 2公寓 3商铺（下标加1）
    public List<String> typeList = Arrays.asList("写字楼", "公寓", "商铺");
    //装修类型 10毛坯 11简装 12精装（下标加10）
    public List<String> renovationList = Arrays.asList("毛坯", "简装", "精装");
    /**
     * Arrays.asList gives fixed-size lists, so unlike the lists above these four can't be cleared
     * or refilled; add or clear on them throws UnsupportedOperationException.
     */
    public List<String> windowList = Arrays.asList("有窗", "无窗");
    public List<String> yesNoList = Arrays.asList("是", "否");

    public UploadHouseBuildingController(IUploadHouseBuilding iView) {
        super(iView);
    }

    @Override
    protected void bindView(IUploadHouseBuilding iView) {
        this.iView = iView;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * type 2 fills the building lists, any other value the house lists.
     */
    public void getSelectInfo(final int type) {
        // One request brings every option group, but only the half chosen by type is copied, so a
        // screen needing both sets must call twice; onError is empty, so a failed load shows
        // nothing and leaves the lists as they were.
        SynchronizationHelper.getUploadSelectInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<UploadSelectInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseTemplate<UploadSelectInfoResponse> re) {
                        // A null answer or null data returns before any clear, so the lists keep
                        // their earlier contents; a null group inside valid data empties its list
                        // through fill.
                        if (re == null || re.getData() == null) {
                            return;
                        }
                        UploadSelectInfoResponse info = re.getData();
                        // For example type 2 fills the five building lists, while type 1 or 3
                        // fills the four house lists.
                        if (type == 2) {
                            fill(businessStatusList, info.getBusinessDistrict());
                            fill(propertyClassList, info.getPropertyGrade());
                            fill(buildingTypeList, info.getBuildingType());
                            fill(buildingStructureList, info.getBuildingStructure());
                            fill(airConditionerList, info.getAirConditioner());
                        } else {
                            fill(floorList, info.getFloor());
                            fill(orientationList, info.getOrientation());
                            fill(patternList, info.getPattern());
                            fill(houseTypeList, info.getHouseType());
                        }
                    }
                });
    }

    /**
     * Clears first so a repeated load replaces rather than appends; a null group leaves the list
     * empty, and names keep the answer's order.
     */
    private void fill(List<String> names, List<SelectInfo> list) {
        names.clear();
        if (list != null) {
            for (SelectInfo s : list) {
                names.add(s.getTypeName());
            }
        }
    }

    /**
     * type 1 loads the parks, any other value the business districts.
     */
    public void getUploadBuildingList(final int type) {
        // The same type is sent to the server and chooses which pair of lists the answer fills.
        SynchronizationHelper.getUploadBuildingList(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<SelectInfo>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<SelectInfo>> re) {
                        if (re == null || re.getData() == null) {
                            return;
                        }
                        // For example, if the answer holds parks A and B, parkIdList becomes A's
                        // and B's entry names and selectParkList.get(1) is B, keeping the two
                        // lists aligned.
                        if (type == 1) {
                            selectParkList.clear();
                            selectParkList.addAll(re.getData());
                            parkIdList.clear();
                            for (SelectInfo s : re.getData()) {
                                parkIdList.add(s.getEntryName());
                            }
                        } else {
                            selectBusinessAreaList.clear();
                            selectBusinessAreaList.addAll(re.getData());
                            businessAreaList.clear();
                            for (SelectInfo s : re.getData()) {
                                businessAreaList.add(s.getBusinessDistrictName());
                            }
                        }
                    }
                });
    }

    /**
     * id 0 gives the metro lines; the screen is told once they are in metroLineList.
     */
    public void getMetroList(int id) {
        // The id is passed to the server unchanged; onError is empty, so on failure MetroData is
        // never called.
        SynchronizationHelper.getMetroList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<MetroLineResponse>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<MetroLineResponse>> re) {
                        // Unlike the other loaders this clears before the null check, so a null
                        // answer empties the list and the screen is still told through MetroData.
                        metroLineList.clear();
                        if (re != null && re.getData() != null) {
                            for (MetroLineResponse m : re.getData()) {
                                BuildingAddress line = new BuildingAddress();
                                // The answer's station value becomes the line name and its id the
                                // lineId.
                                line.setLine(m.getMetroStation());
                                line.setLineId(m.getId());
                                metroLineList.add(line);
                            }
                        }
                        // Runs even when the list ended up empty, so the screen must handle zero
                        // lines.
                        iView.MetroData();
                    }
                });
    }

    //上传楼盘 type 1新增 2编辑
    public void insertBuildingInfo(UploadBuildingRequest request, int type) {
        // The loading dialog opened here is closed by UploadSubscriber in onCompleted or onError,
        // and an Rx stream ends with exactly one of the two.
        iView.showLoadingDialog();
        SynchronizationHelper.insertBuildingInfo(request, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSubscriber());
    }

    //上传房源 type 1新增 2编辑
    public void insertHousesInfo(UploadHousesInfoRequest request, int type) {
        iView.showLoadingDialog();
        SynchronizationHelper.insertHousesInfo(request, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSubscriber());
    }

    /**
     * Shared by both uploads; onNext casts iView to BaseActivity, so the view must be a
     * BaseActivity subclass or the cast throws ClassCastException.
     */
    private class UploadSubscriber extends Subscriber<ResponseTemplate<String>> {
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
            // success runs only when MyUtils.resultsError returns true for the answer's code and
            // message; a null answer just ends with the dialog dismissed.
            if (re != null && MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                iView.success();
            }
        }
    }

    /**
     * A bottom wheel of the list, starting at the field's text; OK writes the choice into the field.
     */
    public void showOptionDialog(final TextView textView, List<String> list) {
        // The field's current text is the wheel's starting value, and the TextView is the only
        // place the choice is kept, so later code reads the selection back from the field's text.
        new OptionBottomDialog(list, textView.getText().toString(), context, new OptionBottomDialog.OptionCallBack() {
            @Override
            public void ok(String check) {
                textView.setText(check);
            }
        }).show();
    }
}
