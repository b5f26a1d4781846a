/*
 * Lets the user pick a business district, then an office building, show that building's houses,
 * tick houses, and submit the ticked set. A submit either creates a new electronic confirmation
 * record or updates an existing send log. ElectronController is handed this activity as its
 * IElectron and holds the lists the dialogs and adapter read (businessDistrictList,
 * officeBuildingList, officeBuildId, houseList). The text of tv_add decides whether a submit
 * inserts or updates. After an insert, success opens SendLogActivity with request code 303; its
 * result reloads checkMap and switches tv_add to update mode.
 */
package com.example.administrator.housedemo.view.my.electron;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.OptionBottomDialog;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.request.ElectronRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;
import com.example.administrator.housedemo.featuer.mbo.response.SendLogResponse;
import com.example.administrator.housedemo.view.my.electron.send_log.SendLogActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ElectronActivity extends BaseActivity implements IElectron {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.recy_electron)
    RecyclerView recy_electron;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_add)
    TextView tv_add;
    ElectronController controller;
    /**
     * Keyed by house id, so ticking the same house twice keeps one entry; the linked order fixes
     * the order of the id lists built in addClick.
     */
    public LinkedHashMap<Integer, Houses> checkMap = new LinkedHashMap<>();//已选的房源
    ElectronAdapter adapter;
    OptionBottomDialog editDialog;
    /**
     * send, sendTime and sendLogId are set only in onActivityResult and are sent back unchanged by
     * the update path of addClick; until that result arrives they stay 0 or null.
     */
    int send, sendLogId;
    String sendTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electron);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only the district list is requested here; building and house lists are requested later from
     * the dialog callbacks below.
     */
    public void initView() {
        toolbar_title.setText("电子确认单");
        controller = new ElectronController(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy_electron.setLayoutManager(manager);
        controller.getBusinessDistrict();

    }

    @OnClick(R.id.img_tool_back)
    public void toolBack() {
        finish();
    }

    @OnClick(R.id.tv_region)
    public void regionClick() {
        // The dialog is built once, so the list and current text passed here are those from the
        // first click; later clicks reuse the same dialog.
        if (editDialog == null) {
            editDialog = new OptionBottomDialog(controller.businessDistrictList, tv_region.getText().toString(), this, new OptionBottomDialog.OptionCallBack() {
                @Override
                public void ok(String str) {
                    tv_region.setText(str);
                    // Choosing a district clears the building text and the shown houses before
                    // loading that district's buildings, so houses of the old district are not
                    // left on screen.
                    tv_house.setText("");
                    controller.houseList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    controller.getOfficeBuilding(str);
                }
            });
        }
        editDialog.show();
    }

    @OnClick(R.id.tv_house)
    public void houseClick() {
        showOptionDialog(tv_house, controller.officeBuildingList);
    }

    public void showOptionDialog(final TextView textView, List<String> list) {
        OptionBottomDialog dialog = new OptionBottomDialog(list, textView.getText().toString(), this, new OptionBottomDialog.OptionCallBack() {
            @Override
            public void ok(String str) {
                textView.setText(str);
                // Maps the chosen building name back to its id by a linear search that stops at
                // the first equal name; if no name matches, no houses are requested.
                for (int i = 0; i < controller.officeBuildId.size(); i++) {
                    if (controller.officeBuildId.get(i).getOfficeBuildingName().equals(str)) {
                        controller.selectHousesById(controller.officeBuildId.get(i).getId());
                        break;
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * With three ticked houses, for example, this shows 已选择3个房源.
     */
    public void setCount() {
        tv_count.setText("已选择" + checkMap.size() + "个房源");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 303 is the request code used in success. The label switches to 修改 only when the log
        // comes back with it, and from then on addClick takes the update path.
        if (requestCode==303){
            if (data!=null){
                tv_add.setText("修改");
                SendLogResponse sendLogResponse= (SendLogResponse) data.getSerializableExtra("sendLogResponse");
                send=sendLogResponse.getSendInfo().getSend();
                sendTime=sendLogResponse.getSendInfo().getSendTime();
                sendLogId=sendLogResponse.getSendInfo().getId();
                // The ticked set is replaced, not merged, by the houses of the returned send log,
                // keyed by their ids.
                checkMap.clear();
                if (sendLogResponse.getHousesInfo()!=null&&sendLogResponse.getHousesInfo().size()>0){
                    for (int i = 0; i <sendLogResponse.getHousesInfo().size() ; i++) {
                        checkMap.put(sendLogResponse.getHousesInfo().get(i).getId(),sendLogResponse.getHousesInfo().get(i));
                    }
                }
                adapter.notifyDataSetChanged();
                setCount();
            }

        }
    }

    @OnClick(R.id.tv_add)
    public void addClick() {
        // Builds houseIdList and stateIdList in checkMap order, so index i of both lists refers to
        // the same house; the building name comes from the first entry whose name is not empty.
        if (checkMap != null && checkMap.size() > 0) {
            //有已选房源
            List<Integer> houseIdList = new ArrayList<>();
            List<Integer> stateIdList = new ArrayList<>();
            String name = "";
            for (Map.Entry<Integer, Houses> m : checkMap.entrySet()) {
                houseIdList.add(m.getKey());
                stateIdList.add(m.getValue().getState());
                if (TextUtils.isEmpty(name)) {
                    name = m.getValue().getOfficeBuildingName();
                }
            }
            // The mode is chosen by the label text: exactly 添加 inserts, and anything else updates
            // the record sendLogId.
            if (tv_add.getText().toString().equals("添加")){
                ElectronRequest request = new ElectronRequest();
                request.setHouseId(houseIdList);
                request.setStateId(stateIdList);
                request.setOfficeBuildingName(name);
                controller.insertElectron(request);
            }else {
                UpdateSendLogRequest request=new UpdateSendLogRequest();
                request.setId(sendLogId);
                // The update request takes the lists as JSON text, so ids 12 and 15 become
                // [12,15], while the insert request takes them as lists.
                request.setHouseId(JSON.toJSONString(houseIdList));
                request.setStateId(JSON.toJSONString(stateIdList));
                request.setSend(send);
                request.setSendTime(sendTime);
                // The update time is the current time in milliseconds since the epoch, written as
                // a decimal string.
                request.setUpdateTime(String.valueOf(new Date().getTime()));
                controller.updateSendLog(request);
            }


        } else {
            MyUtils.showErrToast(this, "未添加房源");
        }
    }
    /**
     * Bound to the same view as toolBack; the binding calls toolBack first and then this.
     */
    @OnClick(R.id.img_tool_back)
    public void backClick() {
      finish();
    }
    /**
     * Starts SendLogActivity for the record with this id; its result comes back to
     * onActivityResult under code 303.
     */
    @Override
    public void success(Integer id) {
        //进入发送管理
        Logger.d("电子id"+id);
        Intent intent=new Intent(this, SendLogActivity.class);
        intent.putExtra("sendLogId",id);
        startActivityForResult(intent,303);
    }

    @Override
    public void setAdapter() {
        // The first call creates and attaches the adapter over houseList; later calls pass the new
        // list to updateUI instead of replacing the adapter.
        if (adapter == null) {
            adapter = new ElectronAdapter(controller.houseList, this);
            recy_electron.setAdapter(adapter);
        } else {
            adapter.updateUI(controller.houseList);
        }
    }
}
