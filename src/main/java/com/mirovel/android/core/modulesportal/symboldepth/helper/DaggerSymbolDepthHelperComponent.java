/*
 * Wires one SymbolDepthHelper from two modules: the SymbolDepthHelperModule holding the caller's
 * values and the shared MirovelCoreModule. The Builder accepts each module and rejects null, and
 * build() refuses to go on unless both were set. get() then draws every constructor argument from
 * the helper module, the core module and the static factory classes. The parser is assembled first
 * from the helper module and the portal property, and the portal property is fetched again for the
 * helper itself.
 */
package com.mirovel.android.core.modulesportal.symboldepth.helper;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthRequestParser;

import dagger.internal.Preconditions;

/**
 * Builds SymbolDepthHelper instances from one SymbolDepthHelperModule and one MirovelCoreModule.
 * Both must be set on the Builder before build().
 */
public final class DaggerSymbolDepthHelperComponent implements SymbolDepthHelperComponent {
  private final SymbolDepthHelperModule symbolDepthHelperModule;

  private final MirovelCoreModule mirovelCoreModule;

  private DaggerSymbolDepthHelperComponent(
      SymbolDepthHelperModule symbolDepthHelperModuleParam,
      MirovelCoreModule mirovelCoreModuleParam) {
    this.symbolDepthHelperModule = symbolDepthHelperModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The parser needs the portal property from the core module, so it can only be made once both
   * modules are present. It is rebuilt on each get() call.
   */
  private SymbolDepthRequestParser symbolDepthRequestParser() {
    return SymbolDepthHelperModule_ProvideSymbolDepthRequestParserFactory.provideSymbolDepthRequestParser(
        symbolDepthHelperModule,
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
  }

  @Override
  public SymbolDepthHelper get() {
    // Each call constructs a new helper, and its two requests come from request components that
    // are built fresh. Symbol, callback and depth type are taken straight from the module with no
    // null check. The lifecycle owner and the three requests pass through factories that throw
    // NullPointerException on null.
    return new SymbolDepthHelper(
        symbolDepthHelperModule.providesSymbol(),
    symbolDepthHelperModule.provideSymbolDepthCallback(),
    symbolDepthHelperModule.provideSymbolDepthType(),
    SymbolDepthHelperModule_ProvideLifecycleOwnerFactory.provideLifecycleOwner(symbolDepthHelperModule),
    SymbolDepthHelperModule_ProvideSymbolDepthRequestFactory.provideSymbolDepthRequest(symbolDepthHelperModule),
    SymbolDepthHelperModule_ProvideSymbolTransactionRequestFactory.provideSymbolTransactionRequest(symbolDepthHelperModule),
        MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule),
        SymbolDepthHelperModule_ProvideCloudTraderDefinitionRequestFactory.provideCloudTraderDefinitionRequest(symbolDepthHelperModule),
        symbolDepthRequestParser(),
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
  }

  public static final class Builder {
    private SymbolDepthHelperModule symbolDepthHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder symbolDepthHelperModule(SymbolDepthHelperModule symbolDepthHelperModuleParam) {
      // Null is rejected here with NullPointerException, at the moment of setting, rather than
      // later at build().
      this.symbolDepthHelperModule = Preconditions.checkNotNull(symbolDepthHelperModuleParam);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    public SymbolDepthHelperComponent build() {
      // Dagger throws IllegalStateException naming the module class if its setter was never
      // called, so a missing module fails before any helper is made.
      Preconditions.checkBuilderRequirement(symbolDepthHelperModule, SymbolDepthHelperModule.class);
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerSymbolDepthHelperComponent(symbolDepthHelperModule, mirovelCoreModule);
    }
  }
}
