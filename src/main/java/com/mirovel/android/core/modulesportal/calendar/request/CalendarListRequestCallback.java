/*
 * Receives the progress of a calendar list request; every call passes back the options the request
 * was sent with, so one callback can tell several requests apart.
 */
package com.mirovel.android.core.modulesportal.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntityList;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarOptions;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface CalendarListRequestCallback {

    void onStart(CalendarOptions calendarOptions);

    void onComplete(CalendarOptions calendarOptions, CalendarEntityList calendarList);

    void onError(CalendarOptions calendarOptions, RequestResult requestResult);
}
