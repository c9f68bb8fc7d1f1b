/*
 * Receives the outcome of a request: a decoded response of type T, or an error message.
 */
package unnamed;

public interface RequestListener<T> {

    // 请求成功
    void onRequest(T response);

    // 请求失败
    void onFail(String error);
}
