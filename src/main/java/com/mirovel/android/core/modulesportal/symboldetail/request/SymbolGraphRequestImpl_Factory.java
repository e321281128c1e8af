/*
 * Supplies new SymbolGraphRequestImpl objects. The factory itself holds no state, so create hands
 * out one shared factory instance, kept in a holder class that is initialized on first use.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

import dagger.internal.Factory;

public final class SymbolGraphRequestImpl_Factory implements Factory<SymbolGraphRequestImpl> {
  @Override
  public SymbolGraphRequestImpl get() {
    return newInstance();
  }

  public static SymbolGraphRequestImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SymbolGraphRequestImpl newInstance() {
    return new SymbolGraphRequestImpl();
  }

  private static final class InstanceHolder {
    private static final SymbolGraphRequestImpl_Factory INSTANCE = new SymbolGraphRequestImpl_Factory();
  }
}
