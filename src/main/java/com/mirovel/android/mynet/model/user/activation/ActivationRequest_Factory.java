/*
 * Builds an uninjected ActivationRequest; get and newInstance both call the protected constructor,
 * which is reachable from this package.
 */
package com.mirovel.android.mynet.model.user.activation;

import dagger.internal.Factory;

public final class ActivationRequest_Factory implements Factory<ActivationRequest> {
  @Override
  public ActivationRequest get() {
    return newInstance();
  }

  public static ActivationRequest newInstance() {
    return new ActivationRequest();
  }
}
