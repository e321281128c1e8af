/*
 * Dagger factory that creates CheckStatusRequest instances from an AdProperty provider.
 */
package com.mirovel.android.core.modulesportal.checkstatus.request;

import com.mirovel.android.core.configuration.AdProperty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckStatusRequest_Factory implements Factory<CheckStatusRequest> {
  private final Provider<AdProperty> adPropertyProvider;

  public CheckStatusRequest_Factory(Provider<AdProperty> adPropertyProvider) {
    this.adPropertyProvider = adPropertyProvider;
  }

  @Override
  public CheckStatusRequest get() {
    // Builds a new request on each call, using the AdProperty fetched from the provider at that
    // moment.
    return newInstance(adPropertyProvider.get());
  }

  /**
   * Static path that skips the provider and builds the request directly with the given AdProperty.
   */
  public static CheckStatusRequest newInstance(AdProperty adProperty) {
    return new CheckStatusRequest(adProperty);
  }
}
