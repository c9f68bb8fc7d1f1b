// Stand-in for Baidu Map SDK's GeoCoder: the real one asks Baidu's search service; with no such service this one
// answers a reverse geocoding from the given coordinates alone - one place at the point, named and addressed by
// its coordinates - on the main thread, as the real answer comes.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Answers through the listener; false when there is no point to ask about. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        final LatLng point = option.location;
        handler.post(() -> {
            if (listener == null) return;
            String text = String.format(Locale.US, "%.6f, %.6f", point.latitude, point.longitude);
            PoiInfo poi = new PoiInfo();
            poi.name = text;
            poi.address = text;
            poi.location = point;
            poi.type = PoiInfo.POITYPE.POINT;
            List<PoiInfo> pois = new ArrayList<>();
            pois.add(poi);
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(pois));
        });
        return true;
    }

    /** Drops the listener and any answer not yet given. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
