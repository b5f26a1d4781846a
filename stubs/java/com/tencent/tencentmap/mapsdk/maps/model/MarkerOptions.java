/*
 * Stand-in for the Tencent map SDK's model.MarkerOptions: describes a marker to add, here just its
 * position.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {

    private LatLng position;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
