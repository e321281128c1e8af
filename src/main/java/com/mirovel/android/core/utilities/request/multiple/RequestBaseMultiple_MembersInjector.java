/*
 * Fills the five dependency fields of a RequestBaseMultiple for Dagger. injectMembers asks each
 * Provider for a value and hands it to the matching static inject method, which assigns the field
 * directly. The static methods can also be called one at a time to set a single field. Values are
 * fetched on every injectMembers call, so whether two instances share an object depends on each
 * provider's scope.
 */
package com.mirovel.android.core.utilities.request.multiple;

import com.mirovel.android.core.utilities.request.OkHttpClientFactory;
import com.mirovel.android.core.utilities.request.RequestCallback;
import com.mirovel.android.core.utilities.request.SSLProperty;
import com.mirovel.android.core.utilities.request.model.MobileServerInput;
import com.mirovel.android.core.utilities.request.model.TradeServerInput;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RequestBaseMultiple_MembersInjector implements MembersInjector<RequestBaseMultiple> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<MobileServerInput> mobileServerInputProvider;

  private final Provider<TradeServerInput> tradeServerInputProvider;

  private final Provider<SSLProperty> sslPropertyProvider;

  private final Provider<RequestCallback> requestCallbackProvider;

  public RequestBaseMultiple_MembersInjector(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<MobileServerInput> mobileServerInputProvider,
      Provider<TradeServerInput> tradeServerInputProvider,
      Provider<SSLProperty> sslPropertyProvider,
      Provider<RequestCallback> requestCallbackProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.mobileServerInputProvider = mobileServerInputProvider;
    this.tradeServerInputProvider = tradeServerInputProvider;
    this.sslPropertyProvider = sslPropertyProvider;
    this.requestCallbackProvider = requestCallbackProvider;
  }

  /**
   * The five assignments run in a fixed order, and each provider is asked once per instance. If a
   * provider throws, the fields already assigned stay set and the ones after it stay unset.
   */
  @Override
  public void injectMembers(RequestBaseMultiple instance) {
    injectOkHttpClientFactory(instance, okHttpClientFactoryProvider.get());
    injectMobileServerInput(instance, mobileServerInputProvider.get());
    injectTradeServerInput(instance, tradeServerInputProvider.get());
    injectSslProperty(instance, sslPropertyProvider.get());
    injectRequestCallback(instance, requestCallbackProvider.get());
  }

  public static void injectOkHttpClientFactory(RequestBaseMultiple instance,
      OkHttpClientFactory okHttpClientFactory) {
    // The assignment goes straight to the field, so the field must be visible from this package.
    // No null check is made, so a provider returning null leaves the field null.
    instance.okHttpClientFactory = okHttpClientFactory;
  }

  public static void injectMobileServerInput(RequestBaseMultiple instance,
      MobileServerInput mobileServerInput) {
    instance.mobileServerInput = mobileServerInput;
  }

  public static void injectTradeServerInput(RequestBaseMultiple instance,
      TradeServerInput tradeServerInput) {
    instance.tradeServerInput = tradeServerInput;
  }

  public static void injectSslProperty(RequestBaseMultiple instance, SSLProperty sslProperty) {
    instance.sslProperty = sslProperty;
  }

  public static void injectRequestCallback(RequestBaseMultiple instance,
      RequestCallback requestCallback) {
    instance.requestCallback = requestCallback;
  }
}
