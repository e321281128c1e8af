/*
 * Lets a class hand out its HistoryManager.
 */
package com.mirovel.android.mynet.view.base;

import com.mirovel.android.core.view.screenview.HistoryManager;

public interface HistoryManagerProvider {

    HistoryManager getHistoryManager();
}
