/*
 * Rx subscriber that casts every error to ApiException and routes it to the subclass's typed
 * onError handler.
 */
package com.taldedor.intelligentparty.base;

import rx.Subscriber;
import com.taldedor.intelligentparty.exception.ApiException;


public abstract class BaseSubscriber<T> extends Subscriber<T> {

    protected abstract void onError(ApiException ex);

    @Override
    public void onError(Throwable e) {
        this.onError((ApiException)e);
    }
}
