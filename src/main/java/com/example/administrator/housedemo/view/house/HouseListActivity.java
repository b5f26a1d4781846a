/*
 * Shows a paged list of either rental listings or buildings, and lets the user narrow it with a
 * search. On start it reads the intent extras. A search word sends the work to searchData, which
 * builds a query map and hands it to the controller; otherwise the controller loads by type. The
 * controller answers through IHouseList: allHouseData installs a new adapter over the controller's
 * housesList, and moreAdapter refreshes that adapter after each further page. The fields type,
 * search and map are shared by all of these paths. Load-more chooses its request by whether search
 * is empty.
 */
package com.example.administrator.housedemo.view.house;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.RecycleViewDivider;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;
import com.example.administrator.housedemo.view.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class HouseListActivity extends BaseActivity implements IHouseList {
    /**
     * Holds the list data and the page counter; the adapter is given its housesList by reference,
     * so later pages show up only after notifyDataSetChanged.
     */
    HouseListController mController;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.refresh_house)
    SmartRefreshLayout refresh_house;
    @BindView(R.id.re_house)
    RecyclerView re_house;
    HouseListAdapter houseAdapter;
    /**
     * The query built by searchData; load-more reuses it with a new currentPage, so the same
     * filters are sent for every page of one search.
     */
    Map<String, Object> map;
    /**
     * Compared with Constant.houseBuildingType[0] and [1] to choose the title, and passed to the
     * adapter to choose the row layout; if no extra was given it stays empty and no title is set.
     */
    String type = "";//房源 房盘
    /**
     * Non-empty means load-more pages through the search query instead of the plain type list.
     */
    String search = "";//是否搜索内容
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        // Must come after setContentView so that the bound views exist before initView uses them.
        ButterKnife.bind(this);
        // Created before initView because initView sends the first request.
        mController = new HouseListController(this);
        initView();
    }

    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        re_house.setLayoutManager(manager);
        if (getIntent() != null) {//如果是头部的房源 房盘栏目进去的 则去请求对应的列表（房源or房盘）
            if (!TextUtils.isEmpty(getIntent().getStringExtra("houseBuildingType"))) {
                type = getIntent().getStringExtra("houseBuildingType");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("SearchWord"))) {
                // searchData calls searchEntry.getRemark() without a null check, so a SearchWord
                // extra must arrive with a SearchEntry extra.
                SearchList searchEntry = (SearchList) getIntent().getSerializableExtra("SearchEntry");
                search = getIntent().getStringExtra("SearchWord");
                searchData(searchEntry, search);
            } else {
                mController.selectHouses(type);
            }
        }
        if (type.equals(Constant.houseBuildingType[0])) {
            toolbar_title.setText("房源列表");
        } else if (type.equals(Constant.houseBuildingType[1])) {
            toolbar_title.setText("盘源列表");
        }
        Drawable drawable = getResources().getDrawable(R.drawable.icon_search);
        // setCompoundDrawables draws nothing without bounds; this sets a 13dp square converted to
        // pixels.
        drawable.setBounds(0, 0, MyUtils.dip2px(this, 13), MyUtils.dip2px(this, 13));
        tv_search.setCompoundDrawables(drawable, null, null, null);
        refresh_house.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (!TextUtils.isEmpty(search)) {
                    // Copies the controller's current page into the existing map, so only the page
                    // changes and the search filters are sent again.
                    map.put("currentPage", mController.currentPage);
                    mController.moreSearchList(map);
                } else {
                    mController.selectMoreHouses(type);
                }
                // Closes the footer after 2000 ms whatever the result; moreAdapter may close it
                // sooner.
                refresh_house.finishLoadMore(2000);
            }
        });
        // Only load-more is used: pull-to-refresh is off, and load-more is not offered while the
        // rows don't fill the screen.
        refresh_house.setEnableLoadMoreWhenContentNotFull(false);
        refresh_house.setEnableRefresh(false);
    }

    @Override
    public void allHouseData() {
        refresh_house.finishRefresh(true);
        // A full load starts a new list, so the no-more-data mark of an earlier one is cleared.
        refresh_house.setNoMoreData(false);
        // Each full load gets a new adapter, so a new search or type replaces the whole list and
        // the rows use the current type.
        houseAdapter = new HouseListAdapter(mController.housesList, this, type);
        re_house.setAdapter(houseAdapter);
        // Adds the divider only when there is no decoration at index 0, so repeated loads don't
        // stack dividers.
        if (re_house.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = re_house.getItemDecorationAt(0);
            if (itemDecoration==null){
                re_house.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
            }
        } else {
            re_house.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If search returns without data, the current list stays as it is.
        if (data == null) {
            return;
        }
        if (requestCode == 200) {
            SearchList searchEntry = (SearchList) data.getSerializableExtra("SearchEntry");//键值对
            search = data.getStringExtra("SearchWord");//文本
            type = data.getStringExtra("houseBuildingType");//houseBuildingType
            searchData(searchEntry, search);
        }
    }

    public void searchData(SearchList searchEntry, String search) {
        tv_search.setText(search);
        map = new HashMap<>();
        // A new search always starts at page 1, with 10 items per page.
        map.put("currentPage", 1);
        map.put("pageSize", 10);
        // Office-building searches (searchKeyType[1]) send the building name and no word; every
        // other remark sends the word.
        if (!searchEntry.getRemark().equals(Constant.searchKeyType[1])) {
            map.put("word", search);
        }
        // The extra key depends on the remark: [0] sends businessDistrictName from the note, [1]
        // sends houses, [3] sends entryName; any other remark sends the word alone.
        if (searchEntry.getRemark().equals(Constant.searchKeyType[0])) {//商圈搜索 后台需要的键值对是businessDistrictName
            map.put("businessDistrictName", searchEntry.getNote());
        } else if (searchEntry.getRemark().equals(Constant.searchKeyType[1])) {//写字楼搜索 后台需要的键值对是houses
            map.put("houses", searchEntry.getOfficeBuildingName());
        } else if (searchEntry.getRemark().equals(Constant.searchKeyType[3])) {//小区搜索 后台需要的键值对是entryName
            map.put("entryName", searchEntry.getNote());
        }
        mController.searchList(map);
    }

    @Override
    public void moreAdapter(boolean flag) {
        // When flag is false, the footer is marked as out of data so that later pulls ask for
        // nothing more, until the next full load in allHouseData.
        if (flag) {
            refresh_house.finishLoadMore();
        } else {
            refresh_house.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
            refresh_house.closeHeaderOrFooter();
        }
        // Needs houseAdapter to exist already, that is, allHouseData must have run first.
        houseAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_search)
    public void searchClick() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("showHouseList", true);
        // Request code 200 matches the check in onActivityResult.
        startActivityForResult(intent, 200);
    }

    @OnClick(R.id.img_tool_back)
    public void toolBack() {
        finish();
    }
}
