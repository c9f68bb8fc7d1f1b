/*
 * Runs a BaseHttpResult2 request on the IO scheduler and delivers it on the Android main thread.
 * ErrorTransformer2 then unwraps it, so subscribers receive the payload or a mapped error.
 */
package unnamed;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;
import com.taldedor.intelligentparty.base.BaseHttpResult2;

import rx.schedulers.Schedulers;

/**
 * 转换器
 */
public class Result2SchedulerTransformer<T> implements Observable.Transformer<BaseHttpResult2<T>, T> {

    @Override
    public Observable<T> call(Observable<BaseHttpResult2<T>> baseHttpResult2ApiCall) {
        return applySchedulers(baseHttpResult2ApiCall);
    }

    public Observable<T> applySchedulers(Observable<BaseHttpResult2<T>> observable) {
        // Unwrapping is composed after observeOn, so the status check and error conversion run on
        // the main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ErrorTransformer2.getInstance());
    }
}
