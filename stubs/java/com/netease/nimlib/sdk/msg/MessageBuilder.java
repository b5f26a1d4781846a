/*
 * Stand-in for the NetEase IM SDK's msg.MessageBuilder: creates outgoing messages (custom, picture,
 * voice, video, or a forwarded copy of another message) sent from the signed-in account.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.core.IMMessageImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return new IMMessageImpl(sessionId, sessionType, NIMClient.getCurrentAccount(), MsgTypeEnum.custom, attachment);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        ImageAttachment attachment = new ImageAttachment();
        fill(attachment, file, displayName);
        return new IMMessageImpl(sessionId, sessionType, NIMClient.getCurrentAccount(), MsgTypeEnum.image, attachment);
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment attachment = new AudioAttachment();
        fill(attachment, file, null);
        attachment.setDuration(duration);
        return new IMMessageImpl(sessionId, sessionType, NIMClient.getCurrentAccount(), MsgTypeEnum.audio, attachment);
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        fill(attachment, file, displayName);
        attachment.setDuration(duration);
        attachment.setWidth(width);
        attachment.setHeight(height);
        return new IMMessageImpl(sessionId, sessionType, NIMClient.getCurrentAccount(), MsgTypeEnum.video, attachment);
    }

    /** A new message to another conversation with the same content, sent by the signed-in account. */
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        if (message == null) {
            return null;
        }
        return new IMMessageImpl(sessionId, sessionType, NIMClient.getCurrentAccount(), message.getMsgType(),
                message.getAttachStr());
    }

    private static void fill(FileAttachment attachment, File file, String displayName) {
        if (file == null) {
            throw new IllegalArgumentException("file is null");
        }
        attachment.setPath(file.getAbsolutePath());
        attachment.setSize(file.length());
        attachment.setDisplayName(displayName != null ? displayName : file.getName());
    }
}
