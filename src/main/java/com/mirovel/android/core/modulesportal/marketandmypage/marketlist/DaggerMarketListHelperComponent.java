/*
 * Builds MarketListHelper instances from two modules: the core module supplies the PortalProperty
 * and the MarketListHelperModule supplies the callback. Callers obtain a Builder, set both
 * modules, call build, then call get. Each get call creates a new helper and calls both factories
 * again, so nothing is kept between calls.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketlist;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;

import dagger.internal.Preconditions;

public final class DaggerMarketListHelperComponent implements MarketListHelperComponent {
    private final MirovelCoreModule mirovelCoreModule;

    private final MarketListHelperModule marketListHelperModule;

    private DaggerMarketListHelperComponent(MarketListHelperModule marketListHelperModuleParam, MirovelCoreModule mirovelCoreModuleParam) {
        this.mirovelCoreModule = mirovelCoreModuleParam;
        this.marketListHelperModule = marketListHelperModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Passes the portal property first and the callback second, matching the MarketListHelper
     * constructor; the callback factory throws if the module's callback is null.
     */
    public MarketListHelper get() {
        return new MarketListHelper(MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(this.mirovelCoreModule), MarketListHelperModule_ProvidesMarketListCallbackFactory.providesMarketListCallback(this.marketListHelperModule));
    }

    public static final class Builder {
        private MirovelCoreModule mirovelCoreModule;

        private MarketListHelperModule marketListHelperModule;

        private Builder() {
        }

        public Builder marketListHelperModule(MarketListHelperModule marketListHelperModule) {
            Preconditions.checkNotNull(marketListHelperModule);
            this.marketListHelperModule = marketListHelperModule;
            return this;
        }

        public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
            Preconditions.checkNotNull(mirovelCoreModule);
            this.mirovelCoreModule = mirovelCoreModule;
            return this;
        }

        /**
         * Fails through checkBuilderRequirement when either module was never set. The setters
         * already reject null, so at this point each module is either set and non-null or missing.
         */
        public MarketListHelperComponent build() {
            Preconditions.checkBuilderRequirement(this.marketListHelperModule, MarketListHelperModule.class);
            Preconditions.checkBuilderRequirement(this.mirovelCoreModule, MirovelCoreModule.class);
            return new DaggerMarketListHelperComponent(this.marketListHelperModule, this.mirovelCoreModule);
        }
    }
}
