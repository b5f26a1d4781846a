package com.example.administrator.housedemo.featuer.server;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the MBOAPIService. The server's address is a setting: the system property
 * "mbo.baseUrl", or setBaseUrl, with this machine as the default.
 */
public class MBOService {
    private static String baseUrl = System.getProperty("mbo.baseUrl", "http://localhost:8090/");
    private static MBOAPIService service;

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        service = null;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized MBOAPIService getMBOService() {
        if (service == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .build()
                    .create(MBOAPIService.class);
        }
        return service;
    }
}
