package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

/**
 * Builds NotificationHelper from MirovelCoreModule and NotificationHelperModule. Only
 * MirovelCoreModule is mandatory.
 */
public final class DaggerNotificationHelper_NotificationHelperComponent
    implements NotificationHelper.NotificationHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final NotificationHelperModule notificationHelperModule;

  private DaggerNotificationHelper_NotificationHelperComponent(
      MirovelCoreModule mirovelCoreModuleParam,
      NotificationHelperModule notificationHelperModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.notificationHelperModule = notificationHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public NotificationHelper get() {
    // A new NotificationHelper is created on every get(). The FCM token-update request comes from
    // NotificationHelperModule, and the user property and request manager come from
    // MirovelCoreModule.
    return new NotificationHelper(
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule),
        NotificationHelperModule_ProvidesFcmUpdateTokenRequestFactory.providesFcmUpdateTokenRequest(
            notificationHelperModule));
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private NotificationHelperModule notificationHelperModule;

    private Builder() {}

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    /**
     * An explicit module may be passed to replace the default; null is rejected with
     * NullPointerException.
     */
    public Builder notificationHelperModule(NotificationHelperModule notificationHelperModuleParam) {
      this.notificationHelperModule = Preconditions.checkNotNull(notificationHelperModuleParam);
      return this;
    }

    public NotificationHelper.NotificationHelperComponent build() {
      if (mirovelCoreModule == null) {
        throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set");
      }
      // NotificationHelperModule can be built without arguments, so an unset module is replaced by
      // a new default instead of failing. MirovelCoreModule gets no such fallback above.
      if (notificationHelperModule == null) {
        this.notificationHelperModule = new NotificationHelperModule();
      }
      return new DaggerNotificationHelper_NotificationHelperComponent(
          mirovelCoreModule, notificationHelperModule);
    }
  }
}
