// Stand-in for Baidu Location SDK's BDAbstractLocationListener: receives the LocationClient's results.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /** Told why locating failed (the stand-in reports a missing location setting this way). */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
