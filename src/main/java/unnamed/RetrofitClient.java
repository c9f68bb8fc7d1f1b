package unnamed;

import android.text.TextUtils;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端
 * One OkHttpClient, Gson converter and RxJava call adapter for the whole app. Callers point it at
 * their own server with getRetrofit().newBuilder().baseUrl(...).build(); its default base URL is
 * the saved login server (UrlUtil.getBaseUrlNet).
 */
public class RetrofitClient {

    private static OkHttpClient client;
    private static Retrofit retrofit;

    private static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // request bodies carry passwords and tokens, so only the request line is logged
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    // the session goes with each call in the headers the java server reads (as ApiClient sends them)
                    .addInterceptor(chain -> {
                        String token = Constants.getToken();
                        okhttp3.Request.Builder request = chain.request().newBuilder();
                        if (!TextUtils.isEmpty(token)) {
                            request.addHeader("dj_userId", String.valueOf(Constants.getUserId()))
                                    .addHeader("dj_sid", String.valueOf(Constants.getSid()))
                                    .addHeader("dj_token", token).addHeader("dj_from", "2");
                        }
                        return chain.proceed(request.build());
                    })
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Rebuilt when the saved server address has changed since the last call, so a new login
     * server takes effect without a restart.
     */
    public static synchronized Retrofit getRetrofit() {
        String baseUrl = UrlUtil.getBaseUrlNet();
        if (TextUtils.isEmpty(baseUrl)) {
            // no server saved yet (before the first login): callers set their own base URL
            baseUrl = "http://localhost/";
        }
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The app's main service on the default server.
     */
    public static PartyApiService getHttpService() {
        return getRetrofit().create(PartyApiService.class);
    }
}
