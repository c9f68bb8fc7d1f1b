/*
 * Abstract BaseSubscriber subclass whose only addition is a constructor that stores the given
 * Context in a private field.
 */
package com.taldedor.intelligentparty.subscriber;

import android.content.Context;

import com.taldedor.intelligentparty.base.BaseSubscriber;

public  abstract class CommonSubscriber<T> extends BaseSubscriber<T> {

    private Context context;

    public CommonSubscriber(Context context){
        this.context=context;
    }
}
