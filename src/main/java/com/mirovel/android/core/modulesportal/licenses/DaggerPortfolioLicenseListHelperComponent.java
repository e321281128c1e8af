/*
 * PortfolioLicenseListHelper.create() drives this component in order: builder(), then
 * mirovelCoreModule() with the core module, then build(), then portfolioLicenseListHelper(). The
 * module is the component's only state and is fixed once built.
 */
package com.mirovel.android.core.modulesportal.licenses;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

/**
 * Builds PortfolioLicenseListHelper from the portal and user properties provided by
 * MirovelCoreModule. Every call to portfolioLicenseListHelper() returns a new helper.
 */
public final class DaggerPortfolioLicenseListHelperComponent
    implements PortfolioLicenseListHelperComponent
{

    private final MirovelCoreModule mirovelCoreModule;

    private DaggerPortfolioLicenseListHelperComponent(MirovelCoreModule mirovelCoreModule) {
        this.mirovelCoreModule = mirovelCoreModule;
    }

    public static Builder builder() {
        return new Builder() ;
    }

    /**
     * Queries both provider factories afresh on each call and keeps nothing, so a caller that
     * wants one shared helper must hold on to it itself.
     */
    public PortfolioLicenseListHelper portfolioLicenseListHelper() {
        return new PortfolioLicenseListHelper(MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule), MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
    }

    /**
     * Collects the one required module before build().
     */
    public static final class Builder {

        private MirovelCoreModule mirovelCoreModule;

        private Builder() {
        }

        public DaggerPortfolioLicenseListHelperComponent.Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
            // Preconditions.checkNotNull throws NullPointerException on a null module, so a bad
            // value fails here rather than at build().
            this.mirovelCoreModule = (MirovelCoreModule) Preconditions.checkNotNull(mirovelCoreModule);
            return this;
        }

        public PortfolioLicenseListHelperComponent build() {
            // build() fails if mirovelCoreModule was never set.
            Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
            return new DaggerPortfolioLicenseListHelperComponent(mirovelCoreModule);
        }

    }

}
