/*
 * Stand-in for BGA QRCode (cn.bingoogolapple.qrcode, not served by any registry), written from the app's use of
 * it: the layout's scanner view; QRCodeView does the camera work and zxing core reads the codes.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context) {
        super(context);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
