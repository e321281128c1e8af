/*
 * Gets the caller's CalendarListCallback from CalendarListHelperModule for injection. Because
 * checkNotNull rejects null, a module built with a null callback fails here, with a
 * NullPointerException, when the helper is assembled.
 */
package com.mirovel.android.core.modulesportal.calendar.helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarListHelperModule_ProvidesCalendarListCallbackFactory implements Factory<CalendarListCallback> {
  private final CalendarListHelperModule module;

  public CalendarListHelperModule_ProvidesCalendarListCallbackFactory(
      CalendarListHelperModule module) {
    this.module = module;
  }

  @Override
  public CalendarListCallback get() {
    return providesCalendarListCallback(module);
  }

  public static CalendarListCallback providesCalendarListCallback(CalendarListHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesCalendarListCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
