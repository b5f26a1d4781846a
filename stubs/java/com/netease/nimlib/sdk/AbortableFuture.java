/*
 * Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.AbortableFuture: a pending result that
 * can be abandoned before it is delivered.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    /** Stops the call if it has not completed; returns whether it was stopped. */
    boolean abort();
}
