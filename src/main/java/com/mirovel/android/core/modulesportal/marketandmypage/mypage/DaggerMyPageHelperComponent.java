/*
 * Builds MyPageHelper instances from two modules. MyPageHelperModule supplies the screen-specific
 * pieces: lifecycle owner, callback, column count, page name, requests and options.
 * MirovelCoreModule supplies app-wide pieces: app info, user, portal and trade properties, and the
 * request manager. A caller must set both modules on Builder and then call build. get then
 * constructs a new helper on every call and calls every provider again for it.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideTradePropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;
import com.mirovel.android.core.modulesportal.application.request.ColumnOperationRunnable;

import dagger.internal.Preconditions;

public final class DaggerMyPageHelperComponent implements MyPageHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final MyPageHelperModule myPageHelperModule;

  private DaggerMyPageHelperComponent(MyPageHelperModule myPageHelperModuleParam,
      MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.myPageHelperModule = myPageHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assembles the column runnable from the page module and four core providers. It is called once
   * inside each get.
   */
  private ColumnOperationRunnable columnOperationRunnable() {
    return MyPageHelperModule_ProvideColumnOperationRunnableFactory.provideColumnOperationRunnable(myPageHelperModule, MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule), MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule), MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(mirovelCoreModule), MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
  }

  @Override
  public MyPageHelper get() {
    // The arguments are positional and must stay in the order of MyPageHelper's constructor. The
    // callback and column count come straight from the module, without going through a factory
    // class.
    return new MyPageHelper(
        MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule),
        MyPageHelperModule_GetLifecycleOwnerFactory.getLifecycleOwner(myPageHelperModule),
        MyPageHelperModule_ProvideSelectedMyPageNameFactory.provideSelectedMyPageName(myPageHelperModule),
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule),
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule),
        MyPageHelperModule_ProvideMyPageRequestFactory.provideMyPageRequest(myPageHelperModule),
        columnOperationRunnable(),
        myPageHelperModule.provideMyPageCallback(),
        myPageHelperModule.provideColumnCount(),
        MyPageHelperModule_ProvideSignalListRequestFactory.provideSignalListRequest(myPageHelperModule),
        MyPageHelperModule_ProvideMyPageOptionsFactory.provideMyPageOptions(myPageHelperModule));
  }

  public static final class Builder {
    private MyPageHelperModule myPageHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder myPageHelperModule(MyPageHelperModule myPageHelperModule) {
      // checkNotNull throws NullPointerException at once on a null module.
      this.myPageHelperModule = Preconditions.checkNotNull(myPageHelperModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public MyPageHelperComponent build() {
      // build fails with an exception naming the module class if either setter was never called.
      Preconditions.checkBuilderRequirement(myPageHelperModule, MyPageHelperModule.class);
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerMyPageHelperComponent(myPageHelperModule, mirovelCoreModule);
    }
  }
}
