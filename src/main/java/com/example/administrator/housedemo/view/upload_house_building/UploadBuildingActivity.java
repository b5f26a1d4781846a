/*
 * Collects the details of an office building listing through a form, then validates it and hands
 * it to UploadHouseBuildingController for submission as either a new listing or an edit of an
 * existing one. When type is 1, a Realm draft pre-fills the form and is saved again on back
 * navigation; when type is 2, the form is filled from a HousesInfoResp passed in the Intent.
 * Photos come from the camera (shot, then cropped) or from a multi-select gallery, and every file
 * is uploaded at once through FileUploadController, whose setFile callback collects the returned
 * URLs. Metro station rows live in addressesList and are edited through BuildingAddressDialog.
 * pictureList drives the photo grid and ends with an "add" placeholder tile while there is still
 * room for another picture.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.BuildingAddressDialog;
import com.example.administrator.housedemo.featuer.info.GlideLoader;
import com.example.administrator.housedemo.featuer.info.FragmentImgUtil;
import com.example.administrator.housedemo.featuer.info.ImgUtil;
import com.example.administrator.housedemo.featuer.info.RealmInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.BuildingAddress;
import com.example.administrator.housedemo.featuer.mbo.enty.HouseLabel;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;
import com.example.administrator.housedemo.featuer.mbo.enty.UploadAddress;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.TypeOrAddressRealm;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.UploadBuildingRealm;
import com.example.administrator.housedemo.featuer.mbo.request.UploadBuildingRequest;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSearchResponse;
import com.example.administrator.housedemo.view.file_upload.FileUploadController;
import com.example.administrator.housedemo.view.file_upload.IFileUpload;
import com.example.administrator.housedemo.view.problem_feedback.AddPictureAdapter;
import com.example.administrator.housedemo.view.upload_house_building.search.UploadSearchActivity;
import com.soundcloud.android.crop.Crop;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for the form's selector views, receives controller callbacks (success,
 * MetroData) through IUploadHouseBuilding, and receives uploaded file URLs through IFileUpload.
 */
public class UploadBuildingActivity extends BaseActivity implements View.OnClickListener,IUploadHouseBuilding,IFileUpload {
    @BindView(R.id.layout_metroStationResp)LinearLayout layout_metroStationResp;
    @BindView(R.id.recy_metroStationResp)RecyclerView recy_metroStationResp;
    @BindView(R.id.tv_add_metroStationResp)TextView tv_add_metroStationResp;
    @BindView(R.id.tv_delete_metroStationResp)TextView tv_delete_metroStationResp;
    @BindView(R.id.tv_officeBuildingName)TextView tv_officeBuildingName;
    @BindView(R.id.tv_parkId)TextView tv_parkId;
    @BindView(R.id.tv_businessStatus)TextView tv_businessStatus;
    @BindView(R.id.tv_businessArea)TextView tv_businessArea;
    @BindView(R.id.tv_alias)TextView tv_alias;
    @BindView(R.id.tv_propertyClass)TextView tv_propertyClass;
    @BindView(R.id.tv_buildingType)TextView tv_buildingType;
    @BindView(R.id.tv_buildingStructure)TextView tv_buildingStructure;
    @BindView(R.id.tv_airConditioner)TextView tv_airConditioner;
    @BindView(R.id.edit_label2)EditText edit_label2;
    @BindView(R.id.edit_label1)EditText edit_label1;
    @BindView(R.id.edit_label3)EditText edit_label3;
    @BindView(R.id.edit_managementFee)EditText edit_managementFee;
    @BindView(R.id.edit_estateManagement)EditText edit_estateManagement;
    @BindView(R.id.edit_utilizationRate)EditText edit_utilizationRate;
    @BindView(R.id.edit_mainFloor)EditText edit_mainFloor;
    @BindView(R.id.edit_elevator)EditText edit_elevator;
    @BindView(R.id.edit_operator)EditText edit_operator;
    @BindView(R.id.edit_developers)EditText edit_developers;
    @BindView(R.id.edit_extensive)EditText edit_extensive;
    @BindView(R.id.edit_standardArea)EditText edit_standardArea;
    @BindView(R.id.edit_parkingSpacesNumber)EditText edit_parkingSpacesNumber;
    @BindView(R.id.edit_parkingFee)EditText edit_parkingFee;
    @BindView(R.id.edit_averagePrice)EditText edit_averagePrice;
    @BindView(R.id.tv_address)TextView tv_address;
    @BindView(R.id.tv_submit)TextView tv_submit;
    @BindView(R.id.recy_picture)RecyclerView recy_picture;
    @BindView(R.id.toolbar_title)TextView toolbar_title;

