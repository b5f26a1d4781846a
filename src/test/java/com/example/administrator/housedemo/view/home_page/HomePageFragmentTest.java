/*
 * Robolectric tests of the home tab inside MainActivity and of the paged list calls behind it. A
 * signed-in launch loads the advert carousel, the must-see houses and the office buildings from
 * the test server. The tests check the row contents, the screens the row and shortcut taps open,
 * that a pull-to-refresh rebuilds the carousel with its dots and timer, and that the timer is
 * cleared with the activity. Tests that add rows to the server store remove them in finally, so
 * the other tests still see the default data: three must-see houses and four buildings.
 */
package com.example.administrator.housedemo.view.home_page;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.MainActivity;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;
import com.example.administrator.housedemo.featuer.server.MBOService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest extends AppTestSupport {
    /**
     * Screens are compared by class-name string with this package prefix.
     */
    private static final String VIEW = "com.example.administrator.housedemo.view.";

    private MainActivity open() {
        // Logging in first means MainActivity loads its lists as a signed-in user.
        loginAs("13911110001");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int count(RecyclerView list) {
        // -1 tells a list with no adapter yet apart from an empty one, so waitFor predicates can
        // poll without a null check.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    public static View firstRow(RecyclerView list) {
        // A height spec of 0 is UNSPECIFIED, so the list measures to the full height of its
        // content and every row is bound, not only the first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static Intent clickAndTake(MainActivity activity, int id) {
        // getNextStartedActivity consumes the intent, so each click yields only the screen that
        // click started.
        click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstTabShowsCarouselMustSeeHousesAndBuildingsAndItsLinksOpenTheirScreens() {
        MainActivity activity = open();
        RecyclerView houses = activity.findViewById(R.id.recy_house);
        RecyclerView buildings = activity.findViewById(R.id.recy_building);
        ViewPager pager = activity.findViewById(R.id.viewpager_advertising);
        LinearLayout dots = activity.findViewById(R.id.lin_points);
        waitFor("the home lists", () -> count(houses) == 3 && count(buildings) == 4 && pager.getAdapter() != null);
        // One dot per carousel page; three pages give three dots.
        assertEquals(3, dots.getChildCount());

        // Pull-to-refresh reloads everything without doubling the dots or the carousel timer.
        int page = pager.getCurrentItem();
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_house)).autoRefresh();
        // After the refresh the lists must settle back to the same counts, not grow.
        waitFor("the reload", () -> count(houses) == 3 && count(buildings) == 4);
        waitFor("the new carousel", () -> pager.getCurrentItem() == page && dots.getChildCount() == 3);
        // Within 8000 ms the carousel must move exactly one page forward, which a second running
        // timer would overshoot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(page + 1, pager.getCurrentItem());

        View row = firstRow(houses);
        assertTrue(((TextView) row.findViewById(R.id.tv_house_name)).getText().toString().contains("科兴科学园A栋 精装200平"));
        // District and nearby station are joined by a slash.
        assertEquals("科技园/近高新园", ((TextView) row.findViewById(R.id.tv_house_address)).getText().toString());
        click(row.findViewById(R.id.layout_house));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIEW + "house.detail.HouseDetailActivity", detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("houseId", 0));

        Intent more = clickAndTake(activity, R.id.tv_more_house);
        assertEquals(VIEW + "house.HouseListActivity", more.getComponent().getClassName());
        assertEquals("房源", more.getStringExtra("houseBuildingType"));
        assertEquals("盘源", clickAndTake(activity, R.id.tv_more_building).getStringExtra("houseBuildingType"));
        int[] shortcuts = {R.id.tv_weituo, R.id.tv_daili, R.id.tv_wuye};
        for (int i = 0; i < shortcuts.length; i++) {
            Intent cooperate = clickAndTake(activity, shortcuts[i]);
            assertEquals(VIEW + "cooperate.CooperateActivity", cooperate.getComponent().getClassName());
            // The three shortcuts, in array order, open the form with CooperateType 1, 2 and 3.
            assertEquals(i + 1, cooperate.getIntExtra("CooperateType", 0));
        }
        assertEquals(VIEW + "cooperate.decorate.DecorateActivity", clickAndTake(activity, R.id.tv_zhuangxiu).getComponent().getClassName());
        Intent search = clickAndTake(activity, R.id.tv_search);
        assertEquals(VIEW + "search.SearchActivity", search.getComponent().getClassName());
        // The default passed is true, so false here proves the extra was set explicitly.
        assertFalse(search.getBooleanExtra("showHouseList", true));
    }

    @Test
    public void theCarouselTimerStopsWithTheScreen() {
        loginAs("13911110001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = main.get().findViewById(R.id.viewpager_advertising);
        waitFor("the carousel", () -> pager.getAdapter() != null);
        HomePageFragment home = (HomePageFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomePageFragment).findFirst().get();
        // While the screen is alive, a message with what = 0 is waiting in the fragment's handler.
        assertTrue(home.handler.hasMessages(0));
        main.destroy();
        assertFalse(home.handler.hasMessages(0));
    }

    @Test
    public void aMustSeeHouseWithNoMetroStationShowsItsDistrictAlone() {
        // addHouseWithoutMetroStations adds a fourth must-see house, which is why the list later
        // holds four rows.
        JSONObject far = addHouseWithoutMetroStations();
        try {
            RecyclerView houses = open().findViewById(R.id.recy_house);
            waitFor("the must-see houses", () -> count(houses) == 4);
            firstRow(houses);
            List<String> addresses = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                addresses.add(((TextView) houses.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_house_address)).getText().toString());
            }
            // With no station to append, the address is the district alone, with no slash; the
            // list is printed if the check fails.
            assertTrue(addresses.toString(), addresses.contains("科技园"));
        } finally {
            server.store().remove("houses", far.getIntValue("id"));
        }
    }

    @Test
    public void aServerErrorShowsItsMessageInsteadOfTheHouses() {
        JSONObject broken = new JSONObject();
        // A non-number in mustSeeHouses makes the must-see query fail on the server.
        broken.put("mustSeeHouses", "x");
        server.store().add("houses", broken);
        try {
            MainActivity activity = open();
            RecyclerView buildings = activity.findViewById(R.id.recy_building);
            waitFor("the building list", () -> count(buildings) == 4);
            waitFor("the error message", () -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("x"));
            // The building list still loads, but the house list never receives an adapter and the
            // error text reaches a toast.
            assertNull(((RecyclerView) activity.findViewById(R.id.recy_house)).getAdapter());
        } finally {
            server.store().remove("houses", broken.getIntValue("id"));
        }
    }

    @Test
    public void listsArePagedAndOnlyMustSeeHousesAreMustSee() {
        // Page 1 with size 8 covers all must-see houses: three, each flagged 1.
        List<Houses> mustSee = MBOService.getMBOService().selectMustSeeHouses(new MustSeeHousesRequest(1, 8)).toBlocking().first().getData().getList();
        assertEquals(3, mustSee.size());
        for (Houses h : mustSee) {
            assertEquals(1, h.getMustSeeHouses());
        }
        ResponseTemplate<MustSeeHousesResponse> second = MBOService.getMBOService().selectAllHouses(new MustSeeHousesRequest(2, 4)).toBlocking().first();
        assertEquals(20000, second.getCode());
        assertEquals(2, second.getData().getList().size());
        // Page 2 with size 4 holds the fifth and sixth of all houses, the first with id 5.
        assertEquals(5, second.getData().getList().get(0).getId());
        // Four office buildings fill page 1 of size 4 exactly, so page 2 is empty.
        assertEquals(0, MBOService.getMBOService().selectOfficeBuildingList(new MustSeeHousesRequest(2, 4)).toBlocking().first().getData().getList().size());
    }
}
