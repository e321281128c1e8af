/*
 * Asks a MyPageHelperModule for the column runnable, passing through the user, portal and trade
 * properties and the app info. It rejects a null result, so the helper built from it always has a
 * runnable to attach its callback to.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.TradeProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.modulesportal.application.request.ColumnOperationRunnable;

import dagger.internal.Factory;

public final class MyPageHelperModule_ProvideColumnOperationRunnableFactory {
  public static ColumnOperationRunnable provideColumnOperationRunnable(MyPageHelperModule instance,
      UserProperty userProperty, PortalProperty portalProperty, TradeProperty tradeProperty,
      AppInfo appInfo) {
    ColumnOperationRunnable provided = instance.provideColumnOperationRunnable(userProperty, portalProperty, tradeProperty, appInfo);
    // A null runnable raises NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
