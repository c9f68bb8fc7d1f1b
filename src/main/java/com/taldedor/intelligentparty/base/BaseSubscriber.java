package com.taldedor.intelligentparty.base;

import com.taldedor.intelligentparty.exception.ApiException;

import unnamed.BaseObserver;

public abstract class BaseSubscriber<T> extends BaseObserver<T> {

    protected abstract void onError(ApiException ex);

    /**
     * Every error reaching this observer must be an ApiException, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onError(Throwable e) {
        this.onError((ApiException)e);
    }
}
