/*
 * Creates calendar list requests through the protected no-argument constructor; get() and
 * newInstance() both return a new instance without any injection.
 */
package com.mirovel.android.core.modulesportal.calendar.request;

import dagger.internal.Factory;

public final class CalendarListRequestImpl_Factory implements Factory<CalendarListRequestImpl> {
  @Override
  public CalendarListRequestImpl get() {
    return newInstance();
  }

  public static CalendarListRequestImpl newInstance() {
    return new CalendarListRequestImpl();
  }
}
