/*
 * Holds the caller's callback and hands it, plus a newly created license request, to the helper
 * component.
 */
package com.mirovel.android.mynet.model.license.info;

public class LicenseInfoListHelperModule {

    private LicenseInfoListHelper.LicenseListHelperCallback licenseListHelperCallback;

    public LicenseInfoListHelperModule(LicenseInfoListHelper.LicenseListHelperCallback callback) {
        this.licenseListHelperCallback = callback;
    }

    public LicenseInfoListHelper.LicenseListHelperCallback provideLicenseListHelperCallback() {
        return licenseListHelperCallback;
    }

    public LicenseInfoListRequest provideLicenseListRequest() {
        // Creates a fresh request on every call rather than caching one.
        return LicenseInfoListRequest.create();
    }
}
