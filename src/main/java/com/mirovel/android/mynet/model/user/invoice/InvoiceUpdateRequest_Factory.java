/*
 * Supplies InvoiceUpdateRequest instances; each get call builds a new one through the protected
 * no-argument constructor.
 */
package com.mirovel.android.mynet.model.user.invoice;

import dagger.internal.Factory;

public final class InvoiceUpdateRequest_Factory implements Factory<InvoiceUpdateRequest> {
  @Override
  public InvoiceUpdateRequest get() {
    return newInstance();
  }

  public static InvoiceUpdateRequest newInstance() {
    return new InvoiceUpdateRequest();
  }
}
