/*
 * Shows the pictures picked for feedback as fixed-size tiles. An entry equal to "add" is a
 * placeholder tile that starts photo picking through ImgUtil.choicePhoto; any other entry is
 * loaded with Glide, and tapping it opens DeletePictureActivity for result with request code 201
 * and the tile's index. The owning activity supplies the list and handles that result, then passes
 * the new list to updateUI, which redraws every row.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.ImgUtil;

import java.util.ArrayList;

public class AddPictureAdapter extends RecyclerView.Adapter<AddPictureAdapter.Holder> {
    /**
     * Entries are image paths or URLs, plus the literal "add" placeholder; a null entry would
     * throw when compared.
     */
    ArrayList<String> mList;
    BaseActivity activity;
    LayoutInflater inflater;

    public AddPictureAdapter(ArrayList<String> list, BaseActivity activity) {
        mList = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void updateUI(ArrayList<String> list) {
        // The caller's list is used by reference, so later changes to it show on the next redraw.
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(inflater.inflate(R.layout.item_pricture, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // Each tile is forced to 90 dp square with a 10 dp bottom margin; FIT_XY stretches the
        // image to fill it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyUtils.dip2px(activity, 90), MyUtils.dip2px(activity, 90));
        params.setMargins(0, 0, 0, MyUtils.dip2px(activity, 10));
        holder.imgPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.imgPhoto.setLayoutParams(params);
        if (mList.get(position).equals("add")) {
            holder.imgPhoto.setImageDrawable(activity.getDrawable(R.drawable.icon_add_picture));
        } else {
            Glide.with(activity).load(mList.get(position)).into(holder.imgPhoto);
        }
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).equals("add")) {
                    ImgUtil.choicePhoto(activity);
                } else {
                    // Empty entries do nothing on tap, so no preview opens for them.
                    if(!TextUtils.isEmpty(mList.get(position))) {
                        Intent intent = new Intent(activity, DeletePictureActivity.class);
                        intent.putExtra("pictureUrl", mList.get(position));
                        // The index travels through DeletePictureActivity and comes back in its
                        // result, so the caller knows which entry to remove.
                        intent.putExtra("pictureIndex", position);
                        activity.startActivityForResult(intent, 201);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_picture)
        ImageView imgPhoto;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
