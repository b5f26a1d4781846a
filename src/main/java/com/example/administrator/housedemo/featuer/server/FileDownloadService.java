/*
 * Builds a Retrofit-backed APIDownloadService for a given base URL, which Retrofit requires to end
 * in '/'. Every call creates a new OkHttp client and Retrofit instance.
 */
package com.example.administrator.housedemo.featuer.server;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class FileDownloadService {
	public static APIDownloadService getDownLoad(String baseURL) {
		APIDownloadService cestbonService = null;
		if (cestbonService == null) {
			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			// Both 180-second limits apply per connect attempt and per socket read, not to the
			// whole transfer.
			builder.readTimeout(180, TimeUnit.SECONDS);
			builder.connectTimeout(180, TimeUnit.SECONDS);
			HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
			// HEADERS level logs without reading the body, so large files still stream.
			logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
			builder.addInterceptor(logging);
			OkHttpClient myHttpClient = builder.build();

			// With no converter factory this Retrofit can only return ResponseBody or Void, which
			// suits the download call; RxJavaCallAdapterFactory.create() runs requests on the
			// subscribing thread, so the caller picks the scheduler.
			Retrofit restAdapter = new Retrofit.Builder()
					.baseUrl(baseURL)
					.client(myHttpClient)
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.build();
			cestbonService = restAdapter.create(APIDownloadService.class);
		}
		return cestbonService;
	}


	
}
