/*
 * Connects ApiParser to a RequestListener: get and post pass the decoded object to onRequest and
 * any error text to onFail. release clears the listener, so responses that arrive afterwards are
 * dropped.
 */
package unnamed;

import java.util.Map;

public class ApiPresenter {

    private ApiParser network;
    /**
     * Raw type, so onRequest accepts whatever class the request decoded to.
     */
    private RequestListener listener;

    public ApiPresenter(RequestListener listener) {
        this.listener = listener;
        network =  new ApiParser();
    }

    public void get(String url, Class clazz, Map<String, String> params) {
        network.get(url, clazz, params, new ApiClient.Callback2() {
            @Override
            public void onSuccess(Object obj) {
                // The listener field is read when the response arrives, not when the request
                // starts, which is what lets release silence requests already in flight.
                if (listener != null) {
                    listener.onRequest(obj);
                }
            }

            @Override
            public void onFail(String error) {
                if (listener != null) {
                    listener.onFail(error);
                }
            }
        });
    }

    public void post(String url, Class clazz, Map<String, String> param) {
        network.post(url, clazz, param, new ApiClient.Callback2() {
            @Override
            public void onSuccess(Object obj) {
                if (listener != null) {
                    listener.onRequest(obj);
                }
            }

            @Override
            public void onFail(String error) {
                if (listener != null) {
                    listener.onFail(error);
                }
            }
        });
    }

    public void release() {
        // 销毁
        if (listener != null) {
            listener = null;
        }
    }
}
