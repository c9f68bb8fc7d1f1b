/*
 * Runs a BaseHttpResult request on the IO scheduler and delivers it on the Android main thread.
 * ErrorTransformer then unwraps it, so subscribers receive the payload or a mapped error.
 */
package unnamed;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;
import com.taldedor.intelligentparty.base.BaseHttpResult;

import rx.schedulers.Schedulers;

/**
 * 转换器
 */
public class SchedulerTransformer<T> implements Observable.Transformer<BaseHttpResult<T>, T> {

    @Override
    public Observable<T> call(Observable<BaseHttpResult<T>> baseHttpResultApiCall) {
        return applySchedulers(baseHttpResultApiCall);
    }

    public Observable<T> applySchedulers(Observable<BaseHttpResult<T>> observable) {
        // Because ErrorTransformer is composed after observeOn, its logging and code check run on
        // the main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ErrorTransformer.getInstance());
    }
}
