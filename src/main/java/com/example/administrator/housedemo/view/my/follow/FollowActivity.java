/*
 * Shows a paged list of houses in one of four modes, picked by the "FollowOperate" intent extra,
 * and lets the user save a house poster as an image. The mode and the selected tab together give a
 * type code. Both go to FollowController, which fills handleHouseList and calls back setFollowList
 * or moreAdapter to show it. To save a poster, getBuildingPictureLayout builds the poster view,
 * and requestPermissions gets write access before loadBitmapFromView and saveBitmap render the
 * house's poster view and write it to a file. While the poster's images load, a Handler checks the
 * shared count every 200 ms and hides the loading dialog once it reaches 5 or 5 s pass.
 */
package com.example.administrator.housedemo.view.my.follow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivity;
import com.example.administrator.housedemo.view.upload_house_building.UploadHouseActivity;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.io.FileOutputStream;

public class FollowActivity extends BaseActivity implements IFollow {
    @BindView(R.id.tab_rank)
    TabLayout tab_rank;
    @BindView(R.id.recy_follow)
    RecyclerView recy_follow;
    @BindView(R.id.refresh_follow)
    SmartRefreshLayout refresh_follow;
    /**
     * Rebuilt on every setFollowList call, so it is null until the first query returns;
     * moreAdapter dereferences it and relies on that order.
     */
    FollowAdapter adapter;
    FollowController mController;
    /**
     * Mode from the intent, 1 to 4; it stays -1 when the extra is absent, and any value of 0 or
     * below skips tab setup and the first query.
     */
    int operate;
    /**
     * Query type sent to the controller: 1 for mode 1; 0 or 1 for modes 2 and 3 depending on the
     * tab; 2 or 3 for mode 4.
     */
    int type;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Index into mController.handleHouseList of the house whose poster is saved; both the
     * permission paths and the file name read it, so it must be set before requestPermissions.
     */
    public int listIndex;
    /**
     * Polls count every 200 ms. At 5, or after 25 polls (5 s) with fewer pictures or a failed
     * load, it resets the counters, drops queued messages and closes the dialog; otherwise it
     * schedules the next check.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (count == 5 || ++polls >= 25) {
                //重置循环次数
                count = 0;
                polls = 0;
                //清空消息列表
                handler.removeCallbacksAndMessages(null);
                //关闭加载框
                disMissLoadingDialog();
            } else {
                //发送延时消息
                sendDelayMessage();
            }
        }
    };

    /**
     * Number of finished Glide loads for the current poster; the callbacks and the handler all run
     * on the main thread, and only the handler resets it.
     */
    int count = 0;
    int polls = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        mController = new FollowController(this);

