/*
 * Exposes the one call that returns an injected SignalListRequest.
 */
package com.mirovel.android.core.modulesportal.signals;

public interface SignalListRequestComponent {

    SignalListRequest signalListRequest();
}
