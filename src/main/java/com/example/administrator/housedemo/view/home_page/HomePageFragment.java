/*
 * Builds a home screen with an auto-advancing picture carousel and its page dots, two
 * non-scrolling lists of houses and office buildings, and text entries that start other
 * activities. onCreateView binds the layout, creates a HomePageController with this fragment as
 * its IHomePage view, and then runs initView. initView sets the icons and layout managers and asks
 * the controller for pictures, houses and buildings. The three IHomePage callbacks read the
 * controller's pictureList, housesList and buildingList and rebuild the carousel and adapters from
 * them. The carousel is driven by one Handler message that advances the pager and reschedules
 * itself, and pulling down to refresh repeats the three requests.
 */
package com.example.administrator.housedemo.view.home_page;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseFragment;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.RecycleViewDivider;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.view.cooperate.CooperateActivity;
import com.example.administrator.housedemo.view.cooperate.decorate.DecorateActivity;
import com.example.administrator.housedemo.view.home_page.adapter.BuildingAdapter;
import com.example.administrator.housedemo.view.home_page.adapter.HomePagerAdapter;
import com.example.administrator.housedemo.view.home_page.adapter.HouseAdapter;
import com.example.administrator.housedemo.view.house.HouseListActivity;
import com.example.administrator.housedemo.view.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Implements IHomePage so the controller created in onCreateView can be handed this fragment; the
 * callbacks take no arguments and read the controller's list fields instead.
 */
public class HomePageFragment extends BaseFragment implements IHomePage{


    @BindView(R.id.viewpager_advertising)
    public ViewPager viewpager_advertising;
    @BindView(R.id.lin_points)
    public LinearLayout lin_points;
    @BindView(R.id.tv_weituo)
    TextView tv_weituo;

    @BindView(R.id.tv_daili)
    TextView tv_daili;

    @BindView(R.id.tv_wuye)
    TextView tv_wuye;

