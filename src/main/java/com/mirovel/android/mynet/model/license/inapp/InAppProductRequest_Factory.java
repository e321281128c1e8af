/*
 * Dagger factory for InAppProductRequest: get() and newInstance() both return a new instance from
 * the no-argument constructor, with nothing injected.
 */
package com.mirovel.android.mynet.model.license.inapp;

import dagger.internal.Factory;

public final class InAppProductRequest_Factory implements Factory<InAppProductRequest> {
  @Override
  public InAppProductRequest get() {
    return newInstance();
  }

  public static InAppProductRequest newInstance() {
    return new InAppProductRequest();
  }
}
