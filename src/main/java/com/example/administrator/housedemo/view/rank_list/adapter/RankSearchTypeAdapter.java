/*
 * Shows one search-filter list inside a popup: business districts, or price or area ranges, chosen
 * by the status passed in. Every row takes status as its view type, so status 1 inflates region
 * rows and any other value inflates price-style rows. The selected row is kept in the popup's
 * position fields, not in the adapter. A click writes the chosen filter into the popup's house
 * request, fills the popup's range edit boxes for prices or areas, and redraws all rows to move
 * the highlight.
 */
package com.example.administrator.housedemo.view.rank_list.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.RankSearchPopupWindow;
import com.example.administrator.housedemo.featuer.mbo.enty.RankSearch;

import java.util.List;

public class RankSearchTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<RankSearch> mList;
    public int status;
    Context mContext;
    public RankSearchPopupWindow popupWindow;
    public LayoutInflater mInflater;

    /**
     * The context and inflater come from the popup, so popupWindow must be non-null and already
     * hold its context.
     */
    public RankSearchTypeAdapter(RankSearchPopupWindow popupWindow, List<RankSearch> mList, int status) {
        this.popupWindow = popupWindow;
        this.mList = mList;
        this.status = status;
        this.mContext = popupWindow.mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only status 1 gives region rows; 2 and any other value fall through to the price layout.
        if (viewType == 1)
            return new RegionHolder(mInflater.inflate(R.layout.item_search_type_region, parent, false));
        return new PriceAndAcreageHolder(mInflater.inflate(R.layout.item_search_type_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RegionHolder) {
            RegionHolder mRegionHolder = (RegionHolder) holder;

            mRegionHolder.tv_search_region.setText(mList.get(position).getBusinessDistrictName());
            // The highlight is taken from the popup's stored position, so it stays correct when
            // rows are recycled.
            if (position == popupWindow.regionCheckPosition)
                mRegionHolder.tv_search_region.setTextColor(mContext.getResources().getColor(R.color.red_2));
            else
                mRegionHolder.tv_search_region.setTextColor(mContext.getResources().getColor(R.color.txt1));

            mRegionHolder.tv_search_region.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the row that is already selected does nothing; there is no way to
                    // deselect it here.
                    if (position != popupWindow.regionCheckPosition) {
                        popupWindow.regionCheckPosition = position;
                        popupWindow.mInfo.getHousesRequest().setBusinessDistrictName(mList.get(position).getBusinessDistrictName());
                        // The whole list is redrawn because the previously highlighted row also
                        // needs its color reset.
                        notifyDataSetChanged();
                    }

                }
            });

        } else if (holder instanceof PriceAndAcreageHolder) {

            PriceAndAcreageHolder pHolder = (PriceAndAcreageHolder) holder;

            pHolder.tv_search_price.setText(mList.get(position).getName());

            // Status 2 reads and writes the price selection; any other non-1 status uses the area
            // selection.
            int checkedPosition;
            if (status == 2)
                checkedPosition = popupWindow.priceCheckPosition;
            else
                checkedPosition = popupWindow.acreageCheckPosition;

            if (position == checkedPosition){
                pHolder.tv_search_price.setBackground(mContext.getResources().getDrawable(R.drawable.bg_price_red));
                pHolder.tv_search_price.setTextColor(mContext.getResources().getColor(R.color.red_2));
            }
            else{
                pHolder.tv_search_price.setBackground(mContext.getResources().getDrawable(R.drawable.bg_price_gray_3));
                pHolder.tv_search_price.setTextColor(mContext.getResources().getColor(R.color.txt1));
            }

            pHolder.tv_search_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkedPosition is captured at bind time; every selection triggers a full
                    // rebind, so the value stays current.
                    if (position != checkedPosition) {
                        int star=0,end=0;
                        // The name is split on "-". Two parts set both bounds, one part sets only
                        // the start, and any other count leaves both at 0. For example,
                        // "1000-2000" gives star from "1000" and end from "2000".
                        String[] s = mList.get(position).getName().split("-");
                        if(s.length==2){
                            star = MyUtils.getNumber(s[0]);
                            end = MyUtils.getNumber(s[1]);
                        }else if(s.length==1){
                            star = MyUtils.getNumber(s[0]);
                        }
                        if (status == 2) {
                            popupWindow.priceCheckPosition = position;
                            popupWindow.mInfo.getHousesRequest().setStartRent(star);
                            popupWindow.mInfo.getHousesRequest().setEndRent(end);
                            // A bound of zero or less blanks its edit box instead of showing 0, so
                            // an open-ended range shows one empty box.
                            if(star>0)
                                popupWindow.edit_low_price.setText(""+star);
                            else
                                popupWindow.edit_low_price.setText("");
                            if(end>0)
                                popupWindow.edit_height_price.setText(""+end);
                            else
                                popupWindow.edit_height_price.setText("");
                        } else {
                            // The same range handling as for prices, applied to the area fields of
                            // the request.
                            popupWindow.acreageCheckPosition = position;
                            popupWindow.mInfo.getHousesRequest().setStartExten(star);
                            popupWindow.mInfo.getHousesRequest().setEndExten(end);
                            if(star>0)
                                popupWindow.edit_low_acreage.setText(""+star);
                            else
                                popupWindow.edit_low_acreage.setText("");
                            if(end>0)
                                popupWindow.edit_height_acreage.setText(""+end);
                            else
                                 popupWindow.edit_height_acreage.setText("");
                        }

                        notifyDataSetChanged();
                    }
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
        // All rows in one adapter share a single type, so the layout depends only on status and
        // never on the row.
        return status;
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching view-binding class; a missing
     * view id fails at construction.
     */
    class RegionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_region)
        TextView tv_search_region;

        public RegionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Used for both price and area rows; the adapter's status decides which selection it reflects.
     */
    class PriceAndAcreageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_price)
        TextView tv_search_price;

        public PriceAndAcreageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
