/*
 * Stand-in for the NetEase IM UI kit's session.viewholder.MsgViewHolderBase: draws one message in
 * the conversation list. The row shows the sender above a content area; the content comes from
 * getContentResId() (inflated into the content area, or, when 0, views the subclass builds in
 * inflateContentView), then bindContentView() fills it for the current message. Taps on the
 * content call onItemClick(), long presses onItemLongClick().
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.util.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected IMMessage message;
    /** The whole row. */
    protected View view;
    /** Where the content view goes. */
    protected FrameLayout contentContainer;
    private TextView nameView;
    private LinearLayout row;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected boolean onItemLongClick() {
        return false;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    /** Builds the row view; called once by the adapter. */
    public final View createView(ViewGroup parent) {
        context = parent.getContext();
        int pad = dp(8);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        row.addView(nameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer = new FrameLayout(context);
        row.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view = row;
        int res = getContentResId();
        if (res != 0) {
            LayoutInflater.from(context).inflate(res, contentContainer, true);
        }
        inflateContentView();
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        contentContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick();
            }
        });
        return row;
    }

    /** Shows the message in the row; called by the adapter for each binding. */
    public final void bindMessage(IMMessage msg) {
        this.message = msg;
        String from = msg.getFromAccount();
        nameView.setText(from == null ? "" : from);
        int gravity = isReceivedMessage() ? Gravity.START : Gravity.END;
        row.setGravity(gravity);
        bindContentView();
    }

    /** Whether the message came from someone other than the signed-in account. */
    protected boolean isReceivedMessage() {
        String me = DemoCache.getAccount();
        if (TextUtils.isEmpty(me)) {
            me = NIMClient.getCurrentAccount();
        }
        return message == null || me == null || !me.equals(message.getFromAccount());
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
