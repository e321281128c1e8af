/*
 * Reads the lifecycle owner from a MyPageHelperModule and throws NullPointerException instead of
 * returning null, so MyPageHelper never receives a null owner.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

public final class MyPageHelperModule_GetLifecycleOwnerFactory {
  public static LifecycleOwner getLifecycleOwner(MyPageHelperModule instance) {
    LifecycleOwner lifecycleOwner = instance.getLifecycleOwner();
    if (lifecycleOwner == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return lifecycleOwner;
  }
}
