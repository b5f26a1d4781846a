/*
 * Robolectric tests for the electron confirmation screen and the send-log screen, run against the
 * in-process test server whose store the assertions read. A test logs in and builds
 * ElectronActivity. It picks a district and a building through bottom wheel dialogs, ticks house
 * rows and presses add. That stores a send log on the server and starts SendLogActivity for a
 * result, with the log's id as an extra. The tests build SendLogActivity from that intent and hand
 * its result back with receiveResult, because Robolectric does not deliver results by itself.
 * Failures are forced by pointing MBOService at the server's "down/" path, and the base URL is put
 * back in a finally block so later tests still reach the server.
 */
package com.example.administrator.housedemo.view.my.electron;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.dialog.ConfirmDialog;
import com.example.administrator.housedemo.featuer.dialog.OptionBottomDialog;
import com.example.administrator.housedemo.featuer.mbo.request.ElectronRequest;
import com.example.administrator.housedemo.featuer.server.MBOService;
import com.example.administrator.housedemo.view.my.electron.send_log.SendLogActivity;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The electron confirmation (district, building, houses, add or change) and the send log it opens
 * (agent, building, time window, houses, delete, share).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElectronActivityTest extends AppTestSupport {

    /**
     * Logs in and builds the screen through create, start and resume. It then blocks until the
     * controller's district list has loaded, because that list arrives asynchronously and pick
     * looks names up in it.
     */
    private static ElectronActivity openElectron() {
        loginAs("13800000000");
        ElectronActivity activity = Robolectric.buildActivity(ElectronActivity.class).setup().get();
        // Without this wait, indexOf would run against an empty list and could not find the
        // district's position.
        waitFor("the districts", () -> !activity.controller.businessDistrictList.isEmpty());
        return activity;
    }

    /** Taps the field, turns the wheel of the dialog it opens to the name and presses 确定. */
    private static void pick(TextView field, List<String> names, String name) {
        click(field);
        // The dialog just opened by the tap is the last one still showing.
        OptionBottomDialog dialog = (OptionBottomDialog) shown(OptionBottomDialog.class);
        ((LoopView) dialog.findViewById(R.id.loop_view)).setCurrentPosition(names.indexOf(name));
        click(dialog.findViewById(R.id.tv_ok));
    }

    /**
     * Walks every dialog Robolectric recorded as shown and keeps the last one that is of the type
     * and still showing. An option dialog that closed after its 确定 press is skipped because
     * isShowing is false. The assertion fails when no dialog matches.
     */
    private static Dialog shown(Class<?> type) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) last = d;
        }
        assertNotNull(last);
        return last;
    }

    /** Picks the district and the building and waits for the building's houses. */
    private static void chooseBuilding(ElectronActivity activity, String district, String building) {
        pick(activity.tv_region, activity.controller.businessDistrictList, district);
        // Buildings load only after a district is picked, so the building's name is awaited before
        // its wheel can be turned.
        waitFor("the buildings", () -> activity.controller.officeBuildingList.contains(building));
        pick(activity.tv_house, activity.controller.officeBuildingList, building);
        // Checking the first house's building name keeps houses still on screen from an earlier
        // building from ending the wait.
        waitFor("the houses", () -> activity.recy_electron.getAdapter() != null && activity.recy_electron.getAdapter().getItemCount() > 0
                && building.equals(activity.controller.houseList.get(0).getOfficeBuildingName()));
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 so that view holders exist. Without a
     * layout, findViewHolderForAdapterPosition finds nothing, and the same happens for a position
     * outside that area.
     */
    private static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The scroll view's becoming visible is the signal that the log's data has loaded.
     */
    private static SendLogActivity openSendLog(Intent intent) {
        SendLogActivity log = Robolectric.buildActivity(SendLogActivity.class, intent).setup().get();
        waitFor("the send log", () -> log.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return log;
    }

    /**
     * Reads what the server persisted for the log, not what either screen shows.
     */
    private static JSONObject storedLog(int id) {
        return server.store().byId("sendLogs", id);
    }

    @Test
    public void theAdminPicksHousesAndTheSendLogShowsThemAndSharesAPng() throws Exception {
        ElectronActivity activity = openElectron();
        assertEquals("电子确认单", text(activity, R.id.toolbar_title));
        chooseBuilding(activity, "科技园", "科兴科学园");
        assertEquals("科兴科学园", activity.tv_house.getText().toString());
        click(row(activity.recy_electron, 0, R.id.layout_house));
        click(row(activity.recy_electron, 1, R.id.layout_house));
        assertEquals("已选择2个房源", activity.tv_count.getText().toString());

        click(activity.tv_add);
        // The send log is started only after the insert returns, so the test waits for the start
        // to be recorded.
        waitFor("the send log to open", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(303, opened.requestCode);
        // The default of -1 makes a missing id fail the store lookup rather than match a real log.
        int id = opened.intent.getIntExtra("sendLogId", -1);
        JSONObject stored = storedLog(id);
        // House ids follow the tick order, and each house gets a stateId of 1.
        assertEquals(Arrays.asList(1, 2), stored.getJSONArray("houseId"));
        assertEquals(Arrays.asList(1, 1), stored.getJSONArray("stateId"));
        assertEquals("科兴科学园", stored.getString("officeBuildingName"));

        SendLogActivity log = openSendLog(opened.intent);
        assertEquals("经纪人管理员将与您共同完成一次愉悦看房之旅", text(log, R.id.tv_person));
        assertEquals("科兴科学园", text(log, R.id.tv_officeBuildingName));
        // Rebuilds the expected time text from the stored updateTime. MONTH is zero-based, hence
        // the +1. DAY_OF_WEEK runs from 1 (Sunday), so minus 1 indexes weekDays. For an update at
        // 22:xx, the window is 22:00～0:00 because (22 + 2) % 24 = 0.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(stored.getLongValue("updateTime"));
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        assertEquals((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日 (" + Constant.weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1] + ") "
                + hour + ":00～" + (hour + 2) % 24 + ":00", text(log, R.id.tv_time));
        assertEquals("已预约看房源(2)", text(log, R.id.tv_count_house));
        RecyclerView houses = log.findViewById(R.id.recy_house);
        // The name text is tab-separated, and its third piece is expected to be the house's title.
        assertEquals(server.store().byId("houses", 1).getString("housesTitle"), ((TextView) row(houses, 0, R.id.tv_house_name)).getText().toString().split("\t")[2]);
        assertEquals("科技园/近高新园", ((TextView) row(houses, 1, R.id.tv_house_address)).getText().toString());

        click(log.findViewById(R.id.btn_status_yes));
        Intent chooser = shadowOf(log).getNextStartedActivity();
        // The share button starts a chooser, and the ACTION_SEND intent it offers is wrapped in
        // the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("发送记录", send.getStringExtra(Intent.EXTRA_TEXT));
        // The shared image is found in picCachePath by the last path segment of the stream Uri.
        byte[] png = Files.readAllBytes(new File(Constant.picCachePath, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment()).toPath());
        // Bytes 1 to 3 of any PNG file spell "PNG". The size check rules out a near-empty image.
        assertTrue(png.length > 1000 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
    }

    @Test
    public void tickingAndUntickingFollowTheCountAndAddingNoneSendsNothing() {
        ElectronActivity activity = openElectron();
        chooseBuilding(activity, "福田中心区", "卓越时代广场");
        click(row(activity.recy_electron, 0, R.id.layout_house));
        click(row(activity.recy_electron, 1, R.id.layout_house));
        assertEquals("已选择2个房源", activity.tv_count.getText().toString());
        click(row(activity.recy_electron, 0, R.id.layout_house));
        assertEquals("已选择1个房源", activity.tv_count.getText().toString());
        // Unticking a row hides its check mark, while the still-ticked row keeps it.
        assertEquals(View.GONE, row(activity.recy_electron, 0, R.id.img_check).getVisibility());
        assertEquals(View.VISIBLE, row(activity.recy_electron, 1, R.id.img_check).getVisibility());
        click(row(activity.recy_electron, 1, R.id.layout_house));
        assertEquals("已选择0个房源", activity.tv_count.getText().toString());

        // Counting logs first shows that pressing add with nothing ticked stores no log and starts
        // no screen.
        int logs = server.store().all("sendLogs").size();
        click(activity.tv_add);
        assertEquals("未添加房源", ShadowToast.getTextOfLatestToast());
        assertEquals(logs, server.store().all("sendLogs").size());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * Stores a send log straight through the service, without the electron screen. Each house gets
     * a stateId of 1, so both lists have the same length, and the building name is fixed. The call
     * blocks until the first response and returns the new log's id.
     */
    private static int insertLog(Integer... houseIds) {
        ElectronRequest request = new ElectronRequest();
        request.setHouseId(Arrays.asList(houseIds));
        request.setStateId(Arrays.asList(houseIds).stream().map(h -> 1).collect(Collectors.toList()));
        request.setOfficeBuildingName("科兴科学园");
        return MBOService.getMBOService().insertElectron(request, DataProviderFactory.getToken()).toBlocking().first().getData();
    }

    @Test
    public void deletingAHouseAsksThenRemovesItFromTheScreenAndTheServer() {
        loginAs("13800000000");
        JSONObject copy = new JSONObject();
        // The copy of house 2 under a new id gives the log a second house whose address matches
        // house 2's. The finally block removes it from the store.
        copy.putAll(server.store().byId("houses", 2));
        copy.put("id", 990);
        server.store().add("houses", copy);
        try {
            int id = insertLog(1, 990);
            SendLogActivity log = openSendLog(new Intent().putExtra("sendLogId", id));
            RecyclerView houses = log.findViewById(R.id.recy_house);
            assertEquals("科技园/近高新园", ((TextView) row(houses, 1, R.id.tv_house_address)).getText().toString());

            // Deletes the first row, house 1. tv_click2 dismisses the dialog and both rows stay,
            // while tv_click1 confirms the delete.
            click(row(houses, 0, R.id.tv_delete));
            ConfirmDialog ask = (ConfirmDialog) shown(ConfirmDialog.class);
            assertEquals("是否删除当前房源？", ((TextView) ask.findViewById(R.id.tv_comment)).getText().toString());
            click(ask.findViewById(R.id.tv_click2));
            assertEquals(2, houses.getAdapter().getItemCount());

            click(row(houses, 0, R.id.tv_delete));
            click(shown(ConfirmDialog.class).findViewById(R.id.tv_click1));
            assertEquals(1, houses.getAdapter().getItemCount());
            assertEquals("已预约看房源(1)", text(log, R.id.tv_count_house));
            // The server update is asynchronous. After house 1 is dropped, only the copy remains,
            // and the stateId list shrinks in step.
            waitFor("the server to drop the house", () -> Arrays.asList(990).equals(storedLog(id).getJSONArray("houseId")));
            assertEquals(Arrays.asList(1), storedLog(id).getJSONArray("stateId"));
        } finally {
            server.store().remove("houses", 990);
        }
    }

    @Test
    public void addInsertsANewLogAndAfterComingBackTheButtonChangesThatSameLog() {
        ElectronActivity activity = openElectron();
        chooseBuilding(activity, "科技园", "科兴科学园");
        int logs = server.store().all("sendLogs").size();
        click(row(activity.recy_electron, 0, R.id.layout_house));
        click(activity.tv_add);
        waitFor("the send log to open", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        int id = opened.getIntExtra("sendLogId", -1);
        assertEquals(logs + 1, server.store().all("sendLogs").size());

        SendLogActivity log = openSendLog(opened);
        click(log.findViewById(R.id.addHouse));
        assertTrue(log.isFinishing());
        // The finished send log's result must be handed back by hand for the electron screen to
        // switch its button.
        shadowOf(activity).receiveResult(opened, shadowOf(log).getResultCode(), shadowOf(log).getResultIntent());
        assertEquals("修改", activity.tv_add.getText().toString());
        assertEquals("已选择1个房源", activity.tv_count.getText().toString());

        click(row(activity.recy_electron, 1, R.id.layout_house));
        click(activity.tv_add);
        waitFor("the send log to open again", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(id, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("sendLogId", -1));
        assertEquals(Arrays.asList(1, 2), storedLog(id).getJSONArray("houseId"));
        assertEquals(Arrays.asList(1, 1), storedLog(id).getJSONArray("stateId"));
        // The log count is still one above the start, so the second press updated the log rather
        // than adding one.
        assertEquals(logs + 1, server.store().all("sendLogs").size());
    }

    @Test
    public void leavingTheSendLogWithBackKeepsAddSoTheNextSubmitStoresANewLog() {
        ElectronActivity activity = openElectron();
        chooseBuilding(activity, "科技园", "科兴科学园");
        click(row(activity.recy_electron, 0, R.id.layout_house));
        click(activity.tv_add);
        waitFor("the send log to open", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        SendLogActivity log = openSendLog(opened);
        click(log.findViewById(R.id.toolbar_back));
        shadowOf(activity).receiveResult(opened, shadowOf(log).getResultCode(), shadowOf(log).getResultIntent());
        assertEquals("添加", activity.tv_add.getText().toString());

        click(row(activity.recy_electron, 1, R.id.layout_house));
        click(activity.tv_add);
        waitFor("the send log to open again", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        int id = shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("sendLogId", -1);
        // The id of the log just opened holds both ticked houses.
        assertEquals(Arrays.asList(1, 2), storedLog(id).getJSONArray("houseId"));
    }

    @Test
    public void aSendLogThatFailsToLoadSaysSo() {
        loginAs("13800000000");
        int id = insertLog(1);
        // Requests on this path are expected to fail, as the 请求失败 toast checked below shows.
        MBOService.setBaseUrl(server.baseUrl() + "down/");
        try {
            Robolectric.buildActivity(SendLogActivity.class, new Intent().putExtra("sendLogId", id)).setup();
            waitFor("the failure to show", () -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            MBOService.setBaseUrl(server.baseUrl());
        }
    }

    @Test
    public void aDeleteTheServerDoesNotTakeIsShownAndTheHouseComesBack() {
        loginAs("13800000000");
        int id = insertLog(1, 2);
        SendLogActivity log = openSendLog(new Intent().putExtra("sendLogId", id));
        RecyclerView houses = log.findViewById(R.id.recy_house);
        click(row(houses, 0, R.id.tv_delete));
        // Switched after the dialog opens, so only the confirmed delete goes to the failing path.
        MBOService.setBaseUrl(server.baseUrl() + "down/");
        try {
            // Not idled here, so the reload after the failure goes to the server again.
            shown(ConfirmDialog.class).findViewById(R.id.tv_click1).performClick();
        } finally {
            MBOService.setBaseUrl(server.baseUrl());
        }
        waitFor("the house to come back", () -> houses.getAdapter().getItemCount() == 2);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals("已预约看房源(2)", text(log, R.id.tv_count_house));
        // The server's log is unchanged, and the screen's count is back to two.
        assertEquals(Arrays.asList(1, 2), storedLog(id).getJSONArray("houseId"));
    }

    @Test
    public void aHouseWithNoMetroStationShowsItsDistrictAloneInTheSendLog() {
        loginAs("13800000000");
        JSONObject far = addHouseWithoutMetroStations();
        try {
            SendLogActivity log = openSendLog(new Intent().putExtra("sendLogId", insertLog(far.getIntValue("id"))));
            // The address holds only the district, with no "/" and station part.
            assertEquals("科技园", ((TextView) row(log.findViewById(R.id.recy_house), 0, R.id.tv_house_address)).getText().toString());
        } finally {
            server.store().remove("houses", far.getIntValue("id"));
        }
    }
}
