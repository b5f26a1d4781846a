/*
 * Turns a list of Decorate items into a grid of images. Each row inflates item_pricture, Glide
 * loads the item's url into its image, and a tap opens CooperateActivity for that item. The list
 * is held by reference and its size drives getItemCount, so it must stay non-null for as long as
 * the adapter is used.
 */
package com.example.administrator.housedemo.view.cooperate.decorate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.Decorate;
import com.example.administrator.housedemo.view.cooperate.CooperateActivity;

import java.util.List;

public class DecorateAdapter extends RecyclerView.Adapter<DecorateAdapter.DecorateHolder> {

    /**
     * The caller's list, not a copy; the RecyclerView shows changes to it only after the adapter
     * is notified.
     */
    public List<Decorate> mList;
    public Context mContext;
    public LayoutInflater mInflater;

    public DecorateAdapter(List<Decorate> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public DecorateHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DecorateHolder(mInflater.inflate(R.layout.item_pricture,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull DecorateHolder decorateHolder, final int i) {
        // New params are built on every bind, full width with the height taken from the image, so
        // a recycled view never keeps params set for another row.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10dp converted to pixels by MyUtils.dip2px and used for the top and right margins only;
        // left and bottom stay 0.
        int mDividerDWidth = MyUtils.dip2px(mContext, 10);
        layoutParams.setMargins(0,mDividerDWidth,mDividerDWidth,0);//4个参数按顺序分别是左上右下
        decorateHolder.img_picture.setLayoutParams(layoutParams);
        Glide.with(mContext).load(mList.get(i).getUrl()).into(decorateHolder.img_picture);
        // The listener is replaced on every bind and captures the position i that this bind
        // received.
        decorateHolder.img_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CooperateActivity.class);
                // Passes the item's id under CooperateInnerId and the fixed value 6 under
                // CooperateType.
                intent.putExtra("CooperateInnerId", mList.get(i).getId());
                intent.putExtra("CooperateType", 6);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds a row's single image; ButterKnife fills img_picture from itemView when the holder is
     * built.
     */
    class DecorateHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_picture)
        ImageView img_picture;
        public DecorateHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
