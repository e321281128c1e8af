/*
 * Hands out a fully injected MarketSymbolListRequestImpl through get().
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

public interface MarketSymbolListRequestComponent {
    MarketSymbolListRequestImpl get();
}
