/*
 * The single query that visibility checks combine across lifecycle owners.
 */
package com.mirovel.android.core.base.lifecycle;

public interface LifecycleStateProvider {
    boolean isVisibleToUser();
}
