/*
 * Stand-in for the NetEase IM SDK's msg.attachment.MsgAttachmentParser: turns the JSON of a custom
 * message back into the app's attachment object (registered through
 * MsgService.registerCustomAttachmentParser).
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
