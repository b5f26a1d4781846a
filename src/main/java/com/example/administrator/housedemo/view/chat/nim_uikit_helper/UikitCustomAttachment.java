/*
 * Base of the house and building card attachments. The subtype names the kind of card
 * (UikitCustomAttachmentType); a card travels as {"type":subtype,"data":packData()} and is read back
 * through fromJson, which hands the data object to parseData.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class UikitCustomAttachment implements MsgAttachment {

    protected String type;

    public UikitCustomAttachment(String type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        parseData(data);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("data", packData());
        return object.toJSONString();
    }

    public String getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
