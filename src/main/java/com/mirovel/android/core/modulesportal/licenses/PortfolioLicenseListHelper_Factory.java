/*
 * Dagger factory that builds a new PortfolioLicenseListHelper on every get(), taking the portal
 * and user properties from their providers at that moment. newInstance lets callers pass the
 * properties directly, and it can reach the protected constructor because it shares the helper's
 * package.
 */
package com.mirovel.android.core.modulesportal.licenses;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PortfolioLicenseListHelper_Factory
    implements Factory<PortfolioLicenseListHelper>
{

    public PortfolioLicenseListHelper_Factory(Provider<PortalProperty> portalPropertyProvider, Provider<UserProperty> userPropertyProvider) {
        portalProperty = portalPropertyProvider;
        userProperty = userPropertyProvider;
    }

    private Provider<PortalProperty> portalProperty;
    private Provider<UserProperty> userProperty;

    public PortfolioLicenseListHelper get() {
        return newInstance((portalProperty .get()), (userProperty .get()));
    }

    public static PortfolioLicenseListHelper newInstance(PortalProperty portalProperty, UserProperty userProperty) {
        return new PortfolioLicenseListHelper(portalProperty, userProperty) ;
    }

}
