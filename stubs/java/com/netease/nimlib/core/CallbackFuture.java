/*
 * Part of the stand-in for the NetEase IM SDK: a future whose outcome (success value, failure code
 * or exception) is handed to the callback on the main thread, whether the callback is set before
 * or after the outcome is known. Abort stops delivery.
 */
package com.netease.nimlib.core;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class CallbackFuture<T> implements AbortableFuture<T> {

    private RequestCallback<T> callback;
    private boolean done;
    private boolean delivered;
    private boolean aborted;
    private T value;
    private int failCode;
    private Throwable exception;
    private boolean success;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            scheduleDelivery();
        }
    }

    @Override
    public synchronized boolean abort() {
        if (done || aborted) {
            return false;
        }
        aborted = true;
        return true;
    }

    synchronized boolean isAborted() {
        return aborted;
    }

    synchronized void succeed(T result) {
        if (done || aborted) {
            return;
        }
        done = true;
        success = true;
        value = result;
        scheduleDelivery();
    }

    synchronized void fail(int code) {
        if (done || aborted) {
            return;
        }
        done = true;
        failCode = code;
        scheduleDelivery();
    }

    synchronized void fail(Throwable t) {
        if (done || aborted) {
            return;
        }
        done = true;
        exception = t;
        scheduleDelivery();
    }

    private void scheduleDelivery() {
        if (callback == null) {
            return;
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
    }

    private void deliver() {
        RequestCallback<T> cb;
        synchronized (this) {
            if (delivered || callback == null) {
                return;
            }
            delivered = true;
            cb = callback;
        }
        if (success) {
            cb.onSuccess(value);
        } else if (exception != null) {
            cb.onException(exception);
        } else {
            cb.onFailed(failCode);
        }
    }
}
