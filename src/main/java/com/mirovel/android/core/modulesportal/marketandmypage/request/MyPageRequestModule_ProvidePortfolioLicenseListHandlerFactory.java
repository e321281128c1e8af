/*
 * Dagger factory that gets the portfolio license helper from MyPageRequestModule and refuses a
 * null result.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.modulesportal.licenses.PortfolioLicenseListHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPageRequestModule_ProvidePortfolioLicenseListHandlerFactory implements Factory<PortfolioLicenseListHelper> {
  private final MyPageRequestModule module;

  public MyPageRequestModule_ProvidePortfolioLicenseListHandlerFactory(MyPageRequestModule module) {
    this.module = module;
  }

  @Override
  public PortfolioLicenseListHelper get() {
    return providePortfolioLicenseListHandler(module);
  }

  public static PortfolioLicenseListHelper providePortfolioLicenseListHandler(MyPageRequestModule module) {
    // A null from the module fails here with the given message instead of reaching the request
    // constructor.
    return Preconditions.checkNotNull(module.providePortfolioLicenseListHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
