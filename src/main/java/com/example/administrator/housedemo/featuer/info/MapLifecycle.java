/*
 * A LifecycleObserver that forwards each lifecycle event, from start to destroy, to the wrapped
 * MapView, so a screen only has to add it to its Lifecycle. ON_CREATE has no handler here.
 */
package com.example.administrator.housedemo.featuer.info;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Forwards the screen's life cycle to its MapView.
 */
public class MapLifecycle implements LifecycleObserver {
    private final MapView mapView;

    /**
     * Keeps the one MapView that every event below is forwarded to.
     */
    public MapLifecycle(MapView mapView) {
        this.mapView = mapView;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        mapView.onStart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        mapView.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mapView.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        mapView.onStop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mapView.onDestroy();
    }
}
