/*
 * Dagger factory that builds the symbol list from the module, using a UserProperty taken from its
 * provider on each get.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItemList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyPageRequestModule_ProvidesSymbolItemListFactory implements Factory<SymbolDataItemList> {
  private final MyPageRequestModule module;

  private final Provider<UserProperty> userPropertyProvider;

  public MyPageRequestModule_ProvidesSymbolItemListFactory(MyPageRequestModule module, Provider<UserProperty> userPropertyProvider) {
    this.module = module;
    this.userPropertyProvider = userPropertyProvider;
  }

  @Override
  public SymbolDataItemList get() {
    // The user property is fetched fresh on each call and passed to the static method below.
    return providesSymbolItemList(module, userPropertyProvider.get());
  }

  public static SymbolDataItemList providesSymbolItemList(MyPageRequestModule module, UserProperty userProperty) {
    // A null list from the module fails here rather than reaching MyPageRequestImpl.
    return Preconditions.checkNotNull(module.providesSymbolItemList(userProperty), "Cannot return null from a non-@Nullable @Provides method");
  }
}
