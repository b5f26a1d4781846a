package com.example.administrator.housedemo;

import android.app.Application;

import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

/**
 * Starts what the screens rely on: the login data, the log and the local database.
 */
public class HouseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DataProviderFactory.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        Realm.init(this);
    }
}
