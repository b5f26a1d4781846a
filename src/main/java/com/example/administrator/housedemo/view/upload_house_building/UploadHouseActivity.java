/*
 * Collects the details of a house listing through a form, in the manner of UploadBuildingActivity:
 * option fields through UploadHouseBuildingController.showOptionDialog, the building chosen through
 * UploadSearchActivity, house-type rows edited with HouseTypeDialog and a typed area, a pattern
 * picture and up to seven photos uploaded as they are picked. When type is 1 a Realm draft fills
 * the form and is saved again on back; when type is 2 the form is filled from the HouseInfoResponse
 * in the Intent. Submit sends an UploadHousesInfoRequest through the controller.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.HouseTypeDialog;
import com.example.administrator.housedemo.featuer.info.GlideLoader;
import com.example.administrator.housedemo.featuer.info.FragmentImgUtil;
import com.example.administrator.housedemo.featuer.info.ImgUtil;
import com.example.administrator.housedemo.featuer.info.RealmInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.HouseLabel;
import com.example.administrator.housedemo.featuer.mbo.enty.HouseType;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.TypeOrAddressRealm;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.UploadHouseRealm;
import com.example.administrator.housedemo.featuer.mbo.request.UploadHousesInfoRequest;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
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
 * Acts as the click listener for every view passed to setViewClick, as the IUploadHouseBuilding
 * target that gets success and MetroData, and as the IFileUpload target that receives each upload
 * result through setFile.
 */
public class UploadHouseActivity extends BaseActivity implements View.OnClickListener, IUploadHouseBuilding, IFileUpload {
    /**
     * Option fields filled by dialogs. tv_buildingId also carries the chosen building's id as a
     * String tag, which submitHouse and saveHouseRealm read back.
     */
    TextView tv_buildingId, tv_type, tv_floor, tv_renovation, tv_roomOrientation, tv_patternDescription;
    TextView tv_add_houseType, tv_delete_houseType, tv_businessCircles, tv_decorationCustomization;
    TextView tv_networkBroadband, tv_leaseFiling, tv_officeFurniture, tv_cleaning, tv_submit, toolbar_title;
    /**
     * Free-text fields. Rent, monthRent and capacity are turned into numbers with Integer.parseInt
     * on submit.
     */
    EditText edit_pedestal, edit_floorHeight, edit_extensive, edit_utilizationRate, edit_rent, edit_monthRent;
    EditText edit_landscapeDescription, edit_housesTitle, edit_coreBuying, edit_housesCharacteristic, edit_capacity;
    EditText edit_specialLabel1, edit_specialLabel2, edit_specialLabel3, edit_housesLabel1, edit_housesLabel2, edit_housesLabel3;
    EditText edit_propertyOperator, edit_roomNumber, edit_regionalAllocation, edit_peripheryMatching;
    RecyclerView recy_picture, recy_houseType;
    ImageView img_patternPicture;
    LinearLayout layout_houseType;

