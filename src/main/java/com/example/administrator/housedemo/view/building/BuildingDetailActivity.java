/*
 * Shows one office building's detail screen and lets the user follow it, share it, message or call
 * a contact, and save a poster image of it. The screen starts hidden, and the "buildingId" extra
 * drives four controller requests. The controller later calls back into setBuildingData,
 * setLikeBuildingData and setLeaseBuilding, which read the controller's response and
 * leaseBuildingList to fill the views, map and lists. Saving a poster runs in steps: the poster
 * layout is inflated, its images load asynchronously and bump the shared count, the handler polls
 * every 200 ms until count is 5 or 5 s pass, and then storage permission is requested before the view is drawn
 * to a bitmap and written to disk.
 */
package com.example.administrator.housedemo.view.building;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.ImageCarousel;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.info.MapContainer;
import com.example.administrator.housedemo.featuer.info.MapLifecycle;
import com.example.administrator.housedemo.featuer.info.RecycleViewDivider;
import com.example.administrator.housedemo.featuer.info.Screenshot;
import com.example.administrator.housedemo.featuer.mbo.enty.AccidList;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;
import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;
import com.example.administrator.housedemo.featuer.mbo.info.ScreenshotInfo;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.view.building.adapter.OfficeAdapter;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitBuildingAttachment;
import com.example.administrator.housedemo.view.home_page.adapter.BuildingAdapter;
import com.example.administrator.housedemo.view.house.HouseListActivity;
import com.example.administrator.housedemo.view.house.detail.adapter.BrokerAdapter;
import com.example.administrator.housedemo.view.house.detail.adapter.HouseInformationAdapter;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements IBuildingDetail so the controller built in onCreate can push results back. Each
 * callback reads data the controller has already stored rather than getting it as an argument.
 */
