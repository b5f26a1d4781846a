/*
 * Shows a list of OfficeBuilding records in a RecyclerView, one item_building_list row each.
 * onCreateViewHolder inflates a row and wraps it in a BuildingHolder whose views Butter Knife
 * fills. onBindViewHolder then writes one building's image, name, address, price and labels into
 * that row and makes the row open BuildingDetailActivity. Every bind, click and count reads mList
 * by position, so updateUI is how the data is swapped and redrawn.
 */
package com.example.administrator.housedemo.view.home_page.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;

import java.util.List;

public class BuildingAdapter extends RecyclerView.Adapter<BuildingAdapter.BuildingHolder>{
    /**
     * Kept by reference, not copied, and must not be null because getItemCount calls size on it.
     */
    public List<OfficeBuilding> mList;
    public Context mContext;
    public LayoutInflater mInflater;
    public boolean isLike = false;

    public BuildingAdapter(List<OfficeBuilding> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public BuildingAdapter(List<OfficeBuilding> mList, Context mContext,boolean isLike) {
        this.mList = mList;
        this.mContext = mContext;
        this.isLike = isLike;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list reference and redraws every row through notifyDataSetChanged, so no
     * per-item change animations run.
     */
    public void updateUI(List<OfficeBuilding> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BuildingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_building_list,parent,false);
        BuildingHolder holder = new BuildingHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BuildingHolder holder, final int position) {
        // The corner radius is whatever MyUtils.dip2px returns for 3. Both branches below use the
        // same options and placeholder.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(mContext,3));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        options.placeholder(mContext.getDrawable(R.drawable.bg_loading_1));
        // The building's first picture is used when the list has one. With a null or empty list
        // the placeholder drawable itself is loaded, so a recycled row shows it instead of the
        // previous building's image.
        if(mList.get(position).getPictureList() != null &&
                mList.get(position).getPictureList().size()>0){
            Glide.with(mContext)
                    .load(mList.get(position).getPictureList().get(0))
                    .apply(options)
                    .into(holder.img_building);
        }else {
            Glide.with(mContext)
                    .load(mContext.getDrawable(R.drawable.bg_loading_1))
                    .apply(options)
                    .into(holder.img_building);
        }

        holder.tv_building_name.setText(mList.get(position).getOfficeBuildingName());
        // The address is the district and entry name joined by a slash, so "D" and "E" give "D/E".
        // String concatenation turns a null name into the text null.
        StringBuffer buffer = new StringBuffer();
        buffer.append(mList.get(position).getBusinessDistrictName()+"/");
        buffer.append(mList.get(position).getEntryName());
        holder.tv_building_address.setText(buffer.toString());
        // An average price of 120 shows as 均价120元/㎡/月.
        holder.tv_price.setText("均价"+mList.get(position).getAveragePrice()+"元/㎡/月");

        // Rows are recycled, so the label layout is emptied before this building's labels are
        // added.
        holder.layout_building_lab.removeAllViews();
        LabelLayoutInfo labelLayoutInfo = new LabelLayoutInfo(mList.get(position).getLabelList()
                ,holder.layout_building_lab,mContext);
        labelLayoutInfo.setLabelData();

        // The listener is replaced on each bind and sends the id of the building at the bound
        // position under the key buildingId.
        holder.layout_building.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BuildingDetailActivity.class);
                intent.putExtra("buildingId",mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class BuildingHolder extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this,itemView);
        }
    }
}
