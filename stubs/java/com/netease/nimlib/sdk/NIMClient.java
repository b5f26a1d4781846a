/*
 * Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.NIMClient: hands out the in-process
 * service implementations (sign-in and messages) and tells which account is signed in.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.core.AuthServiceImpl;
import com.netease.nimlib.core.MsgServiceImpl;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;

public final class NIMClient {

    private NIMClient() {
    }

    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return clazz.cast(AuthServiceImpl.INSTANCE);
        }
        if (clazz == MsgService.class) {
            return clazz.cast(MsgServiceImpl.INSTANCE);
        }
        throw new IllegalArgumentException("No such service: " + clazz);
    }

    /** The account of the last successful sign-in, or null. */
    public static String getCurrentAccount() {
        return AuthServiceImpl.INSTANCE.getAccount();
    }
}
