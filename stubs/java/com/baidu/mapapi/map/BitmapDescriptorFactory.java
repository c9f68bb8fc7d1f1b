// Stand-in for Baidu Map SDK's BitmapDescriptorFactory: marker pictures from a resource or from a view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.BMapManager;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** The resource as a bitmap (drawn from its drawable when it is not a bitmap file); null without a context. */
    public static BitmapDescriptor fromResource(int resourceId) {
        Context context = BMapManager.getContext();
        if (context == null) return null;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        if (bitmap == null) {
            Drawable drawable = context.getResources().getDrawable(resourceId, null);
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        }
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    /** The view, measured at its own size and drawn into a bitmap. */
    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }
}
