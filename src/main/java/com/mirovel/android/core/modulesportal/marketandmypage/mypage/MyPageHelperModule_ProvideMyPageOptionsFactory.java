/*
 * Calls MyPageHelperModule.provideMyPageOptions and returns its result, throwing with a message if
 * the module returned null, so callers never receive a null MyPageOptions.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPageHelperModule_ProvideMyPageOptionsFactory {
  public static MyPageOptions provideMyPageOptions(MyPageHelperModule module) {
    MyPageOptions provided = module.provideMyPageOptions();
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
