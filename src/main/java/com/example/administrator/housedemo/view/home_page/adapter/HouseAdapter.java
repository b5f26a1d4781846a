/*
 * Fills a RecyclerView with Houses records, one item_house_list row per entry. onCreateViewHolder
 * inflates the row into a HouseHolder bound by Butter Knife. onBindViewHolder writes the house's
 * image, title, address, total and unit rent and labels, adds a must-see badge when called for,
 * and makes the row open HouseDetailActivity. Every bind, click and count reads mList by position;
 * updateUI swaps the list and redraws.
 */
package com.example.administrator.housedemo.view.home_page.adapter;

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
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;

import java.util.List;

public class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.HouseHolder>{
    public Context mContext;
    public LayoutInflater mInflater;
    public List<Houses> mList;
    /**
     * Set only by the three-argument constructor. When true, every row gets the must-see badge
     * whatever the house's own flag says.
     */
    public boolean isLike = false;

    public HouseAdapter(List<Houses> mList,Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public HouseAdapter(List<Houses> mList,Context mContext,boolean isLike) {
        this.mList = mList;
        this.mContext = mContext;
        this.isLike = isLike;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Swaps the list reference without copying it and redraws all rows at once through
     * notifyDataSetChanged.
     */
    public void updateUI(List<Houses> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HouseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_house_list,parent,false);
        HouseHolder holder = new HouseHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HouseHolder holder, final int position) {
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(mContext,3));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        options.placeholder(mContext.getDrawable(R.drawable.bg_loading_1));
        // The house's first picture is loaded when there is one. Otherwise the placeholder
        // drawable itself is loaded, so a reused row does not keep the previous house's picture.
        if(mList.get(position).getPictureList() != null &&
                mList.get(position).getPictureList().size() >0){
            Glide.with(mContext)
                    .load(mList.get(position).getPictureList().get(0))
                    .apply(options)
                    .into(holder.img_house);
        }else {
            Glide.with(mContext)
                    .load(mContext.getDrawable(R.drawable.bg_loading_1))
                    .apply(options)
                    .into(holder.img_house);
        }

        // The title joins district, building name and house title with tab characters. A null part
        // appears as the text null.
        StringBuffer buffer = new StringBuffer();
        buffer.append(mList.get(position).getBusinessDistrictName()+"\t");
        buffer.append(mList.get(position).getOfficeBuildingName()+"\t");
        buffer.append(mList.get(position).getHousesTitle());
        holder.tv_house_name.setText(buffer.toString());

        StringBuffer buffer1 = new StringBuffer();
        buffer1.append(mList.get(position).getBusinessDistrictName());
        // The station suffix uses only the first metro station and is left out when the list is
        // null or empty. District D with station S gives D/近S, and D with no stations gives just
        // D.
        if (mList.get(position).getMetroStationList() != null && mList.get(position).getMetroStationList().size() > 0) {
            buffer1.append("/近"+mList.get(position).getMetroStationList().get(0).getStation());
        }
        holder.tv_house_address.setText(buffer1.toString());
        // A monthly rent of 5000 shows as 5000元, and a unit rent of 80 shows as 80元/㎡/月.
        holder.tv_price.setText(mList.get(position).getMonthRent()+"元");
        holder.tv_unit_price.setText(mList.get(position).getRent()+"元/㎡/月");

        int hPadding = MyUtils.dip2px(mContext,3);
        // Emptied first because a recycled row would otherwise keep the previous house's badge and
        // labels.
        holder.layout_house_lab.removeAllViews();
        // The badge shows when getMustSeeHouses returns exactly 1 or the adapter was built with
        // isLike true. It is added to the layout before the label data is set into it.
        if(mList.get(position).getMustSeeHouses() == 1 || isLike){
            TextView tv = new TextView(mContext);
            tv.setText("必看好房");
            tv.setPadding(hPadding,hPadding,hPadding,hPadding);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_white));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_good_house_red));
            // With one argument, setTextSize takes scaled pixels, so the badge text is 10sp.
            tv.setTextSize(10);
            holder.layout_house_lab.addView(tv);
        }

        // The labels come from getSpeciallabelList and go into the same layout as the badge.
        LabelLayoutInfo labelLayoutInfo = new LabelLayoutInfo(mList.get(position).getSpeciallabelList(),
                holder.layout_house_lab,mContext);
        labelLayoutInfo.setLabelData();

        // The listener is replaced on each bind and passes the id of the house at the bound
        // position under the key houseId.
        holder.layout_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HouseDetailActivity.class);
                intent.putExtra("houseId",mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class HouseHolder extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this,itemView);
        }
    }
}
