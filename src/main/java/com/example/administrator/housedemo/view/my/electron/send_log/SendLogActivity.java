/*
 * Shows one stored send log: the agent line, the building, a visit time window and the houses it
 * holds, with actions to remove a house, leave to change houses, or take a screenshot. The intent
 * supplies the log id. initView asks SendLogController to load it, and the controller calls
 * selectSendLog back after filling its response field. Every later step reads controller.response,
 * so nothing here can run before that callback. A confirmed delete in SendLogAdapter calls back
 * into houseCount and deleteHouse, which posts the remaining houses to the server.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.Screenshot;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.SendInfo;
import com.example.administrator.housedemo.featuer.mbo.info.ScreenshotInfo;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SendLogActivity extends BaseActivity implements ISendLog {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.recy_house)
    RecyclerView recy_house;

    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_officeBuildingName)
    TextView tv_officeBuildingName;
    @BindView(R.id.tv_count_house)
    TextView tv_count_house;
    ArrayList<Houses> housesList = new ArrayList<>();
    SendLogAdapter adapter;
    /**
     * Send-log id read from the sendLogId extra, or -1 when that extra is absent. It is reused as
     * the id in the update request and the screenshot info.
     */
    int id;
    SendLogController controller;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_log);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // The content stays hidden until selectSendLog fills it. If no id arrives, the load fails
        // or the template is null, it never appears.
        scrollview.setVisibility(View.GONE);
        toolbar_title.setText("已选房源");
        controller = new SendLogController(this);
        id = getIntent().getIntExtra("sendLogId", -1);
        // Only a real id starts the load. With -1 the screen shows just the toolbar.
        if (id != -1) {
            controller.selectSendLog(id);
        }
       // Vertical scrolling is turned off so that the outer NestedScrollView scrolls the whole
       // page, list included, as one piece.
       LinearLayoutManager manager=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_house.setLayoutManager(manager);
    }

    /**
     * Runs from the controller's onNext after response is set, so getSendInfo and getHousesInfo
     * read freshly loaded data here.
     */
    @Override
    public void selectSendLog() {
        scrollview.setVisibility(View.VISIBLE);
        SendInfo info = controller.response.getSendInfo();
        tv_person.setText("经纪人" + info.getPerson() + "将与您共同完成一次愉悦看房之旅");
        tv_officeBuildingName.setText(info.getOfficeBuildingName());
        Calendar cal = Calendar.getInstance();
        // If building the date throws, the trace is printed and cal keeps the current time. The
        // time line then shows now instead of the stored time.
        try {
            Date date = new Date(info.getUpdateTime());
            cal.setTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives a 0–6 index
        // into Constant.weekDays. MONTH is zero-based, so January's 0 becomes 1.
        int weekIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // The window always spans two hours from the start hour, e.g. hour 14 gives 14:00～16:00
        // and hour 23 gives 23:00～1:00. Minutes are never shown.
        tv_time.setText(month + "月" + day + "日 (" + Constant.weekDays[weekIndex] + ") " + hour + ":00～" + (hour + 2) % 24 + ":00");
        houseCount();
        setAdapter();
    }

    /**
     * Called after loading and again from the adapter after a delete, so the number shown is the
     * size of getHousesInfo at the moment of the call.
     */
    public void houseCount() {
        tv_count_house.setText("已预约看房源(" + controller.response.getHousesInfo().size() + ")");
    }


    /**
     * The first load builds the adapter. Later calls pass the new list to updateUI instead of
     * replacing the adapter. The item decoration call runs on every pass.
     */
    public void setAdapter() {
        if (adapter == null) {
            adapter = new SendLogAdapter(controller.response.getHousesInfo(), this);
            recy_house.setAdapter(adapter);
        } else {
            adapter.updateUI(controller.response.getHousesInfo());
        }
        MyUtils.getItemDecoration(recy_house, this);
    }

    /**
     * Called by the adapter after it removes a house. It rebuilds the whole remaining house list
     * as two parallel JSON arrays, e.g. ids [12,15] with states [1,0], so position k in one array
     * matches position k in the other.
     */
    public void deleteHouse() {
        List<Integer> houseIdList = new ArrayList<>();
        List<Integer> stateIdList = new ArrayList<>();
        for (int i = 0; i < controller.response.getHousesInfo().size(); i++) {
            houseIdList.add(controller.response.getHousesInfo().get(i).getId());
            stateIdList.add(controller.response.getHousesInfo().get(i).getState());
        }
        UpdateSendLogRequest request = new UpdateSendLogRequest();
        request.setId(id);
        request.setHouseId(JSON.toJSONString(houseIdList));
        request.setStateId(JSON.toJSONString(stateIdList));
        // The send flag and send time are copied unchanged. Only updateTime is refreshed, to the
        // current epoch milliseconds as a string.
        request.setSend(controller.response.getSendInfo().getSend());
        request.setSendTime(controller.response.getSendInfo().getSendTime());
        request.setUpdateTime(String.valueOf(new Date().getTime()));
        controller.updateSendLog(request);
    }

    /**
     * Returns the current response to the caller under the sendLogResponse extra with result code
     * 303, then closes. The adapter's edit button and the add-house button both end here.
     */
    public void updateHouse() {
        Intent intent = new Intent();
        intent.putExtra("sendLogResponse", controller.response);
        setResult(303, intent);
        finish();
    }


    @OnClick(R.id.btn_status_yes)
    public void sendClick() {
        // Drops a tap that isFastDoubleClick reports as too soon after the previous one, so one
        // press does not start two screenshots.
        if (MyUtils.isFastDoubleClick()) {
            return;
        }
        ScreenshotInfo info = new ScreenshotInfo();
        info.setActivity(this);
        info.setElectronId(id);
        info.setType(Constant.screenshotType[2]);
        info.setTitle(Constant.screenshotType[2]);
        new Screenshot(info);
    }

    @OnClick(R.id.addHouse)
    public void addHouseClick() {
        updateHouse();
    }

    @OnClick(R.id.toolbar_back)
    public void backClick() {
        // Leaves without setting a result, unlike updateHouse, so the caller receives no response.
        finish();
    }
}
