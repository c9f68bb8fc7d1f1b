/*
 * Stand-in for BGA QRCode (cn.bingoogolapple.qrcode, not served by any registry), written from the app's calls: a
 * camera preview (android.hardware.Camera on a SurfaceView) that, while spotting, hands preview frames to zxing
 * core's QRCodeReader on a worker thread and tells the Delegate the text of the first code it reads.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * QRCodeView is concrete here and has QR decoding built in, unlike the library, where QRCodeView
 * is abstract and subclasses such as ZXingView do the decoding.
 */
@SuppressWarnings("deprecation")
public class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final SurfaceView surfaceView;
    private final View scanBox;
    private Camera camera;
    private boolean surfaceReady;
    private boolean spotting;
    private Delegate delegate;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        // The library's own scan-box attributes in attrs are never read here, so the box's look
        // cannot be set from the layout XML as the library allows.
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBox = new ScanBox(context);
        scanBox.setVisibility(GONE);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the back camera and shows its preview. */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new IllegalStateException("no camera");
            }
            camera.setDisplayOrientation(90);
            if (surfaceReady) {
                startPreview();
            }
        } catch (Exception e) {
            camera = null;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpot();
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // the preview was not running
            }
            camera.release();
            camera = null;
        }
    }

    /** Shows the frame that marks where to hold the code. */
    public void showScanRect() {
        scanBox.setVisibility(VISIBLE);
    }

    /** Starts reading codes from the preview. */
    public void startSpot() {
        spotting = true;
        requestFrame();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        decoder.shutdownNow();
        delegate = null;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    private void requestFrame() {
        if (spotting && camera != null && surfaceReady) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        if (!spotting || data == null || decoder.isShutdown()) {
            return;
        }
        final Camera.Size size = frameCamera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!spotting) {
                            return;
                        }
                        if (text != null && delegate != null) {
                            delegate.onScanQRCodeSuccess(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /** Reads a QR code from a camera frame in YUV (NV21) form; null when there is none. */
    static String decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                    width, height, false);
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // the preview was not running
            }
        }
    }

    /** A square frame in the middle of the preview. */
    private static class ScanBox extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScanBox(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The box is a plain white square outline with no corner marks and no moving scan
            // line, unlike the library's ScanBoxView, which draws both.
            float side = Math.min(getWidth(), getHeight()) * 0.65f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
