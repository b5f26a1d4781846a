/*
 * Stand-in for the NetEase IM UI kit's session.viewholder.MsgViewHolderAudio: shows a voice
 * message as its length in seconds and its file.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class MsgViewHolderAudio extends MsgViewHolderBase {

    private TextView textView;

    public MsgViewHolderAudio(BaseMultiItemFetchLoadAdapter adapter) {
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
        if (!(attachment instanceof AudioAttachment)) {
            textView.setText("[语音]");
            return;
        }
        AudioAttachment audio = (AudioAttachment) attachment;
        long seconds = (audio.getDuration() + 999) / 1000;
        textView.setText("[语音] " + seconds + "\" " + (audio.getPath() == null ? "" : audio.getPath()));
    }
}
