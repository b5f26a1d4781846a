/*
 * Rows of the message center: one IM account each, with its picture and nickname. A tap forwards
 * the activity's message (when it was opened with one) to that account and opens the conversation
 * with it.
 */
package com.example.administrator.housedemo.view.chat;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.response.AccidListResponse;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class AccIdListAdapter extends RecyclerView.Adapter<AccIdListAdapter.AccIdHolder> {
    public List<AccidListResponse> mList;
    public AccIdListActivity activity;
    public LayoutInflater mInflater;

    public AccIdListAdapter(AccIdListActivity activity, List<AccidListResponse> mList) {
        this.activity = activity;
        this.mList = mList;
        mInflater = LayoutInflater.from(activity);
    }

    public void updateUI(List<AccidListResponse> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AccIdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccIdHolder(mInflater.inflate(R.layout.item_accid_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AccIdHolder holder, int position) {
        final AccidListResponse accid = mList.get(position);
        Glide.with(activity).load(accid.getIcon()).into(holder.img_head);
        holder.tv_name.setText(accid.getNickName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.message != null) {
                    IMMessage forward = MessageBuilder.createForwardMessage(activity.message, accid.getAccid(), SessionTypeEnum.P2P);
                    NIMClient.getService(MsgService.class).sendMessage(forward, false);
                }
                NimUIKit.startP2PSession(activity, accid.getAccid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class AccIdHolder extends RecyclerView.ViewHolder {
        ImageView img_head;
        TextView tv_name;

        public AccIdHolder(@NonNull View itemView) {
            super(itemView);
            img_head = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
