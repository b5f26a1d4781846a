/*
 * Audio message bubble in the chat list whose long press on the message content runs the shared
 * MyUtils.UikitLongClick handler with the current context and message.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper.view_holder;

import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderAudio;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 自定义气泡的viewholder
 */
public class UikitAudio extends MsgViewHolderAudio {

    public UikitAudio(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean onItemLongClick() {
        MyUtils.UikitLongClick(context,message);
        // Returning true marks the long press as handled, so the inherited long-press behaviour
        // does not also run.
        return true;
    }
}
