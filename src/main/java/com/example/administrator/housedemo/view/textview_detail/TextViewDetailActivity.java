/*
 * Shows the detail text of one house listing. On creation it binds the views, gives both
 * RecyclerViews non-scrolling layout managers and reads a house id from the launching intent. For
 * a positive id it fetches the house info asynchronously behind a loading dialog and receives the
 * result on the main thread. It checks the result through MyUtils.resultsError and hands it to
 * setData, which fills both lists with colored label/value rows from informationList and dealList,
 * shows or hides up to three special labels and sets the free-text fields. initManage runs before
 * the request, so the layout managers are in place when setData installs the adapters.
 */
package com.example.administrator.housedemo.view.textview_detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.view.house.detail.adapter.HouseInformationAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class TextViewDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.tv_detail1)
    TextView tv_detail1;
    @BindView(R.id.tv_detail2)
    TextView tv_detail2;
    @BindView(R.id.tv_coreBuying)
    TextView tv_coreBuying;
    @BindView(R.id.tv_housesCharacteristic)
    TextView tv_housesCharacteristic;
    @BindView(R.id.tv_special_peripheryMatching)
    TextView tv_special_peripheryMatching;

    @BindView(R.id.tv_specialList_lab1)
    TextView tv_specialList_lab1;
    @BindView(R.id.tv_specialList_lab2)
    TextView tv_specialList_lab2;
    @BindView(R.id.tv_specialList_lab3)
    TextView tv_specialList_lab3;
    @BindView(R.id.recy_detail_1)
    RecyclerView recy_detail_1;
    @BindView(R.id.recy_detail_2)
    RecyclerView recy_detail_2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textview_detail);
        // Binding must follow setContentView so the annotated fields can be found in the inflated
        // layout; every method below uses those fields without a null check.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        toolbar_title.setText("房源信息");
        initManage();


        if(getIntent()!=null){
            // The id travels as an int under the key "HouseInfoResponse"; it falls back to -1 when
            // the extra is absent.
            int id = getIntent().getIntExtra("HouseInfoResponse",-1);
            // The check rejects both the -1 fallback and 0, so without a valid id no request is
            // made, no dialog appears and the views keep their layout defaults.
            if(id>0){
                selectHouseInfo(id);
            }
        }
    }

    @OnClick(R.id.img_tool_back)
    public void toolBack(){
        finish();
    }

    public void setData(HouseInfoResponse houseInfoResponse) {
        // info is used without a null check by informationList, dealList and the text setters, so
        // a response whose getHousesInfoResp is null is not handled here.
        HousesInfoResp info = houseInfoResponse.getHousesInfoResp();
        setInformationAdapter(informationList(info));
        setDealAdapter(dealList(info));

        // The special-label block is optional: when the special houses or its label is null, the
        // three label views are left untouched.
        if(houseInfoResponse.getSpecialHouses()!=null
        &&houseInfoResponse.getSpecialHouses().getSpecialLabel()!=null){//特色标签
            MetroStation specialLabel = houseInfoResponse.getSpecialHouses().getSpecialLabel();

            // A null or empty label is hidden with GONE; nothing here sets a hidden label visible
            // again, so it stays hidden on later calls.
            if(TextUtils.isEmpty(specialLabel.getLabel1())){
                tv_specialList_lab1.setVisibility(View.GONE);
            }else {
                tv_specialList_lab1.setText(specialLabel.getLabel1());
            }
            if(TextUtils.isEmpty(specialLabel.getLabel2())){
                tv_specialList_lab2.setVisibility(View.GONE);
            }else {
                tv_specialList_lab2.setText(specialLabel.getLabel2());
            }
            if(TextUtils.isEmpty(specialLabel.getLabel3())){
                tv_specialList_lab3.setVisibility(View.GONE);
            }else {
                tv_specialList_lab3.setText(specialLabel.getLabel3());
            }
        }

        tv_detail1.setText(info.getRegionalAllocation());
        tv_detail2.setText(info.getPeripheryMatching());
        tv_coreBuying.setText(info.getCoreBuying());
        tv_housesCharacteristic.setText(info.getHousesCharacteristic());
        tv_special_peripheryMatching.setText(info.getPeripheryMatching());

    }

    /**
     * 查询房源信息
     */
    public void selectHouseInfo(int housesId) {
        // The dialog closes in either onCompleted or onError, whichever ends the stream.
        showLoadingDialog();
        SynchronizationHelper.selectHousesInfo(housesId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<HouseInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                        disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        disMissLoadingDialog();
                        // A failure is told; the screen keeps whatever it already showed.
                        e.printStackTrace();
                        MyUtils.showErrToast(TextViewDetailActivity.this, "请求失败");
                    }

                    @Override
                    public void onNext(ResponseTemplate<HouseInfoResponse> houseInfoResponseResponseTemplate) {

                        // A null template is ignored, and the dialog still closes through
                        // onCompleted.
                        if(houseInfoResponseResponseTemplate==null){
                            return;
                        }

                        // setData runs only when MyUtils.resultsError returns true for this code
                        // and message; otherwise the data is not shown.
                        if(MyUtils.resultsError(TextViewDetailActivity.this,houseInfoResponseResponseTemplate.getCode(),houseInfoResponseResponseTemplate.getMessage())){
                            setData(houseInfoResponseResponseTemplate.getData());
                        }
                    }
                });
    }

    public void setInformationAdapter(List<String> list){
        // A new adapter replaces the previous one on every call, so each setData rebuilds the
        // list.
        HouseInformationAdapter informationAdapter = new HouseInformationAdapter(list,this);
        recy_detail_1.setAdapter(informationAdapter);
    }

    public List<String> informationList(HousesInfoResp resp){
        List<String> list = new ArrayList<>();
        // Labels use md_gray1 and values md_black; each row is the two strings returned by
        // MyUtils.changTextColor joined together and passed to the adapter as plain text.
        int color1 = getResources().getColor(R.color.md_gray1);
        int color2 = getResources().getColor(R.color.md_black);
        // Units are appended before coloring, so a rate of 80 shows as "80%".
        list.add(MyUtils.changTextColor("使 用 率:\t",color1)+MyUtils.changTextColor(resp.getUtilizationRate()+"%",color2));
        list.add(MyUtils.changTextColor("建筑类型:\t",color1)+MyUtils.changTextColor(resp.getBuildingType(),color2));
        list.add(MyUtils.changTextColor("电梯数量:\t",color1)+MyUtils.changTextColor(resp.getElevator()+"部",color2));
        list.add(MyUtils.changTextColor("所在楼层:\t",color1)+MyUtils.changTextColor(resp.getFloor(),color2));
        list.add(MyUtils.changTextColor("房屋朝向:\t",color1)+MyUtils.changTextColor(resp.getRoomOrientation(),color2));
        list.add(MyUtils.changTextColor("楼层高度:\t",color1)+MyUtils.changTextColor(resp.getFloorHeight()+"米",color2));
        list.add(MyUtils.changTextColor("建筑面积:\t",color1)+MyUtils.changTextColor(resp.getExtensive()+"㎡",color2));
        list.add(MyUtils.changTextColor("建筑结构:\t",color1)+MyUtils.changTextColor(resp.getBuildingStructure(),color2));
        list.add(MyUtils.changTextColor("空调系统:\t",color1)+MyUtils.changTextColor(resp.getAirConditioner(),color2));
        list.add(MyUtils.changTextColor("物业等级:\t",color1)+MyUtils.changTextColor(resp.getPropertyClass(),color2));

        // Only the code "2" maps to 毛坯; every other value shows the default 精修.
        String renovation = "精修";
        if(resp.getRenovation().equals("2")){
            renovation = "毛坯";
        }
        list.add(MyUtils.changTextColor("装修情况:\t",color1)+MyUtils.changTextColor(renovation,color2));
        // Count and fee share one row, so 10 spaces at 500 shows as "10个(500元/月)".
        list.add(MyUtils.changTextColor("停 车 位:\t",color1)+MyUtils.changTextColor(resp.getParkingSpacesNumber()+"个(" +resp.getParkingFee()+"元/月)",color2));
        return list;
    }

    public void setDealAdapter(List<String> list){
        HouseInformationAdapter dealAdapter = new HouseInformationAdapter(list,this);
        recy_detail_2.setAdapter(dealAdapter);
    }

    public List<String> dealList(HousesInfoResp resp){
        List<String> list = new ArrayList<>();
        int color1 = getResources().getColor(R.color.md_gray1);
        int color2 = getResources().getColor(R.color.md_black);
        // The six service rows show the getters' values as returned, with no unit or code mapping.
        list.add(MyUtils.changTextColor("工商注册:\t",color1)+MyUtils.changTextColor(resp.getBusinessCircles(),color2));
        list.add(MyUtils.changTextColor("装修定制:\t",color1)+MyUtils.changTextColor(resp.getDecorationCustomization(),color2));
        list.add(MyUtils.changTextColor("宽带网络:\t",color1)+MyUtils.changTextColor(resp.getNetworkBroadband(),color2));
        list.add(MyUtils.changTextColor("租赁备案:\t",color1)+MyUtils.changTextColor(resp.getLeaseFiling(),color2));
        list.add(MyUtils.changTextColor("办公家具:\t",color1)+MyUtils.changTextColor(resp.getOfficeFurniture(),color2));
        list.add(MyUtils.changTextColor("清洁保洁:\t",color1)+MyUtils.changTextColor(resp.getCleaning(),color2));

        return list;
    }

    public void initManage() {
        // canScrollVertically returns false, so this list never scrolls vertically on its own.
        LinearLayoutManager manager1 = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_detail_1.setLayoutManager(manager1);

        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView.
        LinearLayoutManager manager2 = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_detail_2.setLayoutManager(manager2);

    }
}
