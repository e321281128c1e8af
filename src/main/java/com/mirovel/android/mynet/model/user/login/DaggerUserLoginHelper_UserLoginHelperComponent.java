/*
 * Assembles a UserLoginHelper. The builder collects the core module and the helper module, and
 * build() makes the component. Each get() call then constructs a new helper from two sources: the
 * RequestManager, user property and portal property supplied by MirovelCoreModule, and the login,
 * license and activation requests supplied by UserLoginHelperModule. UserLoginHelper.create() runs
 * this whole chain in one expression.
 */
package com.mirovel.android.mynet.model.user.login;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerUserLoginHelper_UserLoginHelperComponent implements UserLoginHelper.UserLoginHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final UserLoginHelperModule userLoginHelperModule;

  /**
   * Both modules are kept and read again on every get(), so the providers are asked anew for each
   * helper.
   */
  private DaggerUserLoginHelper_UserLoginHelperComponent(MirovelCoreModule mirovelCoreModuleParam,
      UserLoginHelperModule userLoginHelperModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.userLoginHelperModule = userLoginHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public UserLoginHelper get() {
    // The helper module's methods call each request's create(), so each get() gives the helper its
    // own request objects. Argument order must match UserLoginHelper's protected constructor,
    // which casts the second argument to MynetUserProperty.
    return new UserLoginHelper(MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule), MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule), UserLoginHelperModule_ProvidesUserLoginRequestFactory.providesUserLoginRequest(userLoginHelperModule), UserLoginHelperModule_ProvidesRegisterLicenseRequestFactory.providesRegisterLicenseRequest(userLoginHelperModule), UserLoginHelperModule_ProvidesActivationRequestFactory.providesActivationRequest(userLoginHelperModule));
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private UserLoginHelperModule userLoginHelperModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      // checkNotNull rejects a null module here, so a null passed in explicitly never reaches
      // build().
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    public Builder userLoginHelperModule(UserLoginHelperModule userLoginHelperModuleParam) {
      this.userLoginHelperModule = Preconditions.checkNotNull(userLoginHelperModuleParam);
      return this;
    }

    /**
     * MirovelCoreModule is mandatory, and build() throws IllegalStateException without it.
     * UserLoginHelperModule falls back to a new default instance.
     */
    public UserLoginHelper.UserLoginHelperComponent build() {
      if (mirovelCoreModule == null) {
        throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set");
      }
      if (userLoginHelperModule == null) {
        this.userLoginHelperModule = new UserLoginHelperModule();
      }
      return new DaggerUserLoginHelper_UserLoginHelperComponent(mirovelCoreModule, userLoginHelperModule);
    }
  }
}
