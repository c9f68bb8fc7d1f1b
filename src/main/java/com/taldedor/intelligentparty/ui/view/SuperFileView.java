/*
 * Lays out a scroll view around a vertical column and fills that column according to the file's
 * extension, after displayFile clears whatever was shown before. Pictures are decoded to bitmaps.
 * PDFs are rendered page by page into view-wide bitmaps, with the renderer and its descriptor kept
 * open until the next display or onStopDisplay. Text is read as UTF-8 up to a byte cap. A failure
 * to decode, render or read falls back to the file name and a button that passes the path to
 * FileOpenUtil.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import unnamed.FileOpenUtil;

/**
 * Shows a downloaded attachment inside the screen: pictures as images, PDF pages as images, text
 * files as text. Other kinds (Word, Excel ...) show the file name with a button that hands the
 * file to another app. show() asks the listener for the file, which then calls displayFile.
 */
public class SuperFileView extends FrameLayout {
    /**
     * A longer PDF shows only its first 50 pages.
     */
    private static final int MAX_PDF_PAGES = 50;
    /**
     * 512 KiB, that is 524288 bytes; text beyond this is not read.
     */
    private static final int MAX_TEXT_BYTES = 512 * 1024;

    private OnGetFilePathListener onGetFilePathListener;
    private final LinearLayout content;
    /**
     * The renderer and descriptor stay open after showPdf returns and are released only by
     * onStopDisplay, which each displayFile also calls first.
     */
    private PdfRenderer pdfRenderer;
    private ParcelFileDescriptor pdfDescriptor;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ScrollView scrollView = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.onGetFilePathListener = listener;
    }

    /**
     * With no listener set, nothing happens and the view stays as it was.
     */
    public void show() {
        if (onGetFilePathListener != null) {
            onGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(final File file) {
        // Clearing first leaves only the new file on screen and releases any PDF held open by the
        // previous display.
        onStopDisplay();
        if (file == null || !file.isFile()) {
            addMessage("文件不存在");
            return;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        // Takes the lowercased text after the last dot, so report.Final.PDF gives pdf; a name with
        // no dot matches no case and goes to the default branch.
        String type = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (type) {
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "bmp":
            case "webp":
                // decodeFile returns null for data it cannot decode, and showImage turns that into
                // the open-with fallback.
                showImage(BitmapFactory.decodeFile(file.getAbsolutePath()), file);
                break;
            case "pdf":
                showPdf(file);
                break;
            case "txt":
            case "log":
            case "csv":
            case "json":
            case "xml":
                showText(file);
                break;
            default:
                showOpenWith(file);
                break;
        }
    }

    /**
     * Clears what is shown and closes an open PDF.
     */
    public void onStopDisplay() {
        content.removeAllViews();
        // The renderer is closed before the descriptor it reads from; an IOException from closing
        // the descriptor is swallowed.
        try {
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (pdfDescriptor != null) {
                pdfDescriptor.close();
            }
        } catch (IOException ignored) {
            // nothing left to release
        }
        // The fields are cleared even if a close threw, so a later call does not try to close the
        // same objects again.
        pdfRenderer = null;
        pdfDescriptor = null;
    }

    private void showImage(Bitmap bitmap, File file) {
        if (bitmap == null) {
            showOpenWith(file);
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        content.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void showPdf(File file) {
        try {
            pdfDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(pdfDescriptor);
            // Before layout getWidth is 0, so the screen width is used instead.
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int pages = Math.min(pdfRenderer.getPageCount(), MAX_PDF_PAGES);
            for (int i = 0; i < pages; i++) {
                PdfRenderer.Page page = pdfRenderer.openPage(i);
                // Keeps the page's aspect ratio in integer maths: a 612x792 page at width 1080
                // gives 1080*792/612 = 1397 pixels tall; the Math.max guards avoid division by
                // zero and a zero height.
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap;
                try {
                    // Each page gets its own full-width ARGB bitmap at 4 bytes per pixel, so
                    // memory grows with page count. Running out stops the loop and appends the
                    // fallback after the pages already shown.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    page.close();
                    showOpenWith(file);
                    break;
                }
                // A new bitmap is transparent, so it is filled white before rendering to give the
                // page a paper background.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                // The bitmap is never null here, so each page is appended as one image in page
                // order.
                showImage(bitmap, file);
            }
        } catch (IOException | RuntimeException e) {
            // Any failure while opening or rendering removes the pages shown so far and closes the
            // PDF before showing the fallback.
            onStopDisplay();
            showOpenWith(file);
        }
    }

    private void showText(File file) {
        // The array size is the smaller of the file length and the cap, so a 2 MB file reads only
        // its first 524288 bytes; the result never exceeds the cap, so the int cast cannot
        // overflow.
        byte[] bytes = new byte[(int) Math.min(file.length(), MAX_TEXT_BYTES)];
        int read = 0;
        try (InputStream in = new FileInputStream(file)) {
            // A read may return fewer bytes than asked, so the loop goes on until the array is
            // full or the stream ends early with n < 0.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            showOpenWith(file);
            return;
        }
        TextView textView = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // Decodes only the bytes actually read, so a file that shrank during reading shows no
        // trailing zero bytes.
        textView.setText(new String(bytes, 0, read, StandardCharsets.UTF_8));
        content.addView(textView);
    }

    /**
     * The fallback for every unhandled type and every failure. The file is captured by the
     * listener, so a click opens the same path that was shown.
     */
    private void showOpenWith(final File file) {
        addMessage(file.getName());
        Button button = new Button(getContext());
        button.setText("用其他应用打开");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FileOpenUtil.openFile(getContext(), file.getAbsolutePath());
            }
        });
        // Wrap size with weight 0 keeps the button at its natural size below the file name.
        content.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
    }

    private void addMessage(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // 24dp of padding around a centred message, converted with the screen density.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        content.addView(textView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);
    }
}
