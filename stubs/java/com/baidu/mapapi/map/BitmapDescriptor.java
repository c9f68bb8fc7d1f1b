// Stand-in for Baidu Map SDK's BitmapDescriptor: the picture a marker is drawn with.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
