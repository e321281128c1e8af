/*
 * Receives the market list that MarketListHelper reads from the portal property.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketlist;

import com.mirovel.android.core.configuration.model.Market;

import java.util.List;

public interface MarketListCallback {
    void onMarketList(List<Market> paramList);
}
