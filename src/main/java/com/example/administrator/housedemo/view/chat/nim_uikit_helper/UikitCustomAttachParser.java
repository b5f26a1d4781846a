/*
 * Turns the JSON of a custom message ({"type":…,"data":…}) back into the card attachment its type
 * names; registered with MsgService by HouseApplication.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class UikitCustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        UikitCustomAttachment attachment = null;
        JSONObject object = JSON.parseObject(json);
        String type = object.getString("type");
        if (UikitCustomAttachmentType.HouseMsg.equals(type)) {
            attachment = new UikitHouseAttachment();
        } else if (UikitCustomAttachmentType.BuildingMsg.equals(type)) {
            attachment = new UikitBuildingAttachment();
        }
        if (attachment != null) {
            attachment.fromJson(object.getJSONObject("data"));
        }
        return attachment;
    }
}
