/*
 * Gets a CalendarListRequest from CalendarListHelperModule for injection, through get on the
 * stored module or the static method. Each call asks the module again, so every assembled helper
 * receives whatever request the module creates at that time; null throws a NullPointerException.
 */
package com.mirovel.android.core.modulesportal.calendar.helper;

import com.mirovel.android.core.modulesportal.calendar.request.CalendarListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarListHelperModule_ProvidesCalendarListRequestFactory implements Factory<CalendarListRequest> {
  private final CalendarListHelperModule module;

  public CalendarListHelperModule_ProvidesCalendarListRequestFactory(
      CalendarListHelperModule module) {
    this.module = module;
  }

  @Override
  public CalendarListRequest get() {
    return providesCalendarListRequest(module);
  }

  public static CalendarListRequest providesCalendarListRequest(CalendarListHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesCalendarListRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
