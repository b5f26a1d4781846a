/*
 * Shows one office listing. On creation it reads a house id from the launching intent and asks
 * HouseDetailController for the listing and for recommended listings. The controller answers
 * through the IHouseDetail callbacks (houseData, setLikeHouseData, setBuildingData, pdfOrJpg), and
 * houseData fills every section and then sends a further request for buildings, keyed by the
 * listing's building id. The controller's response field is the shared state that most click
 * handlers read, so those handlers assume houseData has already received it. Follow, placard,
 * share, chat and navigation clicks act on houseId, isChoose and fileUrl. A chosen file URL goes
 * through a storage-permission request and then a background download into the cache folder.
 */
package com.example.administrator.housedemo.view.house.detail;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.CommonDialog;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.ImageCarousel;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.info.MapContainer;
import com.example.administrator.housedemo.featuer.info.MapLifecycle;
import com.example.administrator.housedemo.featuer.info.RecycleViewDivider;
import com.example.administrator.housedemo.featuer.info.Screenshot;
import com.example.administrator.housedemo.featuer.mbo.enty.AccidList;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;
import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;
import com.example.administrator.housedemo.featuer.mbo.info.ScreenshotInfo;
import com.example.administrator.housedemo.featuer.mbo.request.FreemarkerRequest;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitHouseAttachment;
import com.example.administrator.housedemo.view.home_page.adapter.BuildingAdapter;
import com.example.administrator.housedemo.view.home_page.adapter.HouseAdapter;
import com.example.administrator.housedemo.view.house.HouseListActivity;
import com.example.administrator.housedemo.view.house.detail.adapter.BrokerAdapter;
import com.example.administrator.housedemo.view.house.detail.adapter.HouseInformationAdapter;
import com.example.administrator.housedemo.view.rank_list.HouseRankListActivity;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import pl.droidsonroids.gif.GifImageView;

/**
 * The activity is the IHouseDetail view handed to its own controller in onCreate. Its own state is
 * only houseId, isChoose and fileUrl; everything else is read from mController.response or back
 * from the text views it has filled.
 */
public class HouseDetailActivity extends BaseActivity implements IHouseDetail {

