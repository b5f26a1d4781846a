/*
 * Stand-in for the NetEase IM UI kit's session.viewholder.MsgViewHolderVideo: shows a video
 * message as its length, frame size and name.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;

/**
 * Shows only a text line built in code (getContentResId gives 0), whereas the UI kit's video
 * holder shows a thumbnail from a layout resource.
 */
public class MsgViewHolderVideo extends MsgViewHolderBase {

    private TextView textView;

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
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
        MsgAttachment attachment = message.getAttachment();
        if (!(attachment instanceof VideoAttachment)) {
            textView.setText("[视频]");
            return;
        }
        VideoAttachment video = (VideoAttachment) attachment;
        long seconds = (video.getDuration() + 999) / 1000;
        String name = video.getDisplayName() != null ? video.getDisplayName() : video.getPath();
        textView.setText("[视频] " + seconds + "\" " + video.getWidth() + "x" + video.getHeight() + " "
                + (name == null ? "" : name));
    }
}
