/*
 * Lists brokers, one AccidList entry per row, in a RecyclerView. Each row shows a round avatar
 * loaded with Glide, a name behind a fixed title prefix, and message and phone buttons. The
 * buttons reach back into the hosting activity, which must be a HouseDetailActivity or a
 * BuildingDetailActivity; with any other context the taps do nothing. The message button passes
 * the row's getAccid() value to the activity's sendMsg. The phone button hands the activity's
 * rxPermissions to MyUtils.callPhone.
 */
package com.example.administrator.housedemo.view.house.detail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.AccidList;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;

import java.util.List;

public class BrokerAdapter extends RecyclerView.Adapter<BrokerAdapter.BrokeBuild> {

    List<AccidList> list;
    Context context;
    LayoutInflater inflater;

    public BrokerAdapter(List<AccidList> list, Context context) {
        this.list = list;
        this.context = context;
        // The inflater is built once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BrokeBuild onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        return new BrokeBuild(inflater.inflate(R.layout.item_broker_list , viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrokeBuild brokeBuild, final int position) {
        // CircleCrop clips the avatar to a circle. Loading into a recycled ImageView through Glide
        // replaces the previous request for that view.
        Glide.with(context).load(list.get(position).getIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(brokeBuild.img_contacts);
        brokeBuild.tv_contacts_name.setText("高级服务顾问▪" + list.get(position).getNickName());
        brokeBuild.img_broker_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is checked by instanceof because each activity type has its own
                // sendMsg.
                if (context instanceof HouseDetailActivity) {
                    ((HouseDetailActivity) context).sendMsg(list.get(position).getAccid());
                }else if (context instanceof BuildingDetailActivity){
                    ((BuildingDetailActivity) context).sendMsg(list.get(position).getAccid());
                }
            }
        });
        brokeBuild.img_broker_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof HouseDetailActivity) {
                    // No row data is passed to callPhone, only the context and the activity's
                    // permission helper.
                    MyUtils.callPhone(context, ((HouseDetailActivity) context).rxPermissions);
                }
                else if (context instanceof BuildingDetailActivity){
                    MyUtils.callPhone(context, ((BuildingDetailActivity) context).rxPermissions);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size drives the row count.
        return list.size();
    }

    /**
     * Row holder whose four fields ButterKnife.bind fills from the row layout.
     */
    class BrokeBuild extends RecyclerView.ViewHolder{
        @BindView(R.id.img_contacts)
        ImageView img_contacts;
        @BindView(R.id.tv_contacts_name)
        TextView tv_contacts_name;
        @BindView(R.id.img_broker_information)
        ImageView img_broker_information;
        @BindView(R.id.img_broker_phone)
        ImageView img_broker_phone;

        public BrokeBuild(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
