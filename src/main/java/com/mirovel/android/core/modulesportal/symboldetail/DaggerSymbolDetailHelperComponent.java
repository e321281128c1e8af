/*
 * Assembles a SymbolDetailHelper by wiring the providers of SymbolDetailHelperModule and
 * MirovelCoreModule by hand: each private method below calls a static factory method, passing the
 * results of the other private methods as arguments. Nothing is cached here, so every call to
 * symbol() goes back to providesSymbol, which keeps the looked-up symbol on the module itself.
 * Every call to get() builds fresh helpers, requests and options. A Builder must receive both
 * modules before build().
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUiHandlerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolDetailRequest;

import dagger.internal.Preconditions;

public final class DaggerSymbolDetailHelperComponent implements SymbolDetailHelperComponent {
  /**
   * Supplies the symbol, callback, lifecycle owner and options; its state is shared by every
   * provider call made through this component.
   */
  private final SymbolDetailHelperModule symbolDetailHelperModule;

  private final MirovelCoreModule mirovelCoreModule;

  private DaggerSymbolDetailHelperComponent(MirovelCoreModule mirovelCoreModuleParam,
      SymbolDetailHelperModule symbolDetailHelperModuleParam) {
    this.symbolDetailHelperModule = symbolDetailHelperModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called several times per get(); only the first call searches SymbolProperty because the module
   * then sets its isSymbolUpdated flag, so all helpers receive the same Symbol instance.
   */
  private Symbol symbol() {
    return SymbolDetailHelperModule_ProvidesSymbolFactory.providesSymbol(symbolDetailHelperModule, MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
  }

  private SymbolDetailRequest symbolDetailRequest() {
    return SymbolDetailHelperModule_ProvideSymbolDetailRequestFactory.provideSymbolDetailRequest(symbolDetailHelperModule, symbol());
  }

  /**
   * The callback passed here comes straight from the module's nullable provider and is null;
   * SymbolDetailHelper replaces it through setCallback in its constructor.
   */
  private SymbolHelper symbolHelper() {
    return SymbolDetailHelperModule_ProvidesSymbolHelperFactory.providesSymbolHelper(symbolDetailHelperModule, SymbolDetailHelperModule_GetLifecycleOwnerFactory.getLifecycleOwner(symbolDetailHelperModule), symbol(), symbolDetailHelperModule.provideSymbolHelperCallback(), MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), symbolDetailRequest(), SymbolDetailHelperModule_ProvideSymbolDataOptionsFactory.provideSymbolDataOptions(symbolDetailHelperModule), MirovelCoreModule_ProvideUiHandlerFactory.provideUiHandler(mirovelCoreModule));
  }

  private SymbolGraphHelper symbolGraphHelper() {
    return SymbolDetailHelperModule_ProvidesSymbolGraphHelperFactory.providesSymbolGraphHelper(symbolDetailHelperModule, symbol(), symbolDetailHelperModule.provideSymbolGraphHelperCallback(), MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), SymbolDetailHelperModule_ProvideSymbolGraphRequestFactory.provideSymbolGraphRequest(symbolDetailHelperModule), SymbolDetailHelperModule_ProvideSymbolGraphOptionsFactory.provideSymbolGraphOptions(symbolDetailHelperModule), MirovelCoreModule_ProvideUiHandlerFactory.provideUiHandler(mirovelCoreModule));
  }

  @Override
  public SymbolDetailHelper get() {
    // Arguments are evaluated left to right, so symbol() resolves the symbol before either helper
    // is built; each call returns a new helper with new SymbolHelper and SymbolGraphHelper
    // instances.
    return new SymbolDetailHelper(symbol(), SymbolDetailHelperModule_ProvidesSymbolDetailPropertyFactory.providesSymbolDetailProperty(symbolDetailHelperModule), SymbolDetailHelperModule_ProvidesSymbolDetailCallbackFactory.providesSymbolDetailCallback(symbolDetailHelperModule), MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule), MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule), symbolHelper(), symbolGraphHelper());
  }

  public static final class Builder {
    private SymbolDetailHelperModule symbolDetailHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder symbolDetailHelperModule(SymbolDetailHelperModule symbolDetailHelperModule) {
      // Rejects null at once with a NullPointerException instead of failing later in build().
      this.symbolDetailHelperModule = Preconditions.checkNotNull(symbolDetailHelperModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public SymbolDetailHelperComponent build() {
      // Throws IllegalStateException naming the module class if either setter was never called.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      Preconditions.checkBuilderRequirement(symbolDetailHelperModule, SymbolDetailHelperModule.class);
      return new DaggerSymbolDetailHelperComponent(mirovelCoreModule, symbolDetailHelperModule);
    }
  }
}
