/*
 * Shows each Houses record as either a rental-listing row or a building row, decided by the type
 * string given at construction. getItemViewType returns 1 for every row when type equals
 * Constant.houseBuildingType[0], otherwise 2, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder checks the holder's class to fill it. Both branches load the first picture with
 * rounded corners through Glide, rebuild the label grid from empty, and open a detail screen with
 * the record's id on tap. The list is held by reference, so its owner changes it and calls
 * notifyDataSetChanged.
 */
package com.example.administrator.housedemo.view.house;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;

import java.util.List;

public class HouseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * The caller's list is stored as given, so items appended elsewhere appear here once the
     * adapter is notified.
     */
    public List<Houses> mList;
    public LayoutInflater mInflater;
    /**
     * Fixed for the life of the adapter; showing the other kind of row needs a new adapter.
     */
    String type;

    public HouseListAdapter(List<Houses> list, Context context,String type) {
        this.mList = list;
        this.mContext = context;
        this.type = type;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1 is a listing row; any other value, in practice 2, is a building row.
        if (viewType == 1) {
            return new HouseHolder(mInflater.inflate(R.layout.item_house_list, parent, false));
        }else {
            return new BuildingHolder(mInflater.inflate(R.layout.item_building_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HouseHolder) {
            HouseHolder houseHolder = (HouseHolder) viewHolder;
            // Corner radius is 3dp; the placeholder shows while the image loads.
            RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(mContext, 3));
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            options.placeholder(mContext.getDrawable(R.drawable.bg_loading_1));
            // If the picture list is null or empty, the placeholder drawable itself is loaded as
            // the image.
            if (mList.get(position).getPictureList() !=null && mList.get(position).getPictureList().size()>0){
                Glide.with(mContext).load(mList.get(position).getPictureList().get(0)).apply(options).into(houseHolder.img_house);
            }else {
                Glide.with(mContext).load(mContext.getDrawable(R.drawable.bg_loading_1)).apply(options).into(houseHolder.img_house);
            }
            // Name line joins district, building name and title with tabs, e.g.
            // "District\tTower\tTitle".
            StringBuffer  buffer = new StringBuffer();
            buffer.append(mList.get(position).getBusinessDistrictName() + "\t");
            buffer.append(mList.get(position).getOfficeBuildingName() + "\t");
            buffer.append(mList.get(position).getHousesTitle());
            houseHolder.tv_house_name.setText(buffer.toString());
            // The address is the district, "/", "近" and the first metro station's name; with no
            // station it is just the district name.
            if (mList.get(position).getMetroStationList() != null && mList.get(position).getMetroStationList().size() > 0) {
                houseHolder.tv_house_address.setText(mList.get(position).getBusinessDistrictName() + "/" + "近" + mList.get(position).getMetroStationList().get(0).getStation());
            } else {
                houseHolder.tv_house_address.setText(mList.get(position).getBusinessDistrictName());
            }
            // Monthly total rent, then rent per ㎡ per month.
            houseHolder.tv_price.setText(mList.get(position).getMonthRent() + "元");
            houseHolder.tv_unit_price.setText(mList.get(position).getRent() + "元/㎡/月");
            int padding = MyUtils.dip2px(mContext, 3);
            // Holders are reused, so the previous row's labels are removed before this row's
            // labels are added.
            houseHolder.layout_house_lab.removeAllViews();
            // When mustSeeHouses is 1, a red 必看好房 badge with 3dp padding is added before the
            // special labels are set.
            if (mList.get(position).getMustSeeHouses() == 1) {
                TextView like = new TextView(mContext);
                like.setText("必看好房");
                like.setPadding(padding,padding,padding,padding);
                like.setGravity(Gravity.CENTER);
                like.setTextColor(mContext.getResources().getColor(R.color.color_white));
                like.setBackground(mContext.getResources().getDrawable(R.drawable.bg_good_house_red));
                like.setTextSize(10);
                houseHolder.layout_house_lab.addView(like);
            }
            LabelLayoutInfo info = new LabelLayoutInfo(mList.get(position).getSpeciallabelList(), houseHolder.layout_house_lab, mContext);
            info.setLabelData();
            // A new listener on every bind; it reads mList at the captured position when tapped,
            // so it sends the id found at that index at tap time.
            houseHolder.layout_house.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HouseDetailActivity.class);
                    intent.putExtra("houseId",  mList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        } else if(viewHolder instanceof BuildingHolder){
            BuildingHolder buildingHolder = (BuildingHolder)viewHolder;
            RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(mContext, 3));
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            options.placeholder(mContext.getDrawable(R.drawable.bg_loading_1));
            if (mList.get(position).getPictureList() != null && mList.get(position).getPictureList().size()>0){
                Glide.with(mContext).load( mList.get(position).getPictureList().get(0)).apply(options).into(buildingHolder.img_building);
            }else{
                Glide.with(mContext).load(mContext.getDrawable(R.drawable.bg_loading_1)).apply(options).into(buildingHolder.img_building);
            }
            buildingHolder.tv_building_name.setText(mList.get(position).getOfficeBuildingName());
            // Address for a building is the district and the entry name, separated by "/".
            buildingHolder.tv_building_address.setText(mList.get(position).getBusinessDistrictName() + "/" + mList.get(position).getEntryName());
            // Average price per ㎡ per month.
            buildingHolder.tv_price.setText("均价" + mList.get(position).getAveragePrice() + "元/㎡/月");
            // Labels are cleared for the same reason as in the listing branch: the holder may
            // still show a previous row.
            buildingHolder.layout_building_lab.removeAllViews();
            LabelLayoutInfo info = new LabelLayoutInfo(mList.get(position).getLabelList(), buildingHolder.layout_building_lab, mContext);
            info.setLabelData();
            buildingHolder.layout_building.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BuildingDetailActivity.class);
                    intent.putExtra("buildingId", mList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The result does not depend on position, so all rows in one adapter share a layout.
        if (type.equals(Constant.houseBuildingType[0])) {
            return 1;
        }else {
            return 2;
        }
    }

    /**
     * Views of one item_house_list row; ButterKnife.bind in the constructor fills the fields.
     */
    class HouseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_house)
        ImageView img_house;
        @BindView(R.id.tv_house_name)
        TextView tv_house_name;
        @BindView(R.id.tv_house_address)
        TextView tv_house_address;
        @BindView(R.id.layout_house_lab)
        FixGridLayout layout_house_lab;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_unit_price)
        TextView tv_unit_price;
        @BindView(R.id.layout_house)
        RelativeLayout layout_house;

        public HouseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of one item_building_list row; the fields are filled the same way as in HouseHolder.
     */
    class BuildingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_building)
        ImageView img_building;
        @BindView(R.id.tv_building_name)
        TextView tv_building_name;
        @BindView(R.id.tv_building_address)
        TextView tv_building_address;
        @BindView(R.id.layout_building_lab)
        FixGridLayout layout_building_lab;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.layout_building)
        RelativeLayout layout_building;

        public BuildingHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
