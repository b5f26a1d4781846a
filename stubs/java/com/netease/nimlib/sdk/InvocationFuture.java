/*
 * Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.InvocationFuture: the pending result of
 * an SDK call; the callback set here receives it on the main thread.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
