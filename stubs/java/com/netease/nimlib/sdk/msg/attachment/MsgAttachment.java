/*
 * Stand-in for the NetEase IM SDK's msg.attachment.MsgAttachment: a message's content, which
 * travels as the JSON text returned by toJson.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
