/*
 * Holds a single-thread executor for uploads, created on first use, and a Handler bound to the
 * main looper for posting work back to the UI thread.
 */
package com.example.administrator.housedemo.featuer.custom;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The upload service's thread pool and a way back to the main thread.
 */
public class ThreadManager {
    private static ExecutorService uploadServicePool;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two first callers cannot each create a pool.
     */
    public static synchronized ExecutorService getUploadsericePool() {
        if (uploadServicePool == null) {
            // One thread, so queued uploads run one after another in the order they were
            // submitted.
            uploadServicePool = Executors.newSingleThreadExecutor();
        }
        return uploadServicePool;
    }

    public static void mainThreadExecutor(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
