/*
 * Supplies CalendarListHelper's per-helper dependencies: the callback handed in by the caller,
 * plus a request from CalendarListRequestImpl.create and options from CalendarOptions.create on
 * each call. The factories that call these methods reject a null result.
 */
package com.mirovel.android.core.modulesportal.calendar.helper;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarOptions;
import com.mirovel.android.core.modulesportal.calendar.request.CalendarListRequest;
import com.mirovel.android.core.modulesportal.calendar.request.CalendarListRequestImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class CalendarListHelperModule {

    private CalendarListCallback calendarListCallback;

    public CalendarListHelperModule(CalendarListCallback calendarListCallback) {
        this.calendarListCallback = calendarListCallback;
    }

    @Provides
    public CalendarListCallback providesCalendarListCallback() {
        return calendarListCallback;
    }

    @Provides
    public CalendarListRequest providesCalendarListRequest() {
        return CalendarListRequestImpl.create();
    }

    @Provides
    public CalendarOptions provideCalendarOptions() {
        return CalendarOptions.create();
    }
}
