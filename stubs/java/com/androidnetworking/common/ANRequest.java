/*
 * Stand-in for Fast Android Networking (com.androidnetworking, not served by any registry), download part only,
 * written from the app's calls: a download request. startDownload hands the GET to OkHttp, streams the body into
 * dirPath/fileName and reports progress, completion or failure to the listeners on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {

    private static OkHttpClient client;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Object tag;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadProgressListener progressListener;

    private ANRequest(DownloadBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.tag = builder.tag;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            fail(listener, new ANError("bad url: " + url, e));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, new ANError(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // The status code ends up only in the message text here, while the
                        // library's ANError keeps it apart, where getErrorCode returns it.
                        fail(listener, new ANError(response.code(), response.message()));
                        return;
                    }
                    writeBody(response.body());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDownloadComplete();
                            }
                        }
                    });
                } catch (IOException e) {
                    fail(listener, new ANError(e.getMessage(), e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void writeBody(ResponseBody body) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dirPath);
        }
        File target = new File(dir, fileName);
        final long total = body.contentLength();
        long written = 0;
        long reported = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                final long soFar = written;
                // at most one report per 64 KB, so the main thread is not flooded
                if (progressListener != null && (written - reported >= 65536 || written == total)) {
                    reported = written;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressListener.onProgress(soFar, total);
                        }
                    });
                }
            }
        }
    }

    private void fail(final DownloadListener listener, final ANError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The priority is stored and never read, so every call goes straight into OkHttp's queue,
         * unlike the library, whose executor orders waiting requests by priority.
         */
        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
