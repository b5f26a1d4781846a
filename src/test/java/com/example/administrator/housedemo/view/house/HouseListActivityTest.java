/*
 * Robolectric tests of HouseListActivity run against the test server's store. They cover paging
 * through the house list, the building list, narrowing by a district picked in the search screen,
 * a repeated search, and a house with no metro station in its address. Each test opens the
 * activity with an Intent whose houseBuildingType extra picks houses or buildings, waits on the
 * adapter's row count, then checks the rows, the refresh layout's paging state and the Intents
 * that clicks start. Tests that add houses remove them in a finally block, since the other tests
 * count the six houses already in the store.
 */
package com.example.administrator.housedemo.view.house;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.example.administrator.housedemo.view.home_page.HomePageFragmentTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseListActivityTest extends AppTestSupport {

    /**
     * setup() runs the activity through its lifecycle up to visible, so its views exist when this
     * returns.
     */
    static HouseListActivity open(Intent intent) {
        return Robolectric.buildActivity(HouseListActivity.class, intent).setup().get();
    }

    /**
     * Gives -1 while no adapter is attached, so wait conditions on a count stay false instead of
     * throwing before the list is set up.
     */
    public static int count(HouseListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.re_house);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static Intent list(String type) {
        return new Intent().putExtra("houseBuildingType", type);
    }

    @Test
    public void houseListPagesToTheEndAndARowOpensTheHouse() {
        // Eight clones of house 5, each with its id removed, are added so the store gives them
        // fresh ids; with the six stored houses that makes 14, which needs two pages.
        List<JSONObject> added = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            JSONObject house = (JSONObject) server.store().byId("houses", 5).clone();
            house.remove("id");
            house.put("housesTitle", "加推房源" + i);
            server.store().add("houses", house);
            added.add(house);
        }
        try {
            HouseListActivity activity = open(list("房源"));
            assertEquals("房源列表", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
            // The first page holds 10 of the 14 houses.
            waitFor("the first page", () -> count(activity) == 10);
            SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_house);
            assertTrue(refresh.autoLoadMore());
            // The second load adds the remaining 4, so 10 + 4 = 14, and isLoading must also be
            // false before loading more again.
            waitFor("the second page", () -> count(activity) == 14 && !refresh.isLoading());
            // A further load finds nothing, so the layout must end in its no-more-data state with
            // the count still 14.
            assertTrue(refresh.autoLoadMore());
            waitFor("the end", refresh::isNoMoreData);
            assertEquals(14, count(activity));

            // The first row is house 1, whose id must reach the detail screen as the houseId
            // extra.
            click(firstRow(activity.findViewById(R.id.re_house)).findViewById(R.id.layout_house));
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.example.administrator.housedemo.view.house.detail.HouseDetailActivity", detail.getComponent().getClassName());
            assertEquals(1, detail.getIntExtra("houseId", 0));
        } finally {
            // Relies on add having filled in each clone's id, since removal is by that id.
            for (JSONObject house : added) {
                server.store().remove("houses", house.getIntValue("id"));
            }
        }
    }

    @Test
    public void buildingListShowsBuildingRowsThatOpenTheBuilding() {
        // The other type value switches both the title and the rows to buildings, and the store
        // yields four.
        HouseListActivity activity = open(list("盘源"));
        assertEquals("盘源列表", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        waitFor("the buildings", () -> count(activity) == 4);
        RecyclerView rows = activity.findViewById(R.id.re_house);
        assertEquals("科兴科学园", ((TextView) firstRow(rows).findViewById(R.id.tv_building_name)).getText().toString());
        click(firstRow(rows).findViewById(R.id.layout_building));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.administrator.housedemo.view.building.BuildingDetailActivity", detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("buildingId", 0));
    }

    @Test
    public void aSearchFromTheListNarrowsItToTheChosenDistrict() {
        loginAs("13911110011");
        HouseListActivity activity = open(list("房源"));
        // Only the six stored houses, so a single page.
        waitFor("the first page", () -> count(activity) == 6);
        click(activity.findViewById(R.id.tv_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.administrator.housedemo.view.search.SearchActivity", search.getComponent().getClassName());
        // The search screen is told to come back to this list rather than open another.
        assertTrue(search.getBooleanExtra("showHouseList", false));

        SearchList district = new SearchList();
        district.setRemark("商圈");
        district.setNote("科技园");
        // The result, sent with code 200, carries the chosen district entry, the typed word and a
        // new type, so the list turns into the district's two buildings and shows the word in the
        // search box.
        shadowOf(activity).receiveResult(search, 200, new Intent().putExtra("SearchEntry", district)
                .putExtra("SearchWord", "科技").putExtra("houseBuildingType", "盘源"));
        waitFor("the district's buildings", () -> count(activity) == 2);
        assertEquals("科技", ((TextView) activity.findViewById(R.id.tv_search)).getText().toString());
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_house);
        assertTrue(refresh.autoLoadMore());
        // Both buildings fit on one page, so loading more ends the list without adding rows.
        waitFor("the end", refresh::isNoMoreData);
        assertEquals(2, count(activity));
    }

    @Test
    public void aNewSearchAfterTheEndOfTheLastOneCanLoadMoreAgain() {
        loginAs("13911110012");
        HouseListActivity activity = open(list("房源"));
        waitFor("the first page", () -> count(activity) == 6);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_house);
        SearchList district = new SearchList();
        district.setRemark("商圈");
        district.setNote("科技园");
        Intent result = new Intent().putExtra("SearchEntry", district).putExtra("SearchWord", "科技").putExtra("houseBuildingType", "盘源");
        // Runs the same search twice with the same result Intent.
        for (int i = 0; i < 2; i++) {
            click(activity.findViewById(R.id.tv_search));
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 200, result);
            // On the second pass the no-more-data state left by the first pass must have been
            // cleared by the new search, or this wait never ends.
            waitFor("the district's buildings", () -> count(activity) == 2 && !refresh.isNoMoreData());
            assertTrue(refresh.autoLoadMore());
            waitFor("the end", refresh::isNoMoreData);
        }
    }

    @Test
    public void aHouseWithNoMetroStationShowsItsDistrictAlone() {
        JSONObject far = addHouseWithoutMetroStations();
        try {
            HouseListActivity activity = open(list("房源"));
            // The six stored houses plus the added one.
            waitFor("the houses", () -> count(activity) == 7);
            RecyclerView rows = activity.findViewById(R.id.re_house);
            firstRow(rows);
            // Position 6 is the seventh row, the added house; its address line must be the
            // district name with nothing after it.
            assertEquals("科技园", ((TextView) rows.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.tv_house_address)).getText().toString());
        } finally {
            server.store().remove("houses", far.getIntValue("id"));
        }
    }
}
