/*
 * Factory that creates MynetCheckStatusRequest objects from the AdProperty it was given. Both
 * get() and the static newInstance call the protected constructor, so every call yields a separate
 * request.
 */
package com.mirovel.android.mynet.model.checkstatus;

import com.mirovel.android.core.configuration.AdProperty;

import dagger.internal.Factory;

public final class MynetCheckStatusRequest_Factory implements Factory<MynetCheckStatusRequest> {
    @Override
    public MynetCheckStatusRequest get() {
        return newInstance(adProperty);
    }

    private final AdProperty adProperty;

    public MynetCheckStatusRequest_Factory(AdProperty adProperty) {
        this.adProperty = adProperty;
    }



    public static MynetCheckStatusRequest newInstance(AdProperty adProperty) {
        return new MynetCheckStatusRequest(adProperty);
    }
}
