/*
 * Adds JSON decoding on top of ApiClient: get and post forward to the matching ApiClient method,
 * turn the returned body string into an instance of the given class with Gson, and pass that
 * object to the caller's Callback2. Transport errors and decoding errors both reach the caller
 * through onFail.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Map;

/**
 * API解析器
 */
@SuppressWarnings("unchecked")
public class ApiParser {

    public void get(String url, Class clazz, Map<String, String> params, ApiClient.Callback2 callback) {
        ApiClient.getInstance().get(url, params, new ApiClient.Callback2() {
            @Override
            public void onSuccess(Object o) {
                try {
                    // String.valueOf turns the raw body back into text; JSON that doesn't fit
                    // clazz throws here and is reported as a failure instead of a success.
                    Object t = new Gson().fromJson(String.valueOf(o), clazz);
                    if (callback != null) {
                        callback.onSuccess(t);
                    }
                } catch (Exception e) {
                    // The try also wraps the caller's onSuccess, so an exception thrown there is
                    // caught too and is followed by an onFail call.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (callback != null) {
                    callback.onFail(errMsg);
                }
            }
        });
    }

    public void post(String url, Class clazz, Map<String, String> param, ApiClient.Callback2 callback) {
        ApiClient.getInstance().post(url, param, new ApiClient.Callback2() {
            @Override
            public void onSuccess(Object o) {
                try {
                    Object t = new Gson().fromJson(String.valueOf(o), clazz);    //将data字母转换为相应实体类
                    if (callback != null) {
                        callback.onSuccess(t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (callback != null) {
                    callback.onFail(errMsg);
                }
            }
        });
    }
}
