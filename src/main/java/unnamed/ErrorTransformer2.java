/*
 * Does the same unwrapping as ErrorTransformer for BaseHttpResult2, which exposes public status,
 * msg and data fields. A null wrapper or a nonzero status becomes an ApiException, every error is
 * converted by ApiErrorMapper, and one lazily created instance is shared for all types.
 */
package unnamed;

import rx.Observable;

import rx.functions.Func1;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.exception.ApiException;

public class ErrorTransformer2<T> implements Observable.Transformer<BaseHttpResult2<T>,T> {
    private static ErrorTransformer2 instance;

    @Override
    public Observable<T> call(Observable<BaseHttpResult2<T>> baseHttpResult2ApiCall) {
        return transformResult(baseHttpResult2ApiCall);
    }

    public Observable<T> transformResult(Observable<BaseHttpResult2<T>> originCall) {
        return originCall.map(new Func1<BaseHttpResult2<T>, T>() {
            @Override
            public T call(BaseHttpResult2<T> tBaseHttpResult) {
                if(tBaseHttpResult==null){
                    throw new ApiException(1004,"解析对象为空");
                }else {
                    // Unlike ErrorTransformer, the wrapper is not logged. Status 0 returns data as
                    // it is, which may be null.
                    if(tBaseHttpResult.status != 0){
                        throw new ApiException(tBaseHttpResult.status,tBaseHttpResult.msg);
                    }else{
                        //获取数据
                        return tBaseHttpResult.data;
                    }
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> call(Throwable throwable) {
                throwable.printStackTrace();
                // Upstream errors and the ApiExceptions thrown by map both end here and are
                // replaced with the converted error.
                return Observable.error(ApiErrorMapper.convertError(throwable));
            }
        });

    }

    /**
     * Lazily creates the one shared instance under a class lock.
     */
    public static <T> ErrorTransformer2<T> getInstance() {
        if (instance == null) {
            synchronized (ErrorTransformer2.class) {
                if (instance == null) {
                    instance = new ErrorTransformer2();
                }
            }
        }
        return instance;
    }
}
