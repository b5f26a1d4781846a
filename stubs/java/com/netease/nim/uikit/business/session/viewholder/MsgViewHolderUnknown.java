/*
 * Stand-in for the NetEase IM UI kit's session.viewholder.MsgViewHolderUnknown: used for messages
 * with no registered view holder; shows the attachment JSON as text.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderUnknown extends MsgViewHolderBase {

    private TextView textView;

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        textView = new TextView(context);
        contentContainer.addView(textView);
    }

    @Override
    protected void bindContentView() {
        String json = message.getAttachStr();
        textView.setText(json == null ? "" : json);
    }
}
