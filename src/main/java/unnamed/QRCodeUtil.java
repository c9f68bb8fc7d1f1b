/*
 * Renders text as a square QR code bitmap with ZXing. The writer yields a bit matrix, which is
 * copied pixel by pixel into an ARGB bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码
 */
public class QRCodeUtil {

    /**
     * A black-on-white QR code of the text, size x size pixels; null when the text is empty or
     * cannot be encoded.
     */
    public static Bitmap createQRCode(String text, int size) {
        // A size of zero or less also gives null, checked before any encoding.
        if (text == null || text.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded; the margin is one module of quiet
        // zone around the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // One int colour per pixel, row by row.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major layout: with size 200, the module at x 3, y 2 goes to index
                    // 2*200+3 = 403.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals size because each row of the array is exactly one bitmap row.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
