package com.mirovel.android.core.modulesportal.licenses;

/**
 * Gives access to a PortfolioLicenseListHelper built from MirovelCoreModule.
 */
public interface PortfolioLicenseListHelperComponent {
    PortfolioLicenseListHelper portfolioLicenseListHelper();
}
