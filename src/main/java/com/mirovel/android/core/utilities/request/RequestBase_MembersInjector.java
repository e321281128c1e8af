/*
 * Fills the four injected fields of a RequestBase from providers. injectMembers calls get() once
 * on each provider and assigns the results in a fixed order, while each static inject method sets
 * a single field and can be used on its own.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.utilities.request.model.MobileServerInput;
import com.mirovel.android.core.utilities.request.model.TradeServerInput;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RequestBase_MembersInjector implements MembersInjector<RequestBase> {
  /**
   * Providers are held rather than their values, so values are fetched at each injectMembers call
   * instead of at construction.
   */
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<MobileServerInput> mobileServerInputProvider;

  private final Provider<TradeServerInput> tradeServerInputProvider;

  private final Provider<RequestCallback> requestCallbackProvider;

  public RequestBase_MembersInjector(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<MobileServerInput> mobileServerInputProvider,
      Provider<TradeServerInput> tradeServerInputProvider,
      Provider<RequestCallback> requestCallbackProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.mobileServerInputProvider = mobileServerInputProvider;
    this.tradeServerInputProvider = tradeServerInputProvider;
    this.requestCallbackProvider = requestCallbackProvider;
  }

  /**
   * Must run before the instance's run() or cancel(), which read these fields through
   * getOkHttpClient() and the callbacks.
   */
  @Override
  public void injectMembers(RequestBase instance) {
    RequestBase_MembersInjector.injectOkHttpClientFactory(instance, okHttpClientFactoryProvider.get());
    RequestBase_MembersInjector.injectMobileServerInput(instance, mobileServerInputProvider.get());
    RequestBase_MembersInjector.injectTradeServerInput(instance, tradeServerInputProvider.get());
    RequestBase_MembersInjector.injectRequestCallback(instance, requestCallbackProvider.get());
  }

  /**
   * Writes the package-visible field directly, which requires this class to share RequestBase's
   * package.
   */
  public static void injectOkHttpClientFactory(RequestBase instance,
      OkHttpClientFactory okHttpClientFactory) {
    instance.okHttpClientFactory = okHttpClientFactory;
  }

  public static void injectMobileServerInput(RequestBase instance,
      MobileServerInput mobileServerInput) {
    instance.mobileServerInput = mobileServerInput;
  }

  public static void injectTradeServerInput(RequestBase instance,
      TradeServerInput tradeServerInput) {
    instance.tradeServerInput = tradeServerInput;
  }

  public static void injectRequestCallback(RequestBase instance,
      RequestCallback requestCallback) {
    instance.requestCallback = requestCallback;
  }
}
