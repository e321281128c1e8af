/*
 * Makes trade requests with no fields filled in; get() and newInstance() both construct a new one
 * on every call.
 */
package com.mirovel.android.core.modulesportal.symboldepth.request;

import dagger.internal.Factory;

public final class SymbolDepthTransactionRequest_Factory implements Factory<SymbolDepthTransactionRequest> {
  @Override
  public SymbolDepthTransactionRequest get() {
    return newInstance();
  }

  public static SymbolDepthTransactionRequest newInstance() {
    return new SymbolDepthTransactionRequest();
  }
}