    @BindView(R.id.tv_zhuangxiu)
    TextView tv_zhuangxiu;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.recy_house)
    RecyclerView recy_house;
    @BindView(R.id.recy_building)
    RecyclerView recy_building;
    @BindView(R.id.refresh_house)
    SmartRefreshLayout refresh_house;

    Fragment mFragment;

    /**
     * Created anew in each onCreateView; its pictureList, housesList and buildingList are read
     * directly by the callbacks below.
     */
    HomePageController mController;

    /**
     * One ImageView per carousel picture, rebuilt by initViewPager; initDots builds dotList from
     * it right after, so the two lists end up the same length.
     */
    private ArrayList<ImageView> imageViewList;
    FragmentManager mFragmentManager;
    HomePagerAdapter homePagerAdapter;
    private ArrayList<ImageView> dotList;

    public HomePageFragment() {
    }

    public static HomePageFragment getInstance() {
        return new HomePageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must come before the controller and initView, because initView touches the bound
        // views straight away.
        ButterKnife.bind(this, view);
        mController = new HomePageController(this);
        mFragmentManager = getActivity().getSupportFragmentManager();
        // A dim amount of 0 turns off the background dimming of the activity's window.
        getActivity().getWindow().setDimAmount(0f);
        initView();
        return view;
    }

    public void initView() {
        initTv();
        initManage();
        initData();
        // Pull-down refresh repeats the three requests; the header closes 1000 ms later whatever
        // the requests' outcome, since nothing here waits for them.
        refresh_house.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                refresh_house.finishRefresh(1000);
            }
        });
        // Only pull-down refresh is used; pulling up to load more is turned off.
        refresh_house.setEnableLoadMore(false);
    }
    /**
     * Fires three controller requests, for carousel pictures, houses and office buildings; the
     * last two each get their own MustSeeHousesRequest built with the same arguments.
     */
    public void initData() {
        mController.getAppletHeadPicture();
        MustSeeHousesRequest info=new MustSeeHousesRequest(1,8);
        mController.selectMustSeeHouses(info);
        MustSeeHousesRequest buildingInfo=new MustSeeHousesRequest(1,8);
        mController.selectOfficeBuildingList(buildingInfo);

    }
    @Override
    public void setLikeHouseData() {
        // A new adapter is made on every call, so a refresh replaces the whole list rather than
        // merging into it.
        HouseAdapter adapter = new HouseAdapter(mController.housesList, getContext(),true);
        recy_house.setAdapter(adapter);
        // A divider is added only when slot 0 holds none, so the repeated calls that follow
        // refreshes don't stack one divider per call.
        if (recy_house.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = recy_house.getItemDecorationAt(0);
            if (itemDecoration == null) {
                recy_house.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
            }
        } else {
            recy_house.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        }
    }

    @Override
    public void setBuildingData() {
        // Same pattern as setLikeHouseData: a fresh adapter over buildingList, with the divider
        // added only once.
        BuildingAdapter adapter = new BuildingAdapter(mController.buildingList, getContext());
        recy_building.setAdapter(adapter);
        if (recy_building.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = recy_building.getItemDecorationAt(0);
            if (itemDecoration == null) {
                recy_building.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
            }
        } else {
            recy_building.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        }
    }
    @Override
    public void initViewPager() {
        // Rebuilt from scratch on each call; if pictureList is null or empty, nothing below runs
        // and the pager keeps whatever adapter it already had.
        imageViewList = new ArrayList<>();
        if (mController.pictureList!= null && mController.pictureList.size() > 0) {
            for (int i = 0; i < mController.pictureList.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Glide loads each picture into its ImageView asynchronously and shows
                // bg_loading_2 until it arrives; FIT_XY stretches the picture to fill the page.
                Glide.with(getContext())
                        .load(mController.pictureList.get(i))
                        .apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.bg_loading_2)))
                        .into(imageView);
                imageViewList.add(imageView);
            }
            //计算滚动页高度
            int viewPagerHeight = (int) (MyUtils.getWindowWidth(getContext()) / 2.6785714285714284d);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewPagerHeight);
            viewpager_advertising.setLayoutParams(layoutParams);
            // Dots must exist before the listener below indexes dotList and before the first page
            // change.
            initDots();
            homePagerAdapter = new HomePagerAdapter(getContext(), imageViewList, handler, true);
            viewpager_advertising.setAdapter(homePagerAdapter);
            // Starting at a multiple of the picture count leaves position % count at 0, which
            // matches dot 0 being checked by initDots; with 3 pictures the pager opens at item
            // 300000, and 300000 % 3 = 0.
            viewpager_advertising.setCurrentItem(imageViewList.size() * 100000);
            // Starts the 8000 ms auto-advance loop run by handler.
            sendDelayMessage();

            // The listener is set, not added, so each initViewPager call replaces the previous one
            // and refreshes don't pile up listeners.
            viewpager_advertising.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < dotList.size(); i++) {
                        // Maps the endless pager position onto a dot: with 3 dots, position 300004
                        // gives 300004 % 3 = 1, so dot 1 is checked and dots 0 and 2 are
                        // unchecked.
                        if (position % dotList.size() == i) {
                            dotList.get(i).setImageResource(R.drawable.icon_check_page);
                        } else {
                            dotList.get(i).setImageResource(R.drawable.icon_uncheck_page);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * 设置每个点的默认设置
     */
    private void initDots() {
        if (lin_points != null) {
            // Old dots are cleared so a refresh with a different picture count doesn't leave extra
            // dots behind.
            lin_points.removeAllViews();
        }
        dotList = new ArrayList<>();
        dotList.clear();
        for (int i = 0; i < imageViewList.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Dot 0 starts checked to match the pager's starting item, whose position % count is
            // 0.
            if (i == 0) {
                dot.setImageResource(R.drawable.icon_check_page);
            } else {
                dot.setImageResource(R.drawable.icon_uncheck_page);
            }
            //布局参数
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MyUtils.dip2px(getContext(), 7), MyUtils.dip2px(getContext(), 2));
            // Each dot is 7 by 2 dp with 5 dp on both sides, converted to pixels for this screen.
            layoutParams.setMargins(MyUtils.dip2px(getContext(), 5), 0, MyUtils.dip2px(getContext(), 5), 0);
            lin_points.addView(dot, layoutParams);
            dotList.add(dot);
        }
    }

    /**
     * 接收延时消息
     */
    Handler handler = new Handler() {
        // Each message moves the pager one page on and posts the next, so the carousel keeps
        // turning every 8000 ms until onDestroyView removes the messages; a manual swipe does not
        // restart the wait, and the page listener keeps the dots in step.
        @Override
        public void handleMessage(Message msg) {
            int currentItem = viewpager_advertising.getCurrentItem();
            currentItem++;
            viewpager_advertising.setCurrentItem(currentItem);
            sendDelayMessage();
        }
    };

    /**
     * 开始轮播
     */
    private void sendDelayMessage() {
        // One auto-advance every 8000 ms; a pending message is dropped first, so a refresh does not
        // add a second timer.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 8000);
    }

    @Override
    public void onDestroyView() {
        // The carousel's timer stops with its pager; a new view loads the pictures and starts it
        // again.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void initTv() {
        // setCompoundDrawables draws a drawable at its bounds, so each icon is given explicit
        // bounds first; the four entries get a 52 by 36 dp icon above their text.
        Drawable drawable_weituo = getResources().getDrawable(R.drawable.icon_weituo);
        drawable_weituo.setBounds(0, 0, MyUtils.dip2px(getContext(),52),  MyUtils.dip2px(getContext(),36));
        tv_weituo.setCompoundDrawables(null, drawable_weituo, null, null);
        Drawable drawable_daili = getResources().getDrawable(R.drawable.icon_daili);
        drawable_daili.setBounds(0, 0, MyUtils.dip2px(getContext(),52),  MyUtils.dip2px(getContext(),36));
        tv_daili.setCompoundDrawables(null, drawable_daili, null, null);
        Drawable drawable_wuye = getResources().getDrawable(R.drawable.icon_wuye);
        drawable_wuye.setBounds(0, 0, MyUtils.dip2px(getContext(),52),  MyUtils.dip2px(getContext(),36));
        tv_wuye.setCompoundDrawables(null, drawable_wuye, null, null);
        Drawable drawable_zhuangxiu = getResources().getDrawable(R.drawable.icon_zhuangxiu);
        drawable_zhuangxiu.setBounds(0, 0, MyUtils.dip2px(getContext(),52),  MyUtils.dip2px(getContext(),36));
        tv_zhuangxiu.setCompoundDrawables(null, drawable_zhuangxiu, null, null);
        // The search icon is 13 by 13 dp and sits to the left of its text.
        Drawable drawable_search = getResources().getDrawable(R.drawable.icon_search);
        drawable_search.setBounds(0, 0, MyUtils.dip2px(getContext(),13),  MyUtils.dip2px(getContext(),13));
        tv_search.setCompoundDrawables(drawable_search, null, null, null);
    }

    public void initManage() {

        // Both lists refuse vertical scrolling, so a vertical drag is not taken up by either list
        // itself.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_house.setLayoutManager(manager);
        LinearLayoutManager managerBuilding = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_building.setLayoutManager(managerBuilding);
    }

    @OnClick(R.id.tv_more_house)
    public void moreHouse() {
        // Both "more" entries open HouseListActivity and differ only in the houseBuildingType
        // extra: element 0 of Constant.houseBuildingType here, element 1 in moreBuilding.
        Intent intent = new Intent(getContext(), HouseListActivity.class);
        intent.putExtra("houseBuildingType", Constant.houseBuildingType[0]);
        startActivity(intent);
    }

    @OnClick(R.id.tv_more_building)
    public void moreBuilding() {
        Intent intent = new Intent(getContext(), HouseListActivity.class);
        intent.putExtra("houseBuildingType", Constant.houseBuildingType[1]);
        startActivity(intent);
    }

    @OnClick(R.id.tv_weituo)
    public void weituo() {
        // Entries 1, 2 and 3 go to CooperateActivity as the CooperateType; the fourth entry,
        // zhuangxiu, opens DecorateActivity instead.
        GoCooperate(1);
    }

    @OnClick(R.id.tv_daili)
    public void daili() {
        GoCooperate(2);
    }

    @OnClick(R.id.tv_wuye)
    public void wuye() {
        GoCooperate(3);
    }

    @OnClick(R.id.tv_zhuangxiu)
    public void zhuangxiu() {
        Intent intent = new Intent(getContext(), DecorateActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_search)
    public void searchClick() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("showHouseList", false);
        startActivity(intent);
    }


    /**
     * Shared by the three cooperate entries; id reaches CooperateActivity under the CooperateType
     * extra.
     */
    public void GoCooperate(int id) {
        Intent intent = new Intent(getContext(), CooperateActivity.class);
        intent.putExtra("CooperateType", id);
        startActivity(intent);
    }
}
