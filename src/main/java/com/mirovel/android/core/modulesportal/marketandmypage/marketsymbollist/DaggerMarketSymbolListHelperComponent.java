/*
 * Assembles a MarketSymbolListHelper from a MarketSymbolListHelperModule and the core module. The
 * builder needs both modules set before build. get then takes the market, lifecycle owner,
 * request, callback and column count from the feature module, and PortalProperty, UserProperty and
 * RequestManager from the core module. Each get call builds a new request and a new
 * ColumnOperationRunnable, because nothing is scoped or cached here.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;
import com.mirovel.android.core.configuration.model.ServerInfo;
import com.mirovel.android.core.modulesportal.application.request.ColumnOperationRunnable;

import dagger.internal.Preconditions;

public final class DaggerMarketSymbolListHelperComponent implements MarketSymbolListHelperComponent {
    private final MarketSymbolListHelperModule marketSymbolListHelperModule;

    private final MirovelCoreModule mirovelCoreModule;

    private DaggerMarketSymbolListHelperComponent(MarketSymbolListHelperModule marketSymbolListHelperModuleParam, MirovelCoreModule mirovelCoreModuleParam) {
        this.marketSymbolListHelperModule = marketSymbolListHelperModuleParam;
        this.mirovelCoreModule = mirovelCoreModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the column runnable for the module's market, using user and portal properties taken
     * from the core module.
     */
    private ColumnOperationRunnable columnOperationRunnable() {
        return MarketSymbolListHelperModule_ProvideColumnOperationRunnableFactory.provideColumnOperationRunnable(this.marketSymbolListHelperModule, MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(this.mirovelCoreModule), MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(this.mirovelCoreModule));
    }

    /**
     * Reads ServerInfo from the portal property through the module and fails if it is null.
     */
    private ServerInfo serverInfo() {
        return MarketSymbolListHelperModule_ProvideServerInfoFactory.provideServerInfo(this.marketSymbolListHelperModule, MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(this.mirovelCoreModule));
    }

    /**
     * The argument order must match the MarketSymbolListHelper constructor. The callback and
     * column count are read directly from the module rather than through a checking factory. A
     * null column count is therefore allowed, and the constructor turns it into two.
     */
    public MarketSymbolListHelper get() {
        return new MarketSymbolListHelper(MarketSymbolListHelperModule_ProvideMarketFactory.provideMarket(this.marketSymbolListHelperModule), MarketSymbolListHelperModule_GetLifecycleOwnerFactory.getLifecycleOwner(this.marketSymbolListHelperModule), MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(this.mirovelCoreModule), MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(this.mirovelCoreModule), MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(this.mirovelCoreModule), MarketSymbolListHelperModule_ProvideMarketSymbolListRequestFactory.provideMarketSymbolListRequest(this.marketSymbolListHelperModule), this.marketSymbolListHelperModule.provideMarketSymbolListCallback(), columnOperationRunnable(), serverInfo(), this.marketSymbolListHelperModule.provideColumnCount());
    }

    public static final class Builder {
        private MarketSymbolListHelperModule marketSymbolListHelperModule;

        private MirovelCoreModule mirovelCoreModule;

        private Builder() {
        }

        /**
         * Null is rejected here at once; a module that was never set is reported later by build.
         */
        public Builder marketSymbolListHelperModule(MarketSymbolListHelperModule marketSymbolListHelperModule) {
            Preconditions.checkNotNull(marketSymbolListHelperModule);
            this.marketSymbolListHelperModule = marketSymbolListHelperModule;
            return this;
        }

        public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
            Preconditions.checkNotNull(mirovelCoreModule);
            this.mirovelCoreModule = mirovelCoreModule;
            return this;
        }

        /**
         * Throws through checkBuilderRequirement when either module is missing, so both setters
         * must be called before build.
         */
        public MarketSymbolListHelperComponent build() {
            Preconditions.checkBuilderRequirement(this.marketSymbolListHelperModule, MarketSymbolListHelperModule.class);
            Preconditions.checkBuilderRequirement(this.mirovelCoreModule, MirovelCoreModule.class);
            return new DaggerMarketSymbolListHelperComponent(this.marketSymbolListHelperModule, this.mirovelCoreModule);
        }
    }
}
