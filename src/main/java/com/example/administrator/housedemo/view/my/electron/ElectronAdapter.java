/*
 * Shows a list of houses in a RecyclerView, one selectable card per house, and keeps the owning
 * ElectronActivity's checkMap in step with taps. Each bind fills the image, name, address, prices
 * and labels from the Houses at that position, then looks up the house id in checkMap to draw the
 * checked state. Tapping a card toggles that id in checkMap, redraws the row and calls the
 * activity's setCount. updateUI swaps in a whole new list and redraws every row.
 */
package com.example.administrator.housedemo.view.my.electron;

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

import java.util.List;

public class ElectronAdapter extends RecyclerView.Adapter<ElectronAdapter.HouseHolder> {
    public LayoutInflater mInflater;//布局解释器，其作用是将布局文件转换成View对象，用于实例化布局项
    /**
     * Read on every bind and click; it must not be null, since getItemCount calls size on it.
     */
    public List<Houses> mList;//房子列表
    public ElectronActivity activity;

    public ElectronAdapter(List<Houses> mList, ElectronActivity electronActivity) {
        this.mList = mList;
        this.activity = electronActivity;
        //从context中获取一个布局解释器对象
        mInflater = LayoutInflater.from(electronActivity);
    }

    /**
     * Keeps the given list reference rather than copying it, so later changes to that list show up
     * on the next bind.
     */
    public void updateUI(List<Houses> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HouseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the root's layout params are resolved.
        return new HouseHolder(mInflater.inflate(R.layout.item_electron, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HouseHolder holder, final int position) {
        // Corners are rounded by 3dp converted to pixels, and the same loading drawable serves as
        // placeholder while the picture loads.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(activity, 3));
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
        requestOptions.placeholder(activity.getDrawable(R.drawable.bg_loading_1));
        // Only the first picture is shown; a null or empty picture list loads the placeholder
        // drawable itself, so the row still gets an image.
        if (mList.get(position).getPictureList() != null && mList.get(position).getPictureList().size() > 0) {
            Glide.with(activity).load(mList.get(position).getPictureList().get(0)).apply(requestOptions).into(holder.img_house);
        } else {
            Glide.with(activity).load(activity.getDrawable(R.drawable.bg_loading_1)).apply(requestOptions).into(holder.img_house);
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Joins district, building and title with tabs, e.g. district A, building B, title C gives
        // "A\tB\tC"; a null part appears as the text "null".
        stringBuffer.append(mList.get(position).getBusinessDistrictName() + "\t");
        stringBuffer.append(mList.get(position).getOfficeBuildingName() + "\t");
        stringBuffer.append(mList.get(position).getHousesTitle());
        holder.tv_house_name.setText(stringBuffer.toString());
        // With stations the address reads district, "/近" and the first station, e.g. "A/近X";
        // without them it is just the district.
        if (mList.get(position).getMetroStationList() != null && mList.get(position).getMetroStationList().size() > 0) {
            holder.tv_house_address.setText(mList.get(position).getBusinessDistrictName() + "/近" + mList.get(position).getMetroStationList().get(0).getStation());
        } else {
            holder.tv_house_address.setText(mList.get(position).getBusinessDistrictName());
        }
        holder.tv_price.setText(mList.get(position).getMonthRent() + "元");
        holder.tv_unit_price.setText(mList.get(position).getRent() + "元/㎡/月");

        int padding = MyUtils.dip2px(activity, 3);
        // Clears labels left over from a recycled row before adding this house's, otherwise labels
        // would pile up across binds.
        holder.layout_house_lab.removeAllViews();
        // A mustSeeHouses value of 1 puts a red "必看好房" badge into the grid before the special
        // labels are added.
        if (mList.get(position).getMustSeeHouses() == 1) {
            TextView textView = new TextView(activity);
            textView.setText("必看好房");
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(activity.getResources().getColor(R.color.color_white));
            textView.setBackground(activity.getResources().getDrawable(R.drawable.bg_good_house_red));
            textView.setTextSize(10);
            holder.layout_house_lab.addView(textView);
        }
        // LabelLayoutInfo is given this house's special label list and the same grid that may
        // already hold the badge.
        LabelLayoutInfo labelLayoutInfo = new LabelLayoutInfo(mList.get(position).getSpeciallabelList(), holder.layout_house_lab, activity);
        labelLayoutInfo.setLabelData();
        // checkMap is keyed by house id and presence means selected, shown with the check icon and
        // a red border; the else branch resets both because the row view may be recycled from a
        // selected house.
        if (activity.checkMap.containsKey(mList.get(position).getId())) {
            holder.img_check.setVisibility(View.VISIBLE);
            holder.layout_house.setBackground(activity.getResources().getDrawable(R.drawable.bg_rect_red));
        } else {
            holder.img_check.setVisibility(View.GONE);
            holder.layout_house.setBackground(null);
        }
        // The listener captures the position from this bind, so a click acts on the house that was
        // at that index when the row was last bound.
        holder.layout_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.checkMap.containsKey(mList.get(position).getId())) {
                    // A selected house is removed by id, an unselected one is added with its
                    // Houses object as the value.
                    activity.checkMap.remove(Integer.valueOf(mList.get(position).getId()));
                } else {
                    activity.checkMap.put(mList.get(position).getId(), mList.get(position));
                }
                // Rebinds only this row so its check state is redrawn, then setCount is called on
                // the activity after the map has changed.
                notifyItemChanged(position);
                activity.setCount();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class HouseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_house)
        ImageView img_house;
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.tv_house_name)
        TextView tv_house_name;//名称： 商圈-楼盘-房源标题
        @BindView(R.id.tv_house_address)
        TextView tv_house_address;//地址： 商圈-近地铁站
        @BindView(R.id.layout_house_lab)
        FixGridLayout layout_house_lab;//标签布局
        @BindView(R.id.tv_price)
        TextView tv_price;//总价
        @BindView(R.id.tv_unit_price)
        TextView tv_unit_price;//单价
        @BindView(R.id.layout_house)
        RelativeLayout layout_house;

        public HouseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
