/*
 * Rows of the follow screen: a date header for each Houses made from a time alone, else a house
 * row (query types 1 and 3) or a building row (types 0 and 2). A row opens its detail screen. In
 * mode 4 (my uploads) a row also offers 编辑, which fetches the upload and opens its edit screen
 * through FollowController, and a building row 保存海报, which saves the building's poster.
 */
package com.example.administrator.housedemo.view.my.follow;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Houses> mList;
    FollowActivity activity;

    public FollowAdapter(List<Houses> list, FollowActivity activity) {
        this.mList = list;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).getTime() != null) {
            return 0;
        }
        return activity.type == 1 || activity.type == 3 ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 0) {
            return new TimeHolder(inflater.inflate(R.layout.item_follow_time, parent, false));
        }
        return new FollowHolder(inflater.inflate(R.layout.item_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final Houses houses = mList.get(position);
        if (viewHolder instanceof TimeHolder) {
            ((TimeHolder) viewHolder).tv_time.setText(houses.getTime());
            return;
        }
        final FollowHolder holder = (FollowHolder) viewHolder;
        final boolean isHouse = getItemViewType(position) == 1;
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(MyUtils.dip2px(activity, 3)));
        options.placeholder(activity.getDrawable(R.drawable.bg_loading_1));
        if (houses.getPictureList() != null && houses.getPictureList().size() > 0) {
            Glide.with(activity).load(houses.getPictureList().get(0)).apply(options).into(holder.img_follow);
        } else {
            holder.img_follow.setImageResource(R.drawable.bg_loading_1);
        }
        holder.layout_follow_lab.removeAllViews();
        if (isHouse) {
            holder.tv_follow_name.setText(houses.getOfficeBuildingName() + "\t" + houses.getHousesTitle());
            holder.tv_follow_price.setText(houses.getMonthRent() + "元");
            new LabelLayoutInfo(houses.getSpeciallabelList(), holder.layout_follow_lab, activity).setLabelData();
        } else {
            holder.tv_follow_name.setText(houses.getOfficeBuildingName());
            holder.tv_follow_price.setText("均价" + houses.getAveragePrice() + "元/㎡/月");
            new LabelLayoutInfo(houses.getLabelList(), holder.layout_follow_lab, activity).setLabelData();
        }
        holder.tv_follow_address.setText(houses.getBusinessDistrictName() + "/" + houses.getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (isHouse) {
                    intent.setClassName(activity, "com.example.administrator.housedemo.view.house.detail.HouseDetailActivity");
                    intent.putExtra("houseId", houses.getId());
                } else {
                    intent.setClassName(activity, "com.example.administrator.housedemo.view.building.BuildingDetailActivity");
                    intent.putExtra("buildingId", houses.getId());
                }
                activity.startActivity(intent);
            }
        });
        holder.tv_edit.setVisibility(activity.operate == 4 ? View.VISIBLE : View.GONE);
        holder.tv_poster.setVisibility(activity.operate == 4 && !isHouse ? View.VISIBLE : View.GONE);
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHouse) {
                    activity.mController.selectHouseInfo(houses.getId());
                } else {
                    activity.mController.selectBuildingDetail(houses.getId());
                }
            }
        });
        holder.tv_poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houses.setLayout_poster(activity.getBuildingPictureLayout(houses, activity));
                activity.listIndex = holder.getAdapterPosition();
                activity.requestPermissions();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TimeHolder extends RecyclerView.ViewHolder {
        TextView tv_time;

        TimeHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    class FollowHolder extends RecyclerView.ViewHolder {
        ImageView img_follow;
        TextView tv_follow_name;
        TextView tv_follow_address;
        TextView tv_follow_price;
        FixGridLayout layout_follow_lab;
        TextView tv_edit;
        TextView tv_poster;

        FollowHolder(@NonNull View itemView) {
            super(itemView);
            img_follow = itemView.findViewById(R.id.img_follow);
            tv_follow_name = itemView.findViewById(R.id.tv_follow_name);
            tv_follow_address = itemView.findViewById(R.id.tv_follow_address);
            tv_follow_price = itemView.findViewById(R.id.tv_follow_price);
            layout_follow_lab = itemView.findViewById(R.id.layout_follow_lab);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_poster = itemView.findViewById(R.id.tv_poster);
        }
    }
}
