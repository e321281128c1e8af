/*
 * Calls the module's update-request provider, and checkNotNull throws with the given message if
 * that provider returns null.
 */
package com.mirovel.android.mynet.model.user.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceHelperModule_ProvidesInvoiceUpdateRequestFactory {
  public static InvoiceUpdateRequest providesInvoiceUpdateRequest(InvoiceHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesInvoiceUpdateRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