        // initView writes to the bound views, so it must run after ButterKnife.bind.
        initView();
    }

    public void initView() {
        if (getIntent() != null) {
            operate = getIntent().getIntExtra("FollowOperate", -1);
        }
        // A value above 4 matches no case but still triggers the query, with type left at 0.
        if (operate > 0) {
            switch (operate) {
                //已选房源
                case 1:
                    title.setText("已选房源");
                    tab_rank.addTab(tab_rank.newTab().setText("房源"));
                    type = 1;
                    break;
                //我的关注
                case 2:
                    title.setText("我的关注");
                    type = 0;
                    tab_rank.addTab(tab_rank.newTab().setText("盘源"));
                    tab_rank.addTab(tab_rank.newTab().setText("房源"));
                    break;
                //浏览记录
                case 3:
                    title.setText("浏览记录");
                    type = 0;
                    tab_rank.addTab(tab_rank.newTab().setText("盘源"));
                    tab_rank.addTab(tab_rank.newTab().setText("房源"));
                    break;
                //我的上传
                case 4:
                    title.setText("我的上传");
                    type = 2;
                    tab_rank.addTab(tab_rank.newTab().setText("盘源"));
                    tab_rank.addTab(tab_rank.newTab().setText("房源"));
                    break;
            }
            // Tabs are added before the selection listener is attached further down, so selecting
            // the first added tab does not send a second query.
            mController.queryHouse0ByLimit(operate, type);
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy_follow.setLayoutManager(manager);
        refresh_follow.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page with the same mode and type. The 2 s finishLoadMore
                // closes the footer even if no reply arrives, and moreAdapter closes it sooner
                // when data comes back.
                mController.MoreHouse0ByLimit(operate, type);
                refresh_follow.finishLoadMore(2000);
            }
        });
        // Paging happens only through the footer: it is off when the list does not fill the
        // screen, and pull-to-refresh is disabled.
        refresh_follow.setEnableLoadMoreWhenContentNotFull(false);
        refresh_follow.setEnableRefresh(false);
        tab_rank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the 盘源 tab and position 1 the 房源 tab. Mode 4 shifts each type by
                // 2, so tapping the second tab in mode 4 gives type 3, and in mode 2 gives type 1.
                // Mode 1 has a single tab, so this listener never changes its type.
                if (tab.getPosition() == 0) {
                    if (operate == 4) {
                        type = 2;
                    } else {
                        type = 0;
                    }
                } else {
                    if (operate == 4) {
                        type = 3;
                    } else {
                        type = 1;
                    }
                }
                mController.queryHouse0ByLimit(operate, type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Request code 1010 must match the check in onRequestPermissionsResult.
     */
    public void requestPermissions() {
        //判断有没有写的权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有写的权限就先去申请对应的权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1010);
        } else {
            //有write权限了就直接保存海报
            loadBitmapFromView(mController.handleHouseList.get(listIndex).getLayout_poster(), this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1010) {
            // An empty grantResults array, as Android returns when the request is interrupted, is
            // treated as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意权限了，保存海报
                loadBitmapFromView(mController.handleHouseList.get(listIndex).getLayout_poster(), this);
            } else {
                //拒绝权限
                MyUtils.showErrToast(this, "请开启存储权限");
            }
        }
    }

    /**
     * 根据View（控件）生成Bitmap并保存
     *
     * @param v 控件View
     */
    public void loadBitmapFromView(View v, Context context) {
        // A null view returns early, before the loading dialog is shown.
        if (null == v) {
            return;
        }
        try {
            //创建对应大小的bitmap
            showLoadingDialog();
            // Width and height are 375 by 667 dp converted to pixels; they are also the size of
            // the bitmap used when the drawing cache is null.
            int w = MyUtils.dip2px(context, 375);
            int h = MyUtils.dip2px(context, 667);
            v.setDrawingCacheEnabled(true);
            // UNSPECIFIED mode passes the sizes only as hints, so the view measures to its
            // content. It is then laid out at the origin so it can be drawn while detached from
            // any window.
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            Bitmap screenshot = v.getDrawingCache();
            // Fallback path: draws the view into a new ARGB_8888 bitmap, shifted by its scroll
            // offset so the visible area starts at the bitmap's origin.
            if (null == screenshot) {
                Logger.d("===第二种方法");
                v.setDrawingCacheEnabled(true);
                screenshot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(screenshot);
                c.translate(-v.getScrollX(), -v.getScrollY());
                v.draw(c);
            }
            saveBitmap(screenshot, "盘源" + mController.handleHouseList.get(listIndex).getId());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disabled in finally so the cache is released even when rendering or saving throws.
            v.setDrawingCacheEnabled(false);
        }
    }

    /**
     * Writes the bitmap to Constant.cachePath/follow/<name>.jpg. An existing file is left
     * unchanged and only the toast appears. The media-scan broadcast is sent only after compress
     * succeeds, so the gallery sees the new file. The finally block closes the loading dialog on
     * every path, including a null bitmap or an exception.
     */
    public void saveBitmap(Bitmap screenshot, String name) {
        try {
            if (null != screenshot) {
                MyUtils.newImageFile();
                File appDir = new File(Constant.cachePath, "follow");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                File file = new File(appDir, name + ".jpg");
                if (!file.exists()) {
                    FileOutputStream out = new FileOutputStream(file);
                    // JPEG, as the file's extension says. The stream is closed whatever happens, and
                    // a failed write leaves no partial file that would later count as saved.
                    boolean isSuccess = false;
                    try {
                        isSuccess = screenshot.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                    } finally {
                        out.close();
                        if (!isSuccess) {
                            file.delete();
                        }
                    }
                    if (isSuccess) {
                        //发送广播通知系统图库更新
                        Uri uri = Uri.fromFile(file);
                        Intent intentScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intentScan);
                        MyUtils.showErrToast(this, "图片已保存到/house/follow中");
                    }
                } else {
                    MyUtils.showErrToast(this, "图片已保存到/house/follow中");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            disMissLoadingDialog();
        }
    }

    private void sendDelayMessage() {
        //隔200毫秒后再发消息
        handler.sendEmptyMessageDelayed(0, 200);
    }

    /**
     * Inflates the poster without a parent, fills its text and labels at once, and starts up to
     * five asynchronous Glide loads. Each successful load raises count, and the loading dialog and
     * polling started here close when count reaches 5. The layout is returned before its images
     * arrive.
     */
    public LinearLayout getBuildingPictureLayout(Houses info, Context context) {
        showLoadingDialog();
        sendDelayMessage();
        LinearLayout layout_poster = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_save_poster, null);
        ImageView img_1 = layout_poster.findViewById(R.id.img_1);
        ImageView img_2 = layout_poster.findViewById(R.id.img_2);
        ImageView img_3 = layout_poster.findViewById(R.id.img_3);
        ImageView img_4 = layout_poster.findViewById(R.id.img_4);
        TextView tv_price = layout_poster.findViewById(R.id.tv_price);
        TextView tv_name = layout_poster.findViewById(R.id.tv_name);
        TextView tv_name1 = layout_poster.findViewById(R.id.tv_name1);
        TextView tv_address = layout_poster.findViewById(R.id.tv_address);
        FixGridLayout layout_2 = layout_poster.findViewById(R.id.layout_2);
        ImageView img_5 = layout_poster.findViewById(R.id.img_5);
        // Every picture load gets 5 dp rounded corners through this shared options object.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(context, 5));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        options.placeholder(context.getResources().getDrawable(R.drawable.bg_loading_1));
        // Slots img_1 to img_4 are filled in list order; a list with two pictures fills only img_1
        // and img_2, and entries past the fourth are ignored.
        if (info.getPictureList().size() > 0) {
            Glide.with(context).asBitmap().load(info.getPictureList().get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    img_1.setImageBitmap(resource);
                    count = count + 1;
                }
            });
        }
        if (info.getPictureList().size() > 1) {
            Glide.with(context).asBitmap().load(info.getPictureList().get(1)).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    img_2.setImageBitmap(resource);
                    count = count + 1;
                }
            });
        }
        if (info.getPictureList().size() > 2) {
            Glide.with(context).asBitmap().load(info.getPictureList().get(2)).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    img_3.setImageBitmap(resource);
                    count = count + 1;
                }
            });
        }
        if (info.getPictureList().size() > 3) {
            Glide.with(context).asBitmap().load(info.getPictureList().get(3)).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    img_4.setImageBitmap(resource);
                    count = count + 1;
                }
            });
        }
        tv_price.setText(info.getAveragePrice());
        tv_name.setText(info.getBusinessDistrictName());
        tv_name1.setText(info.getOfficeBuildingName());
        tv_address.setText(info.getAddress());
        // The colour, background, text size and padding fields are set before setLabelData1, which
        // is the call that uses them.
        LabelLayoutInfo labelLayoutInfo = new LabelLayoutInfo(info.getLabelList(), layout_2, context);
        labelLayoutInfo.textColor = context.getResources().getColor(R.color.md_blue6);
        labelLayoutInfo.bagColor = context.getResources().getDrawable(R.drawable.bg_house_address1);
        labelLayoutInfo.textSize = 14;
        labelLayoutInfo.padding = MyUtils.dip2px(context, 5);
        labelLayoutInfo.setLabelData1();
        String imgUrl = "http://static.example/images/images%5C1605062307391.jpg";

        // This fifth load runs whatever the picture list holds and counts toward the total of 5
        // that the handler waits for.
        Glide.with(context).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                img_5.setImageBitmap(resource);
                count = count + 1;
            }
        });
        return layout_poster;
    }

    @OnClick(R.id.img_tool_back)
    public void toolClick() {
        finish();
    }

    /**
     * Called back by the controller after a first-page query. A new adapter is built over the
     * controller's list, and an empty list hides the refresh layout and shows tv_no_data instead.
     */
    @Override
    public void setFollowList() {
        if (mController.handleHouseList.size() > 0) {
            refresh_follow.finishRefresh(true);
            // A first page starts a new list, so an earlier list's no-more-data mark is cleared.
            refresh_follow.setNoMoreData(false);
            adapter = new FollowAdapter(mController.handleHouseList, this);
            recy_follow.setAdapter(adapter);
            // The item decoration is added only for the two upload types.
            if (type == 2 || type == 3) {
                MyUtils.getItemDecoration(recy_follow, this);
            }
            refresh_follow.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        } else {
            refresh_follow.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void moreAdapter(boolean flag) {
        if (flag) {
            refresh_follow.finishLoadMore();
        } else {
            refresh_follow.finishLoadMoreWithNoMoreData();
            refresh_follow.closeHeaderOrFooter();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void houseInfoData(HouseInfoResponse response, int id) {
        Intent toUpload = new Intent(this, UploadHouseActivity.class);
        toUpload.putExtra("uploadHouseType", 2);
        toUpload.putExtra("updateHouseId", id);
        toUpload.putExtra("updateHouse", response);
        startActivity(toUpload);
    }

    @Override
    public void buildingInfoData(HousesInfoResp response, int id) {
        Intent toBuilding = new Intent(this, UploadBuildingActivity.class);
        toBuilding.putExtra("uploadBuildingType", 2);
        toBuilding.putExtra("updateBuildingId", id);
        toBuilding.putExtra("updateBuilding", response);
        startActivity(toBuilding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
