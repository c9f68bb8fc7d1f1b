/*
 * Turns a stream of BaseHttpResult wrappers into a stream of their payloads. A null wrapper or a
 * nonzero code becomes an ApiException, and every error in the stream is passed through
 * ApiErrorMapper.convertError before it is re-emitted. One lazily created instance is shared for
 * every type parameter.
 */
package unnamed;

import rx.Observable;

import rx.functions.Func1;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.exception.ApiException;
import com.taldedor.intelligentparty.util.LogUtils;

public class ErrorTransformer<T> implements Observable.Transformer<BaseHttpResult<T>,T> {
    /**
     * A raw static field lets getInstance hand the same object to any T; the transformer holds no
     * per-type state.
     */
    private static ErrorTransformer instance;

    @Override
    public Observable<T> call(Observable<BaseHttpResult<T>> baseHttpResultApiCall) {
        return transformResult(baseHttpResultApiCall);
    }

    public Observable<T> transformResult(Observable<BaseHttpResult<T>> originCall) {
        return originCall.map(new Func1<BaseHttpResult<T>, T>() {
            @Override
            public T call(BaseHttpResult<T> tBaseHttpResult) {
                if(tBaseHttpResult==null){
                    throw new ApiException(1004,"解析对象为空");
                }else {
                    // Every wrapper is logged at error level before its code is checked.
                    LogUtils.e("ErrorTransformer",tBaseHttpResult.toString());
                    // Code 0 means success; any other code is raised as an ApiException carrying
                    // the server's code and message.
                    if(tBaseHttpResult.getCode() != 0){
                        throw new ApiException(tBaseHttpResult.getCode(),tBaseHttpResult.getMsg());
                    }else{
                        //获取数据
                        return tBaseHttpResult.getData();
                    }
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> call(Throwable throwable) {
                throwable.printStackTrace();
                // This catches both upstream failures and the ApiExceptions thrown in map above,
                // prints them, and replaces them with the mapped error.
                return Observable.error(ApiErrorMapper.convertError(throwable));
            }
        });

    }

    /**
     * The instance is created on first use inside a class lock and returned on every later call.
     */
    public static <T> ErrorTransformer<T> getInstance() {
        if (instance == null) {
            synchronized (ErrorTransformer.class) {
                if (instance == null) {
                    instance = new ErrorTransformer();
                }
            }
        }
        return instance;
    }
}
