/*
 * Runs an upload job on a repeating two-minute timer. startUp posts the shared runnable to a
 * Handler, and each time it fires it submits runUploadJob to the upload pool from ThreadManager
 * and then posts itself again. Clients that bind get MyBinder, which returns this service instance
 * so they can call startUpNow for an immediate run outside the schedule. The job itself only logs
 * a timestamp.
 */
package com.example.administrator.housedemo.featuer.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.ThreadManager;
import com.orhanobut.logger.Logger;

import java.util.Date;

/**
 *上传服务
 */

public class UploadService extends Service {
    /**
     * Two minutes in milliseconds (2 * 60 * 1000 = 120000). It is the delay before the first run
     * after startUp and also the gap between later runs.
     */
    private final long DELAY_TIME = 2 * 60 * 1000;
    private final String tag=UploadService.class.getName();
    private MyBinder myBinder=new MyBinder();
    private  Handler handler;
    public  Runnable runnable;

    public UploadService() {
        // The no-argument Handler binds to the looper of the thread that constructs the service,
        // so runnable runs there and not on the pool.
        handler=new Handler();
        runnable=new Runnable() {
            @Override
            public void run() {
                // The job is handed to the pool so that a slow upload never blocks the handler's
                // thread.
                ThreadManager.getUploadsericePool().submit(new Runnable() {
                    @Override
                    public void run() {
                        runUploadJob();
                    }
                });
                // Reposting keeps the cycle going. The next run is scheduled whether or not the
                // submitted job has finished, so runs are spaced DELAY_TIME apart from each
                // submission.
                handler.postDelayed(this, DELAY_TIME);
            }
        };
    }

    /**
     * Returned from onBind. getUploadService gives bound clients direct access to this instance's
     * public methods.
     */
    public class MyBinder extends Binder {
         public UploadService getUploadService(){
             return UploadService.this;
         }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command schedules the first run DELAY_TIME from now instead of running at
        // once, in place of any run already scheduled.
        startUp();
        return START_NOT_STICKY;//当服务被kill时，不重建该服务
    }

    /**
     * 开启倒计时
     */
    public void startUp(){
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, DELAY_TIME);
    }

    /**
     * 强制上传
     */
    public void startUpNow(){
        // Runs the job once on the pool without touching the handler, so the next timed run keeps
        // its existing schedule.
        ThreadManager.getUploadsericePool().submit(new Runnable() {
            @Override
            public void run() {
                runUploadJob();
            }
        });
    }

    /**
     * 执行上传任务
     */
    public void runUploadJob(){
        // Formats the current time with Constant.format2. Nothing is uploaded here.
        Logger.d("开始执行上传.."+ Constant.format2.format(new Date()));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
