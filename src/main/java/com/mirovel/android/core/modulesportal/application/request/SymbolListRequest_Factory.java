/*
 * Builds SymbolListRequest instances for injection: get takes a SymbolProperty from its provider
 * and hands it to newInstance, which calls the protected constructor that is reachable because
 * both classes share a package.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.configuration.SymbolProperty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymbolListRequest_Factory implements Factory<SymbolListRequest> {
  private final Provider<SymbolProperty> symbolPropertyProvider;

  public SymbolListRequest_Factory(Provider<SymbolProperty> symbolPropertyProvider) {
    this.symbolPropertyProvider = symbolPropertyProvider;
  }

  @Override
  public SymbolListRequest get() {
    return newInstance(symbolPropertyProvider.get());
  }

  public static SymbolListRequest newInstance(SymbolProperty symbolProperty) {
    return new SymbolListRequest(symbolProperty);
  }
}
