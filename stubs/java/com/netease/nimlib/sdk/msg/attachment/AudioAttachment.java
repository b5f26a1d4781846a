/*
 * Stand-in for the NetEase IM SDK's msg.attachment.AudioAttachment: a voice message's file and
 * its duration in milliseconds.
 */
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

public class AudioAttachment extends FileAttachment {

    private long duration;

    public AudioAttachment() {
    }

    public AudioAttachment(String attach) {
        super(attach);
    }

    @Override
    protected void load(JSONObject json) {
        Long d = json.getLong("dur");
        duration = d == null ? 0 : d;
    }

    @Override
    protected void save(JSONObject json) {
        json.put("dur", duration);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
