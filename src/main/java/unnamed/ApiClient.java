/*
 * Sends HTTP requests through a lazily created singleton that holds two Retrofit ApiService2
 * instances sharing one OkHttp client. The client's interceptor adds the user id, sid and token
 * from Constants to every outgoing request when all three are present. get uses the service built
 * on the stored BASE_URL_java value plus cspwii/api/, and post uses the one built on
 * Url_question_url plus api/. Responses are read on an IO thread and delivered on the Android main
 * thread. Each result reaches a Callback2 as the raw body string or the error message.
 */
package unnamed;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import android.text.TextUtils;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.SpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.schedulers.Schedulers;

/**
 * API客户端，封装请求逻辑
 */
@SuppressWarnings("unchecked")
public class ApiClient {

    /**
     * Set only in the private constructor, so both services exist once getInstance has run; get
     * and post reach them through that instance.
     */
    private static ApiService2 cspApi;
    private static ApiService2 questionApi;
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built ApiClient.
     */
    private static volatile ApiClient instance;

    private ApiClient() {
        //创建OkHttpClient

        // 添加拦截器
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Request customization: add request headers
                        Request original = chain.request();
                        // The credentials are read on each request rather than once, so a login or
                        // logout after the client is built takes effect on the next call.
                        String userId = Constants.getUserId();
                        String sid = Constants.getSid();
                        String token = Constants.getToken();

                        Request.Builder requestBuilder = original.newBuilder();
                        // Carries over the original method and body unchanged; only the headers
                        // differ from the incoming request.
                        requestBuilder.method(original.method(), original.body());
                        // All three values must be non-empty (TextUtils treats null as empty); if
                        // any one is missing the request goes out with no dj_ headers at all,
                        // never a partial set. addHeader appends, so a header the caller already
                        // set is kept alongside.
                        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(sid) && !TextUtils.isEmpty(token)) {
                            requestBuilder.addHeader("dj_userId", userId);
                            requestBuilder.addHeader("dj_sid", sid);
                            requestBuilder.addHeader("dj_token", token);
                            requestBuilder.addHeader("dj_from", "2");
                        }
                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .build();

        //创建网络请求接口实例
        String BASE_URL = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");
        // Both base URLs are read from shared preferences only here, so changing them later has no
        // effect on this singleton. The appended suffixes end in a slash, as Retrofit needs for a
        // base URL; for example a stored value of X/ gives X/cspwii/api/.
        String Url_question_url = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
        cspApi = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL + "cspwii/api/")
                .client(httpClient)
                .build()
                .create(ApiService2.class);
        questionApi = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Url_question_url + "api/")
                .client(httpClient)
                .build()
                .create(ApiService2.class);
    }

    public static ApiClient getInstance() {
        // 单例
        if (instance == null) {
            // The unsynchronized check skips the lock once the client exists; the second check
            // inside the lock stops two threads that both saw null from each building a client.
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public void get(String url, Map<String, String> params, final Callback2 callback) {
        // A null map becomes an empty one, so the service call always gets a map to encode.
        if (params == null) {
            params = new HashMap<>();
        }
        // subscribeOn runs the call on an IO thread; observeOn moves every callback to the main
        // thread, so Callback2 methods may touch views.
        cspApi.request(url, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(callback));
    }

    public void post(String url, Map<String, String> params, final Callback2 callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Same pipeline as get, but sent through questionApi and so against the question base URL.
        questionApi.request(url, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(callback));
    }

    /**
     * Raw Subscriber because the element type of ApiService2 isn't fixed here; each emitted item
     * is cast to ResponseBody.
     */
    private Subscriber createSubscriber(final Callback2 callback) {
        return new Subscriber() {
            @Override
            public void onNext(Object o) {
                parseBody((ResponseBody) o);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    // The message may be null for exceptions created without one.
                    callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            public void parseBody(ResponseBody body) {
                try {
                    // string() reads the whole body into memory and closes it.
                    String s = body.string();
                    if (callback != null) {
                        callback.onSuccess(s);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };

    }

    public interface Callback2 {
        void onSuccess(Object o);

        void onFail(String errMsg);
    }
}
