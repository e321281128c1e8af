/*
 * Dagger factory for LabelRequest that only calls its no-arg constructor; the component sets all
 * dependencies afterwards.
 */
package com.mirovel.android.core.modulesportal.label;

import dagger.internal.Factory;

public final class LabelRequest_Factory implements Factory<LabelRequest> {
  @Override
  public LabelRequest get() {
    return newInstance();
  }

  public static LabelRequest newInstance() {
    return new LabelRequest();
  }
}
