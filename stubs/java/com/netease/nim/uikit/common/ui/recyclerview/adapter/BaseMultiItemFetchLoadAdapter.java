/*
 * Stand-in for the NetEase IM UI kit's common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter:
 * a RecyclerView adapter over a conversation's messages. Each message is drawn by the view holder
 * MsgViewHolderFactory gives for its attachment; holders are built through their
 * (BaseMultiItemFetchLoadAdapter) constructor.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderUnknown;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Lacks the fetch-more and load-more behaviour of the UI kit's adapter of this name, and picks
 * each row's holder itself through MsgViewHolderFactory rather than through item types registered
 * by a subclass.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.MessageRow> {

    private final List<IMMessage> data = new ArrayList<>();
    /** View type n is drawn by holderTypes.get(n). */
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> messages) {
        if (messages != null) {
            data.addAll(messages);
        }
    }

    public List<IMMessage> getData() {
        return data;
    }

    public void setNewData(List<IMMessage> messages) {
        data.clear();
        if (messages != null) {
            data.addAll(messages);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> holder = MsgViewHolderFactory.getViewHolderByType(data.get(position));
        int type = holderTypes.indexOf(holder);
        if (type < 0) {
            holderTypes.add(holder);
            type = holderTypes.size() - 1;
        }
        return type;
    }

    @Override
    public MessageRow onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase holder = newHolder(holderTypes.get(viewType));
        View row = holder.createView(parent);
        return new MessageRow(row, holder);
    }

    @Override
    public void onBindViewHolder(MessageRow row, int position) {
        row.holder.bindMessage(data.get(position));
    }

    private MsgViewHolderBase newHolder(Class<? extends MsgViewHolderBase> type) {
        try {
            Constructor<? extends MsgViewHolderBase> c = type.getDeclaredConstructor(BaseMultiItemFetchLoadAdapter.class);
            c.setAccessible(true);
            return c.newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create view holder " + type.getName(), e);
        }
    }

    /** The RecyclerView row holding one message view holder. */
    public static class MessageRow extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        MessageRow(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }

        public MsgViewHolderBase getMsgViewHolder() {
            return holder;
        }
    }
}
