/*
 * Part of the stand-in for the NetEase IM SDK: signing in. A sign-in with a non-empty account and
 * token succeeds and makes that account the current one; anything else fails with code 302
 * (wrong account or token). The outcome is reached and delivered on the main thread.
 */
package com.netease.nimlib.core;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class AuthServiceImpl implements AuthService {

    public static final AuthServiceImpl INSTANCE = new AuthServiceImpl();
    static final int CODE_BAD_CREDENTIALS = 302;

    private volatile String account;

    private AuthServiceImpl() {
    }

    @Override
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        final CallbackFuture<LoginInfo> future = new CallbackFuture<>();
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (future.isAborted()) {
                    return;
                }
                if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
                    account = info.getAccount();
                    future.succeed(info);
                } else {
                    future.fail(CODE_BAD_CREDENTIALS);
                }
            }
        });
        return future;
    }

    public String getAccount() {
        return account;
    }
}
