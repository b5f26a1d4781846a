/*
 * Stand-in for the Tencent map SDK's MapView: a plain View (no map tiles are drawn) that owns one
 * TencentMap. It paints a flat background, the camera target's coordinates and a dot per marker
 * placed relative to the camera target. The life-cycle calls record the current stage
 * (getLifecycleState() for tests); onDestroy drops the map's markers.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MapView extends View {

    private final TencentMap map = new TencentMap(this);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String lifecycleState = "created";

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(0xFFEAE6DF);
        markerPaint.setColor(Color.RED);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
        lifecycleState = "started";
    }

    public void onRestart() {
        lifecycleState = "restarted";
    }

    public void onResume() {
        lifecycleState = "resumed";
    }

    public void onPause() {
        lifecycleState = "paused";
    }

    public void onStop() {
        lifecycleState = "stopped";
    }

    public void onDestroy() {
        lifecycleState = "destroyed";
        map.clear();
    }

    /** created, started, restarted, resumed, paused, stopped or destroyed. */
    public String getLifecycleState() {
        return lifecycleState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng target = map.getCameraTarget();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = 6 * getResources().getDisplayMetrics().density;
        // Roughly 1/1000 degree per pixel around the camera target.
        float scale = 1000f * getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMarkers()) {
            LatLng p = marker.getPosition();
            float x = cx;
            float y = cy;
            if (target != null) {
                x += (float) (p.longitude - target.longitude) * scale;
                y -= (float) (p.latitude - target.latitude) * scale;
            }
            canvas.drawCircle(x, y, radius, markerPaint);
        }
        if (target != null) {
            canvas.drawText(String.format(java.util.Locale.ROOT, "%.5f, %.5f", target.latitude, target.longitude),
                    radius, getHeight() - radius, textPaint);
        }
    }
}
