/*
 * Returns the entity given to the module; a null entity passed to create() is rejected here with
 * NullPointerException.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class News3DetailHelperModule_ProvidesNews3EntityFactory {
  public static News3Entity providesNews3Entity(News3DetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesNews3Entity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
