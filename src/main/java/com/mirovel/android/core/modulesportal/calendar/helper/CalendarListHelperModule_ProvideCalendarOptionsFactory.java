/*
 * Gets CalendarOptions from CalendarListHelperModule for injection, either through get on the
 * stored module or through the static method. A null result makes Preconditions.checkNotNull throw
 * a NullPointerException carrying the given message.
 */
package com.mirovel.android.core.modulesportal.calendar.helper;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarListHelperModule_ProvideCalendarOptionsFactory implements Factory<CalendarOptions> {
  private final CalendarListHelperModule module;

  public CalendarListHelperModule_ProvideCalendarOptionsFactory(CalendarListHelperModule module) {
    this.module = module;
  }

  @Override
  public CalendarOptions get() {
    return provideCalendarOptions(module);
  }

  public static CalendarOptions provideCalendarOptions(CalendarListHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideCalendarOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
