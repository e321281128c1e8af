/*
 * Implements ApplicationHelperComponent, the path ApplicationHelper.create() uses. The Builder
 * takes one MirovelCoreModule, build() wraps it, and get() reads thirteen values from it to
 * construct an ApplicationHelper. Eleven values come through the module's static factory classes
 * and the two booleans through direct calls. All of them are evaluated on each get(), so the
 * module is queried again every time.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideLibraryPreferencesFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSessionDataManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideStorageManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideTradePropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideTradeUserPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideURLModeFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideURLPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

/**
 * Needs only MirovelCoreModule. Every ApplicationHelper field comes from that module's providers.
 */
public final class DaggerApplicationHelperComponent implements ApplicationHelperComponent {
  /**
   * Held for the component's lifetime and shared by every get() call.
   */
  private final MirovelCoreModule mirovelCoreModule;

  private DaggerApplicationHelperComponent(MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ApplicationHelper get() {
    // Argument positions must match the ApplicationHelper constructor exactly: for instance, the
    // second argument is the AppInfo and the twelfth is provideIsDebug(), which the constructor
    // stores as isDebug. The last two values are read from the module directly rather than through
    // a factory class.
    return new ApplicationHelper(
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule),
        MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule),
        MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(mirovelCoreModule),
        MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideURLModeFactory.provideURLMode(mirovelCoreModule),
        MirovelCoreModule_ProvideLibraryPreferencesFactory.provideLibraryPreferences(mirovelCoreModule),
        mirovelCoreModule.provideIsDebug(),
        mirovelCoreModule.provideIsAutoLogin());
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private Builder() {}

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      // A null argument fails here, before build(), with NullPointerException, and the field stays
      // unset.
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException when mirovelCoreModule() was never called.
     */
    public ApplicationHelperComponent build() {
      if (mirovelCoreModule == null) {
        throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new component around the same stored module; nothing in the Builder
      // is reset.
      return new DaggerApplicationHelperComponent(mirovelCoreModule);
    }
  }
}
