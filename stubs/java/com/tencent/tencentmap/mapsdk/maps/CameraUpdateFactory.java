/*
 * Stand-in for the Tencent map SDK's CameraUpdateFactory: builds the camera move that centres the
 * map on a position.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latLng is null");
        }
        return new CameraUpdate(latLng);
    }
}
