/*
 * Fetches the module's symbol list and throws a NullPointerException with the given message if
 * providesSymbolItemList returns null, so a null list stops here rather than inside the request.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItemList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketSymbolListRequestModule_ProvidesSymbolItemListFactory {

  public static SymbolDataItemList providesSymbolItemList(MarketSymbolListRequestModule instance) {
    SymbolDataItemList provided = instance.providesSymbolItemList();
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
