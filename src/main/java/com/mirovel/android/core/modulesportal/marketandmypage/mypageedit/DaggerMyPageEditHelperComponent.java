/*
 * Assembles MyPageEditHelper instances from two modules. The shared core module supplies app info,
 * user property and portal property, and MyPageEditHelperModule supplies the callback and the
 * selected page name. Builder collects both modules and checks that they were set, and build
 * creates the component. get then constructs a new helper on every call and fetches each value
 * fresh from the modules. MyPageEditHelper.create drives this whole sequence.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypageedit;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

public final class DaggerMyPageEditHelperComponent implements MyPageEditHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final MyPageEditHelperModule myPageEditHelperModule;

  private DaggerMyPageEditHelperComponent(
      MyPageEditHelperModule myPageEditHelperModuleParam,
      MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.myPageEditHelperModule = myPageEditHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public MyPageEditHelper get() {
    // The callback is passed as returned, so it may be null, while the page name goes through a
    // factory that rejects null. An empty name still passes, and the helper then swaps in the
    // default name.
    return new MyPageEditHelper(MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule),
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule),
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule),
        myPageEditHelperModule.providesMyPageEditCallback(),
        MyPageEditHelperModule_ProvideSelectedMyPageNameFactory.provideSelectedMyPageName(myPageEditHelperModule));
  }

  public static final class Builder {
    private MyPageEditHelperModule myPageEditHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder myPageEditHelperModule(MyPageEditHelperModule myPageEditHelperModule) {
      // Null is rejected at once rather than waiting for build.
      this.myPageEditHelperModule = Preconditions.checkNotNull(myPageEditHelperModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public MyPageEditHelperComponent build() {
      // Both modules are required and neither has a default, so build fails if either setter was
      // never called.
      Preconditions.checkBuilderRequirement(myPageEditHelperModule, MyPageEditHelperModule.class);
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerMyPageEditHelperComponent(myPageEditHelperModule, mirovelCoreModule);
    }
  }
}
