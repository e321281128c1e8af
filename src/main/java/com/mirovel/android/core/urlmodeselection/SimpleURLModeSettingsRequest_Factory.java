/*
 * Makes SimpleURLModeSettingsRequest through its no-argument constructor; get() and newInstance()
 * both return a new, uninjected instance.
 */
package com.mirovel.android.core.urlmodeselection;

import dagger.internal.Factory;

public final class SimpleURLModeSettingsRequest_Factory
    implements Factory<SimpleURLModeSettingsRequest> {
  @Override
  public SimpleURLModeSettingsRequest get() {
    return newInstance();
  }

  public static SimpleURLModeSettingsRequest newInstance() {
    return new SimpleURLModeSettingsRequest();
  }
}
