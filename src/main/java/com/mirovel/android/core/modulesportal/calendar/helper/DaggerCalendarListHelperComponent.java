/*
 * Builds CalendarListHelper instances from a CalendarListHelperModule and a MirovelCoreModule
 * supplied to its Builder. Each get call builds a new helper: it asks the helper module again for
 * the request and options and the core module for the request manager, while the callback is the
 * one the module holds.
 */
package com.mirovel.android.core.modulesportal.calendar.helper;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerCalendarListHelperComponent implements CalendarListHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final CalendarListHelperModule calendarListHelperModule;

  private DaggerCalendarListHelperComponent(CalendarListHelperModule calendarListHelperModule,
      MirovelCoreModule mirovelCoreModule) {
    this.mirovelCoreModule = mirovelCoreModule;
    this.calendarListHelperModule = calendarListHelperModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CalendarListHelper get() {
    // Arguments follow the constructor's order: request manager, callback, request, options. Each
    // provider's null check runs here, so a module holding a null callback fails at this point.
    return new CalendarListHelper(MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), CalendarListHelperModule_ProvidesCalendarListCallbackFactory.providesCalendarListCallback(calendarListHelperModule), CalendarListHelperModule_ProvidesCalendarListRequestFactory.providesCalendarListRequest(calendarListHelperModule), CalendarListHelperModule_ProvideCalendarOptionsFactory.provideCalendarOptions(calendarListHelperModule));
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private CalendarListHelperModule calendarListHelperModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      // Each setter rejects null immediately through checkNotNull.
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder calendarListHelperModule(CalendarListHelperModule calendarListHelperModule) {
      this.calendarListHelperModule = Preconditions.checkNotNull(calendarListHelperModule);
      return this;
    }

    public CalendarListHelperComponent build() {
      // Both modules are required; build throws if either setter was skipped, before any component
      // exists.
      Preconditions.checkBuilderRequirement(calendarListHelperModule, CalendarListHelperModule.class);
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerCalendarListHelperComponent(calendarListHelperModule, mirovelCoreModule);
    }
  }
}
