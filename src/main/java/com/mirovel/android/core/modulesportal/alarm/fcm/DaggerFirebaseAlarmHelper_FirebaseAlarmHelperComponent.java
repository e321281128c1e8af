/*
 * Builds FirebaseAlarmHelper instances from two modules. MirovelCoreModule supplies the request
 * manager and app info, and FCMAlarmHelperModule supplies the alarm add, list and delete requests.
 * Callers use builder(), set the core module and optionally the alarm module, then call build()
 * and get().
 */
package com.mirovel.android.core.modulesportal.alarm.fcm;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerFirebaseAlarmHelper_FirebaseAlarmHelperComponent implements FirebaseAlarmHelper.FirebaseAlarmHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final FCMAlarmHelperModule fCMAlarmHelperModule;

  private DaggerFirebaseAlarmHelper_FirebaseAlarmHelperComponent(
      FCMAlarmHelperModule fCMAlarmHelperModuleParam, MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.fCMAlarmHelperModule = fCMAlarmHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each get call invokes every provider again, so no helper or request is cached here. The three
   * add requests are passed in two runs, each in add, news, signal order, followed by list and
   * delete.
   */
  @Override
  public FirebaseAlarmHelper get() {
    return new FirebaseAlarmHelper(MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule), FCMAlarmHelperModule_ProvidesFcmAlarmAddRequestFactory.providesFcmAlarmAddRequest(fCMAlarmHelperModule), FCMAlarmHelperModule_ProvidesFcmNewsAlarmAddRequestFactory.providesFcmNewsAlarmAddRequest(fCMAlarmHelperModule), FCMAlarmHelperModule_ProvidesFcmSignalAlarmAddRequestFactory.providesFcmSignalAlarmAddRequest(fCMAlarmHelperModule), FCMAlarmHelperModule_ProvidesFcmAlarmAddRequestFactory.providesFcmAlarmAddRequest(fCMAlarmHelperModule), FCMAlarmHelperModule_ProvidesFcmNewsAlarmAddRequestFactory.providesFcmNewsAlarmAddRequest(fCMAlarmHelperModule), FCMAlarmHelperModule_ProvidesFcmSignalAlarmAddRequestFactory.providesFcmSignalAlarmAddRequest(fCMAlarmHelperModule), FCMAlarmHelperModule_ProvidesFcmAlarmListRequestFactory.providesFcmAlarmListRequest(fCMAlarmHelperModule), FCMAlarmHelperModule_ProvidesFcmAlarmDeleteRequestFactory.providesFcmAlarmDeleteRequest(fCMAlarmHelperModule));
  }

  public static final class Builder {
    private FCMAlarmHelperModule fCMAlarmHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException on a null module, so a setter cannot clear an
     * earlier value.
     */
    public Builder fCMAlarmHelperModule(FCMAlarmHelperModule fCMAlarmHelperModuleParam) {
      this.fCMAlarmHelperModule = Preconditions.checkNotNull(fCMAlarmHelperModuleParam);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    public FirebaseAlarmHelper.FirebaseAlarmHelperComponent build() {
      // The alarm module has a no-argument constructor, so it is created here when it was not set.
      if (fCMAlarmHelperModule == null) {
        this.fCMAlarmHelperModule = new FCMAlarmHelperModule();
      }
      // The core module cannot be defaulted; build throws an IllegalStateException naming
      // MirovelCoreModule when it was never set.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerFirebaseAlarmHelper_FirebaseAlarmHelperComponent(fCMAlarmHelperModule, mirovelCoreModule);
    }
  }
}
