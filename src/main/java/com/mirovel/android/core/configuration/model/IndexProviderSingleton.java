/*
 * Single shared IndexProvider instance; readResolve returns INSTANCE so deserializing yields that
 * same object instead of a new copy.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.IndexProvider;

import java.io.Serializable;

public final class IndexProviderSingleton implements IndexProvider, Serializable {

    public static final IndexProviderSingleton INSTANCE = new IndexProviderSingleton();

    private IndexProviderSingleton() {
    }

    private Object readResolve() {
        return INSTANCE;
    }

}
