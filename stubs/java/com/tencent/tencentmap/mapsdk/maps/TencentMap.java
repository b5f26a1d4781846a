/*
 * Stand-in for the Tencent map SDK's TencentMap (no map is rendered): it keeps the camera target
 * set by moveCamera and the markers added by addMarker, and asks its MapView to redraw.
 * getCameraTarget() and getMarkers() let tests read that state.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentMap {

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options == null || options.getPosition() == null) {
            return null;
        }
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        cameraTarget = update.target;
        mapView.invalidate();
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    void clear() {
        markers.clear();
        cameraTarget = null;
    }
}
