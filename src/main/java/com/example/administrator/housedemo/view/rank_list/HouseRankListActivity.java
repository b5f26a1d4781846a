/*
 * Shows the houses of one ranking at a time: a TabLayout and a ViewPager of banner images, one per
 * ranking type, sit above a paged RecyclerView of houses, with a dropdown popup that filters by
 * district, rent and area. HouseRankListController loads the data and calls back setRankTypeName,
 * setRankListAdapter and moreAdapter, which read its public lists rankTypeNameList, rankSearchList
 * and houseRankList. housesRequest is shared state: it is built in initView, reused for page
 * switches and load-more, and replaced when the popup resets. lastPosition keeps tab, pager and
 * title in step and stops a repeat request for the ranking already shown.
 */
package com.example.administrator.housedemo.view.rank_list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.RankSearchPopupWindow;
import com.example.administrator.housedemo.featuer.mbo.enty.RankTypeName;
import com.example.administrator.housedemo.featuer.mbo.info.RankSearchInfo;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;
import com.example.administrator.housedemo.view.home_page.adapter.HouseAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//房屋榜单列表界面
public class HouseRankListActivity extends BaseActivity implements IHouseRankList {

    @BindView(R.id.recy_rank)
    RecyclerView recy_rank;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.refresh_house)
    SmartRefreshLayout refresh_house;
    @BindView(R.id.viewpager_rank)
    ViewPager viewpager_rank;
    @BindView(R.id.tab_rank)
    TabLayout tab_rank;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layout_toolbar;

    @BindView(R.id.tv_rank_name)
    TextView tv_rank_name;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;


    /**
     * Created on the first list result and then only updated.
     */
    HouseAdapter houseAdapter;
    //    筛选弹出框
    RankSearchPopupWindow popupWindow;

    //榜单类型
    String houseRankType;

    //    房屋第一次请求请求
    RankListRequest housesRequest;

    /**
     * One banner per ranking type, in the same order as controller.rankTypeNameList and the tabs,
     * so one index addresses all three.
     */
    List<ImageView> imageViewList = new ArrayList<>();


    //逻辑控制器
    HouseRankListController controller;

    //上一次点击的位置
    int lastPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_rank_list);
        ButterKnife.bind(this);
        controller = new HouseRankListController(this);
        initView();
    }

    //初始化界面
    public void initView() {
        toolbar_title.setText("榜单列表");
        // An optional ranking name from the Intent picks the starting ranking; without it
        // houseRankType stays null.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("houseRankType"))) {
            houseRankType = getIntent().getStringExtra("houseRankType");
        }
        //按屏幕宽度计算榜单图片高度
        int height = (int) (MyUtils.getWindowWidth(this) / 1.7123287671232876);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        viewpager_rank.setLayoutParams(params);

        //加载监听
        initListener();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy_rank.setLayoutManager(manager);

        //首先获取榜单类型
        controller.rankTypeName();
        //获取搜索类型
        controller.rankSearch();

        //第一次请求数据
        housesRequest = new RankListRequest();
        // The first page asks for 10 houses of the ranking from the Intent, or with a null ranking
        // name if none was passed.
        housesRequest.setPageSize(10);
        housesRequest.setRankingName(houseRankType);
        Logger.d("数量1：");
        controller.getRankList(housesRequest);
    }


    @OnClick(R.id.layout_tv_1)
    public void layout1Click() {
        // Each header label highlights itself, clears the other two and opens the popup on its own
        // section (1 district, 2 price, 3 area).
        MyUtils.changRankSearchTypeDrawable(this, tv_type1, true);
        MyUtils.changRankSearchTypeDrawable(this, tv_type2, false);
        MyUtils.changRankSearchTypeDrawable(this, tv_type3, false);
        showPopupWindow(1);
    }

    @OnClick(R.id.layout_tv_2)
    public void layout2Click() {
        MyUtils.changRankSearchTypeDrawable(this, tv_type2, true);
        MyUtils.changRankSearchTypeDrawable(this, tv_type1, false);
        MyUtils.changRankSearchTypeDrawable(this, tv_type3, false);
        showPopupWindow(2);
    }

    @OnClick(R.id.layout_tv_3)
    public void layout3Click() {
        MyUtils.changRankSearchTypeDrawable(this, tv_type3, true);
        MyUtils.changRankSearchTypeDrawable(this, tv_type2, false);
        MyUtils.changRankSearchTypeDrawable(this, tv_type1, false);
        showPopupWindow(3);
    }
    public void showPopupWindow(int checkSearch) {
        // The popup is built lazily on the first click and reused, so its info holds the
        // housesRequest and search list that existed at that moment.
        if (popupWindow == null) {
            RankSearchInfo info = new RankSearchInfo();
            info.setHousesRequest(housesRequest);
            info.setSearchList(controller.rankSearchList);
            info.setContext(this);
            info.setCallBack(new RankSearchPopupWindow.SearchCallBack() {
                @Override
                public void returnSearch(RankListRequest search) {
                    // Filtered searches reload with the popup's request object; housesRequest
                    // itself is replaced only in resetting.
                    controller.getRankList(search);
                    //改变搜索类型的内容
                    changSearchTypeTv(search);
                }

                //返回重置
                @Override
                public void resetting(RankListRequest info) {
                    housesRequest = info;
                }
            });

            popupWindow = new RankSearchPopupWindow(this, info);
        }

        // The popup drops below the toolbar and then switches to the section that was tapped.
        popupWindow.showAsDropDown(layout_toolbar);
        popupWindow.checkType(checkSearch);

    }

    //改变本地搜索的类型
    public void changSearchTypeTv(RankListRequest search) {
        //改变区域
        if (!TextUtils.isEmpty(search.getBusinessDistrictName()) && !search.getBusinessDistrictName().equals("不限")) {
            tv_type1.setText(search.getBusinessDistrictName());
            MyUtils.changRankSearchTypeDrawable(this, tv_type1, true);
        } else {
            tv_type1.setText("区域");
            MyUtils.changRankSearchTypeDrawable(this, tv_type1, false);
        }

        //改变价格
        StringBuffer price = new StringBuffer();
        // Builds the price label from start plus "-end" when end is non-zero, e.g. 1000 and 3000
        // give "1000-3000", 2000 and 0 give "2000", and 0 and 0 give "0", which falls back to
        // "价格".
        price.append(search.getStartRent());
        if (search.getEndRent() != 0) {
            price.append("-" + search.getEndRent());
        }
        if (!TextUtils.isEmpty(price.toString()) && !price.toString().equals("0")) {
            tv_type2.setText(price);
            MyUtils.changRankSearchTypeDrawable(this, tv_type2, true);
        } else {
            tv_type2.setText("价格");
            MyUtils.changRankSearchTypeDrawable(this, tv_type2, false);
        }

        // Same rule for area: "0" or empty falls back to "面积".
        StringBuffer acreage = new StringBuffer();
        acreage.append(search.getStartExten());
        if (search.getEndExten() != 0) {
            acreage.append("-" + search.getEndExten());
        }

        if (!TextUtils.isEmpty(acreage.toString()) && !acreage.toString().equals("0")) {
            tv_type3.setText(acreage);
            MyUtils.changRankSearchTypeDrawable(this, tv_type3, true);
        } else {
            tv_type3.setText("面积");
            MyUtils.changRankSearchTypeDrawable(this, tv_type3, false);
        }

    }

    @Override
    public void setRankTypeName() {
        // Builds one tab and one banner per ranking type and remembers the index whose name
        // matches the Intent's ranking.
        if (controller.rankTypeNameList != null && controller.rankTypeNameList.size() > 0) {
            //加载tablayout
            for (int i = 0; i < controller.rankTypeNameList.size(); i++) {
                RankTypeName rankTypeName = controller.rankTypeNameList.get(i);
                tab_rank.addTab(tab_rank.newTab().setText(rankTypeName.getRankingName()));
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each banner shows bg_loading_2 until Glide has loaded the ranking picture.
                Glide.with(this).load(rankTypeName.getPicture()).apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.bg_loading_2))).into(imageView);
                imageViewList.add(imageView);

                //并且选中默认的位置
                if (rankTypeName.getRankingName().equals(houseRankType)) {
                    lastPosition = i;
                }
            }

            //加载排名图片
            viewpager_rank.setAdapter(new RankViewPageAdapter(imageViewList, this));
            //如果有上一次选中的榜单位置。刷新到上一次的位置
            if (lastPosition != -1) {
                viewpager_rank.setCurrentItem(lastPosition);
                tab_rank.getTabAt(lastPosition).select();
            } else {
                lastPosition = 0;
            }

            tv_rank_name.setText(controller.rankTypeNameList.get(lastPosition).getRankingName());

        }


        // These listeners are added after the initial selection, so selecting the starting tab and
        // page above does not fire a second list request.
        tab_rank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.d("====onTabSelected");
                // A tab tap only moves the pager; onPageSelected then does the reload, so tab taps
                // and swipes share one path.
                if (tab.getPosition() != lastPosition) {
                    viewpager_rank.setCurrentItem(tab.getPosition());
                    Logger.d("数量2：");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.d("====onTabReselected重新");
                if (tab.getPosition() != lastPosition) {
                    viewpager_rank.setCurrentItem(tab.getPosition());
                    Logger.d("数量3：");
                }

            }
        });

        //viewpager滑动的监听
        viewpager_rank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // lastPosition is updated before tab.select(), so the onTabSelected call that
                // select() triggers sees an equal position and does not move the pager again.
                if (position != lastPosition) {
                    lastPosition = position;
                    //改变榜单的名称
                    tv_rank_name.setText(controller.rankTypeNameList.get(position).getRankingName());
                    tab_rank.getTabAt(position).select();
                    // The tab text equals rankingName from rankTypeNameList, so the request
                    // switches to the newly shown ranking.
                    housesRequest.setRankingName(tab_rank.getTabAt(position).getText().toString());
                    Logger.d("数量4：");
                    controller.getRankList(housesRequest);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void setRankListAdapter() {
        // Ends any refresh state and clears an earlier list's no-more-data mark, then builds or
        // updates the adapter from controller.houseRankList.
        refresh_house.finishRefresh(true);
        refresh_house.setNoMoreData(false);
        if (houseAdapter == null) {
            houseAdapter = new HouseAdapter(controller.houseRankList, this);
            recy_rank.setAdapter(houseAdapter);
        } else {
            houseAdapter.updateUI(controller.houseRankList);
        }
        MyUtils.getItemDecoration(recy_rank, this);
    }

    //    查询更多数据
    @Override
    public void moreAdapter(boolean flag) {
        // true means more pages may follow and only ends this load; false shows the no-more-data
        // footer and closes it.
        if (flag) {
            refresh_house.finishLoadMore();

        } else {
            refresh_house.finishLoadMoreWithNoMoreData();
            refresh_house.closeHeaderOrFooter();
        }
        houseAdapter.notifyDataSetChanged();
    }

    public void initListener() {
        //加载更多
        refresh_house.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page with the shared request; finishLoadMore(2000) ends the
                // loading footer after 2000 ms whether or not data has arrived.
                controller.getMoreRankList(housesRequest);
                refresh_house.finishLoadMore(2000);
            }
        });

        //内容不满一页时不允许加载更多
        refresh_house.setEnableLoadMoreWhenContentNotFull(false);
        //关闭下拉刷新
        refresh_house.setEnableRefresh(false);
    }

    //回退键
    @OnClick(R.id.toolbar_back)
    public void toolClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed and dropped so its window does not outlive the activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    //榜单图片的ViewPageAdapter
    public class RankViewPageAdapter extends PagerAdapter {
        List<ImageView> list;
        Context context;

        /**
         * Holds the prebuilt banner list directly, so pages reuse the same ImageView instances.
         */
        public RankViewPageAdapter(List<ImageView> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        //是否是同一个view
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == o;
        }

        //销毁page中的view
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the cached view lets instantiateItem add the same instance again when the
            // page returns.
            container.removeView(list.get(position));
        }

        //实例化page中的view
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Adds the prebuilt banner rather than creating a view; destroyItem must have removed
            // it first, because a view can have only one parent.
            ImageView imageView = list.get(position);
            container.addView(imageView);
            return imageView;
        }
    }
}
