/*
 * Fetches the MyPageRequest from the given MyPageHelperModule and passes it through unchanged. A
 * null result is rejected with an exception that cites the non-nullable provider rule, so callers
 * always get a request object.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import com.mirovel.android.core.modulesportal.marketandmypage.request.MyPageRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPageHelperModule_ProvideMyPageRequestFactory {
  public static MyPageRequest provideMyPageRequest(MyPageHelperModule module) {
    MyPageRequest provided = module.provideMyPageRequest();
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
