/*
 * Part of the stand-in for the NetEase IM SDK: the message object. It keeps its attachment as JSON
 * text; the attachment object is rebuilt from that text when first asked for (custom attachments
 * through the parser registered with MsgService).
 */
package com.netease.nimlib.core;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

public class IMMessageImpl implements IMMessage {

    private static final long serialVersionUID = 1L;

    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String fromAccount;
    private String attachStr;
    private long time;
    private transient MsgAttachment attachment;

    public IMMessageImpl(String sessionId, SessionTypeEnum sessionType, String fromAccount, MsgTypeEnum msgType,
                         MsgAttachment attachment) {
        this(UUID.randomUUID().toString(), sessionId, sessionType, fromAccount, msgType, null,
                System.currentTimeMillis());
        this.attachment = attachment;
    }

    public IMMessageImpl(String sessionId, SessionTypeEnum sessionType, String fromAccount, MsgTypeEnum msgType,
                         String attachStr) {
        this(UUID.randomUUID().toString(), sessionId, sessionType, fromAccount, msgType, attachStr,
                System.currentTimeMillis());
    }

    private IMMessageImpl(String uuid, String sessionId, SessionTypeEnum sessionType, String fromAccount,
                          MsgTypeEnum msgType, String attachStr, long time) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.msgType = msgType;
        this.attachStr = attachStr;
        this.time = time;
    }

    /** The stored form: same identity, attachment frozen to its JSON as sent. */
    IMMessageImpl storedCopy(boolean send) {
        String json = attachment != null ? attachment.toJson(send) : attachStr;
        return new IMMessageImpl(uuid, sessionId, sessionType, fromAccount, msgType, json, time);
    }

    /** A fresh reader copy whose attachment will be parsed from the JSON. */
    IMMessageImpl readCopy() {
        return new IMMessageImpl(uuid, sessionId, sessionType, fromAccount, msgType, attachStr, time);
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String account) {
        this.fromAccount = account;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public synchronized MsgAttachment getAttachment() {
        if (attachment == null && attachStr != null) {
            attachment = parse(msgType, attachStr);
        }
        return attachment;
    }

    @Override
    public String getAttachStr() {
        if (attachStr != null) {
            return attachStr;
        }
        return attachment != null ? attachment.toJson(false) : null;
    }

    @Override
    public long getTime() {
        return time;
    }

    private static MsgAttachment parse(MsgTypeEnum type, String json) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case image:
                return new ImageAttachment(json);
            case audio:
                return new AudioAttachment(json);
            case video:
                return new VideoAttachment(json);
            case custom:
            default:
                MsgAttachmentParser parser = MsgServiceImpl.INSTANCE.getParser();
                return parser != null ? parser.parse(json) : null;
        }
    }
}