    /**
     * Opened in initView and closed in onDestroy; the draft load, save and delete calls all share
     * this one instance.
     */
    Realm mRealm;
    UploadHouseBuildingController controller;
    AddPictureAdapter pictureAdapter;
    //添加图片的列表
    public ArrayList<String> pictureList = new ArrayList<>();
    /**
     * Goes up by one for each camera photo and is set to the selection size after a gallery pick;
     * the gallery permission handler compares it with maxCount before stripping the "add" tile.
     */
    public int pictureCount = 0;
    /**
     * Upper limit on photos: no "add" tile is shown once this many are present, and the gallery
     * picker is capped at this many selections.
     */
    public int maxCount = 7;
    //上传图片成功的列表
    public ArrayList<String> uploadPicture=new ArrayList<>();
    //添加地址的列表
    BuildingAddressAdapter addressAdapter;
    /**
     * Metro station rows backing addressAdapter; loading always leaves at least one row, even an
     * empty one, so the list has something to edit.
     */
    ArrayList<BuildingAddress> addressesList=new ArrayList<>();
    /**
     * Saved draft for a new listing, or null when none is stored; only read when type is 1.
     */
    UploadBuildingRealm buildingRealm;
    /**
     * Listing being edited, taken from the "updateBuilding" extra; stays null in new-listing mode,
     * and MetroData checks it to decide whether to fill the form.
     */
    HousesInfoResp officeBuilding;
    FileUploadController fileController;
    //上传的类型 1.新增  2.编辑
    int type,id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView has to run before ButterKnife.bind so the bound views exist, and binding
        // has to finish before initView touches any of them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_building);
        ButterKnife.bind(this);
        toolbar_title.setText("盘源信息");
        initView();
    }

    /**
     * Sets up Realm, the file uploader and the list layout managers first, because the adapters
     * created later need those managers. It then reads the mode from the Intent and starts the
     * controller's lookups for option lists, building lists and metro lines.
     */
    public void initView(){
        mRealm=Realm.getDefaultInstance();
        fileController=new FileUploadController(this);
        initManage();
        if(getIntent()!=null){
            // A missing extra gives -1, which is neither 1 nor 2, so the else branch below still
            // tries to read an edit payload.
            type=getIntent().getIntExtra("uploadBuildingType",-1);
            id=getIntent().getIntExtra("updateBuildingId",-1);
        }
        setViewClick();
        controller= new UploadHouseBuildingController(this);
        controller.setContext(this);
        controller.getSelectInfo(2);
        controller.getUploadBuildingList(1);
        controller.getUploadBuildingList(2);

        if(type==1){
            // New-listing mode fills the form right away from the local draft, or from empty
            // defaults when there is no draft.
            buildingRealm=RealmInfo.getBuildingRealm(mRealm);
            insertBuildingData();
        }else {
            // Edit mode only stores the payload here. setUpdateBuildingData looks up line ids in
            // controller.metroLineList, so filling the form waits for the MetroData callback.
            officeBuilding= (HousesInfoResp) getIntent().getSerializableExtra("updateBuilding");
        }
        // Loads the metro line list; in edit mode, MetroData fills the form once these lines are
        // available.
        controller.getMetroList(0);
    }

    /**
     * Copies every field of officeBuilding into the form, rebuilds the picture and metro lists,
     * and then attaches or refreshes both adapters. It is only called from MetroData, after the
     * metro lines have loaded. It reads getLabelList() without a null check.
     */
    public void setUpdateBuildingData(){
        tv_parkId.setText(officeBuilding.getEntryName());
        tv_businessStatus.setText(officeBuilding.getBusinessStatus());
        tv_businessArea.setText(officeBuilding.getBusinessDistrictName());
        tv_officeBuildingName.setText(officeBuilding.getOfficeBuildingName());
        tv_alias.setText(officeBuilding.getAlias());
        tv_address.setText(officeBuilding.getAddress());
        edit_label1.setText(officeBuilding.getLabelList().getLabel1());
        edit_label2.setText(officeBuilding.getLabelList().getLabel2());
        edit_label3.setText(officeBuilding.getLabelList().getLabel3());
        edit_managementFee.setText(officeBuilding.getManagementFee());
        edit_estateManagement.setText(officeBuilding.getEstateManagement());
        tv_propertyClass.setText(officeBuilding.getPropertyClass());
        edit_utilizationRate.setText(officeBuilding.getUtilizationRate());
        edit_mainFloor.setText(officeBuilding.getMainFloor());
        edit_elevator.setText(officeBuilding.getElevator());
        edit_operator.setText(officeBuilding.getOperator());
        edit_developers.setText(officeBuilding.getDevelopers());
        tv_buildingType.setText(officeBuilding.getBuildingType());
        tv_buildingStructure.setText(officeBuilding.getBuildingStructure());
        edit_extensive.setText(officeBuilding.getExtensive());
        edit_standardArea.setText(officeBuilding.getStandardArea());
        edit_parkingSpacesNumber.setText(officeBuilding.getParkingSpacesNumber());
        edit_parkingFee.setText(officeBuilding.getParkingFee());
        tv_airConditioner.setText(officeBuilding.getAirConditioner());
        edit_averagePrice.setText(officeBuilding.getAveragePrice());
        // Existing server pictures go into both lists, so the grid shows them and they are sent
        // again on submit. Example: 3 pictures give 3 entries plus "add", while 7 pictures give 7
        // entries and no "add" tile.
        if (officeBuilding.getPictureList()!=null&&officeBuilding.getPictureList().size()>0){
            for (int i=0;i<officeBuilding.getPictureList().size();i++){
                pictureList.add(officeBuilding.getPictureList().get(i));
                uploadPicture.add(officeBuilding.getPictureList().get(i));
            }
            if (pictureList.size()<maxCount){
                pictureList.add("add");
            }
        }else {
            pictureList.add("add");
        }
        if (officeBuilding.getMetroStationList()!=null&&officeBuilding.getMetroStationList().size()>0){
            for(int i=0;i<officeBuilding.getMetroStationList().size();i++){
                MetroStation tr =officeBuilding.getMetroStationList().get(i);
                BuildingAddress t=new BuildingAddress();
                t.setLine(tr.getLine());
                // Searches the loaded metro lines for one that matches this row, so that the row
                // carries a line id for the station dialog. If nothing matches, the row keeps no
                // line id.
                for (int j=0;j<controller.metroLineList.size();j++){
                    if (t.getLine().equals(controller.metroLineList.get(j).getLine())){
                        t.setLineId(controller.metroLineList.get(j).getLineId());
                        break;
                    }
                }
                t.setStation(tr.getStation());
                t.setExit(tr.getExit());
                addressesList.add(t);
            }
        }else {
            // With no stations on the listing, a single blank row is still shown so the user has a
            // row to fill in.
            addressesList.add(new BuildingAddress());
        }
        // The delete button only appears when more than one row exists, which keeps at least one
        // row in place.
        if(addressesList.size()>1){
            tv_delete_metroStationResp.setVisibility(View.VISIBLE);
        }
        setPictureAdapter();
        setAddressesAdapter();
    }

    /**
     * New-listing setup: it restores the draft when one exists, otherwise it seeds the empty state
     * of one "add" tile and one blank metro row, and then binds both adapters.
     */
    public void insertBuildingData(){
        if(buildingRealm!=null){
            setBuildingRealm();
        }else{
            pictureList.add("add");
            addressesList.add(new BuildingAddress());
        }
        setPictureAdapter();
        setAddressesAdapter();
    }

    /**
     * Checks the required fields in a fixed order and shows a toast for the first one that is
     * empty; nothing is sent until every check passes. On success it builds an
     * UploadBuildingRequest from the form and hands it to the controller with the current type.
     */
    public void submitBuilding(){
        boolean flag=false;
        String err="";
        //判断必填项是否完成
        if(TextUtils.isEmpty(tv_parkId.getText().toString())){
            err="请选择所在商圈";
        }else if(TextUtils.isEmpty(tv_businessStatus.getText().toString())){
            err="请选择商圈地位";
        }else if(TextUtils.isEmpty(tv_businessArea.getText().toString())){
            err="请选择商务区域";
        }else if(TextUtils.isEmpty(tv_officeBuildingName.getText().toString())){
            err="请选择写字楼名称";
        }else if(TextUtils.isEmpty(edit_label1.getText().toString())){
            err="请输入标签1";
        }else if(TextUtils.isEmpty(edit_label2.getText().toString())){
            err="请输入标签2";
        }else if(TextUtils.isEmpty(edit_label3.getText().toString())){
            err="请输入标签3";
        }else if(TextUtils.isEmpty(edit_managementFee.getText().toString())){
            err="请输入物业管理费";
        }else if(TextUtils.isEmpty(edit_estateManagement.getText().toString())){
            err="请输入物业管理";
        }else if(TextUtils.isEmpty(tv_propertyClass.getText().toString())){
            err="请选择物业等级";
        }else if(TextUtils.isEmpty(edit_utilizationRate.getText().toString())){
            err="请输入使用率";
        }else if(TextUtils.isEmpty(edit_mainFloor.getText().toString())){
            err="请输入总楼层";
        }else if(TextUtils.isEmpty(edit_elevator.getText().toString())){
            err="请输入客梯数量";
        }else if(TextUtils.isEmpty(edit_operator.getText().toString())){
            err="请输入运营方";
        }else if(TextUtils.isEmpty(edit_developers.getText().toString())){
            err="请输入开发商";
        }else if(TextUtils.isEmpty(tv_buildingType.getText().toString())){
            err="请选择建筑类型";
        }else if(TextUtils.isEmpty(tv_buildingStructure.getText().toString())){
            err="请选择建筑结构";
        }else if(TextUtils.isEmpty(edit_extensive.getText().toString())){
            err="请输入总建面";
        }else if(TextUtils.isEmpty(edit_standardArea.getText().toString())){
            err="请输入标准层建面";
        }else if(TextUtils.isEmpty(edit_parkingSpacesNumber.getText().toString())){
            err="请输入车位数量";
        }else if(TextUtils.isEmpty(edit_parkingFee.getText().toString())){
            err="请输入费用";
        }else if(TextUtils.isEmpty(tv_airConditioner.getText().toString())){
            err="请选择空调系统";
        }else if(TextUtils.isEmpty(tv_airConditioner.getText().toString())){
            err="请选择空调系统";
        }else if(TextUtils.isEmpty(edit_averagePrice.getText().toString())){
            err="请输入出租均价";
        }else if(!addressIsComplete()){
            err="请填写完整地铁站点选项";
        }else {
            flag=true;
        }
        if(flag){
            UploadBuildingRequest request=new UploadBuildingRequest();
            // Only edit mode carries the record id; a new listing is sent without one.
            if(type==2){
                request.setId(id);
            }
            //所在商圈
            for (int j=0;j<controller.selectParkList.size();j++){
                if(tv_parkId.getText().toString().equals(controller.selectParkList.get(j).getEntryName())){
                    request.setParkId(controller.selectParkList.get(j).getId());
                    break;
                }
            }
            //商圈地位
            request.setBusinessStatus(tv_businessStatus.getText().toString());
            //商务区域
            for (int j=0;j<controller.selectBusinessAreaList.size();j++){
                if(tv_businessArea.getText().toString().equals(controller.selectBusinessAreaList.get(j).getBusinessDistrictName())){
                    request.setBusinessArea(""+controller.selectBusinessAreaList.get(j).getId());
                    break;
                }
            }
            //写字楼名称
            request.setOfficeBuildingName(tv_officeBuildingName.getText().toString());
            //简称
            request.setAlias(tv_alias.getText().toString());
            //地址
            request.setAddress(tv_address.getText().toString());
            //标签
            HouseLabel label=new HouseLabel();
            label.setLabel1(edit_label1.getText().toString());
            label.setLabel2(edit_label2.getText().toString());
            label.setLabel3(edit_label3.getText().toString());
            // The three labels are sent as a single JSON string holding label1 to label3, not as
            // separate request fields.
            request.setLabel(JSON.toJSONString(label));
            //物业管理费
            request.setManagementFee(edit_managementFee.getText().toString());
            //物业管理
            request.setEstateManagement(edit_estateManagement.getText().toString());
            //物业等级
            request.setPropertyClass(tv_propertyClass.getText().toString());
            //使用率
            request.setUtilizationRate(edit_utilizationRate.getText().toString());
            //总楼层
            request.setMainFloor(edit_mainFloor.getText().toString());
            //客梯数量
            request.setElevator(edit_elevator.getText().toString());
            //经营方
            request.setOperator(edit_operator.getText().toString());
            //开发商
            request.setDevelopers(edit_developers.getText().toString());
            //建筑类型
            request.setBuildingType(tv_buildingType.getText().toString());
            //建筑结构
            request.setBuildingStructure(tv_buildingStructure.getText().toString());
            //总建面
            request.setExtensive(edit_extensive.getText().toString());
            //标准层建面
            request.setStandardArea(edit_standardArea.getText().toString());
            //车位数
            request.setParkingSpacesNumber(edit_parkingSpacesNumber.getText().toString());
            //停车费
            request.setParkingFee(edit_parkingFee.getText().toString());
            //空调系统
            request.setAirConditioner(tv_airConditioner.getText().toString());
            //出租价格
            request.setAveragePrice(edit_averagePrice.getText().toString());
            //地铁站点
            List<UploadAddress> addresses=new ArrayList<>();
            // Only line, station and exit are sent for each row; the lineId that the rows carry is
            // not part of UploadAddress.
            for (int i=0;i<addressesList.size();i++){
                UploadAddress address=new UploadAddress();
                address.setLine(addressesList.get(i).getLine());
                address.setStation(addressesList.get(i).getStation());
                address.setExit(addressesList.get(i).getExit());
                addresses.add(address);
            }
            request.setMetroList(JSON.toJSONString(addresses));
            // Uses uploadPicture, which holds the server URLs returned from uploads (and any URLs
            // loaded earlier), rather than the local paths in pictureList.
            request.setPicture(MyUtils.toJson(uploadPicture));
            controller.insertBuildingInfo(request,type);
        }else{
            MyUtils.showErrToast(UploadBuildingActivity.this,err);
        }
    }

    /**
     * Returns true when every remaining row has all of line, station and exit, or has none of
     * them. Blank rows are removed as a side effect. Examples: [blank, full] drops the blank row
     * and returns true; [blank] ends up empty and returns false; a row with only a line returns
     * false at once.
     */
    public boolean addressIsComplete(){
        boolean flag=true;
        for (int i=0;i<addressesList.size();i++){
            BuildingAddress t=addressesList.get(i);
            if(TextUtils.isEmpty(t.getLine())&&TextUtils.isEmpty(t.getStation())
            &&TextUtils.isEmpty(t.getExit())){
                addressesList.remove(i);
                // Moves the index back after a removal so the element that shifted into slot i is
                // checked on the next pass.
                i--;
                if(addressesList.size()==0){
                    flag=false;
                }
            }else if(TextUtils.isEmpty(t.getLine())||TextUtils.isEmpty(t.getStation())
                    ||TextUtils.isEmpty(t.getExit())) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Copies the stored draft into the form and rebuilds the picture and metro lists from it.
     * Unlike the edit path, this one takes the line id straight from the draft rows and needs no
     * lookup.
     */
    public void setBuildingRealm(){
        tv_parkId.setText(buildingRealm.getParkName());
        tv_businessStatus.setText(buildingRealm.getBusinessStatus());
        tv_businessArea.setText(buildingRealm.getBusinessArea());
        tv_officeBuildingName.setText(buildingRealm.getOfficeBuildingName());
        tv_alias.setText(buildingRealm.getAlias());
        tv_address.setText(buildingRealm.getAddress());
        edit_label1.setText(buildingRealm.getLabel1());
        edit_label2.setText(buildingRealm.getLabel2());
        edit_label3.setText(buildingRealm.getLabel3());
        edit_managementFee.setText(buildingRealm.getManagementFee());
        edit_estateManagement.setText(buildingRealm.getEstateManagement());
        tv_propertyClass.setText(buildingRealm.getPropertyClass());
        edit_utilizationRate.setText(buildingRealm.getUtilizationRate());
        edit_mainFloor.setText(buildingRealm.getMainFloor());
        edit_elevator.setText(buildingRealm.getElevator());
        edit_operator.setText(buildingRealm.getOperator());
        edit_developers.setText(buildingRealm.getDevelopers());
        tv_buildingType.setText(buildingRealm.getBuildingType());
        tv_buildingStructure.setText(buildingRealm.getBuildingStructure());
        edit_extensive.setText(buildingRealm.getExtensive());
        edit_standardArea.setText(buildingRealm.getStandardArea());
        edit_parkingSpacesNumber.setText(buildingRealm.getParkingSpacesNumber());
        edit_parkingFee.setText(buildingRealm.getParkingFee());
        tv_airConditioner.setText(buildingRealm.getAirConditioner());
        edit_averagePrice.setText(buildingRealm.getAveragePrice());
        if (TextUtils.isEmpty(buildingRealm.getPicture())){
            pictureList.add("add");
        }else
        {
            // Pictures are stored as one '#'-joined string with a trailing '#'. String.split drops
            // trailing empty parts, so "u1#u2#" gives ["u1","u2"], and 2 < 7 then adds the "add"
            // tile.
            String[] pictures=buildingRealm.getPicture().split("#");
            for (int i=0;i<pictures.length;i++){
                pictureList.add(pictures[i]);
                uploadPicture.add(pictures[i]);
            }
            if (pictures.length<maxCount){
                pictureList.add("add");
            }
        }

        if (buildingRealm.getMetroList()!=null&&buildingRealm.getMetroList().size()>0){
            for(int i=0;i<buildingRealm.getMetroList().size();i++){
                TypeOrAddressRealm tr =buildingRealm.getMetroList().get(i);
                BuildingAddress t=new BuildingAddress();
                t.setLine(tr.getLine());
                t.setLineId(tr.getLineId());
                t.setStation(tr.getStation());
                t.setExit(tr.getExit());
                addressesList.add(t);
            }
        }else {
            addressesList.add(new BuildingAddress());
        }
        if(addressesList.size()>1){
            tv_delete_metroStationResp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the stored draft with the form's current values. It is only called when leaving a
     * new listing through backClick.
     */
    public void saveBuildingRealm(){
        try {
            // The old draft is deleted before the transaction starts. The lookup inside only
            // reuses an object if one still exists; otherwise a new one is created and stamped
            // with the current token.
            RealmInfo.deleteBuildingRealm(mRealm);
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UploadBuildingRealm buildingRealm= RealmInfo.getBuildingRealm(mRealm);
                    if(buildingRealm==null){
                        buildingRealm=new UploadBuildingRealm();
                        buildingRealm.setToken(DataProviderFactory.getToken());
                    }
                    buildingRealm.setParkName(tv_parkId.getText().toString());
                    buildingRealm.setBusinessStatus(tv_businessStatus.getText().toString());
                    buildingRealm.setBusinessArea(tv_businessArea.getText().toString());
                    buildingRealm.setOfficeBuildingName(tv_officeBuildingName.getText().toString());
                    buildingRealm.setAlias(tv_alias.getText().toString());
                    buildingRealm.setAddress(tv_address.getText().toString());
                    buildingRealm.setLabel1(edit_label1.getText().toString());
                    buildingRealm.setLabel2(edit_label2.getText().toString());
                    buildingRealm.setLabel3(edit_label3.getText().toString());
                    buildingRealm.setManagementFee(edit_managementFee.getText().toString());
                    buildingRealm.setEstateManagement(edit_estateManagement.getText().toString());
                    buildingRealm.setPropertyClass(tv_propertyClass.getText().toString());
                    buildingRealm.setUtilizationRate(edit_utilizationRate.getText().toString());
                    buildingRealm.setMainFloor(edit_mainFloor.getText().toString());
                    buildingRealm.setElevator(edit_elevator.getText().toString());
                    buildingRealm.setOperator(edit_operator.getText().toString());
                    buildingRealm.setDevelopers(edit_developers.getText().toString());
                    buildingRealm.setBuildingType(tv_buildingType.getText().toString());
                    buildingRealm.setBuildingStructure(tv_buildingStructure.getText().toString());
                    buildingRealm.setExtensive(edit_extensive.getText().toString());
                    buildingRealm.setStandardArea(edit_standardArea.getText().toString());
                    buildingRealm.setParkingSpacesNumber(edit_parkingSpacesNumber.getText().toString());
                    buildingRealm.setParkingFee(edit_parkingFee.getText().toString());
                    buildingRealm.setAirConditioner(tv_airConditioner.getText().toString());
                    buildingRealm.setAveragePrice(edit_averagePrice.getText().toString());
                    // Writes pictures only when at least one upload has returned, joining them
                    // with a trailing '#' that setBuildingRealm's split expects. Example: [u1,u2]
                    // becomes "u1#u2#".
                    if (uploadPicture!=null&&uploadPicture.size()>0){
                        StringBuffer pictures=new StringBuffer();
                        for (int i=0;i<uploadPicture.size();i++){
                            pictures.append(uploadPicture.get(i)+"#");
                        }
                        buildingRealm.setPicture(pictures.toString());
                    }
                    // Every row is saved, blank ones included, together with its lineId, so that a
                    // restored draft brings back the same rows.
                    if (addressesList!=null&&addressesList.size()>0){
                        RealmList<TypeOrAddressRealm> addressRealms=new RealmList<>();
                        for(int i=0;i<addressesList.size();i++){
                            BuildingAddress t=addressesList.get(i);
                            TypeOrAddressRealm tr=new TypeOrAddressRealm();
                            tr.setLine(t.getLine());
                            tr.setStation(t.getStation());
                            tr.setExit(t.getExit());
                            tr.setLineId(t.getLineId());
                            addressRealms.add(tr);
                        }
                        buildingRealm.setMetroList(addressRealms);
                    }
                    // Inserts the draft object or overwrites a stored one, depending on whether it
                    // is already managed.
                    realm.copyToRealmOrUpdate(buildingRealm);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case Crop.REQUEST_CROP:
                    //获取图片
                    // Goes in before the "add" tile, where its URL will stand in uploadPicture.
                    pictureList.add(pictureList.size()-1,Constant.picCachePath+"/"+ ImgUtil.photoName);
                    if(pictureList.size()==maxCount+1){
                        pictureList.remove(pictureList.size()-1);
                    }
                    pictureAdapter.notifyDataSetChanged();
                    pictureCount++;
                    //裁剪后的图片文件
                    File file=new File(Constant.picCachePath+"/"+ImgUtil.photoName);
                    //上传图片
                    fileController.uploadFile(file);
                    break;
                case ImageSelector.IMAGE_REQUEST_CODE:
                    if (data==null){
                        return;
                    }
                    //获取选中的图片
                    List<String> pathList=data.getStringArrayListExtra("select_result");
                    // Only paths after the ones already uploaded are sent. With 2 URLs in
                    // uploadPicture and 4 chosen paths, indices 2 and 3 are uploaded. This assumes
                    // the earlier selections come first in the returned list.
                    for (int i=uploadPicture.size();i<pathList.size();i++){
                        fileController.uploadFile(new File(pathList.get(i)));
                    }
                    pictureCount=pathList.size();
                    // pictureList is not refilled here; the "add" tile is only appended again when
                    // fewer than maxCount were chosen.
                    if(pathList.size()<maxCount){
                        pictureList.add("add");
                    }
                    pictureAdapter.notifyDataSetChanged();
                    break;
                case FragmentImgUtil.TAKE_PHOTO:
                    // A camera result goes on to the crop screen, whose result then comes back
                    // as Crop.REQUEST_CROP.
                    ImgUtil.startUCrop(UploadBuildingActivity.this,ImgUtil.imageUri);
                    break;
            }
        }else{
            switch (requestCode){
                case ImageSelector.IMAGE_REQUEST_CODE:
                    // The selector was closed without choosing: put back the add tile taken off before it.
                    pictureList.add("add");
                    break;
                case 202:
                    if (data==null){
                        return;
                    }
                    UploadSearchResponse response=(UploadSearchResponse) data.getSerializableExtra("BuildingInfo");
                    tv_officeBuildingName.setText(response.getBuildingName());
                    // The tag stores the chosen building's id next to the displayed name; alias
                    // and address are filled from the same search result.
                    tv_officeBuildingName.setTag(""+response.getId());
                    tv_alias.setText(response.getAbbreviation());
                    tv_address.setText(response.getAddress());
                    break;
                case 201:
                    if (data==null){
                        return;
                    }
                    int position=data.getIntExtra("pictureIndex",-1);
                    // The same index is removed from pictureList and uploadPicture, which assumes
                    // both lists keep matching order. A position of -1 means nothing was removed.
                    if(position!=-1){
                        pictureList.remove(position);
                        uploadPicture.remove(position);
                        pictureAdapter.notifyItemRemoved(position);
                        pictureAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 打开拍照
            case FragmentImgUtil.REQUEST_CODE_CAMERA:
                // The camera opens only when every requested permission was granted; if any was
                // denied, a toast explains where to enable them.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        ImgUtil.openCamera(UploadBuildingActivity.this);

                    } else {
                        MyUtils.showErrToast(UploadBuildingActivity.this, "请前往权限管理开启相机和相册相关权限");
                    }
                }
                break;
            // 打开相册和储存
            case FragmentImgUtil.REQUEST_CODE_ALBUM:
                // Only the first permission result is checked before the gallery opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //打开相册
                    //移除列表末尾的添加项
                    if(pictureCount<=maxCount){
                        // The "add" tile is removed so the list handed to the picker as
                        // already selected holds only real paths.
                        pictureList.remove("add");
                    }
                    ImageConfig imageConfig = new ImageConfig.Builder(
                            UploadBuildingActivity.this,
                            // GlideLoader 可用自己用的缓存库
                            new GlideLoader())
                            // 选择模式功能
                            .mutiSelect()
                            // 最大选择数量
                            .mutiSelectMaxSize(maxCount)
                            // 已选择的数据
                            .pathList(pictureList)
                            .build();

                    ImageSelector.open(imageConfig);   //开启图片选择器
                } else {
                    MyUtils.showErrToast(UploadBuildingActivity.this, "请前往权限管理存储权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the metro row adapter once and, on later calls, passes the current list to it again.
     */
    public void setAddressesAdapter(){
        if(addressAdapter==null){
            addressAdapter=new BuildingAddressAdapter(addressesList,UploadBuildingActivity.this);
            recy_metroStationResp.setAdapter(addressAdapter);
        }else {
            addressAdapter.updateUI(addressesList);
        }
    }

    /**
     * Opens the line and station picker for row i only after metro lines have loaded; before that,
     * tapping the row does nothing.
     */
    public void showAddressDialog(final int i){
        if(controller.metroLineList.size()>0){
            new BuildingAddressDialog(controller.metroLineList, addressesList.get(i), this, new BuildingAddressDialog.OptionCallBack() {
                @Override
                public void ok(BuildingAddress t) {
                    // The dialog result sets line, line id and station. The row's exit value is
                    // left as it was.
                    addressesList.get(i).setLine(t.getLine());
                    addressesList.get(i).setLineId(t.getLineId());
                    addressesList.get(i).setStation(t.getStation());
                    addressAdapter.notifyItemChanged(i);
                }
            }).show();
        }
    }

    /**
     * Creates the photo grid adapter once and, on later calls, passes the current pictureList to
     * it again.
     */
    public void setPictureAdapter(){
        if(pictureAdapter==null){
            pictureAdapter=new AddPictureAdapter(pictureList,UploadBuildingActivity.this);
            recy_picture.setAdapter(pictureAdapter);
        }else {
            pictureAdapter.updateUI(pictureList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_parkId:
                controller.showOptionDialog(tv_parkId,controller.parkIdList);
                break;
            case R.id.tv_businessStatus:
                controller.showOptionDialog(tv_businessStatus,controller.businessStatusList);
                break;
            case R.id.tv_businessArea:
                controller.showOptionDialog(tv_businessArea,controller.businessAreaList);
                break;
            case R.id.tv_officeBuildingName:
                Intent intent=new Intent(UploadBuildingActivity.this,UploadSearchActivity.class);
                intent.putExtra("uploadHouseType",2);
                startActivityForResult(intent,202);
                break;
            case R.id.tv_propertyClass:
                controller.showOptionDialog(tv_propertyClass,controller.propertyClassList);
                break;
            case R.id.tv_buildingType:
                controller.showOptionDialog(tv_buildingType,controller.buildingTypeList);
                break;
            case R.id.tv_buildingStructure:
                controller.showOptionDialog(tv_buildingStructure,controller.buildingStructureList);
                break;
            case R.id.tv_airConditioner:
                controller.showOptionDialog(tv_airConditioner,controller.airConditionerList);
                break;
            case R.id.tv_add_metroStationResp:
                // New rows start blank. addressIsComplete removes them at submit if they are still
                // empty.
                addressesList.add(new BuildingAddress());
                addressAdapter.notifyItemInserted(addressesList.size()-1);
                if(addressesList.size()>1){
                    tv_delete_metroStationResp.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_delete_metroStationResp:
                // Removes the last row. The delete button is hidden once one row is left, so the
                // UI cannot reach an empty list this way.
                addressesList.remove(addressesList.size()-1);
                addressAdapter.notifyItemRemoved(addressesList.size());
                addressAdapter.notifyItemChanged(addressesList.size()-1);
                if(addressesList.size()<=1){
                    tv_delete_metroStationResp.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:
                // Repeated taps within MyUtils' double-click window are ignored, which avoids
                // sending duplicate submissions.
                if(MyUtils.isFastDoubleClick()){
                    return;
                }
                submitBuilding();
                break;
            default:
                break;
        }
    }

    public void setViewClick(){
        tv_submit.setOnClickListener(this);
        tv_parkId.setOnClickListener(this);
        tv_businessStatus.setOnClickListener(this);
        tv_businessArea.setOnClickListener(this);
        tv_officeBuildingName.setOnClickListener(this);
        tv_propertyClass.setOnClickListener(this);
        tv_buildingType.setOnClickListener(this);
        tv_buildingStructure.setOnClickListener(this);
        tv_airConditioner.setOnClickListener(this);
        tv_add_metroStationResp.setOnClickListener(this);
        tv_delete_metroStationResp.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in initView. Drafts are only saved or deleted before this point,
        // while it is still open.
        super.onDestroy();
        mRealm.close();
    }

    @Override
    public void success() {
        MyUtils.showErrToast(UploadBuildingActivity.this,"上传成功");
        RealmInfo.deleteBuildingRealm(mRealm);
        finish();
    }

    @Override
    public void MetroData() {
        if(officeBuilding!=null){
            setUpdateBuildingData();
        }
    }

    @OnClick(R.id.toolbar_back)
    public void backClick(){
        if(type==1){
            saveBuildingRealm();
        }
        closeInput();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the soft keyboard only when it is active and a focused view with a window token exists
     * to hide it from.
     */
    public void closeInput() {
        InputMethodManager imm = (InputMethodManager) UploadBuildingActivity.this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && UploadBuildingActivity.this.getCurrentFocus() != null && UploadBuildingActivity.this.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(UploadBuildingActivity.this.getCurrentFocus().getWindowToken(), 0 );
        }
    }
    
    @Override
    public void setFile(String url) {
        // An empty URL is a failed upload: its tile, the first one still waiting for a URL, is
        // taken off so that the grid and uploadPicture keep matching.
        if (TextUtils.isEmpty(url)){
            MyUtils.showErrToast(UploadBuildingActivity.this,"图片上传失败");
            pictureList.remove(uploadPicture.size());
            if (!pictureList.contains("add")){
                pictureList.add("add");
            }
            pictureAdapter.notifyDataSetChanged();
            return;
        }
        uploadPicture.add(url);
    }

    /**
     * Metro rows use a vertical list and photos use a 3-column grid. Both must be set before
     * initView attaches the adapters.
     */
    public void initManage(){
        LinearLayoutManager manager=new LinearLayoutManager(UploadBuildingActivity.this);
        recy_metroStationResp.setLayoutManager(manager);
        GridLayoutManager manager1=new GridLayoutManager(UploadBuildingActivity.this,3);
        recy_picture.setLayoutManager(manager1);
    }
}
