/*
 * Stand-in for the NetEase IM SDK's msg.attachment.FileAttachment: the common part of the file
 * messages (local path, display name, size), written to and read from JSON.
 */
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public abstract class FileAttachment implements MsgAttachment {

    private String path;
    private String displayName;
    private long size;

    protected FileAttachment() {
    }

    protected FileAttachment(String attach) {
        JSONObject json = JSON.parseObject(attach);
        if (json != null) {
            path = json.getString("path");
            displayName = json.getString("name");
            Long s = json.getLong("size");
            size = s == null ? 0 : s;
            load(json);
        }
    }

    /** Reads the fields of a subclass. */
    protected void load(JSONObject json) {
    }

    /** Writes the fields of a subclass. */
    protected void save(JSONObject json) {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        json.put("path", path);
        json.put("name", displayName);
        json.put("size", size);
        save(json);
        return json.toJSONString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
