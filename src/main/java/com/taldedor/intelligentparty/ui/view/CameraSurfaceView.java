/*
 * SurfaceView that shows a live preview through the legacy android.hardware.Camera API and saves
 * still pictures as JPEG files on external storage. The holder callbacks drive the camera:
 * surfaceCreated opens it and attaches the preview surface, surfaceChanged applies the parameters
 * and starts the preview, and surfaceDestroyed releases it. takePicture applies the parameters
 * again before capturing. pictureCallback rotates the decoded image, saves it through savePicture
 * and restarts the preview. The camera field is shared by all of these, so getCamera and
 * takePicture only have a camera between surfaceCreated and surfaceDestroyed.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraSurfaceView extends SurfaceView implements Camera.AutoFocusCallback, SurfaceHolder.Callback {
    private SurfaceHolder holder;
    private Camera camera;
    /**
     * The screen size is read once in the constructor from the default display; a later rotation
     * does not update it.
     */
    private int screenWidth;
    private int screenHeight;
    private Context context;

    public CameraSurfaceView(Context context) {
        this(context,null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initScreenSize(context);
        initHolder();
    }

    private void initScreenSize(Context context) {
        WindowManager windowManager= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics=new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth=displayMetrics.widthPixels;
        screenHeight=displayMetrics.heightPixels;
    }

    private void initHolder() {
        holder = getHolder();
        holder.addCallback(this);
        // PUSH_BUFFERS was needed for camera preview on older Android releases and is ignored on
        // later ones.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.i("CameraSurfaceView","surfaceCreated");
        // Keeps a camera that is already open rather than opening a second instance.
        if (camera != null) return;
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        Log.i("CameraSurfaceView","surfaceChanged");

        // The parameters use the screen size from construction, not the surface size passed in.
        setCameraParams(camera,screenWidth,screenHeight);//设置相机参数
        camera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Log.i("CameraSurfaceView","surfaceDestroyed");
        // Order matters: the preview stops before release, then the field is nulled so
        // surfaceCreated opens a fresh camera.
        //释放相机资源
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.lock();
        camera.release();
        camera = null;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            Log.i("CameraSurfaceView","onAutoFocus success=" + success);
        }
    }

    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            Log.i("CameraSurfaceView","shutter");
        }
    };

    private Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            Log.i("CameraSurfaceView","raw");
        }
    };

    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            Bitmap b = null;
            try {
                // rotateBitmap recycles the decoded bitmap when it returns a new one, so only b
                // needs recycling below; the 90° turn matches the setDisplayOrientation(90) used
                // for the preview.
                b = rotateBitmap(90,BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                //保存图片到sdcard
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    savePicture(b);
                }else {
                    Toast.makeText(context, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (b != null) {
                    b.recycle();
                }
                //重新开始预览
                CameraSurfaceView.this.camera.stopPreview();
                CameraSurfaceView.this.camera.startPreview();
            }
        }
    };

    public void savePicture(Bitmap bitmap) {
        File sdCardDir = new File(Environment.getExternalStorageDirectory(), "/zhihuidangjian");
        if (!sdCardDir.exists()) {
            // mkdir creates a single directory level under the external storage root.
            sdCardDir.mkdir();
        }

        // The name comes from the millisecond clock, so separate captures get separate files
        // unless they share a millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File picfile = new File(sdCardDir, fileName);
        try {
            FileOutputStream bos = new FileOutputStream(picfile);
            // The inner finally closes the stream even if compress or flush throws; the outer
            // catches then log the error.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            //发广播刷新相册
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://"+picfile.getPath())));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the rotated copy, or the input itself if createBitmap runs out of memory; the source
     * is recycled only when a different object comes back, since createBitmap can return the same
     * bitmap, e.g. for an angle of 0.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Bitmap returnBitmap = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        try {
            returnBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBitmap == null) {
            returnBitmap = bitmap;
        }
        if (bitmap != returnBitmap) {
            bitmap.recycle();
        }

        return returnBitmap;
    }

    public Camera getCamera() {
        return camera;
    }

    public void takePicture() {
        setCameraParams(camera, screenWidth, screenHeight);//设置相机参数
        // Only the JPEG callback is passed, so the image arrives in pictureCallback.
        camera.takePicture(null, null, pictureCallback);
    }

    private void setCameraParams(Camera camera, int width, int height) {
        Log.i("CameraSurfaceView","setCameraParams  width=" + width + "  height=" + height);
        Camera.Parameters parameters = camera.getParameters();
        // 获取摄像头支持的PictureSize列表
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        for (Camera.Size size : pictureSizeList) {
            Log.i("CameraSurfaceView","pictureSizeList size.width=" + size.width + "  size.height=" + size.height);
        }
        //从列表中选取合适的分辨率
        Camera.Size picSize = findBestSize(pictureSizeList,  ((float)height)/width);
        // When neither the screen ratio nor 4:3 is offered, the camera's current picture size is
        // kept.
        if (null == picSize) {
            Log.i("CameraSurfaceView","null == picSize");
            picSize = parameters.getPictureSize();
        }
        Log.i("CameraSurfaceView","picSize.width=" + picSize.width + "  picSize.height=" + picSize.height);
        // 根据选出的PictureSize重新设置SurfaceView大小
        float w = picSize.width;
        float h = picSize.height;
        parameters.setPictureSize(picSize.width, picSize.height);
        // Resizes the view to the picture's aspect at full screen height; e.g. height 1920 with a
        // 1600×1200 picture gives a width of 1920 × 0.75 = 1440.
        this.setLayoutParams(new FrameLayout.LayoutParams((int)(height*(h/w)), height));

        // 获取摄像头支持的PreviewSize列表
        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
        for (Camera.Size size : previewSizeList) {
            Log.i("CameraSurfaceView","previewSizeList size.width=" + size.width + "  size.height=" + size.height);
        }
        Camera.Size preSize = findBestSize(previewSizeList, ((float)height)/width);
        // When no preview size matches, the camera's current preview size stays in effect.
        if (null != preSize) {
            Log.i("CameraSurfaceView","preSize.width=" + preSize.width + "  preSize.height=" + preSize.height);
            parameters.setPreviewSize(preSize.width, preSize.height);
        }

        parameters.setJpegQuality(100);
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            //连续对焦模式
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // Stops any autofocus in progress before the new focus mode is applied.
        camera.cancelAutoFocus();
        camera.setDisplayOrientation(90);//设置PreviewDisplay的方向，效果就是将捕获的画面旋转多少度显示
        // None of the settings above take effect until this call hands the edited Parameters back
        // to the camera.
        camera.setParameters(parameters);
    }

    /**
     * Returns the first size whose width over height exactly equals screenRatio, or else the first
     * exact 4:3 size, or else null; exact float equality works here because both sides come from
     * the same float division, e.g. 1600/1200 and 4.0f/3 both give 1.3333334.
     */
    private Camera.Size findBestSize(List<Camera.Size> sizeList, float screenRatio) {
        Log.i("CameraSurfaceView","screenRatio=" + screenRatio);
        Camera.Size bestSize = null;
        for (Camera.Size s : sizeList) {
            if (((float)(s.width)/s.height - screenRatio) == 0) {
                return s;
            }
        }
        if (null == bestSize) {
            float minRatio = 4.0f/3;
            for (Camera.Size s : sizeList) {
                if (((float)(s.width)/s.height - minRatio) == 0) {
                    return s;
                }
            }
        }
        return bestSize;
    }
}
