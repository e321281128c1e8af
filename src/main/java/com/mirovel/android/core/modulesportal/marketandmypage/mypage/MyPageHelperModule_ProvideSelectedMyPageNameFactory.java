/*
 * Reads the selected page name from MyPageHelperModule and returns it, throwing if the module
 * returned null. An empty string passes the check unchanged.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPageHelperModule_ProvideSelectedMyPageNameFactory {
  public static String provideSelectedMyPageName(MyPageHelperModule module) {
    String provided = module.provideSelectedMyPageName();
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
