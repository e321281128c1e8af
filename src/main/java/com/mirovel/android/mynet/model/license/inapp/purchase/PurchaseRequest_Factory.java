/*
 * Constructs PurchaseRequest instances with no members set; the component injects them after
 * calling newInstance().
 */
package com.mirovel.android.mynet.model.license.inapp.purchase;

import dagger.internal.Factory;

public final class PurchaseRequest_Factory implements Factory<PurchaseRequest> {
  @Override
  public PurchaseRequest get() {
    return newInstance();
  }

  public static PurchaseRequest newInstance() {
    return new PurchaseRequest();
  }
}
