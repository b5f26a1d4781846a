/*
 * Tests BuildingDetailActivity against the StubServer's seeded buildings: what the screen shows,
 * expanding to all listings, follow and unfollow, saving the poster, sharing, the broker chat
 * card, calling, and an unknown id. open builds the activity for a building id and waits until the
 * scroll view is visible, the listings adapter is set and the similar-buildings link shows, so the
 * data is there before any assertion. Server effects are read back through logs, which filters
 * browseLogs by user, building, browseType 2 and an operate code; the tests use 3 for the browse
 * record and 2 for a follow. Tests that add houses or buildings remove them in finally, so the
 * seeded counts hold for the others.
 */
package com.example.administrator.housedemo.view.building;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitBuildingAttachment;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuildingDetailActivityTest extends AppTestSupport {

    private static BuildingDetailActivity open(int buildingId) {
        BuildingDetailActivity activity = Robolectric.buildActivity(BuildingDetailActivity.class,
                new Intent().putExtra("buildingId", buildingId)).setup().get();
        waitFor("the building, its listings and neighbours", () -> activity.scroll_view.getVisibility() == View.VISIBLE
                && activity.recy_all_house.getAdapter() != null
                && activity.tv_more_like_building.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Lays the list out as the screen would and returns how many rows it drew. */
    private static int drawnRows(RecyclerView list) {
        // Width is fixed at 1080 while height is UNSPECIFIED, so the list lays out every row
        // instead of only those fitting a screen; the child count is then the number of rows
        // drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }

    private static List<JSONObject> logs(int userId, int buildingId, int operate) {
        return server.store().where("browseLogs", r -> r.getIntValue("userId") == userId
                && r.getIntValue("browseId") == buildingId && r.getIntValue("browseType") == 2 && r.getIntValue("operate") == operate);
    }

    @Test
    public void showsTheBuildingItsOfficesListingsBrokersMapAndRecordsTheBrowse() {
        int userId = loginAs("13911120001").getUserId();
        BuildingDetailActivity activity = open(1);

        // The page indicator shows the first of the building's two pictures.
        assertEquals("1 / 2", activity.tv_page.getText().toString());
        assertEquals("科兴科学园", activity.tv_1.getText().toString());
        assertEquals("科技园\tA栋\t近高新园", activity.tv_2.getText().toString());
        assertEquals("120", activity.tv_3.getText().toString());
        assertEquals("某某置业", activity.tv_8.getText().toString());
        assertEquals(14, rows(activity.recy_detail));
        // The details list stays hidden until tv_more_info is clicked.
        assertEquals(View.GONE, activity.recy_detail.getVisibility());
        click(activity.tv_more_info);
        assertEquals(View.VISIBLE, activity.recy_detail.getVisibility());
        assertEquals(2, rows(activity.recy_all_office));
        assertEquals(2, rows(activity.re_broker));
        assertEquals("经纪人王先生", activity.tv_contacts_name.getText().toString());
        assertEquals(new LatLng(22.5431, 113.9456), activity.mapview_building.getMap().getMarkers().get(0).getPosition());
        assertEquals(3, rows(activity.recy_like_building));
        assertEquals(2, rows(activity.recy_all_house));
        // Building 1 has two listings, fewer than the four the first page holds, so the
        // all-listings link stays hidden.
        assertEquals(View.GONE, activity.tv_all_house.getVisibility());
        waitFor("the browse record", () -> logs(userId, 1, 3).size() == 1);

        // Rows exist as child views only after a layout, so the list is laid out before its first
        // row is clicked.
        drawnRows(activity.recy_all_house);
        click(activity.recy_all_house.getChildAt(0).findViewById(R.id.layout_office));
        Intent house = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(1, house.getIntExtra("houseId", -1));

        click(activity.tv_more_like_building);
        assertEquals(Constant.houseBuildingType[1], shadowOf(activity).getNextStartedActivity().getStringExtra("houseBuildingType"));
    }

    @Test
    public void allShowsEveryListingWhenTheFirstPageIsFull() {
        loginAs("13911120002");
        List<Integer> added = new ArrayList<>();
        try {
            // Four copies of house 6 plus the listing already seeded for building 4 make five: the
            // first page shows four, the link appears, and clicking it loads the fifth.
            for (int i = 0; i < 4; i++) {
                JSONObject h = (JSONObject) server.store().byId("houses", 6).clone();
                // Each copy gets a new id from the store, so it does not replace house 6.
                h.put("id", server.store().nextId("houses"));
                server.store().add("houses", h);
                added.add(h.getIntValue("id"));
            }
            BuildingDetailActivity activity = open(4);
            assertEquals(4, drawnRows(activity.recy_all_house));
            assertEquals(View.VISIBLE, activity.tv_all_house.getVisibility());

            click(activity.tv_all_house);
            // The link hides as soon as it is clicked, before the remaining listings arrive.
            assertEquals(View.GONE, activity.tv_all_house.getVisibility());
            waitFor("all five listings", () -> activity.mController.leaseBuildingList.size() == 5);
            assertEquals(5, drawnRows(activity.recy_all_house));
        } finally {
            for (int id : added) server.store().remove("houses", id);
        }
    }

    @Test
    public void followThenUnfollowChangesTheIconAndTheServersList() {
        int userId = loginAs("13911120003").getUserId();
        BuildingDetailActivity activity = open(2);
        // Index 1 of the compound drawables is the top one; getCreatedFromResId shows which
        // resource it was made from.
        assertEquals(R.drawable.icon_follow, shadowOf(activity.tv_follow.getCompoundDrawables()[1]).getCreatedFromResId());

        click(activity.tv_follow);
        assertEquals(R.drawable.icon_check_follow, shadowOf(activity.tv_follow.getCompoundDrawables()[1]).getCreatedFromResId());
        waitFor("the follow", () -> logs(userId, 2, 2).size() == 1);

        // A fresh activity for the same building reads the follow state back from the server
        // (isChoose 1), so its click unfollows.
        BuildingDetailActivity again = open(2);
        assertEquals(1, again.isChoose);
        click(again.tv_follow);
        assertEquals(R.drawable.icon_follow, shadowOf(again.tv_follow.getCompoundDrawables()[1]).getCreatedFromResId());
        waitFor("the unfollow", () -> logs(userId, 2, 2).isEmpty());
    }

    @Test
    public void thePosterIsSavedOnceWithTheBuildingAndASecondSaveSaysItExists() throws Exception {
        int userId = loginAs("13911120004").getUserId();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The poster is deleted first, so the first save is not reported as already existing; its
        // file name carries building id 3.
        File poster = new File(Constant.followPath, "盘源3.jpg");
        poster.delete();
        BuildingDetailActivity activity = open(3);

        click(activity.img_placard);
        waitFor("the follow", () -> logs(userId, 3, 2).size() == 1);
        // count reaches 2 once both building pictures have loaded. The looper clock is then moved
        // six seconds ahead so delayed posts can run before the file is checked.
        waitFor("the two building pictures", () -> activity.count == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor("the poster", poster::exists);
        assertEquals("图片已保存到/house/follow中", ShadowToast.getTextOfLatestToast());
        assertEquals("前海嘉里中心", ((TextView) activity.layoutBitmap.findViewById(R.id.tv_name1)).getText().toString());
        // The expected width goes through the app's own dip2px, so the check holds at any screen
        // density.
        assertEquals(MyUtils.dip2px(activity, 375), activity.layoutBitmap.getWidth());
        byte[] jpg = Files.readAllBytes(poster.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker; more than 1000 bytes rules out a nearly
        // empty file.
        assertTrue(jpg.length > 1000 && jpg[0] == (byte) 0xFF && jpg[1] == (byte) 0xD8);

        click(activity.img_placard);
        // A second save only reports the existing file by name, and the file keeps its length.
        assertEquals("盘源3.jpg已保存到/house/follow中", ShadowToast.getTextOfLatestToast());
        assertEquals(jpg.length, poster.length());
    }

    @Test
    public void shareOffersAPngOfTheScreen() throws Exception {
        loginAs("13911120005");
        BuildingDetailActivity activity = open(1);
        click(activity.tv_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals("科兴科学园", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The last segment of the shared URI names the file in picCachePath; bytes 1 to 3 spell
        // PNG in the PNG signature.
        byte[] bytes = Files.readAllBytes(new File(Constant.picCachePath, uri.getLastPathSegment()).toPath());
        assertTrue(bytes.length > 1000 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');
    }

    @Test
    public void chatSendsTheBuildingCardToTheBrokersConversation() {
        loginAs("13911120006");
        BuildingDetailActivity activity = open(1);
        // Account 2 receives the chat. Its messages are counted before the click, so the check
        // adds one to whatever earlier tests left there.
        int before = NIMClient.getService(MsgService.class).queryMessages("2").size();
        click(activity.findViewById(R.id.tv_send_msg));

        List<IMMessage> conversation = NIMClient.getService(MsgService.class).queryMessages("2");
        assertEquals(before + 1, conversation.size());
        UikitBuildingAttachment card = (UikitBuildingAttachment) conversation.get(conversation.size() - 1).getAttachment();
        assertEquals(1, card.getBuildingId());
        assertEquals("科兴科学园", card.getOfficeBuildingName());
        assertEquals("深南大道9688号", card.getAddress());
        assertEquals("均价120元/㎡/月", card.getAveragePrice());
        assertEquals(server.baseUrl() + "files/building1.png", card.getUrl());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("account"));
    }

    @Test
    public void chatAboutABuildingWithoutPicturesSendsItsCard() {
        loginAs("13911120009");
        JSONObject building = (JSONObject) server.store().byId("buildings", 1).clone();
        building.put("id", server.store().nextId("buildings"));
        // A building with an empty picture list must still send a card, whose URL is then the
        // empty string.
        building.put("pictureList", new JSONArray());
        server.store().add("buildings", building);
        try {
            BuildingDetailActivity activity = open(building.getIntValue("id"));
            click(activity.findViewById(R.id.tv_send_msg));
            List<IMMessage> conversation = NIMClient.getService(MsgService.class).queryMessages("2");
            UikitBuildingAttachment card = (UikitBuildingAttachment) conversation.get(conversation.size() - 1).getAttachment();
            assertEquals(building.getIntValue("id"), card.getBuildingId());
            assertEquals("", card.getUrl());
        } finally {
            server.store().remove("buildings", building.getIntValue("id"));
        }
    }

    @Test
    public void callAsksThePermissionAndDials() {
        loginAs("13911120007");
        BuildingDetailActivity activity = open(1);
        click(activity.findViewById(R.id.tv_contacts_phone));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Takes any intent the first click started, so the next read sees only the call made after
        // the grant.
        shadowOf(activity).getNextStartedActivity();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + Constant.servicePhone, call.getDataString());
    }

    @Test
    public void anUnknownBuildingShowsTheServersMessage() {
        loginAs("13911120008");
        // open cannot be used here, because the screen never becomes visible for an unknown id;
        // the test waits for the server's message toast instead.
        BuildingDetailActivity activity = Robolectric.buildActivity(BuildingDetailActivity.class,
                new Intent().putExtra("buildingId", 999)).setup().get();
        waitFor("the refusal", () -> "楼盘不存在".equals(ShadowToast.getTextOfLatestToast()));
        // One more second of looper time shows that the screen stays hidden and the activity stays
        // open after the message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.scroll_view.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
