/*
 * Stand-in for the NetEase IM SDK's auth.AuthService: signing in to the IM service.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);
}
