/*
 * Receives results from CalendarListHelper through uiCall: onStart when a fetch begins, then
 * either the filtered entities with country and period names, or the request error with the
 * options used.
 */
package com.mirovel.android.core.modulesportal.calendar.helper;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarOptions;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface CalendarListCallback {

    void onStart();

    void onCalendarListUpdated(List<CalendarEntity> entityList,
                               List<String> countryNameList,
                               List<String> periodList,
                               CalendarOptions options);

    void onCalendarRequestError(RequestResult result, CalendarOptions options);

}
