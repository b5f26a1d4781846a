/*
 * Stand-in for the NetEase IM SDK's msg.MsgService: sending messages into the in-process
 * conversation store, adding a message to it locally (for example one received from the other
 * side), reading a conversation back, and registering the parser for custom attachments.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgService {

    /** Stores the message in its conversation (resend replaces the stored one with the same uuid). */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Stores the message in its conversation as it is, keeping its sender. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** The conversation's messages, oldest first, each read back from the stored JSON. */
    List<IMMessage> queryMessages(String sessionId);
}
