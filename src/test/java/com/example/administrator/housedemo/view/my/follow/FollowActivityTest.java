/*
 * Robolectric tests for FollowActivity as opened with the FollowOperate extra. Each test seeds
 * browse logs or user-owned copies of buildings and houses in the test server store, then opens
 * the screen. It waits for either an adapter or the no-data view and inspects the controller's
 * handleHouseList. In that list, date headers carry a time and listings carry only an id.
 * Switching tabs is awaited through a new adapter instance. The edit tests pass the started intent
 * to the upload screens' own test helpers and then check that the store row changed. Rows a test
 * adds are removed in its finally block.
 */
package com.example.administrator.housedemo.view.my.follow;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivity;
import com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivityTest;
import com.example.administrator.housedemo.view.upload_house_building.UploadHouseActivity;
import com.example.administrator.housedemo.view.upload_house_building.UploadHouseActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivityTest.submit;
import static com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivityTest.text;
import static com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The follow lists as the my page's count rows open them (extra FollowOperate 1 to 4).
 */
@RunWith(RobolectricTestRunner.class)
public class FollowActivityTest extends AppTestSupport {

    /**
     * The list loads asynchronously. Either an adapter is set or the no-data view appears, and
     * each of these ends the wait.
     */
    private FollowActivity open(int operate) {
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class,
                new Intent().putExtra("FollowOperate", operate)).setup().get();
        waitFor("the list", () -> activity.adapter != null || activity.tv_no_data.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Adds one browse-log row to the store for the given user, target id, target type, operate
     * value and creation time.
     */
    private static void log(int userId, int browseId, int browseType, int operate, String createTime) {
        JSONObject row = new JSONObject();
        row.put("userId", userId);
        row.put("browseId", browseId);
        row.put("browseType", browseType);
        row.put("operate", operate);
        row.put("createTime", createTime);
        server.store().add("browseLogs", row);
    }

    /**
     * Renders the list compactly: a date header (non-null time) becomes its date in brackets, and
     * any other entry becomes its id. Two follows on one day and one on an earlier day therefore
     * give "[day] 3 2 [earlier day] 1".
     */
    private static String rows(FollowActivity activity) {
        StringBuilder out = new StringBuilder();
        for (Houses h : activity.mController.handleHouseList) {
            out.append(h.getTime() != null ? "[" + h.getTime() + "]" : h.getId() + "").append(' ');
        }
        return out.toString().trim();
    }

    private static View row(FollowActivity activity, int position) {
        RecyclerView list = activity.recy_follow;
        // The 4000-pixel height lets holders be laid out further down the list than a phone-sized
        // height would, such as position 4 in the grouped follows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void selectTab(FollowActivity activity, int index) {
        // Each tab's load sets a new adapter. Waiting for a different instance keeps the old tab's
        // list from ending the wait early.
        FollowAdapter before = activity.adapter;
        activity.tab_rank.getTabAt(index).select();
        waitFor("the tab's list", () -> activity.adapter != before);
    }

    /** A copy of seeded row 1 as the user's own upload. */
    private static JSONObject upload(String collection, int userId) {
        JSONObject row = new JSONObject();
        row.putAll(server.store().byId(collection, 1));
        // The tests read this row's id after it is added, expecting the store's assigned id there,
        // and use that id in later assertions and clean-up.
        row.put("id", 0);
        row.put("userId", userId);
        server.store().add(collection, row);
        return row;
    }

    /** Taps a my-uploads row's 编辑 and gives the upload form's intent once the upload's details are back. */
    private static Intent edit(FollowActivity activity, int position) {
        click(row(activity, position).findViewById(R.id.tv_edit));
        waitFor("the upload form", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void followsAreGroupedByDateNewestFirstPerTabAndOpenTheirDetail() {
        int user = loginAs("13922220001").getUserId();
        // Three logs share one target type and operate 2, and one has operate 3. The last log uses
        // another target type and shows up only under the second tab.
        log(user, 1, 2, 2, "2024-05-01 10:00:00");
        log(user, 2, 2, 2, "2024-05-03 09:00:00");
        log(user, 3, 2, 2, "2024-05-03 18:00:00");
        log(user, 4, 2, 3, "2024-05-04 08:00:00");
        log(user, 1, 1, 2, "2024-05-02 08:00:00");
        FollowActivity activity = open(2);
        assertEquals("我的关注", activity.title.getText().toString());
        assertEquals(2, activity.tab_rank.getTabCount());
        // Days run newest first, and within a day the later time comes first: 3, logged in the
        // evening, precedes 2. The operate-3 log does not appear.
        assertEquals("[2024-05-03] 3 2 [2024-05-01] 1", rows(activity));
        assertEquals("2024-05-03", ((TextView) row(activity, 0).findViewById(R.id.tv_time)).getText().toString());
        // Position 4 is house 1's row, behind two headers and two rows. Follow rows hide the edit
        // button.
        assertEquals("均价120元/㎡/月", ((TextView) row(activity, 4).findViewById(R.id.tv_follow_price)).getText().toString());
        assertEquals(View.GONE, row(activity, 4).findViewById(R.id.tv_edit).getVisibility());
        click(row(activity, 4));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.administrator.housedemo.view.building.BuildingDetailActivity", detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("buildingId", 0));

        selectTab(activity, 1);
        // The second tab lists only the log with the other target type.
        assertEquals("[2024-05-02] 1", rows(activity));
        click(row(activity, 1));
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.administrator.housedemo.view.house.detail.HouseDetailActivity", detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("houseId", 0));
    }

    @Test
    public void anEmptyListShowsNoData() {
        // FollowOperate 1 with no logs for this user shows the no-data text and hides the refresh
        // layout.
        loginAs("13922220002");
        FollowActivity activity = open(1);
        assertEquals("已选房源", activity.title.getText().toString());
        assertEquals(View.VISIBLE, activity.tv_no_data.getVisibility());
        assertEquals(View.GONE, activity.refresh_follow.getVisibility());
    }

    @Test
    public void myUploadsArePagedUngroupedAndABuildingsPosterIsSaved() {
        int user = loginAs("13922220003").getUserId();
        List<JSONObject> added = new ArrayList<>();
        // Twelve building copies and one house copy, all owned by the user. The loop fills the
        // buildings tab past one page.
        for (int i = 0; i < 13; i++) {
            JSONObject row = new JSONObject();
            row.putAll(server.store().byId(i < 12 ? "buildings" : "houses", 1));
            row.put("id", 0);
            row.put("userId", user);
            server.store().add(i < 12 ? "buildings" : "houses", row);
            added.add(row);
        }
        try {
            // Granted before opening, so saving the poster to storage is allowed.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            FollowActivity activity = open(4);
            assertEquals("我的上传", activity.title.getText().toString());
            // The first page holds 10 uploads with no date headers, since the first entry has no
            // time.
            assertEquals(10, activity.adapter.getItemCount());
            assertNull(activity.mController.handleHouseList.get(0).getTime());
            assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.tv_edit).getVisibility());

            click(row(activity, 1).findViewById(R.id.tv_poster));
            // The tapped row's position is kept as listIndex.
            assertEquals(1, activity.listIndex);
            // The poster is saved as "follow/盘源" plus the building's id plus ".jpg" under
            // cachePath.
            File poster = new File(Constant.cachePath, "follow/盘源" + added.get(1).getIntValue("id") + ".jpg");
            assertTrue(poster.exists());
            // Its pictures are fewer than four, so the wait for them ends after 5 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertFalse(activity.handler.hasMessages(0));
            // The listing, its poster layout set, still goes into an Intent to another screen.
            Parcel parcel = Parcel.obtain();
            // Writing the Intent would throw if the listing could not be written into the parcel.
            new Intent().putExtra("house", activity.mController.handleHouseList.get(1)).writeToParcel(parcel, 0);
            parcel.recycle();

            // Ten on the first page plus the remaining two makes 12. The next load finds nothing
            // more and marks the end.
            activity.refresh_follow.autoLoadMore();
            waitFor("the second page", () -> activity.adapter.getItemCount() == 12);
            activity.refresh_follow.autoLoadMore();
            waitFor("the end of the list", () -> activity.refresh_follow.isNoMoreData());

            selectTab(activity, 1);
            assertEquals(1, activity.adapter.getItemCount());
            // The house tab starts with its own paging state, so the end flag from the buildings
            // tab is cleared.
            assertFalse(activity.refresh_follow.isNoMoreData());
            assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.tv_edit).getVisibility());
            // House rows keep the edit button but hide the poster button.
            assertEquals(View.GONE, row(activity, 0).findViewById(R.id.tv_poster).getVisibility());
        } finally {
            for (JSONObject row : added) {
                // Only house rows contain housesTitle, which picks the collection to remove from.
                server.store().remove(row.containsKey("housesTitle") ? "houses" : "buildings", row.getIntValue("id"));
            }
        }
    }

    @Test
    public void myUploadedHouseOpensForEditingFilledInAndSubmitChangesIt() throws Exception {
        int user = loginAs("13922220004").getUserId();
        JSONObject row = upload("houses", user);
        // As houses/insertHousesInfo stores them: whole-number rents and the house types as JSON text.
        row.put("rent", "6");
        row.put("houseType", "[{\"houseTypeName\":\"会议室\",\"extensive\":\"20\",\"roomOrientation\":\"北\",\"window\":\"无窗\"}]");
        try {
            FollowActivity follow = open(4);
            selectTab(follow, 1);
            Intent intent = edit(follow, 0);
            assertEquals(UploadHouseActivity.class.getName(), intent.getComponent().getClassName());
            // The upload form is opened in the mode given by uploadHouseType 2, together with the
            // upload's id.
            assertEquals(2, intent.getIntExtra("uploadHouseType", 0));
            assertEquals(row.getIntValue("id"), intent.getIntExtra("updateHouseId", 0));

            UploadHouseActivity a = UploadHouseActivityTest.open(intent);
            assertEquals("科兴科学园", text(a, R.id.tv_buildingId));
            assertEquals("1201", text(a, R.id.edit_roomNumber));
            assertEquals("精装", text(a, R.id.tv_renovation));
            assertEquals(row.getString("patternPicture"), a.patternPicture);
            View types = UploadHouseActivityTest.typeRows(a).getChildAt(0);
            assertEquals("会议室", ((TextView) types.findViewById(R.id.tv_houseTypeName)).getText().toString());
            assertEquals("20", ((TextView) types.findViewById(R.id.edit_type_extensive)).getText().toString());
            type(a, R.id.edit_monthRent, "12000");
            submit(a);
            waitFor("the screen to close", a::isFinishing);
            // These assertions read the row object added to the store and expect the server's
            // update to show there.
            assertEquals("12000", row.getString("monthRent"));
            assertEquals("精装", row.getString("renovation"));
            assertEquals("北", JSON.parseArray(row.getString("houseType")).getJSONObject(0).getString("roomOrientation"));
        } finally {
            server.store().remove("houses", row.getIntValue("id"));
        }
    }

    @Test
    public void myUploadedBuildingOpensForEditingFilledInAndSubmitChangesIt() throws Exception {
        int user = loginAs("13922220005").getUserId();
        JSONObject row = upload("buildings", user);
        // As officeBuilding/insertOfficeBuildingInfo stores it: a park from the park list.
        row.put("parkId", 1);
        row.put("entryName", "南山科技园");
        try {
            Intent intent = edit(open(4), 0);
            assertEquals(UploadBuildingActivity.class.getName(), intent.getComponent().getClassName());
            // The building form is opened in the mode given by uploadBuildingType 2, together with
            // the upload's id.
            assertEquals(2, intent.getIntExtra("uploadBuildingType", 0));
            assertEquals(row.getIntValue("id"), intent.getIntExtra("updateBuildingId", 0));

            UploadBuildingActivity a = UploadBuildingActivityTest.open(intent);
            assertEquals("科兴科学园", text(a, R.id.tv_officeBuildingName));
            assertEquals("南山科技园", text(a, R.id.tv_parkId));
            assertEquals("甲级写字楼", text(a, R.id.edit_label1));
            assertEquals("高新园", ((TextView) UploadBuildingActivityTest.metroRows(a).getChildAt(0).findViewById(R.id.tv_station)).getText().toString());
            // The form is filled from the stored building, including its three pictures.
            assertEquals(3, a.pictureList.size());
            type(a, R.id.edit_averagePrice, "130");
            submit(a);
            waitFor("the screen to close", a::isFinishing);
            assertEquals("130", row.getString("averagePrice"));
            assertEquals("南山科技园", row.getString("entryName"));
            // The submit changes the price and keeps the park, the district and the station exits.
            assertEquals("科技园", row.getString("businessDistrictName"));
            assertEquals("A口", row.getJSONArray("metroStationList").getJSONObject(0).getString("exit"));
        } finally {
            server.store().remove("buildings", row.getIntValue("id"));
        }
    }
}
