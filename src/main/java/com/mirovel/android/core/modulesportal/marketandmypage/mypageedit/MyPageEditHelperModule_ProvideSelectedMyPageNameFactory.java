/*
 * Returns the page name held by MyPageEditHelperModule, throwing if it is null. The empty string
 * passed by MyPageEditHelper.create passes this check, which leaves the default-name fallback to
 * the helper.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypageedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPageEditHelperModule_ProvideSelectedMyPageNameFactory {
  public static String provideSelectedMyPageName(MyPageEditHelperModule module) {
    String provided = module.provideSelectedMyPageName();
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
