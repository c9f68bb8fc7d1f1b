// Stand-in for Baidu Map SDK's MapView: the real one shows native map tiles; this View draws the BaiduMap's
// overlays plainly - markers by their pictures at their Web Mercator positions around the map's centre, the
// location layer as a dot - and hands a tap on a marker to the map's OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Runnable> afterLayout = new ArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These do nothing in this stub, while in the SDK onResume and onPause resume and pause the
     * map's rendering and must follow the activity's lifecycle.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Drops the overlays; the map is not used after this. */
    public void onDestroy() {
        map.clear();
    }

    void whenLaidOut(Runnable action) {
        if (isLaidOut()) {
            post(action);
        } else {
            afterLayout.add(action);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        List<Runnable> actions = new ArrayList<>(afterLayout);
        afterLayout.clear();
        for (Runnable action : actions) post(action);
    }

    /** Width of the whole world in pixels at a zoom level (256 dp tiles, doubling per level). */
    private double worldSize(float zoom) {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Where a point is drawn, in view pixels. */
    private PointF toScreen(LatLng point) {
        MapStatus status = map.getMapStatus();
        double size = worldSize(status.zoom);
        float x = (float) ((mercatorX(point.longitude) - mercatorX(status.target.longitude)) * size) + getWidth() / 2f;
        float y = (float) ((mercatorY(point.latitude) - mercatorY(status.target.latitude)) * size) + getHeight() / 2f;
        return new PointF(x, y);
    }

    /** The largest zoom at which the bounds fit into the view. */
    float zoomToFit(LatLngBounds bounds) {
        double spanX = Math.abs(mercatorX(bounds.northeast.longitude) - mercatorX(bounds.southwest.longitude));
        double spanY = Math.abs(mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude));
        double base = worldSize(0);
        double zx = spanX == 0 ? map.getMaxZoomLevel() : Math.log(Math.max(1, getWidth()) / (spanX * base)) / Math.log(2);
        double zy = spanY == 0 ? map.getMaxZoomLevel() : Math.log(Math.max(1, getHeight()) / (spanY * base)) / Math.log(2);
        return (float) Math.min(zx, zy);
    }

    private RectF markerArea(Marker marker) {
        PointF p = toScreen(marker.position);
        float w = marker.icon != null ? marker.icon.bitmap.getWidth() : 24 * getResources().getDisplayMetrics().density;
        float h = marker.icon != null ? marker.icon.bitmap.getHeight() : w;
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the plain background, markers and the location dot are drawn, so no tiles or
        // satellite imagery appear, and polylines and other overlays stay invisible, unlike in the
        // SDK.
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_NONE ? Color.WHITE : Color.rgb(245, 243, 240));
        for (Overlay overlay : map.overlays) {
            if (!(overlay instanceof Marker)) continue;
            Marker marker = (Marker) overlay;
            RectF area = markerArea(marker);
            if (marker.icon != null) {
                canvas.drawBitmap(marker.icon.bitmap, area.left, area.top, paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(area.centerX(), area.centerY(), area.width() / 3, paint);
            }
        }
        if (map.isMyLocationEnabled() && map.myLocationData != null) {
            PointF p = toScreen(new LatLng(map.myLocationData.latitude, map.myLocationData.longitude));
            paint.setColor(Color.rgb(33, 150, 243));
            canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps on markers are handled, so the map cannot be dragged or pinch-zoomed as the
        // SDK's map view can.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        // The top-most marker under the finger.
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (overlay instanceof Marker && markerArea((Marker) overlay).contains(event.getX(), event.getY())) {
                map.markerTapped((Marker) overlay);
                return true;
            }
        }
        return performClick();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
