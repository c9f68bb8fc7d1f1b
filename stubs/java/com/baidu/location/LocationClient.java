// Stand-in for Baidu Location SDK's LocationClient: the real one locates through native code and Baidu's servers.
// This one reports the location found in a setting to its listeners on the main thread - on start, on each
// requestLocation, and every scan span while started. The setting is the SharedPreferences file "baidu_location",
// key "location", or else the system property "baidu.location", in the form
// "latitude,longitude[,country,province,city,district,street]". Without it the result is TypeCriteriaException.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String PREFERENCES = "baidu_location";
    public static final String KEY_LOCATION = "location";
    public static final String PROPERTY_LOCATION = "baidu.location";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            deliver(locate());
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** Asks for one more result; returns 0 when one will come, 1 when the client is not started (as the SDK). */
    public int requestLocation() {
        if (!started) return 1;
        handler.post(this::deliverOnce);
        return 0;
    }

    private void deliverOnce() {
        deliver(locate());
    }

    private void deliver(BDLocation location) {
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            if (location.getLocType() == BDLocation.TypeCriteriaException) {
                listener.onLocDiagnosticMessage(location.getLocType(), 1, "no location setting");
            }
            listener.onReceiveLocation(location);
        }
    }

    private String setting() {
        String value = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LOCATION, null);
        if (value == null || value.trim().isEmpty()) value = System.getProperty(PROPERTY_LOCATION);
        return value;
    }

    private BDLocation locate() {
        String value = setting();
        Address none = new Address(null, null, null, null, null);
        if (value == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, none);
        }
        String[] parts = value.split(",", -1);
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            Address address = none;
            if (option.isNeedAddress && parts.length > 2) {
                address = new Address(part(parts, 2), part(parts, 3), part(parts, 4), part(parts, 5), part(parts, 6));
            }
            return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, address);
        } catch (RuntimeException e) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, none);
        }
    }

    private static String part(String[] parts, int index) {
        if (index >= parts.length) return null;
        String part = parts[index].trim();
        return part.isEmpty() ? null : part;
    }
}
