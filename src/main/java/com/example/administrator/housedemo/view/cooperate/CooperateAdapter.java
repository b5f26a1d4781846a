/*
 * RecyclerView adapter that shows each string in a list as an image loaded by Glide into an
 * item_pricture row. The list is kept by reference, not copied, so the row count and contents
 * follow the caller's list.
 */
package com.example.administrator.housedemo.view.cooperate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;

import java.util.List;

public class CooperateAdapter extends RecyclerView.Adapter<CooperateAdapter.CooperateHolder>{

    public List<String> mList;
    public Context mContext;
    public LayoutInflater mInflater;

    public CooperateAdapter(List<String> list, Context context) {
        mList = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CooperateHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the row gets its layout params, and false leaves attaching the
        // row to the RecyclerView.
        return new CooperateHolder(mInflater.inflate(R.layout.item_pricture,viewGroup,false));
    }

    //图片
    @Override
    public void onBindViewHolder(@NonNull CooperateHolder viewHolder, int i) {
        // Position i indexes mList directly; positions stay in range because getItemCount reports
        // mList.size().
        Glide.with(mContext).load(mList.get(i)).into(viewHolder.img_picture);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class CooperateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_picture)
        ImageView img_picture;
        public CooperateHolder(@NonNull View itemView) {
            super(itemView);
            // Fills img_picture from the inflated row so onBindViewHolder can load into it.
            ButterKnife.bind(this,itemView);

        }
    }
}
