/*
 * Robolectric tests for the ranking list screen: switching ranking tabs, narrowing by region,
 * price and area in a filter popup, opening a house, and paging with load-more. Each test checks
 * the house ids the adapter holds against what the test server returns. open starts the screen
 * with a ranking extra and waits for the tabs and filter choices to load. pick, type and search
 * act on views inside popupWindow, so a filter header (layout1, layout2 or layout3) has to be
 * clicked first to show it.
 */
package com.example.administrator.housedemo.view.rank_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseRankListActivityTest extends AppTestSupport {

    /**
     * The ranking name goes in the "houseRankType" extra. Both waits are needed because the tests
     * select tabs and open the filter popup straight away; before the tabs and rankSearchList are
     * loaded there would be nothing to select or pick.
     */
    private HouseRankListActivity open(String ranking) {
        Intent intent = new Intent().putExtra("houseRankType", ranking);
        HouseRankListActivity activity = Robolectric.buildActivity(HouseRankListActivity.class, intent).setup().get();
        waitFor("the rankings", () -> activity.tab_rank.getTabCount() == 3);
        waitFor("the filter choices", () -> activity.controller.rankSearchList != null);
        return activity;
    }

    /** The house ids the list shows, in order. */
    private static List<Integer> shown(HouseRankListActivity activity) {
        List<Integer> ids = new ArrayList<>();
        // houseAdapter can still be null before the first load; an empty list is returned then, so
        // a waiting condition simply stays false.
        if (activity.houseAdapter != null) {
            for (Houses h : activity.houseAdapter.mList) ids.add(h.getId());
        }
        return ids;
    }

    private static void waitForList(HouseRankListActivity activity, String what, List<Integer> ids) {
        // The ids are compared in order (List.equals), and they are added to the label so a
        // timeout shows which list was expected.
        waitFor(what + " " + ids, () -> ids.equals(shown(activity)));
    }

    /** Clicks the popup row showing this text, in the popup's list with this id. */
    private static void pick(HouseRankListActivity activity, int listId, String text) {
        RecyclerView list = activity.popupWindow.getContentView().findViewById(listId);
        // The popup's list is never laid out by the test harness, so it is measured at 1080 px
        // wide with unbounded height and laid out to its full height. This makes every row a child
        // view; with no layout, getChildCount could be 0 and the method would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The first row whose text matches exactly is clicked. Rows are assumed to be plain
        // TextViews.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (text.equals(row.getText().toString())) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void type(HouseRankListActivity activity, int id, String text) {
        ((EditText) activity.popupWindow.getContentView().findViewById(id)).setText(text);
    }

    private static void search(HouseRankListActivity activity) {
        click(activity.popupWindow.getContentView().findViewById(R.id.tv_check_search));
    }

    @Test
    public void opensOnTheGivenRankingSwitchesTabsFiltersAndOpensAHouse() {
        // Opening on "性价比榜" lands on tab and page 1 and shows houses 2 and 4.
        HouseRankListActivity activity = open("性价比榜");
        waitForList(activity, "the ranking's houses", list(2, 4));
        assertEquals(1, activity.tab_rank.getSelectedTabPosition());
        assertEquals(1, activity.viewpager_rank.getCurrentItem());
        assertEquals("性价比榜", activity.tv_rank_name.getText().toString());
        assertEquals("榜单列表", activity.toolbar_title.getText().toString());

        // Selecting tab 0 reloads the list for "热租榜" (houses 1, 3 and 5) and renames the header.
        activity.tab_rank.getTabAt(0).select();
        waitForList(activity, "the other ranking", list(1, 3, 5));
        assertEquals("热租榜", activity.tv_rank_name.getText().toString());

        // layout1 opens the popup with its region section visible; the chosen district becomes the
        // text of tv_type1 after search.
        click(activity.findViewById(R.id.layout1));
        assertEquals(View.VISIBLE, activity.popupWindow.getContentView().findViewById(R.id.layout_region).getVisibility());
        pick(activity, R.id.re_region, "福田中心区");
        search(activity);
        waitForList(activity, "the district's houses", list(3));
        assertEquals("福田中心区", activity.tv_type1.getText().toString());

        // The list is laid out at 1080 by 1920 so that row 0, the only house (id 3), exists as a
        // child. Clicking it must start HouseDetailActivity with houseId 3.
        RecyclerView rows = activity.recy_rank;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        click(rows.getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("houseId", -1));
    }

    @Test
    public void bandsTypedBoundsUnlimitedAndResetEachSetTheFilter() {
        HouseRankListActivity activity = open("热租榜");
        waitForList(activity, "the ranking", list(1, 3, 5));

        // Picking the "5-8元" band copies its lower bound "5" into edit_low_price. Search narrows
        // the list to houses 1 and 3 and sets the header to "5-8".
        click(activity.findViewById(R.id.layout2));
        pick(activity, R.id.re_price, "5-8元");
        assertEquals("5", ((EditText) activity.popupWindow.getContentView().findViewById(R.id.edit_low_price)).getText().toString());
        search(activity);
        waitForList(activity, "rent 5 to 8", list(1, 3));
        assertEquals("5-8", activity.tv_type2.getText().toString());

        click(activity.findViewById(R.id.layout2));
        // A band with only a lower bound shows just "8" in the header and leaves house 5.
        pick(activity, R.id.re_price, "8元以上");
        search(activity);
        waitForList(activity, "rent from 8", list(5));
        assertEquals("8", activity.tv_type2.getText().toString());

        click(activity.findViewById(R.id.layout2));
        // Reset followed by search restores all three houses and the default header text.
        click(activity.popupWindow.getContentView().findViewById(R.id.tv_resetting));
        search(activity);
        waitForList(activity, "the full list after reset", list(1, 3, 5));
        assertEquals("价格", activity.tv_type2.getText().toString());

        // Typed bounds of 300 and 400 give the header "300-400" and keep only house 3.
        click(activity.findViewById(R.id.layout3));
        type(activity, R.id.edit_low_acreage, "300");
        type(activity, R.id.edit_height_acreage, "400");
        search(activity);
        waitForList(activity, "area 300 to 400", list(3));
        assertEquals("300-400", activity.tv_type3.getText().toString());

        click(activity.findViewById(R.id.layout1));
        // House 5 was excluded by the area bounds, yet it appears after this reset, so the region
        // popup's reset also clears the area filter. "不限" then removes the district, which
        // restores the full list and tv_type1's default text.
        click(activity.popupWindow.getContentView().findViewById(R.id.tv_resetting));
        pick(activity, R.id.re_region, "前海");
        search(activity);
        waitForList(activity, "one district", list(5));
        click(activity.findViewById(R.id.layout1));
        pick(activity, R.id.re_region, "不限");
        search(activity);
        waitForList(activity, "any district", list(1, 3, 5));
        assertEquals("区域", activity.tv_type1.getText().toString());
    }

    @Test
    public void loadingMoreAppendsPagesUntilTheEnd() {
        // Ten copies of house 6 are added without an id. With house 6 itself, the "新上榜" ranking
        // then holds 11 houses: a first page of 10 and a second page of 1.
        List<JSONObject> added = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            JSONObject house = (JSONObject) server.store().byId("houses", 6).clone();
            house.remove("id");
            server.store().add("houses", house);
            added.add(house);
        }
        try {
            HouseRankListActivity activity = open("新上榜");
            waitFor("the first page", () -> shown(activity).size() == 10);
            activity.refresh_house.autoLoadMore();
            waitFor("the second page", () -> shown(activity).size() == 11);
            // A second page of one house is not yet marked as the end; only the third load, which
            // adds nothing, sets no-more-data, and the count stays 11.
            assertEquals(false, activity.refresh_house.isNoMoreData());
            activity.refresh_house.autoLoadMore();
            waitFor("the end", () -> activity.refresh_house.isNoMoreData());
            assertEquals(11, shown(activity).size());
            // Moving to the next of the three pages, wrapping with % 3, must clear the
            // no-more-data flag for the other ranking.
            activity.viewpager_rank.setCurrentItem((activity.viewpager_rank.getCurrentItem() + 1) % 3);
            waitFor("another ranking that can load more", () -> !activity.refresh_house.isNoMoreData());
        } finally {
            // The copies are removed by the ids they carry after being added, so later tests see
            // the store's original houses even if an assertion failed.
            for (JSONObject house : added) server.store().remove("houses", house.getIntValue("id"));
        }
    }

    private static List<Integer> list(Integer... ids) {
        List<Integer> out = new ArrayList<>();
        for (Integer id : ids) out.add(id);
        return out;
    }
}
