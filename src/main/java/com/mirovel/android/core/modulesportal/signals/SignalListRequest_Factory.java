/*
 * Creates plain SignalListRequest objects for the component. Both get() and newInstance() return a
 * new instance that has not been injected.
 */
package com.mirovel.android.core.modulesportal.signals;

import dagger.internal.Factory;

public final class SignalListRequest_Factory implements Factory<SignalListRequest> {
    @Override
    public SignalListRequest get() {
        return newInstance();
    }

    public static SignalListRequest newInstance() {
        return new SignalListRequest();
    }
}
