package unnamed;

/**
 * 自定义接口函数，用于返回请求数据
 */
public interface ResultCallback<T>  {
    //成功回调函数，并且把对应的值传递过去
    void onNext(T t);
    //错误回调函数
    void onError(Throwable e);
}
