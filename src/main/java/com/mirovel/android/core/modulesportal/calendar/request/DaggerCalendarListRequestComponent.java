/*
 * Builds the calendar list request component from a MirovelCoreModule and a RequestModule and
 * produces injected requests. Builder collects the two modules, filling in a new RequestModule
 * when none is given, and build() passes them to the private constructor. Each get() then creates
 * a new CalendarListRequestImpl through its factory and fills its base-class fields from the two
 * modules' provide methods before returning it. The component keeps no other state, so one
 * component can hand out any number of requests.
 */
package com.mirovel.android.core.modulesportal.calendar.request;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideCachePropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideLibraryPreferencesFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideOkHttpClientFactoryFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSessionDataManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideStorageManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideTradePropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideTradeUserPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideURLPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;
import com.mirovel.android.core.base.MirovelRequest_MembersInjector;
import com.mirovel.android.core.utilities.request.RequestBase_MembersInjector;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideMobileServerInputFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideRequestCallbackFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideTradeServerInputFactory;

import dagger.internal.Preconditions;

/**
 * Dagger component that builds CalendarListRequestImpl and fills its base-class fields from
 * MirovelCoreModule and RequestModule.
 */
public final class DaggerCalendarListRequestComponent implements CalendarListRequestComponent {
  /**
   * Both modules are fixed at construction and read again on every get(); they are never replaced.
   */
  private final RequestModule requestModule;

  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both modules.
   */
  private DaggerCalendarListRequestComponent(
      RequestModule requestModuleParam, MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CalendarListRequestImpl get() {
    // A new object on each call; nothing is cached, so two calls never return the same request.
    CalendarListRequestImpl calendarListRequestImpl = CalendarListRequestImpl_Factory.newInstance();
    injectCalendarListRequestImpl(calendarListRequestImpl);
    return calendarListRequestImpl;
  }

  /**
   * RequestBase fields are filled first, then MirovelRequest fields. Every value comes from a
   * module provide method, which is called again for each new instance.
   */
  private CalendarListRequestImpl injectCalendarListRequestImpl(
      CalendarListRequestImpl instance) {
    RequestBase_MembersInjector.injectOkHttpClientFactory(
        instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    // The server inputs and the request callback come from requestModule; when the builder got
    // none, this is the new RequestModule created in build().
    RequestBase_MembersInjector.injectMobileServerInput(
        instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(
        instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(
        instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // From here on every value comes from mirovelCoreModule: application info, URL, user, trade,
    // portal, symbol, cache, storage, session and preference objects.
    MirovelRequest_MembersInjector.injectAppInfo(
        instance, MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUrlProperty(
        instance, MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUserProperty(
        instance, MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeUserProperty(
        instance, MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeProperty(
        instance, MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectPortalProperty(
        instance, MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSymbolProperty(
        instance, MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectCacheProperty(
        instance, MirovelCoreModule_ProvideCachePropertyFactory.provideCacheProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectStorageManager(
        instance, MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSessionDataManager(
        instance, MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectLibraryPreferences(
        instance, MirovelCoreModule_ProvideLibraryPreferencesFactory.provideLibraryPreferences(mirovelCoreModule));
    // Returns the same instance it was given, now with all its fields set.
    return instance;
  }

  /**
   * Collects the modules; each setter may be called more than once, and the last value wins.
   */
  public static final class Builder {
    private RequestModule requestModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder requestModule(RequestModule requestModule) {
      // A null module throws NullPointerException here, so a null passed in explicitly never
      // reaches build().
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      // Same null check; this setter is the only way to supply the required core module.
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * RequestModule is optional and defaults to a new instance. MirovelCoreModule is required.
     */
    public CalendarListRequestComponent build() {
      if (requestModule == null) {
        // Stored on the builder itself, so calling build() twice reuses the same default module.
        this.requestModule = new RequestModule();
      }
      // Throws IllegalStateException when mirovelCoreModule() was never called on this builder.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerCalendarListRequestComponent(requestModule, mirovelCoreModule);
    }
  }
}