public class BuildingDetailActivity extends BaseActivity implements IBuildingDetail{
    /**
     * Created on the first setLeaseBuilding call and reused afterwards, so reloading all listings
     * updates the existing adapter instead of replacing it.
     */
    OfficeAdapter houseAdapter;
    /**
     * Holds the fetched response and leaseBuildingList that the callbacks and click handlers read.
     * It must exist before initView runs, because initView fires the requests through it.
     */
    public BuildingDetailController mController;
    @BindView(R.id.img_placard)
    GifImageView img_placard;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.mapview_building)
    MapView mapview_building;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.re_broker)
    RecyclerView re_broker;
    @BindView(R.id.img_contacts)
    ImageView img_contacts;
    @BindView(R.id.tv_contacts_name)
    TextView tv_contacts_name;
    @BindView(R.id.recy_detail)
    RecyclerView recy_detail;
    @BindView(R.id.tv_more_info)
    TextView tv_more_info;
    @BindView(R.id.layout_accidList)
    RelativeLayout layout_accidList;
    @BindView(R.id.tv_metroStation)
    TextView tv_metroStation;
    @BindView(R.id.tv_bus)
    TextView tv_bus;
    @BindView(R.id.recy_like_building)
    RecyclerView recy_like_building;
    @BindView(R.id.tv_like_building)
    TextView tv_like_building;
    @BindView(R.id.tv_more_like_building)
    TextView tv_more_like_building;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.tv_10)
    TextView tv_10;
    @BindView(R.id.tv_11)
    TextView tv_11;
    @BindView(R.id.recy_all_office)
    RecyclerView recy_all_office;
    @BindView(R.id.tv_13)
    TextView tv_13;
    @BindView(R.id.tv_place_address)
    TextView tv_place_address;
    @BindView(R.id.map_center)
    MapContainer map_center;
    @BindView(R.id.recy_all_house)
    RecyclerView recy_all_house;
    @BindView(R.id.tv_all_house)
    TextView tv_all_house;


    @BindView(R.id.tv_page)
    public TextView tv_page;
    /**
     * Rebuilt on every initViewPager call and handed to PictureInfo, so its size and order set the
     * pager's page count.
     */
    private ArrayList<ImageView> imageViewList;
    @BindView(R.id.viewpager_building)
    public ViewPager viewpager_building;
    ImageCarousel imageCarousel;


    /**
     * Taken from the "buildingId" extra with -1 as the default. Only a positive value starts any
     * loading. It is also used in browse-log maps, the poster file name, the chat attachment and
     * the share info.
     */
    int id;
    /**
     * 0 means not followed and shows icon_follow; any other value shows the checked icon.
     * followClick flips it between 0 and 1 at once, without waiting for the controller's result.
     */
    int isChoose;
    private TencentMap tencentMap;
    private MapLifecycle mapLifecycle;
    /**
     * Assigned only in initMapView, which runs at the end of setBuildingData. Until the building
     * data arrive it stays null, and both checkPlacard and phoneClick use it.
     */
    public RxPermissions rxPermissions;

    /**
     * Polls for poster readiness: each message checks count, which the poster image callbacks
     * raise, and either finishes or schedules another check 200 ms later.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Five loads are expected: the four listing pictures on the poster plus img_5. The
            // poster is captured when all have arrived, or after 25 polls (5 s) with what has.
            if(count==5||++polls>=25){
                count=0;
                polls=0;
                // Drops any queued poll so that no further checks run after the capture has
                // started.
                handler.removeCallbacksAndMessages(null);
                disMissLoadingDialog();
                checkPlacard();
            }else{
                sendDelayMessage();
            }
        }
    };
    /**
     * Inflated poster kept across clicks. It is null until the first placard click; later clicks
     * reuse it and capture it again, e.g. after storage permission was refused.
     */
    LinearLayout layoutBitmap;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_detail);
        // Views must be bound before the controller and initView run, because initView reads every
        // bound field.
        ButterKnife.bind(this);
        mController=new BuildingDetailController(this);
        initView();
    }

    /**
     * Parameters arrive as longitude then latitude, while LatLng takes latitude first, hence the
     * swapped order below. A marker is added each time this runs.
     */
    public void initMapView(double lng,double lat){
        rxPermissions = new RxPermissions(this);
        LatLng position=new LatLng(lat,lng);
        tencentMap.addMarker(new MarkerOptions(position));
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(position));//定位到具体位置
    }

    public void initView(){
        // Content stays hidden until setBuildingData has data to show, so the user never sees
        // empty fields.
        img_placard.setVisibility(View.GONE);
        scroll_view.setVisibility(View.GONE);
        tencentMap = mapview_building.getMap();
        // MapLifecycle observes the activity's lifecycle with the MapView it is given, so the map
        // follows the screen's lifecycle without explicit calls in onResume, onPause and the
        // others.
        mapLifecycle=new MapLifecycle(mapview_building);
        getLifecycle().addObserver(mapLifecycle);
        map_center.setScrollView(scroll_view);
        initTv();
        initManage();
        toolbar_title.setText("盘源详情");

        if(getIntent()!=null){
            id=getIntent().getIntExtra("buildingId",-1);
            // With no or a non-positive id, nothing is requested and the screen stays hidden.
            if(id>0){
                //记录浏览
                mController.housesIsConBrowseLog(2,id);
                //楼盘详情
                mController.selectBuildingDetail(id);
                // The second argument is 8 here and 4 for the lease list below. setLeaseBuilding
                // hides the "all listings" button when fewer than 4 entries come back, and
                // all_houseClick re-requests with 10000.
                MustSeeHousesRequest request=new MustSeeHousesRequest(1,8);
                request.setId(id);
                mController.selectOfficeBuildingList(request);
                MustSeeHousesRequest LeaseBuilding=new MustSeeHousesRequest(1,4);
                LeaseBuilding.setId(id);
                mController.selectLeaseBuilding(LeaseBuilding);
            }
        }
    }

    @Override
    public void setBuildingData() {
        img_placard.setVisibility(View.VISIBLE);
        scroll_view.setVisibility(View.VISIBLE);
        layout_accidList.setVisibility(View.VISIBLE);

        // Every field below comes from this single object. resp must be non-null, so this callback
        // is only valid after a successful selectBuildingDetail.
        HousesInfoResp resp = mController.response.getOfficeBuilding();
        isChoose = resp.getIsChoose();
        setFollowStatus();
        initViewPager(resp.getPictureList());
        tv_1.setText(resp.getOfficeBuildingName());
        // Builds a tab-separated line of district, entry name and, if a metro station exists, "近"
        // plus the first station. For example, district A, entry B and station C give "A\tB\t近C",
        // and with no stations the line is "A\tB\t".
        StringBuffer addressBuffer = new StringBuffer();
        addressBuffer.append(resp.getBusinessDistrictName()+"\t");
        addressBuffer.append(resp.getEntryName()+"\t");
        if(resp.getMetroStationList()!=null&&resp.getMetroStationList().size()>0){
            addressBuffer.append("近"+resp.getMetroStationList().get(0).getStation());
        }
        tv_2.setText(addressBuffer.toString());
        // The detail rows stay hidden in recy_detail until moreInfoClick makes them visible.
        setMoreDetailAdapter(moreDetailList(resp),resp.getHousesid());//详情

        tv_3.setText(resp.getAveragePrice());
        // changTextColor returns HTML fragments, so Html.fromHtml renders the unit in red and the
        // label in txt2 colour inside one TextView.
        tv_4.setText(Html.fromHtml(MyUtils.changTextColor("元/平米/月",getResources().getColor(R.color.red))+
                MyUtils.changTextColor("\t\t参考均价",getResources().getColor(R.color.txt2))));
        tv_5.setText("商务区域: "+resp.getBusinessDistrictName()+"\t\t所在商圈: "+resp.getEntryName());

        tv_6.setText(resp.getOfficeBuildingName());
        tv_7.setText(resp.getAddress());
        tv_8.setText(resp.getDevelopers());
        tv_9.setText(resp.getEstateManagement());
        tv_10.setText(resp.getOperator());

        tv_11.setText(resp.getOfficeBuildingName()+"出租房源");
        // The shared-listings list is taken from the response already stored by the controller,
        // with the district name passed for display.
        OfficeAdapter officeAdapter=new OfficeAdapter(mController.response.getShareHoueseResps(),resp.getBusinessDistrictName(),BuildingDetailActivity.this,true);
        recy_all_office.setAdapter(officeAdapter);
        MyUtils.getItemDecoration(recy_all_office,BuildingDetailActivity.this);
        tv_13.setText(resp.getOfficeBuildingName());
        tv_place_address.setText(resp.getAddress());
        // Only the first metro station is shown, as its station name joined directly to its exit
        // text.
        if(resp.getMetroStationList()!=null&&resp.getMetroStationList().size()>0){
            tv_metroStation.setText(resp.getMetroStationList().get(0).getStation()+resp.getMetroStationList().get(0).getExit());
        }
        tv_bus.setText(resp.getBus());

        // The whole contact list goes to the adapter, but only the first contact fills the header.
        // Its accid is stored as the tag on tv_contacts_name, which sendMsgClick reads later.
        setBrokerAdapter(resp.getAccidlist());//联系人
        if(resp.getAccidlist()!=null&&resp.getAccidlist().size()>0){
            Glide.with(this).load(resp.getAccidlist().get(0).getIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_contacts);
            tv_contacts_name.setText(resp.getAccidlist().get(0).getNickName());
            tv_contacts_name.setTag(resp.getAccidlist().get(0).getAccid());
        }

        Logger.d("位置："+resp.getLng()+"==="+resp.getLat());
        // Placed last because initMapView also creates rxPermissions, and later permission
        // requests rely on it.
        initMapView(Double.valueOf(resp.getLng()),Double.valueOf(resp.getLat()));
    }

    public void setMoreDetailAdapter(List<String> list,int id){
        HouseInformationAdapter informationAdapter=new HouseInformationAdapter(list,this,id);
        recy_detail.setAdapter(informationAdapter);
    }

    public void setBrokerAdapter(List<AccidList> lists){
        BrokerAdapter brokerAdapter=new BrokerAdapter(lists,this);
        re_broker.setAdapter(brokerAdapter);
    }

    //写字楼详情数据
    public List<String> moreDetailList(HousesInfoResp response){
        // Produces fourteen HTML rows, each a gray label followed by a black value with its unit.
        // The grid shows them two per row through the GridLayoutManager set in initManage. A
        // missing metro station gives an empty value rather than dropping the row.
        List<String> building=new ArrayList<>();

        int gray=getResources().getColor(R.color.md_gray1);
        int black=getResources().getColor(R.color.md_black);
        building.add(MyUtils.changTextColor("出租均价:\t",gray)+MyUtils.changTextColor(response.getAveragePrice()+"元/㎡/月",black));
        building.add(MyUtils.changTextColor("车位数量:\t",gray)+MyUtils.changTextColor(response.getParkingSpacesNumber()+"个("+response.getParkingFee()+"元/月)",black));
        building.add(MyUtils.changTextColor("物业管理费:\t",gray)+MyUtils.changTextColor(response.getManagementFee()+"元/平米/月",black));
        building.add(MyUtils.changTextColor("客梯数量:\t",gray)+MyUtils.changTextColor(response.getElevator()+"部",black));
        building.add(MyUtils.changTextColor("空调系统:\t",gray)+MyUtils.changTextColor(response.getAirConditioner(),black));
        String dt="";
        if(response.getMetroStationList()!=null&&response.getMetroStationList().size()>0){
            dt=response.getMetroStationList().get(0).getStation()+response.getMetroStationList().get(0).getExit();
        }
        building.add(MyUtils.changTextColor("地铁站点:\t",gray)+MyUtils.changTextColor(dt,black));
        building.add(MyUtils.changTextColor("总  楼  层:\t",gray)+MyUtils.changTextColor(response.getMainFloor()+"层",black));
        building.add(MyUtils.changTextColor("建筑类型:\t",gray)+MyUtils.changTextColor(response.getBuildingType(),black));
        building.add(MyUtils.changTextColor("总  建  面:\t",gray)+MyUtils.changTextColor(response.getExtensive()+"㎡",black));
        building.add(MyUtils.changTextColor("建筑结构:\t",gray)+MyUtils.changTextColor(response.getBuildingStructure(),black));
        building.add(MyUtils.changTextColor("标准层建面:\t",gray)+MyUtils.changTextColor(response.getStandardArea()+"㎡",black));
        building.add(MyUtils.changTextColor("商圈地位:\t",gray)+MyUtils.changTextColor(response.getBusinessStatus(),black));
        building.add(MyUtils.changTextColor("使  用  率:\t",gray)+MyUtils.changTextColor(response.getUtilizationRate()+"%",black));
        building.add(MyUtils.changTextColor("物业等级:\t",gray)+MyUtils.changTextColor(response.getPropertyClass(),black));
        return building;
    }

    /**
     * Shared between the Glide callbacks in getBuildingPictureLayout and the handler. It is reset
     * to 0 only when the handler captures the poster.
     */
    int count=0;
    int polls=0;
    /**
     * Builds pictureList.size()+2 pages: an extra copy of the last picture first, then every
     * picture, then an extra copy of picture 0. For [a,b,c] the pages are [c,a,b,c,a] and the counter
     * starts at "1 / 3". A null or empty list adds no pages and leaves imageCarousel unset.
     */
    public void initViewPager(ArrayList<String> pictureList){
        imageViewList=new ArrayList<>();
        if(pictureList!=null&&pictureList.size()>0){
            tv_page.setText("1 / "+pictureList.size());
            //第一页
            ImageView iv=new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(pictureList.get(pictureList.size()-1)).apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.bg_loading_2))).into(iv);
            imageViewList.add(iv);

            for (int i=0;i<pictureList.size();i++){
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this).load(pictureList.get(i)).apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.bg_loading_2))).into(imageView);
                imageViewList.add(imageView);
            }

            //最后一页
            ImageView iv1=new ImageView(this);
            iv1.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(pictureList.get(0)).apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.bg_loading_2))).into(iv1);
            imageViewList.add(iv1);


            // PictureInfo gets both the page views and the raw URL list, along with the counter
            // TextView it updates.
            PictureInfo info=new PictureInfo(this,imageViewList,viewpager_building);
            info.setTvTitle(tv_page);
            info.setClick(true);
            info.setPictureList(pictureList);

            imageCarousel=new ImageCarousel(info);
            imageCarousel.start();
        }
    }

    @Override
    public void setLikeBuildingData(List<OfficeBuilding> list) {
        if(list!=null&&list.size()>0){
            tv_like_building.setText("猜您喜欢的楼盘");
            tv_more_like_building.setVisibility(View.VISIBLE);
            BuildingAdapter adapter=new BuildingAdapter(list,this);
            recy_like_building.setAdapter(adapter);
            // A divider is added only when the list has none (or the first slot is null), so
            // repeated callbacks do not stack several dividers.
            if(recy_like_building.getItemDecorationCount()>0){//没有分割线添加分割线
                RecyclerView.ItemDecoration itemDecoration = recy_like_building.getItemDecorationAt(0);
                if (itemDecoration == null) {
                    recy_like_building.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
                }
            }else{
                recy_like_building.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
            }
        }else{
            // With no results, only the heading text changes; the "more" link and the list are
            // left as they were.
            tv_like_building.setText("暂无附近楼盘信息");
        }
    }


    @Override
    public void setLeaseBuilding() {
        // Fewer than four results (a short first page) means there is nothing more to load, so the
        // "all listings" link is hidden.
        if(mController.leaseBuildingList.size()<4){
            tv_all_house.setVisibility(View.GONE);
        }
        if(houseAdapter==null){
            houseAdapter=new OfficeAdapter(mController.leaseBuildingList,"",this,false);
            recy_all_house.setAdapter(houseAdapter);
        }else{
            houseAdapter.updateUi(mController.leaseBuildingList);
            houseAdapter.notifyDataSetChanged();
        }

        MyUtils.getItemDecoration(recy_all_house,BuildingDetailActivity.this);

    }

    /**
     * 设置关注状态
     */
    public void setFollowStatus(){
        Drawable drawable;
        // Any value other than 0 is treated as followed.
        if(isChoose==0){
            drawable=getResources().getDrawable(R.drawable.icon_follow);
        }else{
            drawable=getResources().getDrawable(R.drawable.icon_check_follow);
        }
        // setCompoundDrawables uses the drawable's own bounds, so the 17x16 dp size must be set
        // first, or the icon would not be drawn at that size.
        drawable.setBounds(0,0,MyUtils.dip2px(BuildingDetailActivity.this,17),MyUtils.dip2px(BuildingDetailActivity.this,16));
        tv_follow.setCompoundDrawables(null,drawable,null,null);
    }

    public void initTv(){
        // The pager height is the window width divided by this fixed ratio. For example, a 1080 px
        // wide window gives about 665 px, and the pager is placed below tv_2.
        int height=(int) (MyUtils.getWindowWidth(this)/1.6233766233766234);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
        params.addRule(RelativeLayout.BELOW,R.id.tv_2);
        viewpager_building.setLayoutParams(params);

        Drawable drawable2=getResources().getDrawable(R.drawable.icon_share);
        drawable2.setBounds(0,0,MyUtils.dip2px(this,15),MyUtils.dip2px(this,15));
        tv_share.setCompoundDrawables(null,drawable2,null,null);

    }


    /**
     * 关注
     */
    @OnClick(R.id.tv_follow)
    public void followClick(){
        // browseType 2 and operate 2 match the values used in placardClick. The first argument to
        // insertBrowseLog picks the action: 3 when unfollowing, 1 when following.
        Map<String,Object> map=new HashMap<>();
        map.put("browseId",id);
        map.put("browseType",2);
        map.put("operate",2);
        if(isChoose==1){
            mController.insertBrowseLog(3,map);//取消收藏
            isChoose=0;
        }else{
            mController.insertBrowseLog(1,map);
            isChoose=1;
        }
        setFollowStatus();

    }

    /**
     * 海报
     */
    @OnClick(R.id.img_placard)
    public void placardClick(){
        //关注
        isChoose=1;
        // Clicking the poster always marks the building as followed, even if it already was,
        // before any saving happens.
        Map<String,Object> map=new HashMap<>();
        map.put("browseId",id);
        map.put("browseType",2);
        map.put("operate",2);
        mController.insertBrowseLog(1,map);
        setFollowStatus();
        //保存图片到本地
        String name="盘源"+id+".jpg";
        MyUtils.newImageFile();
        // If a file with this name already exists under followPath, the user is told and nothing
        // is built or captured.
        File file = new File(Constant.followPath, name);
        if (file.exists()) {
            MyUtils.showErrToast(BuildingDetailActivity.this, name + "已保存到/house/follow中");
            return;
        }

        // Building the poster also starts the loading dialog and the handler's polling. The
        // capture happens later, through handler, checkPlacard and loadBitmapFromView, not here.
        // A poster already built is captured again at once.
        if(layoutBitmap==null){
            layoutBitmap=getBuildingPictureLayout(mController.response.getOfficeBuilding(),BuildingDetailActivity.this);
        }else{
            checkPlacard();
        }

    }

    /**
     * Called only from the handler once count reaches 5. RxPermissions emits a single true only
     * when both storage permissions are granted; otherwise a toast asks the user to enable
     * storage.
     */
    public void checkPlacard(){
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            loadBitmapFromView(layoutBitmap,BuildingDetailActivity.this);
                        }else{
                            MyUtils.showErrToast(BuildingDetailActivity.this,"请开启存储权限");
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



    //查看更多附近楼盘
    @OnClick(R.id.tv_more_like_building)
    public void moreLikeBuildingClick(){
        Intent intent=new Intent(this,HouseListActivity.class);
        // Opens the general listing screen with the second building type, not one filtered by this
        // building's id.
        intent.putExtra("houseBuildingType", Constant.houseBuildingType[1]);
        startActivity(intent);
    }
    //查看全部房源
    @OnClick(R.id.tv_all_house)
    public void all_houseClick(){
        // Re-requests the lease list for this id with a page size of 10000 so everything comes
        // back. setLeaseBuilding then reuses houseAdapter through updateUi.
        MustSeeHousesRequest LeaseBuilding=new MustSeeHousesRequest(1,10000);
        LeaseBuilding.setId(id);
        mController.selectLeaseBuilding(LeaseBuilding);
        tv_all_house.setVisibility(View.GONE);
    }


    @OnClick(R.id.tv_more_info)
    public void moreInfoClick(){
        // Swaps the "more info" link for the detail grid. The two are never toggled back.
        tv_more_info.setVisibility(View.GONE);
        recy_detail.setVisibility(View.VISIBLE);
    }

    //发送消息给联系人
    @OnClick(R.id.img_contacts)
    public void sendMsgClick(){
        // The tag is set only when setBuildingData found at least one contact, so taps before
        // then, or with no contacts, do nothing.
        if(tv_contacts_name.getTag()!=null){
            sendMsg(tv_contacts_name.getTag().toString());
        }
    }
    //拨打电话
    @OnClick(R.id.tv_11)
    public void phoneClick(){
        MyUtils.callPhone(BuildingDetailActivity.this,rxPermissions);
    }

    //发送消息
    public void sendMsg(String accountId){
        // Reads the name and address from tv_6 and tv_7, so it depends on setBuildingData having
        // run. The first picture becomes the attachment URL; a building without pictures sends an
        // empty one.
        UikitBuildingAttachment attachment=new UikitBuildingAttachment();
        attachment.setBuildingId(id);
        attachment.setAddress(tv_7.getText().toString());
        attachment.setOfficeBuildingName(tv_6.getText().toString());
        attachment.setAveragePrice("均价"+mController.response.getOfficeBuilding().getAveragePrice()+"元/㎡/月");
        if(mController.response.getOfficeBuilding().getPictureList()!=null&&mController.response.getOfficeBuilding().getPictureList().size()>0){
            attachment.setUrl(mController.response.getOfficeBuilding().getPictureList().get(0));
        }else{
            attachment.setUrl("");
        }
        MyUtils.sendMsgP2(this,attachment,accountId);

    }


    /**
     *截取view生成图片
     **/
    public void loadBitmapFromView(View v, Context context) {
        if (v == null) {
            return;
        }
        try {
            //显示loading
            showLoadingDialog();
            //该意思是允许启用缓存
            v.setDrawingCacheEnabled(true);
            // A fixed 375x667 dp canvas size for the poster. For example, at a density of 2 this
            // becomes 750x1334 px.
            int width= MyUtils.dip2px(context,375);
            int height= MyUtils.dip2px(context,667);

            // The poster was inflated with no parent and was never attached, so it has no size.
            // UNSPECIFIED lets it take its natural size, and the layout call then gives it real
            // bounds before it can be drawn.
            v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));

            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());


            Bitmap screenshot = v.getDrawingCache();
            if(screenshot==null){
                Logger.d("===第二种方法");
                //方法2
                // 创建一个等大的bitmap
                v.setDrawingCacheEnabled(true);
                // If the drawing cache is unavailable, the view is drawn onto a new width x height
                // ARGB bitmap, offset by its scroll position.
                screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(screenshot);
                c.translate(-v.getScrollX(), -v.getScrollY());
                v.draw(c);

            }


            saveBitmap(screenshot,"盘源"+id);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Always turns the drawing cache off, so the view does not keep the cached bitmap
            // after a capture.
            v.setDrawingCacheEnabled(false);
        }
    }
    public void saveBitmap(Bitmap screenshot , String name){
        try {
            if(screenshot!=null){
                MyUtils.newImageFile();
                // Writes to a "follow" folder under cachePath. mkdir creates only that last
                // folder, so it relies on cachePath already existing.
                File appDir = new File(Constant.cachePath,"follow");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                File file = new File(appDir, name+ ".jpg");
                // An existing file is never overwritten; the user just gets a toast.
                if (!file.exists()) {
                    FileOutputStream fos = new FileOutputStream(file);
                    // JPEG at quality 90, as the file's extension says. The stream is closed
                    // whatever happens, and a failed write leaves no partial file that would later
                    // count as saved.
                    boolean isSuccess = false;
                    try {
                        isSuccess = screenshot.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                        if (!isSuccess) {
                            file.delete();
                        }
                    }
                    if (isSuccess) {
                        Uri uri = Uri.fromFile(file);
                        // The media-scanner broadcast lets gallery apps index the new file.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);
                        MyUtils.showErrToast(BuildingDetailActivity.this, "图片已保存到/house/follow中");
                    }

                } else {
                    MyUtils.showErrToast(BuildingDetailActivity.this, name+".jpg图片已保存到/house/follow中");
                }

            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The loading dialog is dismissed whether the save succeeded, failed or was skipped.
            disMissLoadingDialog();

        }
    }


    private void sendDelayMessage() {
        // Each poll is message 0 delayed by 200 ms. The handler's removeCallbacksAndMessages(null)
        // clears all pending polls at once.
        handler.sendEmptyMessageDelayed(0, 200);
    }
    public LinearLayout getBuildingPictureLayout(HousesInfoResp houses, Context context){
        // The dialog and polling start before any image is requested, so the handler counts loads
        // from this point on.
        showLoadingDialog();//显示加载
        //延迟发送
        sendDelayMessage();

        LinearLayout layout_poster=(LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_save_poster,null);

        ImageView img_1=layout_poster.findViewById(R.id.img_1);
        ImageView img_2=layout_poster.findViewById(R.id.img_2);
        ImageView img_3=layout_poster.findViewById(R.id.img_3);
        ImageView img_4=layout_poster.findViewById(R.id.img_4);

        TextView tv_price=layout_poster.findViewById(R.id.tv_price);
        TextView tv_name=layout_poster.findViewById(R.id.tv_name);
        TextView tv_name1=layout_poster.findViewById(R.id.tv_name1);
        TextView tv_address=layout_poster.findViewById(R.id.tv_address);

        FixGridLayout layout_2=layout_poster.findViewById(R.id.layout_2);

        ImageView img_5=layout_poster.findViewById(R.id.img_5);

        // The corner radius is 5 dp in pixels and is shared by all four listing pictures through
        // one RequestOptions.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(context,5));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        options.placeholder(context.getResources().getDrawable(R.drawable.bg_loading_1));

        // Each slot loads only if that many pictures exist. Glide calls onResourceReady on the
        // main thread, the same thread as handler, so count is only changed and read on one
        // thread.
        if(houses.getPictureList().size()>0){
            Glide.with(context)
                    .asBitmap()
                    .load(houses.getPictureList().get(0))
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            img_1.setImageBitmap(resource);
                            count++;
                        }
                    });
        }

        if(houses.getPictureList().size()>1){
            Glide.with(context)
                    .asBitmap()
                    .load(houses.getPictureList().get(1))
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            img_2.setImageBitmap(resource);
                            count++;
                        }
                    });
        }

        if(houses.getPictureList().size()>2){
            Glide.with(context)
                    .asBitmap()
                    .load(houses.getPictureList().get(2))
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            img_3.setImageBitmap(resource);
                            count++;
                        }
                    });
        }

        if(houses.getPictureList().size()>3){
            Glide.with(context)
                    .asBitmap()
                    .load(houses.getPictureList().get(3))
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            img_4.setImageBitmap(resource);
                            count++;
                        }
                    });
        }

        tv_price.setText(houses.getAveragePrice());
        tv_name.setText(houses.getBusinessDistrictName());
        tv_name1.setText(houses.getOfficeBuildingName());
        tv_address.setText(houses.getAddress());

        // Labels are drawn into the FixGridLayout with blue text on a bg_house_address1
        // background, at size 14 and 5 dp padding, once setLabelData1 is called.
        LabelLayoutInfo info=new LabelLayoutInfo(houses.getLabelList(),layout_2,context);
        info.textColor=context.getResources().getColor(R.color.md_blue6);
        info.bagColor=context.getResources().getDrawable(R.drawable.bg_house_address1);
        info.textSize=14;
        info.padding=MyUtils.dip2px(context,5);
        info.setLabelData1();

        // A fixed remote image fills img_5 for every building. Its load is the fifth one counted
        // toward the handler's target.
        Glide.with(context)
                .asBitmap()
                .load("http://cdn.example/images%5C1605062307391.jpg")
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        img_5.setImageBitmap(resource);
                        count++;
                    }
                });

        return layout_poster;
    }

    public void initManage(){
        // Every list has vertical scrolling turned off so that it lays out all its rows and
        // scrolls with scroll_view instead of on its own.
        GridLayoutManager manager=new GridLayoutManager(this,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_detail.setLayoutManager(manager);

        LinearLayoutManager manager2=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_like_building.setLayoutManager(manager2);

        LinearLayoutManager manager3=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        re_broker.setLayoutManager(manager3);

        LinearLayoutManager manager4=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_all_house.setLayoutManager(manager4);

        LinearLayoutManager manager5=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_all_office.setLayoutManager(manager5);


    }



    /**
     * 分享
     */
    @OnClick(R.id.tv_share)
    public void shareClick(){
        // Ignores rapid repeat taps so that only one Screenshot is built per burst.
        if(MyUtils.isFastDoubleClick()){
            return;
        }
        // Screenshot gets this activity, the id, the second screenshot type and the building name
        // from tv_1, so sharing depends on setBuildingData having filled tv_1.
        ScreenshotInfo info=new ScreenshotInfo();
        info.setActivity(this);
        info.setBuildingId(id);
        info.setType(Constant.screenshotType[1]);
        info.setTitle(tv_1.getText().toString());
        new Screenshot(info);
    }
    @OnClick(R.id.img_left)
    public void backClick(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // A poster poll still queued would capture and save after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
