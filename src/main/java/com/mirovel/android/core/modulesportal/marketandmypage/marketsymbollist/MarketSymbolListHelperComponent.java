/*
 * Exposes get, which returns a wired MarketSymbolListHelper.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist;

public interface MarketSymbolListHelperComponent {
    MarketSymbolListHelper get();
}
