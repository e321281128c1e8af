/*
 * Dagger factory for MyPageRequestImpl: it holds one provider for each constructor argument and
 * asks all four providers for values when get is called. newInstance is the static path that calls
 * the protected constructor directly.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.modulesportal.licenses.PortfolioLicenseListHelper;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItemList;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyPageRequestImpl_Factory implements Factory<MyPageRequestImpl> {
  private final Provider<UserProperty> userPropertyProvider;

  private final Provider<PortalProperty> portalPropertyProvider;

  private final Provider<SymbolDataItemList> symbolDataItemListProvider;

  private final Provider<PortfolioLicenseListHelper> portfolioLicenseListHelperProvider;

  public MyPageRequestImpl_Factory(Provider<UserProperty> userPropertyProvider, Provider<PortalProperty> portalPropertyProvider, Provider<SymbolDataItemList> symbolDataItemListProvider, Provider<PortfolioLicenseListHelper> portfolioLicenseListHelperProvider) {
    this.userPropertyProvider = userPropertyProvider;
    this.portalPropertyProvider = portalPropertyProvider;
    this.symbolDataItemListProvider = symbolDataItemListProvider;
    this.portfolioLicenseListHelperProvider = portfolioLicenseListHelperProvider;
  }

  @Override
  public MyPageRequestImpl get() {
    // Every call resolves the providers again and builds a new request, so instances are not
    // shared unless the providers share them.
    return newInstance(userPropertyProvider.get(), portalPropertyProvider.get(), symbolDataItemListProvider.get(), portfolioLicenseListHelperProvider.get());
  }

  public static MyPageRequestImpl newInstance(UserProperty userProperty, PortalProperty portalProperty, SymbolDataItemList symbolDataItemList, PortfolioLicenseListHelper portfolioLicenseListHelper) {
    return new MyPageRequestImpl(userProperty, portalProperty, symbolDataItemList, portfolioLicenseListHelper);
  }
}