    /**
     * Opened in initView and closed in onDestroy; the draft is read, deleted and written through
     * it.
     */
    Realm mRealm;
    UploadHouseBuildingController controller;
    AddPictureAdapter pictureAdapter;
    //添加图片的列表
    public ArrayList<String> pictureList = new ArrayList<>();
    /**
     * Photo cap. pictureList holds at most this many photos, plus an "add" tile only while there
     * is room.
     */
    public int maxCount = 7;
    //上传图片成功的列表
    public ArrayList<String> uploadPicture = new ArrayList<>();
    //户型图（上传后的地址）
    public String patternPicture;
    //正在选择户型图，此时的拍照、相册和上传结果都属于户型图
    boolean isPattern;
    /**
     * Created once by setHouseTypeAdapter over houseTypeList.
     */
    HouseTypeAdapter typeAdapter;
    /**
     * The house-type rows. The adapter writes typed areas into these objects, and HouseTypeDialog
     * edits the other fields in place.
     */
    ArrayList<HouseType> houseTypeList = new ArrayList<>();
    /**
     * The stored draft, or null when there is none; only loaded when type is 1.
     */
    UploadHouseRealm houseRealm;
    /**
     * The listing being edited when type is not 1, read from the "updateHouse" extra.
     */
    HouseInfoResponse houseInfo;
    /**
     * Uploads picked and cropped files; each result comes back through setFile.
     */
    FileUploadController fileController;
    //上传的类型 1.新增  2.编辑
    int type, id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the view fields, so it has to run before the title is set and
        // before initView touches any view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_house);
        ButterKnife.bind(this);
        toolbar_title.setText("房源信息");
        initView();
    }

    public void initView() {
        // The reference opened here is closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        fileController = new FileUploadController(this);
        // Layout managers go on before any adapter is attached below.
        initManage();
        if (getIntent() != null) {
            // Both fall back to -1 when the extra is missing. Any type other than 1, including -1,
            // takes the edit branch below.
            type = getIntent().getIntExtra("uploadHouseType", -1);
            id = getIntent().getIntExtra("updateHouseId", -1);
        }
        setViewClick();
        // Created before the form is filled, because setUpdateHouseData reads controller.typeList.
        controller = new UploadHouseBuildingController(this);
        controller.setContext(this);
        controller.getSelectInfo(1);
        if (type == 1) {
            houseRealm = RealmInfo.getHouseRealm(mRealm);
            insertHouseData();
        } else {
            // For any type but 1, the Intent must carry a HouseInfoResponse under "updateHouse",
            // since setUpdateHouseData reads it straight away.
            houseInfo = (HouseInfoResponse) getIntent().getSerializableExtra("updateHouse");
            setUpdateHouseData();
        }
    }

    /**
     * New-listing setup: the draft when one exists, else one "add" tile and one blank house type.
     */
    public void insertHouseData() {
        // A draft comes back with its own add tile and at least one house-type row, both added by
        // setHouseRealm.
        if (houseRealm != null) {
            setHouseRealm();
        } else {
            pictureList.add("add");
            houseTypeList.add(new HouseType());
        }
        // Both adapters are created here, after their lists are filled.
        setPictureAdapter();
        setHouseTypeAdapter();
    }

    /**
     * Fills the form from the server's copy of the listing. Photos already online go into both
     * pictureList and uploadPicture, so the two lists line up from the start.
     */
    public void setUpdateHouseData() {
        HousesInfoResp house = houseInfo.getHousesInfoResp();
        tv_buildingId.setText(house.getOfficeBuildingName());
        // Stored as a String because submitHouse casts the tag to String.
        tv_buildingId.setTag("" + house.getBuildingId());
        // The type is 1-based into controller.typeList: type 2 shows typeList.get(1). A type of 0,
        // or one past the end of the list, leaves the field empty.
        if (house.getType() > 0 && house.getType() <= controller.typeList.size()) {
            tv_type.setText(controller.typeList.get(house.getType() - 1));
        }
        edit_pedestal.setText(house.getPedestal());
        tv_floor.setText(house.getFloor());
        edit_floorHeight.setText(house.getFloorHeight());
        tv_renovation.setText(house.getRenovation());
        edit_extensive.setText(house.getExtensive());
        edit_utilizationRate.setText(house.getUtilizationRate());
        edit_rent.setText(house.getRent());
        edit_monthRent.setText(house.getMonthRent());
        tv_roomOrientation.setText(house.getRoomOrientation());
        edit_landscapeDescription.setText(house.getLandscapeDescription());
        edit_housesTitle.setText(house.getHousesTitle());
        edit_coreBuying.setText(house.getCoreBuying());
        edit_housesCharacteristic.setText(house.getHousesCharacteristic());
        tv_patternDescription.setText(house.getPatternDescription());
        // The "" prefix makes the number into text. An int passed to setText would be taken as a
        // string resource id.
        edit_capacity.setText("" + house.getCapacity());
        // Special labels come from the response's special-houses part, not from the house itself,
        // and are set only when present.
        if (houseInfo.getSpecialHouses() != null && houseInfo.getSpecialHouses().getSpecialLabel() != null) {
            MetroStation label = houseInfo.getSpecialHouses().getSpecialLabel();
            edit_specialLabel1.setText(label.getLabel1());
            edit_specialLabel2.setText(label.getLabel2());
            edit_specialLabel3.setText(label.getLabel3());
        }
        if (house.getHouseslabelList() != null) {
            edit_housesLabel1.setText(house.getHouseslabelList().getLabel1());
            edit_housesLabel2.setText(house.getHouseslabelList().getLabel2());
            edit_housesLabel3.setText(house.getHouseslabelList().getLabel3());
        }
        edit_propertyOperator.setText(house.getPropertyOperator());
        edit_roomNumber.setText(house.getRoomNumber());
        tv_businessCircles.setText(house.getBusinessCircles());
        tv_decorationCustomization.setText(house.getDecorationCustomization());
        tv_networkBroadband.setText(house.getNetworkBroadband());
        tv_leaseFiling.setText(house.getLeaseFiling());
        tv_officeFurniture.setText(house.getOfficeFurniture());
        tv_cleaning.setText(house.getCleaning());
        edit_regionalAllocation.setText(house.getRegionalAllocation());
        edit_peripheryMatching.setText(house.getPeripheryMatching());
        if (house.getPictureList() != null) {
            pictureList.addAll(house.getPictureList());
            uploadPicture.addAll(house.getPictureList());
        }
        // Example: 7 photos from the server leave no add tile, while 5 give five photos plus
        // "add".
        if (pictureList.size() < maxCount) {
            pictureList.add("add");
        }
        if (houseInfo.getDivision() != null) {
            // Only the first pattern picture is shown and kept.
            if (houseInfo.getDivision().getPatternpicture() != null && houseInfo.getDivision().getPatternpicture().size() > 0) {
                setPatternPicture(houseInfo.getDivision().getPatternpicture().get(0));
            }
            if (houseInfo.getDivision().getDescriptionList() != null) {
                houseTypeList.addAll(houseInfo.getDivision().getDescriptionList());
            }
        }
        // The form always shows at least one house-type row.
        if (houseTypeList.size() == 0) {
            houseTypeList.add(new HouseType());
        }
        setPictureAdapter();
        setHouseTypeAdapter();
    }

    /**
     * Sets both the URL sent on submit and the image on screen.
     */
    public void setPatternPicture(String url) {
        patternPicture = url;
        Glide.with(this).load(url).into(img_patternPicture);
    }

    public void submitHouse() {
        // Checks the required fields in a fixed order and stops at the first one that is empty,
        // showing its message. The request is built and sent only when every check passes.
        String err = "";
        //判断必填项是否完成
        if (TextUtils.isEmpty(tv_buildingId.getText().toString())) {
            err = "请选择所在楼盘";
        } else if (TextUtils.isEmpty(tv_type.getText().toString())) {
            err = "请选择类型";
        } else if (TextUtils.isEmpty(edit_roomNumber.getText().toString())) {
            err = "请输入房号";
        } else if (TextUtils.isEmpty(tv_floor.getText().toString())) {
            err = "请选择所在楼层";
        } else if (TextUtils.isEmpty(tv_renovation.getText().toString())) {
            err = "请选择装修";
        } else if (TextUtils.isEmpty(edit_extensive.getText().toString())) {
            err = "请输入面积";
        } else if (TextUtils.isEmpty(edit_rent.getText().toString())) {
            err = "请输入租金";
        } else if (TextUtils.isEmpty(edit_monthRent.getText().toString())) {
            err = "请输入月租金";
        } else if (TextUtils.isEmpty(edit_capacity.getText().toString())) {
            err = "请输入容纳人数";
        } else if (TextUtils.isEmpty(tv_roomOrientation.getText().toString())) {
            err = "请选择朝向";
        } else if (TextUtils.isEmpty(edit_housesTitle.getText().toString())) {
            err = "请输入房源标题";
        } else if (!houseTypeIsComplete()) {
            // houseTypeIsComplete runs last and also removes blank rows from houseTypeList, before
            // the list is serialized below.
            err = "请填写完整户型选项";
        }
        if (!TextUtils.isEmpty(err)) {
            MyUtils.showErrToast(UploadHouseActivity.this, err);
            return;
        }
        UploadHousesInfoRequest request = new UploadHousesInfoRequest();
        // Only an edit sends the id; a new listing goes without one.
        if (type == 2) {
            request.setId(id);
        }
        // The tag set when the building was chosen, whether from the search, the draft or the
        // server copy.
        request.setBuildingId((String) tv_buildingId.getTag());
        // Maps the label back to the 1-based code: the label at index 0 sends 1. A label missing
        // from the list gives indexOf -1 and sends 0.
        request.setType(controller.typeList.indexOf(tv_type.getText().toString()) + 1);
        request.setRoomNumber(edit_roomNumber.getText().toString());
        request.setPedestal(edit_pedestal.getText().toString());
        request.setFloor(tv_floor.getText().toString());
        request.setFloorHeight(edit_floorHeight.getText().toString());
        //装修类型 10毛坯 11简装 12精装
        request.setRenovation(controller.renovationList.indexOf(tv_renovation.getText().toString()) + 10);
        request.setExtensive(edit_extensive.getText().toString());
        request.setUtilizationRate(edit_utilizationRate.getText().toString());
        // The checks above only require these fields to be non-empty. Integer.parseInt throws
        // NumberFormatException for text such as "12.5" or a value beyond Integer.MAX_VALUE.
        request.setRent(Integer.parseInt(edit_rent.getText().toString()));
        request.setMonthRent(Integer.parseInt(edit_monthRent.getText().toString()));
        request.setCapacity(Integer.parseInt(edit_capacity.getText().toString()));
        request.setRoomOrientation(tv_roomOrientation.getText().toString());
        request.setPatternDescription(tv_patternDescription.getText().toString());
        request.setLandscapeDescription(edit_landscapeDescription.getText().toString());
        request.setHousesTitle(edit_housesTitle.getText().toString());
        request.setCoreBuying(edit_coreBuying.getText().toString());
        request.setHousesCharacteristic(edit_housesCharacteristic.getText().toString());
        HouseLabel special = new HouseLabel();
        special.setLabel1(edit_specialLabel1.getText().toString());
        special.setLabel2(edit_specialLabel2.getText().toString());
        special.setLabel3(edit_specialLabel3.getText().toString());
        // Each set of labels goes as a JSON string of a three-field HouseLabel, not as separate
        // request fields.
        request.setSpecialLabel(JSON.toJSONString(special));
        HouseLabel label = new HouseLabel();
        label.setLabel1(edit_housesLabel1.getText().toString());
        label.setLabel2(edit_housesLabel2.getText().toString());
        label.setLabel3(edit_housesLabel3.getText().toString());
        request.setHousesLabel(JSON.toJSONString(label));
        request.setPropertyOperator(edit_propertyOperator.getText().toString());
        request.setBusinessCircles(tv_businessCircles.getText().toString());
        request.setDecorationCustomization(tv_decorationCustomization.getText().toString());
        request.setNetworkBroadband(tv_networkBroadband.getText().toString());
        request.setLeaseFiling(tv_leaseFiling.getText().toString());
        request.setOfficeFurniture(tv_officeFurniture.getText().toString());
        request.setCleaning(tv_cleaning.getText().toString());
        request.setRegionalAllocation(edit_regionalAllocation.getText().toString());
        request.setPeripheryMatching(edit_peripheryMatching.getText().toString());
        // Serializes the whole row list, after houseTypeIsComplete has taken out blank rows.
        request.setHouseType(JSON.toJSONString(houseTypeList));
        request.setPatternPicture(patternPicture);
        // Only URLs of finished uploads are sent, so a photo still uploading is left out.
        request.setPicture(MyUtils.toJson(uploadPicture));
        // The type tells the controller whether this is new or an edit; success() closes the
        // screen when it is called.
        controller.insertHousesInfo(request, type);
    }

    /**
     * As UploadBuildingActivity.addressIsComplete for the house types: blank rows are dropped, a
     * half-filled row fails, and at least one full row must be left.
     */
    public boolean houseTypeIsComplete() {
        // Example: [blank, full] removes the blank row and returns true; [full, half-filled]
        // returns false; [blank] alone removes it, empties the list and returns false.
        boolean flag = true;
        for (int i = 0; i < houseTypeList.size(); i++) {
            HouseType t = houseTypeList.get(i);
            if (TextUtils.isEmpty(t.getHouseTypeName()) && TextUtils.isEmpty(t.getExtensive())
                    && TextUtils.isEmpty(t.getRoomOrientation()) && TextUtils.isEmpty(t.getWindow())) {
                // Removing a row shifts the later rows down one place, so i-- makes the next pass
                // look at the same index again.
                houseTypeList.remove(i);
                i--;
                // Only the removal that empties the list sets false. Blank rows removed while a
                // full row remains leave the result true.
                if (houseTypeList.size() == 0) {
                    flag = false;
                }
            } else if (TextUtils.isEmpty(t.getHouseTypeName()) || TextUtils.isEmpty(t.getExtensive())
                    || TextUtils.isEmpty(t.getRoomOrientation()) || TextUtils.isEmpty(t.getWindow())) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Restores a draft written by saveHouseRealm: the field texts, the building tag, the pattern
     * picture, the photos and the house-type rows.
     */
    public void setHouseRealm() {
        tv_buildingId.setText(houseRealm.getBuildingName());
        // Already a String here, because it was saved from the tag.
        tv_buildingId.setTag(houseRealm.getBuildingId());
        tv_type.setText(houseRealm.getType());
        edit_pedestal.setText(houseRealm.getPedestal());
        tv_floor.setText(houseRealm.getFloor());
        edit_floorHeight.setText(houseRealm.getFloorHeight());
        tv_renovation.setText(houseRealm.getRenovation());
        edit_extensive.setText(houseRealm.getExtensive());
        edit_utilizationRate.setText(houseRealm.getUtilizationRate());
        edit_rent.setText(houseRealm.getRent());
        edit_monthRent.setText(houseRealm.getMonthRent());
        tv_roomOrientation.setText(houseRealm.getRoomOrientation());
        edit_landscapeDescription.setText(houseRealm.getLandscapeDescription());
        edit_housesTitle.setText(houseRealm.getHousesTitle());
        edit_coreBuying.setText(houseRealm.getCoreBuying());
        edit_housesCharacteristic.setText(houseRealm.getHousesCharacteristic());
        tv_patternDescription.setText(houseRealm.getPatternDescription());
        // The draft keeps capacity as text, so no "" prefix is needed here.
        edit_capacity.setText(houseRealm.getCapacity());
        edit_specialLabel1.setText(houseRealm.getSpecialLabel1());
        edit_specialLabel2.setText(houseRealm.getSpecialLabel2());
        edit_specialLabel3.setText(houseRealm.getSpecialLabel3());
        edit_housesLabel1.setText(houseRealm.getHousesLabel1());
        edit_housesLabel2.setText(houseRealm.getHousesLabel2());
        edit_housesLabel3.setText(houseRealm.getHousesLabel3());
        edit_propertyOperator.setText(houseRealm.getPropertyOperator());
        edit_roomNumber.setText(houseRealm.getRoomNumber());
        tv_businessCircles.setText(houseRealm.getBusinessCircles());
        tv_decorationCustomization.setText(houseRealm.getDecorationCustomization());
        tv_networkBroadband.setText(houseRealm.getNetworkBroadband());
        tv_leaseFiling.setText(houseRealm.getLeaseFiling());
        tv_officeFurniture.setText(houseRealm.getOfficeFurniture());
        tv_cleaning.setText(houseRealm.getCleaning());
        edit_regionalAllocation.setText(houseRealm.getRegionalAllocation());
        edit_peripheryMatching.setText(houseRealm.getPeripheryMatching());
        if (!TextUtils.isEmpty(houseRealm.getPatternPicture())) {
            setPatternPicture(houseRealm.getPatternPicture());
        }
        // Pictures are kept as one '#'-joined string, as in the building draft.
        if (!TextUtils.isEmpty(houseRealm.getPicture())) {
            // saveHouseRealm ends every entry with '#', so "a#b#" splits to ["a","b"]; Java's
            // split drops the trailing empty string.
            String[] pictures = houseRealm.getPicture().split("#");
            for (int i = 0; i < pictures.length; i++) {
                // Draft photos are already-uploaded URLs, so they go into both lists and stay
                // aligned.
                pictureList.add(pictures[i]);
                uploadPicture.add(pictures[i]);
            }
        }
        if (pictureList.size() < maxCount) {
            pictureList.add("add");
        }
        // Copies each stored row into a new HouseType for the form to edit.
        if (houseRealm.getHouseType() != null) {
            for (int i = 0; i < houseRealm.getHouseType().size(); i++) {
                TypeOrAddressRealm tr = houseRealm.getHouseType().get(i);
                HouseType t = new HouseType();
                t.setHouseTypeName(tr.getHouseTypeName());
                t.setExtensive(tr.getExtensive());
                t.setRoomOrientation(tr.getRoomOrientation());
                t.setWindow(tr.getWindow());
                houseTypeList.add(t);
            }
        }
        // Keeps the one-row minimum for a draft that was saved with no rows.
        if (houseTypeList.size() == 0) {
            houseTypeList.add(new HouseType());
        }
    }

    /**
     * Replaces the stored draft with the form's current values; only called when leaving a new
     * listing through backClick.
     */
    public void saveHouseRealm() {
        try {
            // The old draft is deleted before the new one is written. If the write then fails, the
            // catch below only prints the exception.
            RealmInfo.deleteHouseRealm(mRealm);
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Built here, then copied in by copyToRealmOrUpdate, which updates a stored
                    // object with the same primary key instead of adding a duplicate.
                    UploadHouseRealm houseRealm = new UploadHouseRealm();
                    houseRealm.setToken(DataProviderFactory.getToken());
                    houseRealm.setBuildingName(tv_buildingId.getText().toString());
                    // null when no building was picked, because the tag is never set in that case.
                    houseRealm.setBuildingId((String) tv_buildingId.getTag());
                    houseRealm.setType(tv_type.getText().toString());
                    houseRealm.setPedestal(edit_pedestal.getText().toString());
                    houseRealm.setFloor(tv_floor.getText().toString());
                    houseRealm.setFloorHeight(edit_floorHeight.getText().toString());
                    houseRealm.setRenovation(tv_renovation.getText().toString());
                    houseRealm.setExtensive(edit_extensive.getText().toString());
                    houseRealm.setUtilizationRate(edit_utilizationRate.getText().toString());
                    houseRealm.setRent(edit_rent.getText().toString());
                    houseRealm.setMonthRent(edit_monthRent.getText().toString());
                    houseRealm.setRoomOrientation(tv_roomOrientation.getText().toString());
                    houseRealm.setLandscapeDescription(edit_landscapeDescription.getText().toString());
                    houseRealm.setHousesTitle(edit_housesTitle.getText().toString());
                    houseRealm.setCoreBuying(edit_coreBuying.getText().toString());
                    houseRealm.setHousesCharacteristic(edit_housesCharacteristic.getText().toString());
                    houseRealm.setPatternDescription(tv_patternDescription.getText().toString());
                    houseRealm.setCapacity(edit_capacity.getText().toString());
                    houseRealm.setSpecialLabel1(edit_specialLabel1.getText().toString());
                    houseRealm.setSpecialLabel2(edit_specialLabel2.getText().toString());
                    houseRealm.setSpecialLabel3(edit_specialLabel3.getText().toString());
                    houseRealm.setHousesLabel1(edit_housesLabel1.getText().toString());
                    houseRealm.setHousesLabel2(edit_housesLabel2.getText().toString());
                    houseRealm.setHousesLabel3(edit_housesLabel3.getText().toString());
                    houseRealm.setPropertyOperator(edit_propertyOperator.getText().toString());
                    houseRealm.setRoomNumber(edit_roomNumber.getText().toString());
                    houseRealm.setBusinessCircles(tv_businessCircles.getText().toString());
                    houseRealm.setDecorationCustomization(tv_decorationCustomization.getText().toString());
                    houseRealm.setNetworkBroadband(tv_networkBroadband.getText().toString());
                    houseRealm.setLeaseFiling(tv_leaseFiling.getText().toString());
                    houseRealm.setOfficeFurniture(tv_officeFurniture.getText().toString());
                    houseRealm.setCleaning(tv_cleaning.getText().toString());
                    houseRealm.setRegionalAllocation(edit_regionalAllocation.getText().toString());
                    houseRealm.setPeripheryMatching(edit_peripheryMatching.getText().toString());
                    // This holds the uploaded URL, so a pattern picture whose upload has not
                    // returned yet is not kept.
                    houseRealm.setPatternPicture(patternPicture);
                    // Each URL gets a trailing '#': ["a","b"] becomes "a#b#", which setHouseRealm
                    // splits back.
                    StringBuffer pictures = new StringBuffer();
                    for (int i = 0; i < uploadPicture.size(); i++) {
                        pictures.append(uploadPicture.get(i) + "#");
                    }
                    houseRealm.setPicture(pictures.toString());
                    RealmList<TypeOrAddressRealm> typeRealms = new RealmList<>();
                    // Rows are saved as they stand, blank ones included; only submitting removes
                    // blank rows.
                    for (int i = 0; i < houseTypeList.size(); i++) {
                        HouseType t = houseTypeList.get(i);
                        TypeOrAddressRealm tr = new TypeOrAddressRealm();
                        tr.setHouseTypeName(t.getHouseTypeName());
                        tr.setExtensive(t.getExtensive());
                        tr.setRoomOrientation(t.getRoomOrientation());
                        tr.setWindow(t.getWindow());
                        typeRealms.add(tr);
                    }
                    houseRealm.setHouseType(typeRealms);
                    realm.copyToRealmOrUpdate(houseRealm);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * RESULT_OK brings the crop, the multi-select result and the camera and album picks that feed
     * the crop. The building search (202), the picture viewer (201) and a cancelled selector
     * arrive in the other branch, under any other result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Crop.REQUEST_CROP:
                    // The crop output is read from a fixed cache path and name, so each crop
                    // replaces the last.
                    File file = new File(Constant.picCachePath + "/" + ImgUtil.photoName);
                    if (isPattern) {
                        // The preview shows the local file at once; patternPicture gets its URL
                        // when setFile is called.
                        Glide.with(this).load(file).into(img_patternPicture);
                    } else {
                        // Goes in before the "add" tile, where its URL will stand in uploadPicture.
                        pictureList.add(pictureList.size() - 1, Constant.picCachePath + "/" + ImgUtil.photoName);
                        // Example with maxCount 7: six photos plus "add" make 7 entries, and
                        // inserting a seventh photo makes 8, so the last entry, "add", is dropped.
                        if (pictureList.size() == maxCount + 1) {
                            pictureList.remove(pictureList.size() - 1);
                        }
                        pictureAdapter.notifyDataSetChanged();
                    }
                    // Uploaded in both cases. isPattern, still set, tells setFile where the URL
                    // belongs.
                    fileController.uploadFile(file);
                    break;
                case ImageSelector.IMAGE_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    List<String> pathList = data.getStringArrayListExtra("select_result");
                    // Paths from index uploadPicture.size() on are taken as new picks. With 3
                    // uploaded and 5 returned, the last 2 are uploaded; earlier picks must come
                    // first in the result.
                    for (int i = uploadPicture.size(); i < pathList.size(); i++) {
                        fileController.uploadFile(new File(pathList.get(i)));
                    }
                    // The add tile returns only while fewer than maxCount pictures are chosen.
                    if (pathList.size() < maxCount) {
                        pictureList.add("add");
                    }
                    pictureAdapter.notifyDataSetChanged();
                    break;
                case FragmentImgUtil.TAKE_PHOTO:
                    // The camera returns no data; the photo is at ImgUtil.imageUri and goes to the
                    // crop step.
                    ImgUtil.startUCrop(UploadHouseActivity.this, ImgUtil.imageUri);
                    break;
                case FragmentImgUtil.CHOOSE_PHOTO:
                    //户型图从相册选择后裁剪
                    if (data != null && data.getData() != null) {
                        ImgUtil.startUCrop(UploadHouseActivity.this, data.getData());
                    }
                    break;
            }
        } else {
            switch (requestCode) {
                case ImageSelector.IMAGE_REQUEST_CODE:
                    // The selector was closed without choosing: put back the add tile taken off before it.
                    pictureList.add("add");
                    // A result of 202 is the building chosen in UploadSearchActivity, started from
                    // the tv_buildingId click.
                    break;
                case 202:
                    if (data == null) {
                        return;
                    }
                    UploadSearchResponse response = (UploadSearchResponse) data.getSerializableExtra("BuildingInfo");
                    tv_buildingId.setText(response.getBuildingName());
                    // Stored as a String for the cast in submitHouse.
                    tv_buildingId.setTag("" + response.getId());
                    break;
                case 201:
                    if (data == null) {
                        return;
                    }
                    // The index of the photo deleted in the viewer. The same index is removed from
                    // both lists, which only holds while the two lists line up.
                    int position = data.getIntExtra("pictureIndex", -1);
                    if (position != -1) {
                        pictureList.remove(position);
                        uploadPicture.remove(position);
                        // Removing a photo makes room again, so the add tile comes back if it had
                        // been dropped at the cap.
                        if (!pictureList.contains("add")) {
                            pictureList.add("add");
                        }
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
                // An empty result array counts as denied; otherwise every requested permission
                // must be granted.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    ImgUtil.openCamera(UploadHouseActivity.this);
                } else {
                    MyUtils.showErrToast(UploadHouseActivity.this, "请前往权限管理开启相机和相册相关权限");
                }
                break;
            // 打开相册和储存
            case FragmentImgUtil.REQUEST_CODE_ALBUM:
                // Only the first result is checked here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The pattern picture goes through the system album with a single pick and a
                    // crop; the photo grid uses the multi-select ImageSelector below.
                    if (isPattern) {
                        ImgUtil.openAlbum(UploadHouseActivity.this);
                        break;
                    }
                    //移除列表末尾的添加项
                    pictureList.remove("add");
                    ImageConfig imageConfig = new ImageConfig.Builder(UploadHouseActivity.this, new GlideLoader())
                            .mutiSelect()
                            .mutiSelectMaxSize(maxCount)
                            .pathList(pictureList)
                            .build();
                    // The choice returns as IMAGE_REQUEST_CODE in onActivityResult.
                    ImageSelector.open(imageConfig);
                } else {
                    MyUtils.showErrToast(UploadHouseActivity.this, "请前往权限管理存储权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the adapter on the first call and afterwards only swaps the list. The delete button
     * shows only while there is more than one row, so the last row cannot be deleted.
     */
    public void setHouseTypeAdapter() {
        if (typeAdapter == null) {
            typeAdapter = new HouseTypeAdapter(houseTypeList, UploadHouseActivity.this);
            recy_houseType.setAdapter(typeAdapter);
        } else {
            typeAdapter.updateUI(houseTypeList);
        }
        tv_delete_houseType.setVisibility(houseTypeList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Edits house type i with three wheels (type name, orientation, window); its area is typed in
     * the row.
     */
    public void showHouseTypeDialog(final int i) {
        // The dialog receives the row object itself and edits it, so ok only needs to redraw row
        // i.
        new HouseTypeDialog(controller.houseTypeList, controller.orientationList, controller.windowList, houseTypeList.get(i), this, new HouseTypeDialog.OptionCallBack() {
            @Override
            public void ok(HouseType houseType) {
                typeAdapter.notifyItemChanged(i);
            }
        }).show();
    }

    /**
     * Creates the photo grid adapter once, then only swaps the list, in the same way as
     * setHouseTypeAdapter.
     */
    public void setPictureAdapter() {
        if (pictureAdapter == null) {
            pictureAdapter = new AddPictureAdapter(pictureList, UploadHouseActivity.this);
            recy_picture.setAdapter(pictureAdapter);
        } else {
            pictureAdapter.updateUI(pictureList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buildingId:
                // Opened for a result, which comes back under request 202.
                Intent intent = new Intent(UploadHouseActivity.this, UploadSearchActivity.class);
                intent.putExtra("uploadHouseType", 1);
                startActivityForResult(intent, 202);
                break;
            case R.id.tv_type:
                controller.showOptionDialog(tv_type, controller.typeList);
                break;
            case R.id.tv_floor:
                controller.showOptionDialog(tv_floor, controller.floorList);
                break;
            case R.id.tv_renovation:
                controller.showOptionDialog(tv_renovation, controller.renovationList);
                break;
            case R.id.tv_roomOrientation:
                controller.showOptionDialog(tv_roomOrientation, controller.orientationList);
                break;
            case R.id.tv_patternDescription:
                controller.showOptionDialog(tv_patternDescription, controller.patternList);
                break;
            case R.id.tv_businessCircles:
            case R.id.tv_decorationCustomization:
            case R.id.tv_networkBroadband:
            case R.id.tv_leaseFiling:
            case R.id.tv_officeFurniture:
            case R.id.tv_cleaning:
                // The six yes/no fields share one option list, and the tapped view itself receives
                // the answer.
                controller.showOptionDialog((TextView) v, controller.yesNoList);
                break;
            case R.id.img_patternPicture:
                // Set before choosing, so the camera, album, crop and upload results all go to the
                // pattern picture. setFile clears it when the upload returns.
                isPattern = true;
                ImgUtil.choicePhoto(UploadHouseActivity.this);
                break;
            case R.id.tv_add_houseType:
                houseTypeList.add(new HouseType());
                // An appended row needs only an insert notification, and the delete button now
                // shows because there are at least two rows.
                typeAdapter.notifyItemInserted(houseTypeList.size() - 1);
                tv_delete_houseType.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_delete_houseType:
                // Always removes the last row. The button is hidden at one row, so this never
                // empties the list.
                houseTypeList.remove(houseTypeList.size() - 1);
                // The removed index equals the new size: deleting from 3 rows notifies position 2.
                typeAdapter.notifyItemRemoved(houseTypeList.size());
                if (houseTypeList.size() <= 1) {
                    tv_delete_houseType.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:
                // Ignores a second quick tap so one submit sends one request.
                if (MyUtils.isFastDoubleClick()) {
                    return;
                }
                submitHouse();
                break;
            default:
                break;
        }
    }

    /**
     * Only the views listed here are routed to onClick; a view left out of the array does not
     * respond.
     */
    public void setViewClick() {
        for (View v : new View[]{tv_submit, tv_buildingId, tv_type, tv_floor, tv_renovation, tv_roomOrientation,
                tv_patternDescription, tv_businessCircles, tv_decorationCustomization, tv_networkBroadband,
                tv_leaseFiling, tv_officeFurniture, tv_cleaning, img_patternPicture, tv_add_houseType, tv_delete_houseType}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the reference opened by getDefaultInstance in initView.
        mRealm.close();
    }

    @Override
    public void success() {
        MyUtils.showErrToast(UploadHouseActivity.this, "上传成功");
        // The draft is discarded only after a successful upload.
        RealmInfo.deleteHouseRealm(mRealm);
        finish();
    }

    /**
     * Does nothing here; this form has no metro rows.
     */
    @Override
    public void MetroData() {
    }

    /**
     * A new listing is saved as a draft on every exit, while an edit is left unsaved. The keyboard
     * is closed before the screen finishes.
     */
    public void backClick() {
        if (type == 1) {
            saveHouseRealm();
        }
        closeInput();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through backClick so the draft is saved; super still runs
            // afterwards.
            backClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when a focused view with a window token exists.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Receives each finished upload's URL, or an empty one on failure. Grid photos are matched to
     * uploads by order, so uploadPicture grows in the same order as the tiles.
     */
    @Override
    public void setFile(String url) {
        if (isPattern) {
            // The pattern flag is cleared here, when the upload returns, not when choosing ends.
            patternPicture = url;
            isPattern = false;
        } else if (TextUtils.isEmpty(url)) {
            // A failed upload: its tile, the first one still waiting for a URL, is taken off so
            // that the grid and uploadPicture keep matching.
            MyUtils.showErrToast(UploadHouseActivity.this, "图片上传失败");
            // Example: with 2 URLs stored and tiles [a, b, c, add], a failure removes index 2,
            // which is c.
            pictureList.remove(uploadPicture.size());
            if (!pictureList.contains("add")) {
                pictureList.add("add");
            }
            pictureAdapter.notifyDataSetChanged();
        } else {
            // Appended in arrival order, so the Nth URL pairs with the Nth tile.
            uploadPicture.add(url);
        }
    }

    /**
     * House types are laid out as a vertical list and photos as a 3-column grid; this must run
     * before the adapters are set.
     */
    public void initManage() {
        recy_houseType.setLayoutManager(new LinearLayoutManager(UploadHouseActivity.this));
        recy_picture.setLayoutManager(new GridLayoutManager(UploadHouseActivity.this, 3));
    }
}
