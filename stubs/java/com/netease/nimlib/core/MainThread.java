/*
 * Part of the stand-in for the NetEase IM SDK: posts callback delivery to the main looper.
 */
package com.netease.nimlib.core;

import android.os.Handler;
import android.os.Looper;

final class MainThread {

    private static Handler handler;

    private MainThread() {
    }

    static synchronized void post(Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }
}
