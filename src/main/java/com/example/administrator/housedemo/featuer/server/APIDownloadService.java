/*
 * Declares one streaming GET with its path supplied per call; the subscriber must read and close
 * the unbuffered body.
 */
package com.example.administrator.housedemo.featuer.server;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import rx.Observable;

public interface APIDownloadService {
	/**
	 * A '/' inside the path value is percent-encoded, so it reaches the server as one segment.
	 */
	@Streaming
	@GET("{path}")
	Observable<ResponseBody> downLoadApk(@Path("path") String path);

}
