/*
 * Creates InvoiceGetRequest objects; get() and newInstance() both return a new, uninjected request
 * on each call.
 */
package com.mirovel.android.mynet.model.user.invoice;

import dagger.internal.Factory;

public final class InvoiceGetRequest_Factory implements Factory<InvoiceGetRequest> {
  @Override
  public InvoiceGetRequest get() {
    return newInstance();
  }

  public static InvoiceGetRequest newInstance() {
    return new InvoiceGetRequest();
  }
}
