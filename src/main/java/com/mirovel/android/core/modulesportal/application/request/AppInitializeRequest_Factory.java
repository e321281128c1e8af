/*
 * Dagger factory that builds AppInitializeRequest with its no-argument constructor, making a new
 * instance on each get call.
 */
package com.mirovel.android.core.modulesportal.application.request;

import dagger.internal.Factory;

public final class AppInitializeRequest_Factory implements Factory<AppInitializeRequest> {
  @Override
  public AppInitializeRequest get() {
    return newInstance();
  }

  public static AppInitializeRequest newInstance() {
    return new AppInitializeRequest();
  }
}
