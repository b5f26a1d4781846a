/*
 * Part of the stand-in for the NetEase IM SDK: the in-process conversation store. Each
 * conversation (keyed by session id) is a list of stored messages whose attachments are kept as
 * JSON; reading a conversation gives fresh message objects that parse that JSON again.
 */
package com.netease.nimlib.core;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps conversations only in memory for the life of the process. sendMessage stores the message
 * and succeeds without any network call, while the real SDK sends it to the IM server and keeps
 * the history in its local database.
 */
public final class MsgServiceImpl implements MsgService {

    public static final MsgServiceImpl INSTANCE = new MsgServiceImpl();
    static final int CODE_BAD_MESSAGE = 414;

    private final Map<String, List<IMMessageImpl>> conversations = new HashMap<>();
    private volatile MsgAttachmentParser parser;

    private MsgServiceImpl() {
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        CallbackFuture<Void> future = new CallbackFuture<>();
        if (!(message instanceof IMMessageImpl) || message.getSessionId() == null) {
            future.fail(CODE_BAD_MESSAGE);
            return future;
        }
        if (message.getFromAccount() == null) {
            message.setFromAccount(NIMClient.getCurrentAccount());
        }
        try {
            store(((IMMessageImpl) message).storedCopy(true));
        } catch (RuntimeException e) {
            future.fail(e);
            return future;
        }
        future.succeed(null);
        return future;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        CallbackFuture<Void> future = new CallbackFuture<>();
        if (!(message instanceof IMMessageImpl) || message.getSessionId() == null) {
            future.fail(CODE_BAD_MESSAGE);
            return future;
        }
        store(((IMMessageImpl) message).storedCopy(false));
        future.succeed(null);
        return future;
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    MsgAttachmentParser getParser() {
        return parser;
    }

    @Override
    public synchronized List<IMMessage> queryMessages(String sessionId) {
        List<IMMessage> result = new ArrayList<>();
        List<IMMessageImpl> list = conversations.get(sessionId);
        if (list != null) {
            for (IMMessageImpl m : list) {
                result.add(m.readCopy());
            }
        }
        return result;
    }

    private synchronized void store(IMMessageImpl stored) {
        List<IMMessageImpl> list = conversations.get(stored.getSessionId());
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(stored.getSessionId(), list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(stored.getUuid())) {
                list.set(i, stored);
                return;
            }
        }
        list.add(stored);
    }
}