    @BindView(R.id.tv_page)
    TextView tv_page; //图片页数
    @BindView(R.id.tv_name)
    TextView tv_name; //商圈名称
    @BindView(R.id.tv_house_address)
    TextView tv_house_address; //房源地址
    @BindView(R.id.tv_price)
    TextView tv_price;//月租
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;//单价
    @BindView(R.id.tv_renovation)
    TextView tv_renovation; //装修方式
    @BindView(R.id.tv_roomOrientation)
    TextView tv_roomOrientation;//房屋朝向
    @BindView(R.id.tv_extensive)
    TextView tv_extensive;//面积
    @BindView(R.id.tv_patternDescription)
    TextView tv_patternDescription;//房屋格局
    @BindView(R.id.layout_ranking)
    RelativeLayout layout_ranking;
    @BindView(R.id.tv_ranking)
    TextView tv_ranking;
    @BindView(R.id.re_houseInformation)
    RecyclerView re_houseInformation;
    @BindView(R.id.re_deal)
    RecyclerView re_deal;
    @BindView(R.id.tv_capacity)
    TextView tv_capacity;//可容纳人数
    @BindView(R.id.tv_landscapeDescription)
    TextView tv_landscapeDescription;//外景
    @BindView(R.id.tv_officeBuildingName)
    TextView tv_officeBuildingName;//楼盘名称
    @BindView(R.id.tv_estateManagement)
    TextView tv_estateManagement;//物业管理
    @BindView(R.id.tv_managementFee)
    TextView tv_managementFee;//管理费用
    @BindView(R.id.tv_propertyOperator)
    TextView tv_propertyOperator;//物业运营商
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_regionalAllocation)
    TextView tv_regionalAllocation;
    @BindView(R.id.tv_peripheryMatching)
    TextView tv_peripheryMatching;
    @BindView(R.id.tv_deal_peripheryMatching)
    TextView tv_deal_peripheryMatching;
    @BindView(R.id.tv_specialList_lab1)
    TextView tv_specialList_lab1;
    @BindView(R.id.tv_specialList_lab2)
    TextView tv_specialList_lab2;
    @BindView(R.id.tv_specialList_lab3)
    TextView tv_specialList_lab3;
    @BindView(R.id.tv_coreBuying)
    TextView tv_coreBuying; //核心卖点
    @BindView(R.id.tv_housesCharacteristic)
    TextView tv_housesCharacteristic;//房源特色
    @BindView(R.id.tv_special_peripheryMatching)
    TextView tv_special_peripheryMatching; //周边配套
    @BindView(R.id.tv_place_address)
    TextView tv_place_address;//地址
    @BindView(R.id.tv_metroStation)
    TextView tv_metroStation;//地铁站点
    @BindView(R.id.tv_bus)
    TextView tv_bus;//公交路线；
    @BindView(R.id.layout_accidList)
    RelativeLayout layout_accidList;//业务员信息；
    @BindView(R.id.recy_building)
    RecyclerView recy_building;
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_buildingDetailName)
    TextView tv_buildingDetailName;
    @BindView(R.id.tv_building_address)
    TextView tv_building_address;
    @BindView(R.id.tv_building_developers)
    TextView tv_building_developers;//开发商
    @BindView(R.id.tv_building_estateManagement)
    TextView tv_building_estateManagement;//物业管理公司
    @BindView(R.id.tv_building_operator)
    TextView tv_building_operator;//运营商
    @BindView(R.id.viewpager_house)
    public ViewPager viewpager_house;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.re_broker)
    RecyclerView re_broker;
    @BindView(R.id.img_placard)
    GifImageView img_placard;
    @BindView(R.id.tv_more_info)
    TextView tv_more_info;
    @BindView(R.id.layout_more_information)
    RelativeLayout layout_more_information;
    @BindView(R.id.img_contacts)
    ImageView img_contacts;
    @BindView(R.id.tv_contacts_name)
    TextView tv_contacts_name;
    @BindView(R.id.img_building)
    ImageView img_building;
    @BindView(R.id.layout_lab)
    FixGridLayout layout_lab;
    @BindView(R.id.mapview_house)
    MapView mapview_house;
    @BindView(R.id.img_must_house)
    ImageView img_must_house;
    @BindView(R.id.img_must_house2)
    ImageView img_must_house2;
    @BindView(R.id.recy_like_house)
    RecyclerView recy_like_house;
    @BindView(R.id.recy_like_building)
    RecyclerView recy_like_building;
    @BindView(R.id.tv_like_house)
    TextView tv_like_house;
    @BindView(R.id.tv_like_house_d)
    TextView tv_like_house_d;
    @BindView(R.id.tv_like_building)
    TextView tv_like_building;
    @BindView(R.id.tv_like_building_d)
    TextView tv_like_building_d;
    @BindView(R.id.tv_more_like_house)
    TextView tv_more_like_house;
    @BindView(R.id.tv_more_like_building)
    TextView tv_more_like_building;
    @BindView(R.id.map_center)
    MapContainer map_center;
    @BindView(R.id.house_scroll)
    ScrollView house_scroll;
    /**
     * Created in onCreate with this activity as its view. Its response field holds the loaded
     * listing and is read by houseData and by the rank, share, chat, detail and placard dialog
     * handlers, which expect it to be non-null when they run.
     */
    public HouseDetailController mController;
    private TencentMap tencentMap;
    ImageCarousel imageCarousel;
    /**
     * Rebuilt on every initViewPager call and handed to PictureInfo. For n picture URLs it holds n
     * + 2 views.
     */
    private ArrayList<ImageView> imageViewList;
    public RxPermissions rxPermissions;
    /**
     * Read from the "houseId" extra, or -1 when absent. It goes into the follow, placard, share,
     * chat, adapter and request calls.
     */
    int houseId;
    /**
     * Follow flag: 0 draws the plain follow icon and any other value draws the checked one. It
     * starts at 0, is set from the response in houseData, is flipped locally by followClick and is
     * forced to 1 by placardClick.
     */
    int isChoose;
    private MapLifecycle mapLifecycle;
    /**
     * URL of the file to download. It is set by pdfOrJpg or by the placard dialog choices just
     * before requestPermissions, and read by toolData once permission is granted.
     */
    String fileUrl;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        ButterKnife.bind(this);
        // Hidden until houseData runs, the only method in this class that shows it again, so the
        // empty layout is not shown while the request is pending.
        house_scroll.setVisibility(View.GONE);
        // The controller must exist before initView, because initView sends the first requests
        // through it.
        mController = new HouseDetailController(this);
        initView();
    }

    public void initView() {
        // Created here during onCreate and reused later by phoneClick and requestPermissions.
        rxPermissions = new RxPermissions(this);
        img_placard.setVisibility(View.GONE);
        toolbar_title.setText("房源详情");
        // The map handle is taken once and reused by initMapView to place the marker.
        tencentMap = mapview_house.getMap();
        mapLifecycle = new MapLifecycle(mapview_house);
        // MapLifecycle wraps the map view and is registered as an observer of this activity's
        // lifecycle.
        getLifecycle().addObserver(mapLifecycle);
        map_center.setScrollView(house_scroll);
        initTv();
        initManage();
        // Draws the icon for the default isChoose of 0 before any data arrives; houseData redraws
        // it with the server value.
        setFollowStatus();
        if(getIntent() != null){
            // Without the extra, houseId stays -1, no request is sent and the scroll view stays
            // hidden.
            houseId = getIntent().getIntExtra("houseId",-1);
            if(houseId != -1){
                mController.selectHouseInfo(houseId);
                // A second request, separate from the detail request, keyed by the same house id.
                MustSeeHousesRequest request = new MustSeeHousesRequest(1,8);
                request.setId(houseId);
                mController.selectMustSeeHouses(request);
            }
        }

    }

    /**
     * 房源信息返回回调
     */
    @Override
    public void houseData() {
        // When the controller holds no response, all filling is skipped, but the page is still
        // made visible at the end with the layout defaults.
        if(mController.response != null){
            HousesInfoResp housesInfoResp = mController.response.getHousesInfoResp();
            // Building recommendations need the building id that only the listing supplies, so
            // this request is chained here instead of being sent from initView.
            MustSeeHousesRequest request = new MustSeeHousesRequest(1,8);
            request.setId(housesInfoResp.getBuildingId());
            mController.selectOfficeBuildingList(request);
            isChoose = housesInfoResp.getIsChoose();
            setFollowStatus();
            initViewPager(housesInfoResp.getPictureList());
            // A value of 1 shows both must-see images. Otherwise the first is shrunk to zero
            // height and made INVISIBLE so it takes no vertical space, and the second is removed
            // with GONE.
            if(housesInfoResp.getMustSeeHouses() == 1){
                img_must_house.setVisibility(View.VISIBLE);
                img_must_house2.setVisibility(View.VISIBLE);
            }else {
                ViewGroup.LayoutParams params = img_must_house.getLayoutParams();
                params.height = 0;
                img_must_house.setLayoutParams(params);
                img_must_house.setVisibility(View.INVISIBLE);
                img_must_house2.setVisibility(View.GONE);
            }
            // The ranking row needs both a ranking name and a sort position: name "X" with sort
            // "3" gives text ending "第3名", while either value empty hides the row.
            if(TextUtils.isEmpty(housesInfoResp.getRankingName()) || TextUtils.isEmpty(housesInfoResp.getSort())){
                layout_ranking.setVisibility(View.GONE);
            }else {
                layout_ranking.setVisibility(View.VISIBLE);
                tv_ranking.setText("此房源入选深圳" + housesInfoResp.getRankingName() + "第" + housesInfoResp.getSort() + "名");
            }
            if(mController.response.getSpecialHouses() != null){
                initSpecialHouses(mController.response.getSpecialHouses().getSpecialLabel());
            }
            // Joins district, building name and pedestal with tabs. shareClick later strips those
            // tabs, and sendMsg reuses this text as it stands.
            tv_name.setText(housesInfoResp.getBusinessDistrictName()+ "\t"+ housesInfoResp.getOfficeBuildingName()+"\t"+ housesInfoResp.getPedestal());
            // Only the first metro station is used; with a null or empty list, the station part of
            // the address line is empty.
            String metroStat = "";
            if(housesInfoResp.getMetroStationList() != null && housesInfoResp.getMetroStationList().size() > 0){
                metroStat = housesInfoResp.getMetroStationList().get(0).getStation();
            }

            tv_house_address.setText(housesInfoResp.getEntryName()+ "\t近"+ metroStat + "\t"+ housesInfoResp.getHousesTitle());

            tv_price.setText(""+ housesInfoResp.getMonthRent());
            tv_unit_price.setText("元/月\t "+ housesInfoResp.getRent() + "元/平米/月");
            String renovation = "";
            // Renovation code "1" reads as fine finish; an empty value or any other code reads as
            // unfinished.
            if(TextUtils.isEmpty(housesInfoResp.getRenovation()) || !housesInfoResp.getRenovation().equals("1")){
                renovation = "毛柸";
            }else {
                renovation = "精修";
            }
            tv_renovation.setText(renovation);
            tv_roomOrientation.setText("朝"+ housesInfoResp.getRoomOrientation());
            tv_extensive.setText(housesInfoResp.getExtensive() + "㎡");
            tv_patternDescription.setText(housesInfoResp.getPatternDescription() + "格局");
            tv_landscapeDescription.setText(housesInfoResp.getLandscapeDescription());
            tv_capacity.setText("可容纳" + housesInfoResp.getCapacity() + "人");
            tv_officeBuildingName.setText(housesInfoResp.getOfficeBuildingName());
            tv_estateManagement.setText(housesInfoResp.getEstateManagement());
            tv_managementFee.setText(housesInfoResp.getManagementFee() + "元/平米/月");
            tv_propertyOperator.setText(housesInfoResp.getPropertyOperator());
            tv_address.setText(housesInfoResp.getBusinessDistrictName() + "\t"+ housesInfoResp.getAddress());
            tv_peripheryMatching.setText(housesInfoResp.getPeripheryMatching());
            // The three grids are filled from lists built by informationList, dealList and
            // buildingList. Each entry is a coloured label followed by its value.
            setInformationAdapter(informationList(housesInfoResp));
            setDealAdapter(dealList(housesInfoResp));
            tv_regionalAllocation.setText(housesInfoResp.getRegionalAllocation());
            tv_deal_peripheryMatching.setText(housesInfoResp.getPeripheryMatching());
            // Each special label is hidden on its own when empty, so a response with only label2
            // set leaves one visible tag.
            if(mController.response.getSpecialHouses() != null){
                if(mController.response.getSpecialHouses().getSpecialLabel() != null){
                    MetroStation metroStation = mController.response.getSpecialHouses().getSpecialLabel();
                    if(TextUtils.isEmpty(metroStation.getLabel1())){
                        tv_specialList_lab1.setVisibility(View.GONE);
                    }else {
                        tv_specialList_lab1.setText(metroStation.getLabel1());
                    }
                    if(TextUtils.isEmpty(metroStation.getLabel2())){
                        tv_specialList_lab2.setVisibility(View.GONE);
                    }else {
                        tv_specialList_lab2.setText(metroStation.getLabel2());
                    }
                    if(TextUtils.isEmpty(metroStation.getLabel3())){
                        tv_specialList_lab3.setVisibility(View.GONE);
                    }else {
                        tv_specialList_lab3.setText(metroStation.getLabel3());
                    }
                }
            }

            tv_coreBuying.setText(housesInfoResp.getCoreBuying());
            tv_housesCharacteristic.setText(housesInfoResp.getHousesCharacteristic());
            tv_special_peripheryMatching.setText(housesInfoResp.getPeripheryMatching());
            tv_place_address.setText(housesInfoResp.getBusinessDistrictName() + housesInfoResp.getAddress());
            // Unlike the address line above, this row appends the exit to the station name. With
            // no station it keeps the layout's text.
            if(housesInfoResp.getMetroStationList() != null && housesInfoResp.getMetroStationList().size() > 0){
                tv_metroStation.setText(housesInfoResp.getMetroStationList().get(0).getStation()+housesInfoResp.getMetroStationList().get(0).getExit());
            }
            tv_bus.setText(housesInfoResp.getBus());
            tv_name_1.setText(housesInfoResp.getOfficeBuildingName()
            +"\t\t简介");
            tv_buildingDetailName.setText(housesInfoResp.getOfficeBuildingName());
            tv_building_address.setText(housesInfoResp.getAddress());
            tv_building_developers.setText(housesInfoResp.getDevelopers());
            tv_building_estateManagement.setText(housesInfoResp.getEstateManagement());
            tv_building_operator.setText(housesInfoResp.getOperator());
            setBuildingAdapter(buildingList(housesInfoResp));

            // The building image uses the first listing picture with the loading drawable as
            // placeholder, or just the loading drawable when there are no pictures.
            if(housesInfoResp.getPictureList() != null && housesInfoResp.getPictureList().size() > 0){
                RequestOptions imgOptions = new RequestOptions()
                        .placeholder(getResources().getDrawable(R.drawable.bg_loading_2));
                Glide.with(this)
                        .load(housesInfoResp.getPictureList().get(0))
                        .apply(imgOptions)
                        .into(img_building);
            }else {
                Glide.with(this)
                        .load(getResources().getDrawable(R.drawable.bg_loading_2))
                        .into(img_building);
            }
            // Coordinates are converted with Double.valueOf and passed longitude first, matching
            // initMapView's (lng, lat) parameter order.
            initMapView(Double.valueOf(housesInfoResp.getLng()),Double.valueOf(housesInfoResp.getLat()));
            setBrokerAdapter(housesInfoResp.getAccidlist());
            // The first broker fills the contact area, and its accid is stored as the name view's
            // tag, which sendMsgClick reads as the chat session id. With no brokers the tag stays
            // null and the send button does nothing.
            if(housesInfoResp.getAccidlist() != null && housesInfoResp.getAccidlist().size() > 0){
                Glide.with(this)
                        .load(housesInfoResp.getAccidlist().get(0).getIcon())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(img_contacts);
                tv_contacts_name.setText(housesInfoResp.getAccidlist().get(0).getNickName());
                tv_contacts_name.setTag(housesInfoResp.getAccidlist().get(0).getAccid());
            }


        }
        // These three views are shown only with a response, which their clicks read.
        if(mController.response != null){
            house_scroll.setVisibility(View.VISIBLE);
            layout_accidList.setVisibility(View.VISIBLE);
            img_placard.setVisibility(View.VISIBLE);
        }
    }

    public void setBrokerAdapter(List<AccidList> list){
        // A new adapter replaces any previous one on each call, so a repeated houseData rebuilds
        // the broker list.
        BrokerAdapter brokerAdapter = new BrokerAdapter(list,this);
        re_broker.setAdapter(brokerAdapter);
    }

    public void initMapView(double lng,double lat){
        // The arguments arrive as (lng, lat) but LatLng takes latitude first, so they are swapped
        // here. Each call adds one more marker and centres the camera on it without changing the
        // zoom.
        LatLng latLng = new LatLng(lat,lng);
        tencentMap.addMarker(new MarkerOptions(latLng));
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public void initSpecialHouses(MetroStation metroStation){
        // LabelLayoutInfo fills layout_lab with tags built from the given labels when setLabelData
        // runs.
        LabelLayoutInfo info = new LabelLayoutInfo(metroStation,layout_lab,this);
        info.setLabelData();
    }
    public void setInformationAdapter(List<String> list){
        // houseId is passed along with the rows; the same adapter class serves all three grids.
        HouseInformationAdapter adapter = new HouseInformationAdapter(list,this,houseId);
        re_houseInformation.setAdapter(adapter);
    }
    public List<String> informationList(HousesInfoResp housesInfoResp){
        // Builds twelve rows for the two-column house grid. Each row pairs a gray label with a
        // black value through MyUtils.changTextColor, and numbers get their unit appended, so an
        // elevator count of 4 becomes "4部".
        List<String> information = new ArrayList<>();
        int color = getResources().getColor(R.color.md_gray1);
        int color1 = getResources().getColor(R.color.md_black);
        information.add(MyUtils.changTextColor("使 用 率:\t",color) + MyUtils.changTextColor(housesInfoResp.getUtilizationRate() + "%",color1));
        information.add(MyUtils.changTextColor("建筑面积:\t",color) + MyUtils.changTextColor(housesInfoResp.getExtensive() + "㎡",color1));
        information.add(MyUtils.changTextColor("建筑类型:\t",color) + MyUtils.changTextColor(housesInfoResp.getBuildingType(),color1));
        information.add(MyUtils.changTextColor("建筑结构:\t",color) + MyUtils.changTextColor(housesInfoResp.getBuildingStructure(),color1));
        information.add(MyUtils.changTextColor("电梯数量:\t",color) + MyUtils.changTextColor(housesInfoResp.getElevator() + "部",color1));
        information.add(MyUtils.changTextColor("空调系统:\t",color) + MyUtils.changTextColor(housesInfoResp.getAirConditioner(),color1));
        information.add(MyUtils.changTextColor("所在楼层:\t",color) + MyUtils.changTextColor(housesInfoResp.getFloor(),color1));
        information.add(MyUtils.changTextColor("物业等级:\t",color) + MyUtils.changTextColor(housesInfoResp.getPropertyClass(),color1));
        information.add(MyUtils.changTextColor("房屋朝向:\t",color) + MyUtils.changTextColor(housesInfoResp.getRoomOrientation(),color1));
        // Only code "2" reads as unfinished here; any other code, including "1", reads as fine
        // finish.
        String renovation = "精修";
        if("2".equals(housesInfoResp.getRenovation())){
            renovation = "毛坯";
        }
        information.add(MyUtils.changTextColor("装修情况:\t",color) + MyUtils.changTextColor(renovation,color1));
        information.add(MyUtils.changTextColor("楼层高度:\t",color) + MyUtils.changTextColor(housesInfoResp.getFloorHeight() + "米",color1));
        // Parking shows the count and the fee together: 50 spaces at 600 gives "50个(600元/月)".
        information.add(MyUtils.changTextColor("停 车 位:\t",color) + MyUtils.changTextColor(housesInfoResp.getParkingSpacesNumber() + "个(" + housesInfoResp.getParkingFee() + "元/月)",color1));

        return information;
    }

    public void setDealAdapter(List<String> list){
        HouseInformationAdapter adapter = new HouseInformationAdapter(list,this,houseId);
        re_deal.setAdapter(adapter);
    }
    public List<String> dealList(HousesInfoResp housesInfoResp){
        // Six service rows for the deal grid. Each value is shown as received, with no unit added.
        List<String> deal = new ArrayList<>();
        int color = getResources().getColor(R.color.md_gray1);
        int color1 = getResources().getColor(R.color.md_black);
        deal.add(MyUtils.changTextColor("工商注册:\t",color) + MyUtils.changTextColor(housesInfoResp.getBusinessCircles(),color1));
        deal.add(MyUtils.changTextColor("装修定制:\t",color) + MyUtils.changTextColor(housesInfoResp.getDecorationCustomization(),color1));
        deal.add(MyUtils.changTextColor("网络宽带:\t",color) + MyUtils.changTextColor(housesInfoResp.getNetworkBroadband(),color1));
        deal.add(MyUtils.changTextColor("租赁备案:\t",color) + MyUtils.changTextColor(housesInfoResp.getLeaseFiling(),color1));
        deal.add(MyUtils.changTextColor("办公家具:\t",color) + MyUtils.changTextColor(housesInfoResp.getOfficeFurniture(),color1));
        deal.add(MyUtils.changTextColor("清洁保洁:\t",color) + MyUtils.changTextColor(housesInfoResp.getCleaning(),color1));
        return deal;
    }

    public void setBuildingAdapter(List<String> list){
        HouseInformationAdapter adapter = new HouseInformationAdapter(list,this,houseId);
        recy_building.setAdapter(adapter);
    }
    public List<String> buildingList(HousesInfoResp housesInfoResp){
        // Fourteen rows describing the whole building. The metro row is the first station plus its
        // exit, or blank when there is none.
        List<String> building = new ArrayList<>();
        int color = getResources().getColor(R.color.md_gray1);
        int color1 = getResources().getColor(R.color.md_black);
        building.add(MyUtils.changTextColor("出租均价:\t",color) + MyUtils.changTextColor(housesInfoResp.getAveragePrice() + "元/㎡/月",color1));
        building.add(MyUtils.changTextColor("停  车  位:\t",color) + MyUtils.changTextColor(housesInfoResp.getParkingSpacesNumber() + "个(" + housesInfoResp.getParkingFee() + "元/月)",color1));
        building.add(MyUtils.changTextColor("物业管理费:\t",color) + MyUtils.changTextColor(housesInfoResp.getManagementFee() + "元/平米/月",color1));
        building.add(MyUtils.changTextColor("客梯数量:\t",color) + MyUtils.changTextColor(housesInfoResp.getElevator() + "部",color1));
        building.add(MyUtils.changTextColor("空调系统:\t",color) + MyUtils.changTextColor(housesInfoResp.getAirConditioner(),color1));
        String metroStation1 = "";
        if(housesInfoResp.getMetroStationList() != null && housesInfoResp.getMetroStationList().size() > 0){
            metroStation1 = housesInfoResp.getMetroStationList().get(0).getStation()+ housesInfoResp.getMetroStationList().get(0).getExit();
        }
        building.add(MyUtils.changTextColor("地铁站点:\t",color) + MyUtils.changTextColor(metroStation1,color1));
        building.add(MyUtils.changTextColor("总  楼  层:\t",color) + MyUtils.changTextColor(housesInfoResp.getMainFloor() + "层",color1));
        building.add(MyUtils.changTextColor("建筑类型:\t",color) + MyUtils.changTextColor(housesInfoResp.getBuildingType() ,color1));
        building.add(MyUtils.changTextColor("总  建  面:\t",color) + MyUtils.changTextColor(housesInfoResp.getOffextensive() + "㎡",color1));
        building.add(MyUtils.changTextColor("建筑结构:\t",color) + MyUtils.changTextColor(housesInfoResp.getBuildingStructure(),color1));
        building.add(MyUtils.changTextColor("标准层建面:\t",color) + MyUtils.changTextColor(housesInfoResp.getStandardArea() + "㎡",color1));
        building.add(MyUtils.changTextColor("商圈地位:\t",color) + MyUtils.changTextColor(housesInfoResp.getBusinessStatus(),color1));
        building.add(MyUtils.changTextColor("使  用  率:\t",color) + MyUtils.changTextColor(housesInfoResp.getUtilizationRate() + "%",color1));
        building.add(MyUtils.changTextColor("物业等级:\t",color) + MyUtils.changTextColor(housesInfoResp.getPropertyClass(),color1));
        return building;
    }

    public void initManage(){
        // Every list sits inside the page's ScrollView, so each layout manager refuses vertical
        // scrolling. The outer view then scrolls the whole page and each list lays out all its
        // rows. The three grids have two columns and the three lists have one.
        GridLayoutManager manager = new GridLayoutManager(this,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        re_houseInformation.setLayoutManager(manager);
        GridLayoutManager manager1 = new GridLayoutManager(this,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        re_deal.setLayoutManager(manager1);
        GridLayoutManager manager2 = new GridLayoutManager(this,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_building.setLayoutManager(manager2);

        LinearLayoutManager manager4 = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        re_broker.setLayoutManager(manager4);

        LinearLayoutManager manager5 = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_like_house.setLayoutManager(manager5);

        LinearLayoutManager manager6 = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_like_building.setLayoutManager(manager6);
    }

    public void initViewPager(ArrayList<String> imgList) {
        // Builds the pager views with an extra page at each end. The last URL is loaded once more
        // before the full run and the first URL once more after it, so URLs a, b, c give five
        // views: c, a, b, c, a. The counter starts at "1 / 3" and counts only the real pictures.
        // With null or empty input, nothing is built and no carousel starts.
        imageViewList = new ArrayList<>();
        if (imgList == null || imgList.size() <= 0) {
        } else {
            tv_page.setText("1 / "+imgList.size());
            ImageView imageView1 = new ImageView(this);
            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions imgOptions = new RequestOptions()
                    .placeholder(getResources().getDrawable(R.drawable.bg_loading_2));
            Glide.with(this).load(imgList.get(imgList.size() - 1)).apply(imgOptions).into(imageView1);
            imageViewList.add(imageView1);
            for (int i = 0; i < imgList.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                RequestOptions imgOptions1 = new RequestOptions()
                        .placeholder(getResources().getDrawable(R.drawable.bg_loading_2));
                Glide.with(this).load(imgList.get(i)).apply(imgOptions1).into(imageView);
                imageViewList.add(imageView);
            }
            ImageView imageView2 = new ImageView(this);
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions imgOptions2 = new RequestOptions()
                    .placeholder(getResources().getDrawable(R.drawable.bg_loading_2));
            Glide.with(this).load(imgList.get(0)).apply(imgOptions2).into(imageView2);
            imageViewList.add(imageView2);
            // PictureInfo carries the views, the pager, the page counter and the raw URL list. The
            // carousel is started from it and kept in imageCarousel.
            PictureInfo pictureInfo = new PictureInfo(this, imageViewList, viewpager_house);
            pictureInfo.setTvTitle(tv_page);
            pictureInfo.setClick(true);
            pictureInfo.setPictureList(imgList);
            imageCarousel = new ImageCarousel(pictureInfo);
            imageCarousel.start();
        }
    }

    public void initTv() {
        RelativeLayout.LayoutParams params = null;
        // Sizes the header from the screen width: the pager height is the width divided by the
        // fixed ratio, so 1080 px gives 1080 / 1.6233766… ≈ 665 px.
        double wid = MyUtils.getWindowWidth(this);
        double ratio = 1.6233766233766234;
        int hei = (int) (wid / ratio);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hei);
        viewpager_house.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyUtils.dip2px(this, 40));
        // The 40 dp must-see image gets a top margin of the pager height minus 8 dp, so it
        // overlaps the pager's bottom edge by 8 dp.
        params2.setMargins(0, hei - MyUtils.dip2px(this, 8), 0, 0);
        img_must_house.setLayoutParams(params2);

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_share);
        // setCompoundDrawables draws nothing without bounds, so the share icon first gets a 15 dp
        // square and is then placed above the text.
        drawable2.setBounds(0, 0, MyUtils.dip2px(this, 15), MyUtils.dip2px(this, 15));
        tv_share.setCompoundDrawables(null, drawable2, null, null);
    }

    public void setFollowStatus() {
        // Redraws the follow icon from isChoose at 17 × 16 dp above the text. Callers change
        // isChoose first and then call this.
        Drawable drawable;
        if (isChoose == 0) {
            drawable = getResources().getDrawable(R.drawable.icon_follow);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_check_follow);
        }
        drawable.setBounds(0, 0, MyUtils.dip2px(this, 17), MyUtils.dip2px(this, 16));
        tv_follow.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setLikeHouseData(List<Houses> houses) {
        // An empty or null list only changes the heading; the subtitle and the "more" link keep
        // their layout state.
        if(houses != null && houses.size() > 0){
            tv_like_house.setText("猜您喜欢的办公房源");
            tv_like_house_d.setVisibility(View.VISIBLE);
            tv_more_like_house.setVisibility(View.VISIBLE);
            HouseAdapter adapter = new HouseAdapter(houses,this);
            recy_like_house.setAdapter(adapter);
            // A divider is added only when none is present, so repeated calls do not stack
            // dividers.
            if (recy_like_house.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration itemDecoration = recy_like_house.getItemDecorationAt(0);
                if(itemDecoration == null){
                    recy_like_house.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
                }
            }else{
                recy_like_house.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
            }
        }else {
            tv_like_house.setText("暂无附近房源信息");
        }

    }

    @Override
    public void setBuildingData(List<OfficeBuilding> officeBuildings) {
        // Same flow as setLikeHouseData, applied to recommended buildings with the building
        // adapter and headings.
        if(officeBuildings != null && officeBuildings.size() > 0){
            tv_like_building.setText("猜您喜欢的楼盘");
            tv_like_building_d.setVisibility(View.VISIBLE);
            tv_more_like_building.setVisibility(View.VISIBLE);
            BuildingAdapter adapter = new BuildingAdapter(officeBuildings,this);
            recy_like_building.setAdapter(adapter);
            // As above, an existing decoration stops a second divider from being added.
            if (recy_like_building.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration itemDecoration = recy_like_building.getItemDecorationAt(0);
                if(itemDecoration == null){
                    recy_like_building.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
                }
            }else {
                recy_like_building.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
            }
        }else {
            tv_like_building.setText("暂无附近楼盘信息");
        }

    }

    @Override
    public void pdfOrJpg(String downloadUrl) {
        // Receives a file URL and takes the same permission-then-download path as a direct PDF or
        // JPG choice.
        fileUrl = downloadUrl;
        requestPermissions();
    }

    @OnClick(R.id.tv_follow)
    public void followClick() {
        // Toggles follow state. When followed (1), it logs operation 3 and clears the flag;
        // otherwise it logs operation 1 and sets it. The map always carries browseId = houseId,
        // browseType 1 and operate 2. The icon updates at once, without waiting for the result of
        // the log call.
        Map<String, Object> map = new HashMap<>();
        map.put("browseId", houseId);
        map.put("browseType", 1);
        map.put("operate", 2);
        if (isChoose == 1) {
            mController.insertBrowseLog(3, map);
            isChoose = 0;
        } else {
            mController.insertBrowseLog(1, map);
            isChoose = 1;
        }
        setFollowStatus();
    }

    @OnClick(2131297050)
    public void phoneClick() {
        // Dials through MyUtils, passing the activity's shared RxPermissions instance.
        MyUtils.callPhone(this,rxPermissions);
    }

    @OnClick(R.id.tv_more_info)
    public void moreInfoClick() {
        // Swaps the link for the expanded block; nothing in this class collapses it again.
        tv_more_info.setVisibility(View.GONE);
        layout_more_information.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_more_like_house)
    public void moreLikeHouseClick() {
        // Opens the listing list with the first houseBuildingType constant; the building link
        // below passes the second.
        Intent intent = new Intent(HouseDetailActivity.this, HouseListActivity.class);
        intent.putExtra("houseBuildingType", Constant.houseBuildingType[0]);
        startActivity(intent);
    }

    @OnClick(R.id.tv_more_like_building)
    public void moreLikeBuildingClick() {
        Intent intent = new Intent(HouseDetailActivity.this, HouseListActivity.class);
        intent.putExtra("houseBuildingType", Constant.houseBuildingType[1]);
        startActivity(intent);
    }

    @OnClick(R.id.layout_ranking)
    public void rankClick() {
        Intent intent = new Intent(HouseDetailActivity.this, HouseRankListActivity.class);
        // Passes the ranking name from the loaded response. houseData hides this row whenever that
        // name is empty.
        intent.putExtra("houseRankType", mController.response.getHousesInfoResp().getRankingName());
        startActivity(intent);
    }

    @OnClick(R.id.img_placard)
    public void placardClick() {
        // Marks the house as followed locally and logs operation 2 with only browseId. It then
        // picks a dialog by DataProviderFactory.getRemark(): "0" opens the placardPhone dialog,
        // whose first choice leads to showCommonDialog1 and second to showCommonDialog. Any other
        // remark goes straight to showCommonDialog.
        isChoose = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("browseId", houseId);
        mController.insertBrowseLog(2, map);
        setFollowStatus();
        if (DataProviderFactory.getRemark().equals("0")) {
            CommonDialog commonDialog2 = new CommonDialog(Constant.placardPhone, this, new CommonDialog.CommonBack() {
                @Override
                public void check1() {
                    showCommonDialog1();
                }

                @Override
                public void check2() {
                    showCommonDialog();
                }

                @Override
                public void check3() {

                }
            });
            commonDialog2.show();
        } else {
            showCommonDialog();
        }
    }

    public void showCommonDialog() {
        // The first two choices take the listing's ready-made PDF or JPG URL from the response and
        // start the permission-and-download path. The third choice does nothing.
        CommonDialog commonDialog2 = new CommonDialog(Constant.placard, this, new CommonDialog.CommonBack() {
            @Override
            public void check1() {
                fileUrl = mController.response.getHousesInfoResp().getPdfUrl();
                requestPermissions();
            }

            @Override
            public void check2() {
                fileUrl = mController.response.getHousesInfoResp().getJpgUrl();
                requestPermissions();
            }

            @Override
            public void check3() {

            }
        });
        commonDialog2.show();
    }

    public void showCommonDialog1() {
        // Instead of downloading directly, each choice sends a FreemarkerRequest through the
        // controller: sort 1 for PDF or 2 for JPG, plus the house id, building id and current user
        // id.
        CommonDialog commonDialog2 = new CommonDialog(Constant.placard, this, new CommonDialog.CommonBack() {
            @Override
            public void check1() {
                FreemarkerRequest request = new FreemarkerRequest();
                request.setSort(1);//pdf
                request.setHousesId(houseId);
                request.setBuildingId(mController.response.getHousesInfoResp().getBuildingId());
                request.setAccidMessage(DataProviderFactory.getUserId());
                mController.freemarkerConnect(request);
            }

            @Override
            public void check2() {
                FreemarkerRequest request = new FreemarkerRequest();
                request.setSort(2);//jpg
                request.setHousesId(houseId);
                request.setBuildingId(mController.response.getHousesInfoResp().getBuildingId());
                request.setAccidMessage(DataProviderFactory.getUserId());
                mController.freemarkerConnect(request);
            }

            @Override
            public void check3() {

            }
        });
        commonDialog2.show();
    }

    public void requestPermissions() {
        // RxPermissions emits one Boolean that is true only when both storage permissions are
        // granted. True starts the download of fileUrl and false shows a toast; errors and
        // completion are ignored.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            toolData();
                        } else {
                            MyUtils.showErrToast(HouseDetailActivity.this, "请开启存储权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void toolData() {
        // A null or empty fileUrl does nothing, so a missing PDF or JPG URL in the response ends
        // here without a message.
        if (!TextUtils.isEmpty(fileUrl)) {
            Logger.d(fileUrl);
            new DownloadTask().execute(fileUrl);
        }
    }

    //下载文件
    public class DownloadTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog shown here is dismissed in onPostExecute.
            showLoadingDialog();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            // The saved name is the text after the last '/', so ".../docs/plan.pdf" gives
            // "plan.pdf". A URL without '/' keeps the whole string, because lastIndexOf returns
            // -1.
            String name = sUrl[0].substring(sUrl[0].lastIndexOf("/") + 1);
            Logger.d("====下载文件名：" + name);
            InputStream input = null;
            OutputStream output = null;
            File file = null;

            try {
                HttpGet httpRequest = new HttpGet(sUrl[0]);
                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse httpResponse = httpclient.execute(httpRequest);
                // An error status such as 404 writes no file.
                if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    return null;
                }
                HttpEntity httpEntity = httpResponse.getEntity();
                //获取内容长度
                httpEntity.getContentLength();
                input = httpEntity.getContent();
                byte data[] = new byte[1024];//输入流的数据
                int total = 0;
                int count;// 读取的输入流的长度
                MyUtils.newImageFile();
                // The target folder is Constant.cachePath/freemarker, created with its parents
                // when missing. An existing file of the same name is overwritten by the
                // FileOutputStream.
                File file1 = new File(Constant.cachePath, "freemarker");
                if(!file1.exists()){
                    file1.mkdirs();
                }
                file = new File(file1,name);
                output = new FileOutputStream(file);//输出至制定的文件

                // Copies in 1024-byte chunks; total is the running byte count passed to
                // publishProgress after each chunk.
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                    total += count;
                    publishProgress(total);

                }
                return name;
            } catch (Exception e) {
                // Any failure in the request, folder creation or copy lands here. The loop stops
                // and the partly written file is removed.
                disMissLoadingDialog();
                e.printStackTrace();
                if (output != null) {
                    file.delete();
                }
            } finally {
                // Both streams are closed in finally whether the copy succeeded or failed. Each
                // close has its own try, so a failure closing one does not skip the other.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The file name comes back when the file was saved, null when the download failed.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs after every attempt, because doInBackground catches its own exceptions and
            // returns normally.
            super.onPostExecute(s);
            disMissLoadingDialog();
            if (s != null) {
                MyUtils.showErrToast(HouseDetailActivity.this,"已保存到/house/freemarker中");
            } else {
                MyUtils.showErrToast(HouseDetailActivity.this,"下载失败");
            }
        }


    }

    @OnClick(R.id.tv_share)
    public void shareClick() {
        // Ignores rapid repeated taps, as decided by MyUtils.isFastDoubleClick.
        if (MyUtils.isFastDoubleClick()) {
            return;
        }
        ScreenshotInfo shareInfo = new ScreenshotInfo();
        shareInfo.setActivity(this);
        shareInfo.setHouseId(houseId);
        shareInfo.setBuildingId(mController.response.getHousesInfoResp().getBuildingId());
        shareInfo.setType(Constant.screenshotType[0]);
        // The title is the header line with its tabs removed, so "A\tB\tC" becomes "ABC". The
        // building id comes from the loaded response.
        shareInfo.setTitle(tv_name.getText().toString().replaceAll("\t",""));
        // The filled info is handed to Screenshot at construction.
        new Screenshot(shareInfo);
    }

    @OnClick(R.id.tv_send)
    public void sendMsgClick(){
        // The tag holds the first broker's accid set in houseData; with no broker, nothing is
        // sent.
        if (tv_contacts_name.getTag() != null){
            sendMsg(tv_contacts_name.getTag().toString());
        }
    }

    public void sendMsg(String sessionId){
        // Builds a house card for the chat session. Most fields copy the formatted text already on
        // screen, so capacity keeps its "可容纳…人" wording. The rents are read again from the
        // response with units appended. The picture URL is the first listing picture, or an empty
        // string when there are none.
        UikitHouseAttachment attachment = new UikitHouseAttachment();
        attachment.setId(houseId);
        attachment.setBusinessDistrictName(tv_name.getText().toString());
        attachment.setMonthRent(mController.response.getHousesInfoResp().getMonthRent() + "元/月");
        attachment.setRent(mController.response.getHousesInfoResp().getRent() + "元/平米/月");
        attachment.setRenovation(tv_renovation.getText().toString());
        attachment.setRoomOrientation(tv_roomOrientation.getText().toString());
        attachment.setExtensive(tv_extensive.getText().toString());
        attachment.setPatternDescription(tv_patternDescription.getText().toString());
        attachment.setLandscapeDescription(tv_landscapeDescription.getText().toString());
        attachment.setCapacity(tv_capacity.getText().toString());
        if(mController.response.getHousesInfoResp().getPictureList() != null && mController.response.getHousesInfoResp().getPictureList().size() > 0){
            attachment.setUrl(mController.response.getHousesInfoResp().getPictureList().get(0));
        }else {
            attachment.setUrl("");
        }
        MyUtils.sendMsgP2(this, attachment, sessionId);
    }

    @OnClick(R.id.tv_detail)
    public void detailClick(){
        // Opens the building page with the building id taken from the loaded response.
        Intent intent = new Intent(HouseDetailActivity.this,BuildingDetailActivity.class);
        intent.putExtra("buildingId",mController.response.getHousesInfoResp().getBuildingId());
        startActivity(intent);
    }


    /**
     * 组件全局返回
     */
    @OnClick(2131296562)
    public void toolBack() {
        // Closes this screen and returns to the previous one on the back stack.
        finish();
    }

}
