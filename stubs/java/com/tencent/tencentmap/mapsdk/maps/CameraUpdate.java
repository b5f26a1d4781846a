/*
 * Stand-in for the Tencent map SDK's CameraUpdate: a camera move, made by CameraUpdateFactory;
 * here it carries the new camera target.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
