/*
 * Dagger factory that gets the FCMUpdateTokenRequest from NotificationHelperModule. get delegates
 * to the static providesFcmUpdateTokenRequest, which calls the module method. Because the provider
 * is not marked nullable, a null result makes checkNotNull throw a NullPointerException with the
 * given message.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.modulesportal.alarm.fcm.update.FCMUpdateTokenRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationHelperModule_ProvidesFcmUpdateTokenRequestFactory implements Factory<FCMUpdateTokenRequest> {
  private final NotificationHelperModule notificationHelperModule;

  public NotificationHelperModule_ProvidesFcmUpdateTokenRequestFactory(NotificationHelperModule notificationHelperModule) {
    this.notificationHelperModule = notificationHelperModule;
  }

  @Override
  public FCMUpdateTokenRequest get() {
    return providesFcmUpdateTokenRequest(notificationHelperModule);
  }

  public static FCMUpdateTokenRequest providesFcmUpdateTokenRequest(NotificationHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesFcmUpdateTokenRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
