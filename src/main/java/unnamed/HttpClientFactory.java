/*
 * Builds OkHttp clients that report download progress. A network interceptor wraps each response
 * body, so that reading it reports the bytes read so far to every registered ProgressListener. The
 * listener list is static and shared by all clients built here, so every listener hears every
 * download. Because the list is copy-on-write, listeners can be added or removed during a read
 * without locking.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * OkHttpClient whose response bodies report their download progress to the listeners added with
 * addProgressListener.
 */
public class HttpClientFactory {

    private static final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Adds the progress interceptor to builder, or to a new builder when it is null.
     */
    public static OkHttpClient.Builder createClient(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        // A network interceptor runs only for responses that come from the network, so a body
        // served from the cache reports no progress.
        return builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
            }
        });
    }

    public static void addProgressListener(ProgressListener listener) {
        listeners.add(listener);
    }

    public static void removeProgressListener(ProgressListener listener) {
        listeners.remove(listener);
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is created once and then reused, so the running count carries
            // across calls to source().
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        // A count of -1 marks the end of the stream. Listeners then get done=true
                        // with the final total. For example, a 1000-byte body read in chunks of
                        // 600 and 400 reports 600/1000, 1000/1000, and then 1000/1000 with done
                        // set.
                        boolean done = count == -1;
                        if (!done) {
                            read += count;
                        }
                        for (ProgressListener listener : listeners) {
                            // contentLength is -1 when the response gave no length, so listeners
                            // must cope with an unknown total.
                            listener.update(read, body.contentLength(), done);
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
