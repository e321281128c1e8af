/*
 * Dagger factory that creates CloudTraderDefinitionRequest through its protected no-argument
 * constructor, making a new instance on each get call.
 */
package com.mirovel.android.core.modulesportal.application.request;

import dagger.internal.Factory;

public final class CloudTraderDefinitionRequest_Factory implements Factory<CloudTraderDefinitionRequest> {
  @Override
  public CloudTraderDefinitionRequest get() {
    return newInstance();
  }

  public static CloudTraderDefinitionRequest newInstance() {
    return new CloudTraderDefinitionRequest();
  }
}
