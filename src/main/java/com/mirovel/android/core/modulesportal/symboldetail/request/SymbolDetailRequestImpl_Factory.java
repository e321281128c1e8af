/*
 * Creates SymbolDetailRequestImpl instances for the injection graph from three providers: symbol,
 * portal settings and license helper. Each get call pulls a fresh value from every provider and
 * constructs a new request, so no request object is shared between calls.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.licenses.PortfolioLicenseListHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SymbolDetailRequestImpl_Factory implements Factory<SymbolDetailRequestImpl> {
  private final Provider<Symbol> symbolProvider;

  private final Provider<PortalProperty> portalPropertyProvider;

  private final Provider<PortfolioLicenseListHelper> portfolioLicenseListHelperProvider;

  public SymbolDetailRequestImpl_Factory(Provider<Symbol> symbolProvider, Provider<PortalProperty> portalPropertyProvider, Provider<PortfolioLicenseListHelper> portfolioLicenseListHelperProvider) {
    this.symbolProvider = symbolProvider;
    this.portalPropertyProvider = portalPropertyProvider;
    this.portfolioLicenseListHelperProvider = portfolioLicenseListHelperProvider;
  }

  @Override
  public SymbolDetailRequestImpl get() {
    return newInstance(symbolProvider.get(), portalPropertyProvider.get(), portfolioLicenseListHelperProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public static SymbolDetailRequestImpl_Factory create(Provider<Symbol> symbolProvider, Provider<PortalProperty> portalPropertyProvider, Provider<PortfolioLicenseListHelper> portfolioLicenseListHelperProvider) {
    return new SymbolDetailRequestImpl_Factory(symbolProvider, portalPropertyProvider, portfolioLicenseListHelperProvider);
  }

  /**
   * Static route to the protected constructor, usable because this class is in the same package.
   */
  public static SymbolDetailRequestImpl newInstance(Symbol symbol, PortalProperty portalProperty, PortfolioLicenseListHelper portfolioLicenseListHelper) {
    return new SymbolDetailRequestImpl(symbol, portalProperty, portfolioLicenseListHelper);
  }
}
