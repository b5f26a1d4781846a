/*
 * Robolectric tests of HouseDetailActivity against the test server's store, covering what the
 * screen shows, the text detail and picture viewer it opens, following, placard downloads,
 * sharing, calling, chat and an unknown house. Most tests log in as their own phone number, open
 * house 1 or 2 through open(), which waits for the house and its neighbour lists, then click views
 * and check the started Intents, toasts, files written under Constant.cachePath and records the
 * server keeps in browseLogs. Tests that store an extra house remove it in a finally block.
 */
package com.example.administrator.housedemo.view.house.detail;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.dialog.CommonDialog;
import com.example.administrator.housedemo.view.big_picture.BigPictureActivity;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitHouseAttachment;
import com.example.administrator.housedemo.view.house.HouseListActivity;
import com.example.administrator.housedemo.view.textview_detail.TextViewDetailActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make views draw real pixels; the share test checks that the resulting PNG is
 * over 1000 bytes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseDetailActivityTest extends AppTestSupport {

    private static JSONObject house(int id) {
        return server.store().byId("houses", id);
    }

    /**
     * Waits until the scroll view and both more-like links are visible, which the tests take to
     * mean the house and its neighbour lists have loaded. A house that never loads makes this wait
     * fail, so the unknown-house test builds its activity directly.
     */
    private static HouseDetailActivity open(int houseId) {
        HouseDetailActivity activity = Robolectric.buildActivity(HouseDetailActivity.class,
                new Intent().putExtra("houseId", houseId)).setup().get();
        waitFor("the house and its neighbours", () -> activity.findViewById(R.id.house_scroll).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.tv_more_like_house).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.tv_more_like_building).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Throws if the list has no adapter yet; callers use it only after open has waited.
     */
    private static int rows(android.app.Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Matches one user's browse logs for house 1 only (browseId 1, browseType 1). The operate
     * value separates kinds of record: the tests expect 3 after viewing, 2 after following and 1
     * after choosing a placard.
     */
    private static List<JSONObject> logs(int userId, int operate) {
        return server.store().where("browseLogs", r -> r.getIntValue("userId") == userId
                && r.getIntValue("browseId") == 1 && r.getIntValue("browseType") == 1 && r.getIntValue("operate") == operate);
    }

    /**
     * Scans every dialog Robolectric has seen shown and keeps the last one still showing, so when
     * a second CommonDialog opens over the first, the newer one is returned. Fails the test if
     * none is showing.
     */
    private static CommonDialog lastCommonDialog() {
        CommonDialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommonDialog && d.isShowing()) last = (CommonDialog) d;
        }
        assertNotNull(last);
        return last;
    }

    private static File awaitDownload(String suffix) {
        File dir = new File(Constant.cachePath, "freemarker");
        // A one-element array carries the found file out of the lambda, whose captured locals must
        // be effectively final.
        File[] found = new File[1];
        waitFor("the download of " + suffix, () -> {
            // listFiles returns null while the folder does not exist, which counts as not found.
            File[] files = dir.listFiles((d, n) -> n.endsWith(suffix));
            found[0] = files != null && files.length > 0 ? files[0] : null;
            // Both the file and the saved toast are required, so the caller reads the file only
            // after the app has reported the save.
            return found[0] != null && "已保存到/house/freemarker中".equals(ShadowToast.getTextOfLatestToast());
        });
        return found[0];
    }

    /** The text lines of a placard PDF (hex strings in UTF-16BE). */
    private static String pdfText(byte[] pdf) {
        StringBuilder out = new StringBuilder();
        // Reads the bytes as US-ASCII and picks every uppercase hex string drawn with the Tj
        // operator; lowercase hex and literal strings are not matched.
        Matcher m = Pattern.compile("<([0-9A-F]+)> Tj").matcher(new String(pdf, StandardCharsets.US_ASCII));
        while (m.find()) {
            // Each two hex digits make one byte, and the bytes are decoded as UTF-16BE. For
            // example, <0041> gives bytes 0x00 0x41 and the text A. Each match becomes one line.
            byte[] b = new byte[m.group(1).length() / 2];
            for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(m.group(1).substring(2 * i, 2 * i + 2), 16);
            out.append(new String(b, StandardCharsets.UTF_16BE)).append('\n');
        }
        return out.toString();
    }

    @Test
    public void showsTheHouseItsBuildingBrokersMapAndNeighbours() {
        int userId = loginAs("13911110001").getUserId();
        HouseDetailActivity activity = open(1);
        JSONObject h = house(1);

        // House 1 has two pictures, so the counter starts at 1 / 2.
        assertEquals("1 / 2", text(activity, R.id.tv_page));
        assertEquals("11000", text(activity, R.id.tv_price));
        assertTrue(text(activity, R.id.tv_house_address).contains(h.getString("housesTitle")));
        assertEquals("此房源入选深圳热租榜第1名", text(activity, R.id.tv_ranking));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.layout_lab)).getChildCount());
        assertEquals(12, rows(activity, R.id.re_houseInformation));
        assertEquals(6, rows(activity, R.id.re_deal));
        assertEquals(14, rows(activity, R.id.recy_building));
        assertEquals(2, rows(activity, R.id.re_broker));
        assertEquals("经纪人王先生", activity.tv_contacts_name.getText().toString());
        assertEquals("某某置业", text(activity, R.id.tv_building_developers));
        // The map's first marker must sit at the house's coordinates.
        assertEquals(new LatLng(22.5431, 113.9456), activity.mapview_house.getMap().getMarkers().get(0).getPosition());
        assertEquals("resumed", activity.mapview_house.getLifecycleState());
        assertEquals(5, rows(activity, R.id.recy_like_house));
        assertEquals(3, rows(activity, R.id.recy_like_building));
        // Opening the detail as a logged-in user records exactly one view log.
        assertEquals(1, logs(userId, 3).size());

        click(activity.findViewById(R.id.tv_more_info));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_more_information).getVisibility());
        assertEquals(h.getString("coreBuying"), text(activity, R.id.tv_coreBuying));

        // The more-like-houses link opens the house list for the first entry of
        // Constant.houseBuildingType.
        click(activity.findViewById(R.id.tv_more_like_house));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(Constant.houseBuildingType[0], more.getStringExtra("houseBuildingType"));
    }

    @Test
    public void aLongGridRowOpensTheTextDetailWithTheFullTexts() {
        loginAs("13911110002");
        HouseDetailActivity activity = open(1);
        RecyclerView grid = activity.findViewById(R.id.re_houseInformation);
        View longRow = null;
        // Finds the first grid cell whose ellipsis icon is visible, meaning its text was cut; only
        // cells already laid out as children are searched.
        for (int i = 0; i < grid.getChildCount() && longRow == null; i++) {
            if (grid.getChildAt(i).findViewById(R.id.img_ellipsize).getVisibility() == View.VISIBLE) {
                longRow = grid.getChildAt(i).findViewById(R.id.tv_information);
            }
        }
        assertNotNull("a row too long for its cell", longRow);
        click(longRow);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextViewDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries house id 1, and the default of -1 tells an absent extra from a real
        // id.
        assertEquals(1, intent.getIntExtra("HouseInfoResponse", -1));

        // Builds the text detail from the same Intent and waits until it has fetched and shown the
        // house's texts.
        TextViewDetailActivity detail = Robolectric.buildActivity(TextViewDetailActivity.class, intent).setup().get();
        JSONObject h = house(1);
        waitFor("the texts", () -> h.getString("coreBuying").equals(text(detail, R.id.tv_coreBuying)));
        assertEquals(h.getString("housesCharacteristic"), text(detail, R.id.tv_housesCharacteristic));
        assertEquals(h.getString("regionalAllocation"), text(detail, R.id.tv_detail1));
        assertEquals("业主直租", text(detail, R.id.tv_specialList_lab1));
        assertEquals(12, rows(detail, R.id.recy_detail_1));
        assertEquals(6, rows(detail, R.id.recy_detail_2));
    }

    @Test
    public void aPictureOpensTheBigPictureViewerThatPagesThroughAllOfThem() {
        loginAs("13911110003");
        HouseDetailActivity activity = open(1);
        click(activity.viewpager_house.getChildAt(0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigPictureActivity.class.getName(), intent.getComponent().getClassName());
        // The picture list sent to the viewer, turned back into JSON, must equal the stored one.
        assertEquals(house(1).getJSONArray("pictureList"), com.alibaba.fastjson.JSON.toJSON(intent.getSerializableExtra("pictureList")));

        BigPictureActivity big = Robolectric.buildActivity(BigPictureActivity.class, intent).setup().get();
        ViewPager pager = big.findViewById(R.id.viewpager_picture);
        assertEquals("1 / 2", text(big, R.id.tv_page));
        // Two pictures give four pages, with one extra page at each end for wrapping. Page 2 shows
        // 2 / 2, and moving to page 3 shows 1 / 2 and jumps the pager back to page 1.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals("2 / 2", text(big, R.id.tv_page));
        pager.setCurrentItem(3);
        assertEquals("1 / 2", text(big, R.id.tv_page));
        assertEquals(1, pager.getCurrentItem());
        // Tapping a picture closes the viewer.
        click(pager.getChildAt(0));
        assertTrue(big.isFinishing());
    }

    @Test
    public void followThenUnfollowChangesTheIconAndTheServersList() {
        int userId = loginAs("13911110004").getUserId();
        HouseDetailActivity activity = open(1);
        TextView follow = activity.findViewById(R.id.tv_follow);
        // Index 1 of getCompoundDrawables is the top drawable, and its resource id shows the
        // follow icon state.
        assertEquals(R.drawable.icon_follow, shadowOf(follow.getCompoundDrawables()[1]).getCreatedFromResId());

        click(follow);
        // The icon switches on the click itself, before the server has recorded the follow, so the
        // log is waited for separately.
        assertEquals(R.drawable.icon_check_follow, shadowOf(follow.getCompoundDrawables()[1]).getCreatedFromResId());
        waitFor("the follow", () -> logs(userId, 2).size() == 1);

        // A fresh activity must read the followed state back, shown by isChoose being 1, and
        // unfollowing must flip the icon and remove the log.
        HouseDetailActivity again = open(1);
        assertEquals(1, again.isChoose);
        click(again.findViewById(R.id.tv_follow));
        assertEquals(R.drawable.icon_follow, shadowOf(((TextView) again.findViewById(R.id.tv_follow)).getCompoundDrawables()[1]).getCreatedFromResId());
        waitFor("the unfollow", () -> logs(userId, 2).isEmpty());
    }

    @Test
    public void thePlacardDownloadsTheHousesPdfAndJpg() throws Exception {
        int userId = loginAs("13911110005").getUserId();
        // Storage permissions are granted before opening, so the download goes ahead without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HouseDetailActivity activity = open(1);
        String title = house(1).getString("housesTitle");

        click(activity.findViewById(R.id.img_placard));
        CommonDialog choice = lastCommonDialog();
        // This user's dialog offers the Constant.placard choices, and the first one asks for the
        // PDF.
        assertEquals(Constant.placard[0], text2(choice, R.id.tv_click1));
        click(choice.findViewById(R.id.tv_click1));
        String pdf = pdfText(Files.readAllBytes(awaitDownload("house1.pdf").toPath()));
        // The PDF must carry the title and the rent but no contact line for this user.
        assertTrue(pdf, pdf.contains(title) && pdf.contains("11000") && !pdf.contains("联系人"));
        waitFor("the choice", () -> logs(userId, 1).size() == 1);

        // Clears the earlier saved toast, so the next awaitDownload cannot be satisfied by it.
        ShadowToast.reset();
        click(activity.findViewById(R.id.img_placard));
        click(lastCommonDialog().findViewById(R.id.tv_click2));
        byte[] jpg = Files.readAllBytes(awaitDownload("house1.jpg").toPath());
        String comment = new String(jpg, StandardCharsets.UTF_8);
        // The JPG must start with the FF D8 marker and carry the title as UTF-8 text inside its
        // bytes, again without a contact line.
        assertTrue(jpg[0] == (byte) 0xFF && jpg[1] == (byte) 0xD8 && comment.contains(title) && !comment.contains("联系人"));
    }

    @Test
    public void aPlacardThatFailsToDownloadSaysSoAndLeavesNoFile() {
        loginAs("13911110009");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HouseDetailActivity activity = open(1);
        // Points the loaded house's PDF address at house999.pdf, for which no house exists, so the
        // download must fail.
        activity.mController.response.getHousesInfoResp().setPdfUrl(server.baseUrl() + "freemarker/placard/house999.pdf");
        click(activity.findViewById(R.id.img_placard));
        click(lastCommonDialog().findViewById(R.id.tv_click1));
        waitFor("the failure", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download must not leave a partial file behind.
        assertFalse(new File(new File(Constant.cachePath, "freemarker"), "house999.pdf").exists());
    }

    @Test
    public void aHouseWithoutRenovationOpens() {
        loginAs("13911110010");
        // A clone of house 1 without its id and renovation is stored under a fresh id.
        JSONObject bare = (JSONObject) house(1).clone();
        bare.remove("id");
        bare.remove("renovation");
        server.store().add("houses", bare);
        try {
            HouseDetailActivity activity = open(bare.getIntValue("id"));
            // A missing renovation must still give the full 12 information cells.
            assertEquals(12, rows(activity, R.id.re_houseInformation));
        } finally {
            // Removing the clone keeps the stored houses unchanged for other tests.
            server.store().remove("houses", bare.getIntValue("id"));
        }
    }

    private static String text2(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void anAdminChoosesThePlacardWithTheirContact() throws Exception {
        loginAs("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HouseDetailActivity activity = open(2);

        click(activity.findViewById(R.id.img_placard));
        CommonDialog contact = lastCommonDialog();
        // This account's first dialog offers the Constant.placardPhone choices. Picking the first
        // opens the placard choice dialog on top, which lastCommonDialog then returns.
        assertEquals(Constant.placardPhone[0], text2(contact, R.id.tv_click1));
        click(contact.findViewById(R.id.tv_click1));
        click(lastCommonDialog().findViewById(R.id.tv_click1));
        String pdf = pdfText(Files.readAllBytes(awaitDownload("house2.pdf").toPath()));
        // This PDF carries the contact name and phone of the logged-in account.
        assertTrue(pdf, pdf.contains(house(2).getString("housesTitle")) && pdf.contains("联系人: 管理员  电话: 13800000000"));
    }

    @Test
    public void shareOffersAPngOfTheScreen() throws Exception {
        loginAs("13911110006");
        HouseDetailActivity activity = open(1);
        click(activity.findViewById(R.id.tv_share));
        // Sharing starts a chooser that wraps an ACTION_SEND of a PNG.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The text is the house name with tab characters taken out.
        assertEquals(text(activity, R.id.tv_name).replace("\t", ""), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri's last path segment names the file saved under Constant.picCachePath.
        File png = new File(Constant.picCachePath, uri.getLastPathSegment());
        byte[] bytes = Files.readAllBytes(png.toPath());
        // Bytes 1 to 3 of a PNG signature spell PNG, and the size check shows a drawn screenshot
        // rather than an empty image.
        assertTrue(bytes.length > 1000 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');
    }

    @Test
    public void callAsksThePermissionAndDials() {
        loginAs("13911110007");
        HouseDetailActivity activity = open(1);
        click(activity.findViewById(R.id.tv_contacts_phone));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Clicking the phone asks for CALL_PHONE first; under Robolectric the request shows up as
        // a started REQUEST_PERMISSIONS Intent.
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After granting the permission, the result is delivered by hand with the recorded request
        // code and must lead to a call.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is Constant.servicePhone.
        assertEquals("tel:" + Constant.servicePhone, call.getDataString());
    }

    @Test
    public void chatSendsTheHouseCardToTheFirstBrokersConversation() {
        loginAs("13911110009");
        HouseDetailActivity activity = open(1);
        // Counts the conversation with account 2 before clicking, so the check holds whatever it
        // already contains.
        int before = NIMClient.getService(MsgService.class).queryMessages("2").size();
        click(activity.findViewById(R.id.tv_send_msg));
        List<IMMessage> conversation = NIMClient.getService(MsgService.class).queryMessages("2");
        assertEquals(before + 1, conversation.size());
        // The newest message carries the house card with house 1's id and its monthly rent text.
        UikitHouseAttachment card = (UikitHouseAttachment) conversation.get(conversation.size() - 1).getAttachment();
        assertEquals(1, card.getId());
        assertEquals("11000元/月", card.getMonthRent());
        // The chat then opens for the same account, 2.
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("account"));
    }

    @Test
    public void anUnknownHouseShowsTheServersMessage() {
        loginAs("13911110008");
        // Built directly instead of through open, because house 999 is not in the store and the
        // house view never becomes visible.
        HouseDetailActivity activity = Robolectric.buildActivity(HouseDetailActivity.class,
                new Intent().putExtra("houseId", 999)).setup().get();
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("房源不存在", ShadowToast.getTextOfLatestToast());
        // The server's message is toasted, the house view stays hidden and the screen stays open.
        assertEquals(View.GONE, activity.findViewById(R.id.house_scroll).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
