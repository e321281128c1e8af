/*
 * Fetches the SignalListRequest from the given MyPageHelperModule and returns it as is. A null
 * result is rejected with an exception that cites the non-nullable provider rule, so callers never
 * see null here.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import com.mirovel.android.core.modulesportal.signals.SignalListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPageHelperModule_ProvideSignalListRequestFactory {
  public static SignalListRequest provideSignalListRequest(MyPageHelperModule module) {
    SignalListRequest provided = module.provideSignalListRequest();
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
