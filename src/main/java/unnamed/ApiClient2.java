/*
 * Builds one shared Retrofit instance and the ApiService proxy created from it. getApiService asks
 * getRetrofit for the instance on first use. getRetrofit assembles the OkHttp client and Retrofit
 * once, under a class lock, and reads the base URL from stored preferences at that moment. Later
 * calls reuse the cached client, interceptors and base URL, so a preference changed after the
 * first build is not seen here.
 */
package unnamed;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.SpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient2 {

    /**
     * Volatile so that the unlocked first check in getRetrofit never sees a reference to a
     * Retrofit that another thread has not finished publishing.
     */
    private static volatile Retrofit retrofit;
    private static ApiService apiService;

    private static OkHttpClient client;

    /**
     * Creates the proxy on the first call and caches it. That first call also forces getRetrofit
     * to build the client, so the base URL preference must already be stored by then.
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            apiService = getRetrofit().create(ApiService.class);

        }
        return apiService;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (ApiClient2.class) {
                // This second check inside the lock means that two threads which both saw null
                // outside it build only once; the second thread finds the first one's instance.
                if (retrofit == null) {
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    // request bodies carry passwords and tokens, so only the request line is logged
                    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    Interceptor mInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            Request.Builder builder = request.newBuilder();
                            builder.addHeader("Content-Type", "application/json");
                            return chain.proceed(builder.build());
                        }
                    };
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                    // Application interceptors run in the order added, so TokenInterceptor handles
                    // each request before the logger sees it. The Stetho interceptor sits at
                    // network level and sees the request as sent. Connecting may take up to 60 s,
                    // reading and writing 30 s each.
                    client = new OkHttpClient.Builder()
                            .addNetworkInterceptor(new StethoInterceptor())
                            .addInterceptor(new TokenInterceptor())
                            .addInterceptor(httpLoggingInterceptor)
                            .connectTimeout(60_000L, TimeUnit.MILLISECONDS)
                            .readTimeout(30000L, TimeUnit.MILLISECONDS)
                            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                            .build();

                    // Paths in ApiService have no leading slash, so Retrofit resolves them against
                    // this base URL's path, which must end in '/'. For example, a base path ending
                    // in /app/ plus api/Dept/GetAllDeptInfo gives /app/api/Dept/GetAllDeptInfo.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(SpUtils.getString(MyApplication.getmContext(), "Base_url_kaoqin", ""))
                            .client(client)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }


}
