/*
 * Binds each house of a send log into an item_electron row: cover picture, name line, district
 * with nearest metro station, rents and label chips, with edit and delete actions shown on every
 * row. It holds SendLogActivity and calls back into it. Edit leaves the screen through
 * updateHouse. A confirmed delete removes the row locally, then has the activity refresh the count
 * and post the remaining houses. updateUI replaces mList wholesale.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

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
import com.example.administrator.housedemo.featuer.dialog.ConfirmDialog;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;

import java.util.List;

public class SendLogAdapter extends RecyclerView.Adapter<SendLogAdapter.HouseHolder> {
    public LayoutInflater mInflater;
    /**
     * Row data by position. A confirmed delete removes from this list before the activity is told.
     */
    public List<Houses> mList;
    public SendLogActivity activity;

    public SendLogAdapter(List<Houses> list, SendLogActivity activity) {
        mList = list;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Swaps in the new list and redraws every row. Nothing is diffed, so all visible rows rebind.
     */
    public void updateUI(List<Houses> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SendLogAdapter.HouseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HouseHolder(mInflater.inflate(R.layout.item_electron, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SendLogAdapter.HouseHolder houseHolder, int i) {
        // Set on every bind because recycled holders keep whatever visibility they had before.
        houseHolder.tv_update.setVisibility(View.VISIBLE);
        houseHolder.tv_delete.setVisibility(View.VISIBLE);
        // Corners of 3dp are converted to pixels for the screen density. The loading drawable also
        // serves as the placeholder while the picture loads.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(activity, 3f));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        options.placeholder(activity.getDrawable(R.drawable.bg_loading_1));
        // Only the first picture is shown. A null or empty picture list loads the loading drawable
        // itself instead.
        if (mList.get(i).getPictureList() != null && mList.get(i).getPictureList().size() > 0) {
            Glide.with(activity).load(mList.get(i).getPictureList().get(0)).apply(options).into(houseHolder.img_house);
        } else {
            Glide.with(activity).load(activity.getDrawable(R.drawable.bg_loading_1)).apply(options).into(houseHolder.img_house);
        }
        // The name joins district, building and title with tabs, e.g. A, B and C give
        // A<tab>B<tab>C.
        StringBuffer buffer = new StringBuffer();
        buffer.append(mList.get(i).getBusinessDistrictName() + "\t");
        buffer.append(mList.get(i).getOfficeBuildingName() + "\t");
        buffer.append(mList.get(i).getHousesTitle());
        houseHolder.tv_house_name.setText(buffer.toString());
        // Only the first entry of the metro station list is shown, after the district; with none,
        // the address is just the district name.
        if (mList.get(i).getMetroStationList() != null && mList.get(i).getMetroStationList().size() > 0) {
            houseHolder.tv_house_address.setText(mList.get(i).getBusinessDistrictName() + "/近" + mList.get(i).getMetroStationList().get(0).getStation());
        } else {
            houseHolder.tv_house_address.setText(mList.get(i).getBusinessDistrictName());
        }
        houseHolder.tv_price.setText(mList.get(i).getMonthRent() + "元");
        houseHolder.tv_unit_price.setText(mList.get(i).getRent() + "元/㎡/月");
        int padding = MyUtils.dip2px(activity, 3f);
        // Cleared first because holders are recycled. Without this, chips from an earlier row
        // would pile up in the grid.
        houseHolder.layout_house_lab.removeAllViews();
        // A value of 1 adds a red chip to the grid before LabelLayoutInfo adds the special labels.
        if (mList.get(i).getMustSeeHouses() == 1) {
            TextView label = new TextView(activity);
            label.setText("必看好房");
            label.setPadding(padding, padding, padding, padding);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(activity.getResources().getColor(R.color.color_white));
            label.setBackground(activity.getResources().getDrawable(R.drawable.bg_good_house_red));
            label.setTextSize(10f);
            houseHolder.layout_house_lab.addView(label);

        }
        LabelLayoutInfo info = new LabelLayoutInfo(mList.get(i).getSpeciallabelList(), houseHolder.layout_house_lab, activity);
        info.setLabelData();

        // Edit does not act on this one house. It leaves the screen with the whole current
        // response.
        houseHolder.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.updateHouse();
            }
        });

        houseHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removal happens only inside the dialog's isOk callback.
                new ConfirmDialog("是否删除当前房源？", "确定", activity, new ConfirmDialog.ConfirmCallBack() {
                    @Override
                    public void isOk() {
                        // Order matters: the house leaves the list before houseCount and
                        // deleteHouse run, so the count and the posted id and state arrays are
                        // built after the removal.
                        mList.remove(i);
                        notifyItemRemoved(i);
                        notifyDataSetChanged();
                        activity.houseCount();
                        activity.deleteHouse();
                    }
                }).show();
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holder whose views are looked up once through ButterKnife and reused on every bind.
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
        @BindView(R.id.tv_update)
        TextView tv_update;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public HouseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
