/*
 * Shows a list of ShareHoueseResps entries in a RecyclerView using the item_office layout. Each
 * bind loads the entry's first picture (or a placeholder) with rounded corners, builds the title
 * and price texts from the entry, and refills the label grid through LabelLayoutInfo. The isOffice
 * flag, fixed at construction, chooses between two text formats, and only non-office rows open
 * HouseDetailActivity when tapped. mList is read on every bind and count, so it must not be null.
 */
package com.example.administrator.housedemo.view.building.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.example.administrator.housedemo.featuer.mbo.enty.ShareHoueseResps;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;

import java.util.List;

public class OfficeAdapter extends RecyclerView.Adapter<OfficeAdapter.BuildingHolder> {

    public LayoutInflater mInflater;
    public List<ShareHoueseResps> mList;
    public Context mContext;
    /**
     * false gives a district-and-area title, a per-square-metre price text and a click listener on
     * the row; true gives a capacity-and-area title, a per-workstation price text and no listener.
     */
    public boolean isOffice = false;
    public String officeName;

    public OfficeAdapter(List<ShareHoueseResps> mList, String officeName, Context mContext, boolean isOffice) {
        this.mList = mList;
        this.officeName = officeName;
        this.mContext = mContext;
        this.isOffice = isOffice;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only swaps the list reference; the RecyclerView is not notified here, so the caller must
     * trigger a refresh for the change to show.
     */
    public void updateUi(List<ShareHoueseResps> newDataList) {
        mList = newDataList;
    }

    @NonNull
    @Override
    public BuildingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_office, viewGroup, false);
        return new BuildingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BuildingHolder buildingHolder, final int i) {
        // Options are rebuilt on every bind: rounded corners sized by MyUtils.dip2px of 3, and
        // bg_loading_1 shown while the image loads.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(mContext, 3));
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
        //对glide加载图片的请求设置
        requestOptions.placeholder(mContext.getDrawable(R.drawable.bg_loading_1));

        // Only the first picture is used; with a null or empty picture list the placeholder
        // drawable itself is loaded into the view, so a reused row does not keep the previous
        // entry's image.
        if (mList.get(i).getPictureList() != null && mList.get(i).getPictureList().size() > 0) {
            Glide.with(mContext)
                    .load(mList.get(i).getPictureList().get(0))
                    .apply(requestOptions)
                    .into(buildingHolder.img_building);
        } else {
            Glide.with(mContext)
                    .load(mContext.getDrawable(R.drawable.bg_loading_1))
                    .apply(requestOptions)
                    .into(buildingHolder.img_building);

        }

        // Holders are reused, so the label grid is emptied before LabelLayoutInfo fills it;
        // without this a row would show the previous entry's labels as well.
        buildingHolder.layout_building_lab.removeAllViews();
        if (!isOffice) {
            // The title joins district name and area with a tab; for example, district A with
            // extensive 120 gives A, a tab, then 120㎡.
            buildingHolder.tv_building_name.setText(mList.get(i).getBusinessDistrictName() + "	" + mList.get(i).getExtensive() + "㎡");
            buildingHolder.tv_price.setText(mList.get(i).getRent());
            StringBuffer stringBuffer = new StringBuffer();
            // Unit text and monthly total are each passed through MyUtils.changTextColor with the
            // red and txt3 colours, and the joined string is then parsed by Html.fromHtml for
            // display.
            stringBuffer.append(MyUtils.changTextColor("元/㎡/月	" + "\t", mContext.getResources().getColor(R.color.red)));
            stringBuffer.append(MyUtils.changTextColor(mList.get(i).getMonthRent() + "元/月", mContext.getResources().getColor(R.color.txt3)));
            buildingHolder.tv_unit_price.setText(Html.fromHtml(stringBuffer.toString()));

            LabelLayoutInfo labelLayoutInfo = new LabelLayoutInfo(mList.get(i).getHousesLabellist(), buildingHolder.layout_building_lab, mContext);
            labelLayoutInfo.setLabelData();
            // The listener captures position i from this bind and replaces any earlier listener on
            // the reused row.
            buildingHolder.layout_office.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, HouseDetailActivity.class);
                    // The entry's id travels to HouseDetailActivity under the key houseId.
                    intent.putExtra("houseId", mList.get(i).getId());
                    mContext.startActivity(intent);

                }
            });

        } else {
            buildingHolder.tv_building_name.setText(mList.get(i).getCapacity() + "人办公室	" + mList.get(i).getExtensive() + "㎡");
            buildingHolder.tv_price.setText(mList.get(i).getRent());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(MyUtils.changTextColor("元/工位/月	" + "\t", mContext.getResources().getColor(R.color.red)));
            stringBuffer.append(MyUtils.changTextColor(mList.get(i).getMonthRent() + "/间/月", mContext.getResources().getColor(R.color.txt3)));
            buildingHolder.tv_unit_price.setText(Html.fromHtml(stringBuffer.toString()));

            LabelLayoutInfo labelLayoutInfo = new LabelLayoutInfo(mList.get(i).getHousesLabellist(), buildingHolder.layout_building_lab, mContext);
            labelLayoutInfo.setLabelData();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the row view; they stay
     * non-private so the binding class can assign and clear them.
     */
    class BuildingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_building)
        ImageView img_building;
        @BindView(R.id.tv_building_name)
        TextView tv_building_name;
        @BindView(R.id.layout_building_lab)
        FixGridLayout layout_building_lab;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_unit_price)
        TextView tv_unit_price;
        @BindView(R.id.layout_office)
        RelativeLayout layout_office;

        public BuildingHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
