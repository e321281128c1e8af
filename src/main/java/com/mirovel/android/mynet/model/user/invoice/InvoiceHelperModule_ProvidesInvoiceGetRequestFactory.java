/*
 * Calls the module's get-request provider, and checkNotNull throws with the given message if that
 * provider returns null.
 */
package com.mirovel.android.mynet.model.user.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceHelperModule_ProvidesInvoiceGetRequestFactory {
  public static InvoiceGetRequest providesInvoiceGetRequest(InvoiceHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesInvoiceGetRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
