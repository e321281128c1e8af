/*
 * Dagger component that builds an InAppHelper from a MirovelCoreModule and an InAppHelperModule.
 * The Builder requires the core module and creates a default InAppHelperModule when none is given.
 * get() then calls each module's provider factories and passes the results to the InAppHelper
 * constructor. Nothing is stored between calls, so each get() constructs a new helper and calls
 * every provider again.
 */
package com.mirovel.android.mynet.model.license.inapp;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

public final class DaggerInAppHelper_InAppHelperComponent implements InAppHelper.InAppHelperComponent {
    private final MirovelCoreModule mirovelCoreModule;

    private final InAppHelperModule inAppHelperModule;

    /**
     * Reached only through Builder.build(), which makes sure both modules are non-null.
     */
    private DaggerInAppHelper_InAppHelperComponent(
            MirovelCoreModule mirovelCoreModuleParam, 
            InAppHelperModule inAppHelperModuleParam) {

        this.mirovelCoreModule = mirovelCoreModuleParam;
        this.inAppHelperModule = inAppHelperModuleParam;

    }

    public static Builder builder() {
        return new Builder();
    }



    @Override
    public InAppHelper get() {
        // Arguments follow the InAppHelper constructor. First come the request manager, portal
        // property and user property from the core module. Then come the product request, play
        // helper, purchased-license request and purchase request from InAppHelperModule, with app
        // info last.
        return new InAppHelper(MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule), MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule), InAppHelperModule_ProvidesInAppProductRequestFactory.providesInAppProductRequest(inAppHelperModule), InAppHelperModule_ProvidesPlayInAppHelperFactory.providesPlayInAppHelper(inAppHelperModule), InAppHelperModule_ProvidesPurchasedLicenseRequestFactory.providesPurchasedLicenseRequest(inAppHelperModule), InAppHelperModule_ProvidesPurchaseRequestFactory.providesPurchaseRequest(inAppHelperModule), MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
    }

    public static final class Builder {
        private MirovelCoreModule mirovelCoreModule;

        private InAppHelperModule inAppHelperModule;

        private Builder() {
        }

        public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
            // Null is rejected here, when the setter is called, not later in build().
            this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
            return this;
        }

        public Builder inAppHelperModule(InAppHelperModule inAppHelperModuleParam) {
            this.inAppHelperModule = Preconditions.checkNotNull(inAppHelperModuleParam);
            return this;
        }

        public InAppHelper.InAppHelperComponent build() {
            // Throws IllegalStateException if mirovelCoreModule was never set, because no default
            // exists for it.
            Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
            // InAppHelperModule is optional because it can be created without arguments.
            if (inAppHelperModule == null) {
                this.inAppHelperModule = new InAppHelperModule();
            }
            return new DaggerInAppHelper_InAppHelperComponent(
              mirovelCoreModule, inAppHelperModule);
        }
    }
}
