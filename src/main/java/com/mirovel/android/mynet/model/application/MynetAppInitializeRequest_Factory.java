/*
 * Creates MynetAppInitializeRequest with no arguments. Its fields stay unset until a component
 * injects them.
 */
package com.mirovel.android.mynet.model.application;

import dagger.internal.Factory;

public final class MynetAppInitializeRequest_Factory implements Factory<MynetAppInitializeRequest> {
  @Override
  public MynetAppInitializeRequest get() {
    return newInstance();
  }

  public static MynetAppInitializeRequest newInstance() {
    return new MynetAppInitializeRequest();
  }
}
