/*
 * Request contract for a calendar list: a callback and date-range options must both be set before
 * it runs.
 */
package com.mirovel.android.core.modulesportal.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarOptions;
import com.mirovel.android.core.utilities.request.Request;

public interface CalendarListRequest extends Request {

    void setCallback(CalendarListRequestCallback callback);

    void setProperties(CalendarOptions properties);
}
