/*
 * Stand-in for the NetEase IM SDK's msg.attachment.VideoAttachment: a video message's file, its
 * duration in milliseconds and its frame size.
 */
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

public class VideoAttachment extends FileAttachment {

    private long duration;
    private int width;
    private int height;

    public VideoAttachment() {
    }

    public VideoAttachment(String attach) {
        super(attach);
    }

    @Override
    protected void load(JSONObject json) {
        Long d = json.getLong("dur");
        duration = d == null ? 0 : d;
        Integer w = json.getInteger("w");
        width = w == null ? 0 : w;
        Integer h = json.getInteger("h");
        height = h == null ? 0 : h;
    }

    @Override
    protected void save(JSONObject json) {
        json.put("dur", duration);
        json.put("w", width);
        json.put("h", height);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
