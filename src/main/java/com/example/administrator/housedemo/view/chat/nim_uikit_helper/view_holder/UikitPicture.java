/*
 * Picture message bubble in the chat list. A long press on its content is routed to the same
 * MyUtils.UikitLongClick handler used by the audio and video bubbles.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper.view_holder;

import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderPicture;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 自定义气泡的viewholder
 */
public class UikitPicture extends MsgViewHolderPicture {

    public UikitPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * 长按监听（仅仅针对这个item，覆写列表的长按与这里不冲突）
     * 对某个消息项的消息内容长按后，调用此接口
     */
    @Override
    protected boolean onItemLongClick() {
        MyUtils.UikitLongClick(context,message);
        // True consumes the event, so no further long-press handling follows for this item.
        return true;
    }
}
