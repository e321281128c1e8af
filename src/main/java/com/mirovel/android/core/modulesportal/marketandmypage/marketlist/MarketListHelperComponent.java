/*
 * Exposes a single get method that returns a wired MarketListHelper.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketlist;

public interface MarketListHelperComponent {
    MarketListHelper get();
}
