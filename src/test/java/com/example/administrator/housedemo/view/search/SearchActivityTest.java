/*
 * Robolectric tests for the search screen. They cover keyword results grouped by type, opening a
 * house list from a result, the empty notice, and search history kept per user in Realm. open
 * always passes showHouseList as false. typeAndPause sets the text and then advances the main
 * looper clock, so the search runs without an editor action. Users are switched with loginAs or by
 * restoring a saved token through DataProviderFactory.setToken.
 */
package com.example.administrator.housedemo.view.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.RealmInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;
import com.example.administrator.housedemo.view.house.HouseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.realm.Realm;

import static com.example.administrator.housedemo.view.home_page.HomePageFragmentTest.firstRow;
import static com.example.administrator.housedemo.view.house.HouseListActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTestSupport {

    private static ActivityController<SearchActivity> open() {
        return Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("showHouseList", false)).setup();
    }

    private static void typeAndPause(SearchActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.edit_search)).setText(word);
        // The main looper is paused under Robolectric, so idleFor moves its clock forward by 1000
        // ms. Delayed work posted after the text change then runs; the tests rely on this to start
        // the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static RecyclerView results(SearchActivity activity) {
        return activity.findViewById(R.id.re_search);
    }

    @Test
    public void aKeywordShowsGroupedResultsAndPickingABuildingListsItsHouses() {
        loginAs("13911110021");
        SearchActivity activity = open().get();
        typeAndPause(activity, "科");
        // "科" yields two groups. The test waits until the list is visible and its adapter reports
        // both.
        waitFor("the results", () -> results(activity).getVisibility() == View.VISIBLE && results(activity).getAdapter().getItemCount() == 2);
        // A height spec of 0 is UNSPECIFIED with size 0, so the list lays out at its full height
        // and position 1 gets a view holder.
        results(activity).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        results(activity).layout(0, 0, 1080, results(activity).getMeasuredHeight());
        View buildings = results(activity).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("写字楼（2）", ((TextView) buildings.findViewById(R.id.tv_search_type)).getText().toString());
        LinearLayout items = buildings.findViewById(R.id.layout_search_item);
        assertEquals("科兴科学园", ((TextView) items.getChildAt(0)).getText().toString());

        // Clicking a building starts HouseListActivity with houseBuildingType "房源" and a
        // SearchList whose remark is the group name, and it finishes the search screen.
        click(items.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("房源", next.getStringExtra("houseBuildingType"));
        assertEquals("写字楼", ((SearchList) next.getSerializableExtra("SearchEntry")).getRemark());
        assertTrue(activity.isFinishing());

        // The started intent is fed to a real HouseListActivity to check that it lists the two
        // houses of the chosen building.
        HouseListActivity list = Robolectric.buildActivity(HouseListActivity.class, next).setup().get();
        waitFor("the building's houses", () -> count(list) == 2);
        assertTrue(((TextView) firstRow(list.findViewById(R.id.re_house)).findViewById(R.id.tv_house_name)).getText().toString().contains("科兴科学园"));
    }

    @Test
    public void aWordWithNoMatchShowsTheEmptyNotice() {
        loginAs("13911110022");
        SearchActivity activity = open().get();
        EditText edit = activity.findViewById(R.id.edit_search);
        // IME_MASK_ACTION strips flag bits so only the action is compared. Firing SEND runs the
        // search at once, with no pause.
        assertEquals(EditorInfo.IME_ACTION_SEND, edit.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        edit.setText("没有这个词");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the empty notice", () -> activity.findViewById(R.id.tv_no_search).getVisibility() == View.VISIBLE);
        // With no match the empty notice shows and the results list is GONE, not just empty.
        assertEquals(View.GONE, results(activity).getVisibility());
    }

    @Test
    public void historyIsKeptPerUserShownAsChipsReusedAndCleared() {
        // The first user's token is kept so the test can switch back later without logging in
        // again.
        String token = loginAs("13911110023").getToken();
        ActivityController<SearchActivity> first = open();
        typeAndPause(first.get(), "前海");
        waitFor("the results", () -> results(first.get()).getVisibility() == View.VISIBLE);
        // The first screen goes through pause, stop and destroy before the next user logs in; the
        // search word must survive this as that user's history.
        first.pause().stop().destroy();

        loginAs("13911110024");
        // A different user sees no history chips, so history is stored per user.
        assertEquals(0, ((FixGridLayout) open().get().findViewById(R.id.layout_history)).getChildCount());

        // Restoring the first user's token brings back exactly one chip, and tapping it puts the
        // word back in the edit field.
        DataProviderFactory.setToken(token);
        SearchActivity again = open().get();
        FixGridLayout history = again.findViewById(R.id.layout_history);
        assertEquals(1, history.getChildCount());
        click(history.getChildAt(0));
        assertEquals("前海", ((EditText) again.findViewById(R.id.edit_search)).getText().toString());

        ActivityController<SearchActivity> third = open();
        click(third.get().findViewById(R.id.tv_delete_history));
        assertEquals(0, ((FixGridLayout) third.get().findViewById(R.id.layout_history)).getChildCount());
        // After clearing, the screen is paused and stopped, and the Realm search list must then be
        // empty, so the clear is persisted, not only hidden.
        third.pause().stop();
        assertEquals(0, RealmInfo.getSearchList(Realm.getDefaultInstance()).size());
    }
}
