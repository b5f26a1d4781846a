/*
 * Stand-in for the Tencent map SDK's model.Marker: a marker placed on the map, created by
 * TencentMap.addMarker from its MarkerOptions.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {

    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
