/*
 * Robolectric tests for the office building upload form. They cover a new upload, editing the
 * user's own upload, the metro line and station picker with its asynchronous station loads, album
 * and camera photos, the Realm draft, and validation. open waits for the option lists the pickers
 * read. pick and pickMetro drive wheel dialogs, searchBuilding runs the name search screen and
 * returns its result, and submit resets the click debounce before tapping. Results are checked
 * against the server store's "buildings" rows, toasts, and the Realm draft.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.ImgUtil;
import com.example.administrator.housedemo.featuer.info.RealmInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.view.problem_feedback.DeletePictureActivity;
import com.example.administrator.housedemo.featuer.server.MBOService;
import com.example.administrator.housedemo.view.upload_house_building.search.UploadSearchActivity;
import com.weigan.loopview.LoopView;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import io.realm.Realm;

import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.allow;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.answer;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.choose;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.crop;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadBuildingActivityTest extends AppTestSupport {

    public static UploadBuildingActivity open(Intent intent) {
        UploadBuildingActivity a = Robolectric.buildActivity(UploadBuildingActivity.class, intent).setup().get();
        // All four lists are waited for because the wheels and the metro line picker read from
        // them; tapping earlier would open a wheel with no entries.
        waitFor("the option lists", () -> a.controller.metroLineList.size() > 0 && a.controller.parkIdList.size() > 0
                && a.controller.businessAreaList.size() > 0 && a.controller.airConditionerList.size() > 0);
        return a;
    }

    static UploadBuildingActivity openNew() {
        // Type 1 is a blank form. The editing test passes 2 together with updateBuildingId and
        // updateBuilding.
        return open(new Intent().putExtra("uploadBuildingType", 1));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a field and accepts its wheel's choice (the first entry, or the given one). */
    static void pick(Activity a, int id, int index) {
        click(a.findViewById(id));
        // The click has just shown the wheel dialog, so the latest dialog is that wheel. tv_ok
        // accepts the chosen position, and fillRequired uses index 1, the second entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LoopView) dialog.findViewById(R.id.loop_view)).setCurrentPosition(index);
        click(dialog.findViewById(R.id.tv_ok));
    }

    /** The building name search: types the text and taps the first result. */
    static void searchBuilding(Activity a, int uploadHouseType, String name) {
        // Tapping the name field must already have started the search for result with request code
        // 202 and the given uploadHouseType; the test asserts both before running that screen
        // itself.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(202, started.requestCode);
        assertEquals(uploadHouseType, started.intent.getIntExtra("uploadHouseType", -1));
        UploadSearchActivity search = Robolectric.buildActivity(UploadSearchActivity.class, started.intent).setup().get();
        type(search, R.id.edit_search, name);
        RecyclerView list = search.findViewById(R.id.recy_search);
        // Exactly one result row is expected, so the typed name must match a single building.
        waitFor("the search results", () -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        assertTrue(search.isFinishing());
        // Handing the search screen's result code and intent back is what fills the form's name
        // text and tag.
        shadowOf(a).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    public static RecyclerView metroRows(UploadBuildingActivity a) {
        RecyclerView rows = a.findViewById(R.id.recy_metroStationResp);
        // The wait ends when the RecyclerView has bound one child per entry of addressesList.
        waitFor("the metro rows", () -> rows.getChildCount() == a.addressesList.size());
        return rows;
    }

    /** Opens the line and station picker of row i, turns the line wheel to `line` and accepts. */
    static void pickMetro(UploadBuildingActivity a, int i, int line) throws Exception {
        click(metroRows(a).getChildAt(i).findViewById(R.id.tv_line));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LoopView) dialog.findViewById(R.id.loop_view1)).setCurrentPosition(line);
        // The line change swaps in an empty station list, which only that line's answer fills.
        java.lang.reflect.Field stations = dialog.getClass().getDeclaredField("list");
        stations.setAccessible(true);
        // The list is read after the wheel has turned, so the wait watches the new line's list
        // object, which the station answer fills.
        List<?> lineStations = (List<?>) stations.get(dialog);
        waitFor("the line's stations", () -> !lineStations.isEmpty());
        // Idling the main looper runs any posted updates from the station answer before OK is
        // tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(dialog.findViewById(R.id.tv_ok));
    }

    /** Opens row 0's picker of a new form, once the first line's stations have come up. */
    static Dialog metroPicker(UploadBuildingActivity a) {
        click(metroRows(a).getChildAt(0).findViewById(R.id.tv_line));
        // The first line's first station "高新园" lands in row 0 once its stations load. Later line
        // changes in the tests start from that loaded state.
        waitFor("the stations", () -> "高新园".equals(a.addressesList.get(0).getStation()));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps submit as a user would, more than a second after any earlier tap. */
    public static void submit(Activity a) throws Exception {
        // lastClickTime is a static field, so null is the target. Zeroing it lets a test submit
        // twice; without it a second tap within a second would be ignored.
        java.lang.reflect.Field last = MyUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(a.findViewById(R.id.tv_submit));
    }

    static void fillRequired(UploadBuildingActivity a) {
        // Seven wheel fields each take their second entry; for tv_parkId that is "福田中心商务区".
        for (int id : new int[]{R.id.tv_parkId, R.id.tv_businessStatus, R.id.tv_businessArea, R.id.tv_propertyClass,
                R.id.tv_buildingType, R.id.tv_buildingStructure, R.id.tv_airConditioner}) {
            pick(a, id, 1);
        }
        int[] edits = {R.id.edit_label1, R.id.edit_label2, R.id.edit_label3, R.id.edit_managementFee, R.id.edit_estateManagement,
                R.id.edit_utilizationRate, R.id.edit_mainFloor, R.id.edit_elevator, R.id.edit_operator, R.id.edit_developers,
                R.id.edit_extensive, R.id.edit_standardArea, R.id.edit_parkingSpacesNumber, R.id.edit_parkingFee, R.id.edit_averagePrice};
        // Each edit gets "v" plus the id's last two decimal digits; an id ending in 37 gives
        // "v37". The new-building test checks label1 this way.
        for (int id : edits) type(a, id, "v" + id % 100);
    }

    @Test
    public void newBuildingWithSearchMetroAndPhotosIsStoredAndTheDraftCleared() throws Exception {
        int userId = loginAs("13933330001").getUserId();
        UploadBuildingActivity a = openNew();
        assertEquals("盘源信息", text(a, R.id.toolbar_title));
        fillRequired(a);
        assertEquals("福田中心商务区", text(a, R.id.tv_parkId));
        assertEquals("乙级", text(a, R.id.tv_propertyClass));

        click(a.findViewById(R.id.tv_officeBuildingName));
        // Searching "卓越" as type 2 fills the name "卓越时代广场", and the field's tag holds the String
        // "2".
        searchBuilding(a, 2, "卓越");
        assertEquals("卓越时代广场", text(a, R.id.tv_officeBuildingName));
        assertEquals("2", a.findViewById(R.id.tv_officeBuildingName).getTag());

        // Line wheel index 1 sets row 0 to "2号线" with that line's first station "后海"; the exit is
        // typed into the row afterwards.
        pickMetro(a, 0, 1);
        ((EditText) metroRows(a).getChildAt(0).findViewById(R.id.edit_exit)).setText("B口");
        assertEquals("2号线", a.addressesList.get(0).getLine());
        assertEquals("后海", a.addressesList.get(0).getStation());

        // The album closed without a choice keeps the add tile; then one album photo and one camera photo.
        RecyclerView grid = a.findViewById(R.id.recy_picture);
        // Tile 0 is the add tile. The album is chosen and the album result 1002 comes back
        // cancelled, so pictureList keeps only the add entry.
        click(grid.getChildAt(0));
        choose(2);
        assertEquals(4, allow(a));
        answer(a, 1002, Activity.RESULT_CANCELED, null);
        assertEquals("[add]", a.pictureList.toString());
        // case2.png is copied into the public pictures directory as b.png so the image selector
        // lists it. The selector row equal to its absolute path is clicked.
        File albumPicture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "b.png");
        albumPicture.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/data/files/case2.png"), albumPicture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        click(grid.getChildAt(0));
        choose(2);
        allow(a);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, picker.intent).setup().get();
        ListView list = selector.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(albumPicture.getAbsolutePath())) list.performItemClick(null, i, i);
        }
        click(selector.getConfirmButton());
        shadowOf(a).receiveResult(picker.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        waitFor("the album upload", () -> a.uploadPicture.size() == 1);
        // After the album upload, the photo is tile 0 and the add tile is tile 1. The camera then
        // gives a second upload and three tiles: two photos and the add tile.
        click(grid.getChildAt(1));
        choose(1);
        assertEquals(3, allow(a));
        answer(a, 1, Activity.RESULT_OK, null);
        crop(a);
        waitFor("the photo upload", () -> a.uploadPicture.size() == 2);
        waitFor("three tiles", () -> grid.getChildCount() == 3);

        submit(a);
        waitFor("the screen to close", a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The stored row maps the park choice to entryName and the business area to
        // businessDistrictName. Metro rows are sent as exit, line and station, and both pictures
        // are kept.
        JSONObject row = server.store().first("buildings", r -> r.getIntValue("userId") == userId);
        assertEquals("卓越时代广场", row.getString("officeBuildingName"));
        assertEquals("福田中心商务区", row.getString("entryName"));
        assertEquals("福田中心区", row.getString("businessDistrictName"));
        assertEquals("[{\"exit\":\"B口\",\"line\":\"2号线\",\"station\":\"后海\"}]", row.getJSONArray("metroStationList").toJSONString());
        assertEquals("v" + R.id.edit_label1 % 100, row.getJSONObject("labelList").getString("label1"));
        assertEquals(2, row.getJSONArray("pictureList").size());
        assertTrue(served(row.getJSONArray("pictureList").getString(1)));
        // A successful submit leaves no building draft in Realm.
        assertNull(RealmInfo.getBuildingRealm(Realm.getDefaultInstance()));
    }

    @Test
    public void editingMyUploadOpensFilledWithItsMetroLinesAndChangesIt() throws Exception {
        int userId = loginAs("13933330002").getUserId();
        // This builds a row as if this user had uploaded it before, with one metro row and one
        // picture served from the test server. Adding it to the store gives it the id passed as
        // updateBuildingId.
        JSONObject row = JSON.parseObject("{\"officeBuildingName\":\"我的大厦\",\"entryName\":\"前海自贸区\",\"businessStatus\":\"核心商圈\","
                + "\"businessDistrictName\":\"前海\",\"averagePrice\":\"100\",\"labelList\":{\"label1\":\"a\",\"label2\":\"b\",\"label3\":\"c\"},"
                + "\"metroStationList\":[{\"line\":\"1号线\",\"station\":\"深大\",\"exit\":\"C口\"}],\"pictureList\":[\"" + server.baseUrl() + "files/building1.png\"]}");
        row.put("userId", userId);
        server.store().add("buildings", row);
        HousesInfoResp building = JSON.parseObject(row.toJSONString(), HousesInfoResp.class);
        UploadBuildingActivity a = open(new Intent().putExtra("uploadBuildingType", 2)
                .putExtra("updateBuildingId", row.getIntValue("id")).putExtra("updateBuilding", building));
        assertEquals("我的大厦", text(a, R.id.tv_officeBuildingName));
        assertEquals("前海", text(a, R.id.tv_businessArea));
        assertEquals("a", text(a, R.id.edit_label1));
        // The saved line "1号线" must come back as lineId 1, so the picker can turn to that line.
        assertEquals(1, a.addressesList.get(0).getLineId());
        // The existing picture URL is followed by the add tile.
        assertEquals("[" + server.baseUrl() + "files/building1.png, add]", a.pictureList.toString());

        // The saved line's stations come up in the picker: the row keeps its station.
        pickMetro(a, 0, 0);
        assertEquals("深大", a.addressesList.get(0).getStation());

        fillRequired(a);
        type(a, R.id.edit_averagePrice, "150");
        submit(a);
        waitFor("the screen to close", a::isFinishing);
        // These read the very row object added above, so they pass only if the update changes that
        // stored row. The count of 1 checks that no second row was added.
        assertEquals("150", row.getString("averagePrice"));
        assertEquals("C口", row.getJSONArray("metroStationList").getJSONObject(0).getString("exit"));
        assertEquals(1, server.store().where("buildings", r -> r.getIntValue("userId") == userId).size());
    }

    @Test
    public void theStationWheelTurnedWhileTheNewLinesStationsLoadIsIgnored() {
        loginAs("13933330005");
        UploadBuildingActivity a = openNew();
        Dialog dialog = metroPicker(a);
        ((LoopView) dialog.findViewById(R.id.loop_view1)).setCurrentPosition(1);
        ((LoopView) dialog.findViewById(R.id.loop_view2)).setCurrentPosition(1);
        waitFor("the second line's stations", () -> "后海".equals(a.addressesList.get(0).getStation()));
    }

    @Test
    public void twoQuickLineChangesShowOnlyTheLastLinesStations() {
        loginAs("13933330006");
        UploadBuildingActivity a = openNew();
        Dialog dialog = metroPicker(a);
        LoopView lines = dialog.findViewById(R.id.loop_view1);
        lines.setCurrentPosition(1);
        lines.setCurrentPosition(0);
        // One second of wall time passes so the answers to both line changes can arrive before the
        // station wheel is turned.
        long answered = System.currentTimeMillis() + 1000;
        waitFor("both answers", () -> System.currentTimeMillis() > answered);
        // The first line has three stations: a fifth wheel item would be another line's.
        ((LoopView) dialog.findViewById(R.id.loop_view2)).setCurrentPosition(4);
        assertEquals("高新园", a.addressesList.get(0).getStation());
    }

    @Test
    public void aFailedStationRequestAfterALineChangeLeavesNoStationOfTheOldLine() throws Exception {
        loginAs("13933330007");
        UploadBuildingActivity a = openNew();
        Dialog dialog = metroPicker(a);
        int closed;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening on it,
        // so requests to that base URL fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The finally block restores the real base URL so later requests in this and other tests
        // reach the test server.
        MBOService.setBaseUrl("http://localhost:" + closed + "/");
        try {
            ((LoopView) dialog.findViewById(R.id.loop_view1)).setCurrentPosition(1);
            waitFor("the failed request", () -> a.addressesList.get(0).getStation() == null);
        } finally {
            MBOService.setBaseUrl(server.baseUrl());
        }
        // After the failed request the row has the new line but no station from the old line.
        assertEquals("2号线", a.addressesList.get(0).getLine());
    }

    @Test
    public void aHalfFilledNewFormComesBackFromTheDraftAfterLoggingInAgain() throws Exception {
        loginAs("13933330003");
        UploadBuildingActivity a = openNew();
        // Index 2 gives "前海自贸区". With a typed label, a picked metro row and a second blank row,
        // the back button finishes the screen and leaves a draft for this user.
        pick(a, R.id.tv_parkId, 2);
        type(a, R.id.edit_label1, "近地铁");
        pickMetro(a, 0, 0);
        click(a.findViewById(R.id.tv_add_metroStationResp));
        click(a.findViewById(R.id.img_tool_back));
        assertTrue(a.isFinishing());
        DataProviderFactory.deleteDataProvide(a);
        loginAs("13933330003");

        UploadBuildingActivity again = openNew();
        assertEquals("前海自贸区", text(again, R.id.tv_parkId));
        assertEquals("近地铁", text(again, R.id.edit_label1));
        assertEquals(2, metroRows(again).getChildCount());
        assertEquals("高新园", again.addressesList.get(0).getStation());
        assertEquals(1, again.addressesList.get(0).getLineId());
    }

    /** Deletes the latest camera photo's tile through the big picture screen, as a user does. */
    static void deleteLatestCameraPhoto(Activity a, List<String> pictureList) {
        RecyclerView grid = a.findViewById(R.id.recy_picture);
        // The camera photo's tile is found at the index of its cache path in pictureList, since
        // the grid shows tiles in pictureList order.
        click(grid.getChildAt(pictureList.indexOf(Constant.picCachePath + "/" + ImgUtil.photoName)));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        DeletePictureActivity big = Robolectric.buildActivity(DeletePictureActivity.class, started.intent).setup().get();
        click(big.findViewById(R.id.img_delete));
        shadowOf(a).receiveResult(started.intent, shadowOf(big).getResultCode(), shadowOf(big).getResultIntent());
    }

    @Test
    public void aDeletedCameraPhotoTakesItsOwnUploadAlong() throws Exception {
        loginAs("13933330005");
        UploadBuildingActivity a = openNew();
        // Permissions are granted up front, so the loop needs no permission answers.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = a.findViewById(R.id.recy_picture);
        for (int i = 1; i <= 2; i++) {
            int uploads = i;
            // The last child is always the add tile, so each round adds a photo after the previous
            // one.
            click(grid.getChildAt(grid.getChildCount() - 1));
            choose(1);
            answer(a, 1, Activity.RESULT_OK, null);
            crop(a);
            // After round i there are i uploads and i + 1 tiles, counting the add tile.
            waitFor("the photo upload", () -> a.uploadPicture.size() == uploads && grid.getChildCount() == uploads + 1);
        }
        String firstPhoto = a.uploadPicture.get(0);
        // The second photo's tile is deleted.
        deleteLatestCameraPhoto(a, a.pictureList);
        // Deleting the tile must also drop its upload, leaving only the first photo's.
        assertEquals("[" + firstPhoto + "]", a.uploadPicture.toString());
    }

    @Test
    public void metroRowsAreAddedAndRemovedAndMustBeCompleteOrBlank() throws Exception {
        loginAs("13933330004");
        UploadBuildingActivity a = openNew();
        View delete = a.findViewById(R.id.tv_delete_metroStationResp);
        // Only one row exists at first and delete is hidden. Two adds make 3 rows and show it; two
        // deletes return to 1 row and hide it again.
        assertFalse(delete.isShown());
        click(a.findViewById(R.id.tv_add_metroStationResp));
        click(a.findViewById(R.id.tv_add_metroStationResp));
        assertEquals(3, metroRows(a).getChildCount());
        assertTrue(delete.isShown());
        click(delete);
        click(delete);
        assertEquals(1, metroRows(a).getChildCount());
        assertFalse(delete.isShown());

        // A required field left empty is named and nothing is sent.
        int before = server.store().all("buildings").size();
        // With every field empty, submit shows a toast naming one required field and sends
        // nothing; before is compared with the count at the end.
        submit(a);
        assertEquals("请选择所在商圈", ShadowToast.getTextOfLatestToast());

        fillRequired(a);
        click(a.findViewById(R.id.tv_officeBuildingName));
        searchBuilding(a, 2, "科兴");
        // A row with a line but no exit is incomplete; a blank one alone leaves no station at all.
        pickMetro(a, 0, 0);
        // The picked line has a station but no exit, so the row counts as incomplete. Replacing
        // all rows with one blank BuildingAddress gets the same toast, so at least one complete
        // row is needed.
        submit(a);
        assertEquals("请填写完整地铁站点选项", ShadowToast.getTextOfLatestToast());
        a.addressesList.clear();
        a.addressesList.add(new com.example.administrator.housedemo.featuer.mbo.enty.BuildingAddress());
        submit(a);
        assertEquals("请填写完整地铁站点选项", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(before, server.store().all("buildings").size());
    }
}
