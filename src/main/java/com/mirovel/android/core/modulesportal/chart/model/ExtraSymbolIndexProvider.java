/*
 * Provides one shared, serializable IndexProvider instance, and the private constructor stops
 * other code from creating more with new.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.utilities.collections.IndexProvider;

import java.io.Serializable;

public final class ExtraSymbolIndexProvider implements IndexProvider, Serializable {

    public static final ExtraSymbolIndexProvider INSTANCE = new ExtraSymbolIndexProvider();

    private ExtraSymbolIndexProvider() {

    }

}
