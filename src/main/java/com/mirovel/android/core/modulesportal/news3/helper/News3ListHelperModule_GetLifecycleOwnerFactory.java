/*
 * Returns the module's lifecycle owner, so creating a list helper with a null owner fails here
 * with NullPointerException.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class News3ListHelperModule_GetLifecycleOwnerFactory {
  public static LifecycleOwner getLifecycleOwner(News3ListHelperModule instance) {
    return Preconditions.checkNotNull(instance.getLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
