/*
 * Stand-in for the NetEase IM SDK's msg.model.IMMessage: one chat message. It is Serializable so
 * it can travel as an intent extra; its attachment is re-read from the attachment JSON when
 * needed.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {

    String getUuid();

    /** The conversation: in a P2P chat, the other party's account. */
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    void setFromAccount(String account);

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    /** The attachment as JSON text. */
    String getAttachStr();

    long getTime();
}
