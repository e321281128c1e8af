/*
 * Calls the module's callback provider, and checkNotNull throws with the given message if the
 * stored callback is null.
 */
package com.mirovel.android.mynet.model.user.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceHelperModule_ProvidesInvoiceHelperCallbackFactory {
  public static InvoiceHelperCallback providesInvoiceHelperCallback(InvoiceHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesInvoiceHelperCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
