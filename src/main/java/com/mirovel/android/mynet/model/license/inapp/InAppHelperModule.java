/*
 * Dagger module that makes each in-app collaborator through its own static create() method, with
 * no arguments or shared state.
 */
package com.mirovel.android.mynet.model.license.inapp;

import com.mirovel.android.mynet.model.license.inapp.googleplay.PlayInAppHelper;
import com.mirovel.android.mynet.model.license.inapp.purchase.PurchaseRequest;
import com.mirovel.android.mynet.model.license.inapp.purchased.LicenseRequest;

import dagger.Module;
import dagger.Provides;

@Module
public class InAppHelperModule {

    public InAppHelperModule() {
    }

    @Provides
    public InAppProductRequest providesInAppProductRequest() {
        return InAppProductRequest.create();
    }

    @Provides
    public PlayInAppHelper providesPlayInAppHelper() {
        return PlayInAppHelper.create();
    }

    @Provides
    public LicenseRequest providesPurchasedLicenseRequest() {
        return LicenseRequest.create();
    }

    @Provides
    public PurchaseRequest providesPurchaseRequest() {
        return PurchaseRequest.create();
    }
}
