/*
 * Produces a PurchaseRequest from the given module; the value is checked separately and, when
 * non-null, returned as the same object, otherwise NullPointerException is thrown.
 */
package com.mirovel.android.mynet.model.license.inapp;

import com.mirovel.android.mynet.model.license.inapp.purchase.PurchaseRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PurchaseRequest} instances.
 */
public final class InAppHelperModule_ProvidesPurchaseRequestFactory {

    public static PurchaseRequest providesPurchaseRequest(InAppHelperModule instance) {
        PurchaseRequest request = instance.providesPurchaseRequest();
        Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }
}
