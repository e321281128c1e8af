/*
 * Creates a MarketSymbolListRequestImpl through its protected constructor, which the Dagger
 * component in the same package can reach.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItemList;

import dagger.internal.Factory;

public final class MarketSymbolListRequestImpl_Factory {

  public static MarketSymbolListRequestImpl newInstance(
      Market market, SymbolDataItemList symbolDataItemList) {
    return new MarketSymbolListRequestImpl(market, symbolDataItemList);
  }
}
