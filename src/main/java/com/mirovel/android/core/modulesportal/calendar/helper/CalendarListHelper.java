/*
 * Loads calendar entries for one CalendarOptions instance and passes them to a
 * CalendarListCallback. It caches the last fetched CalendarEntityList so that, when the cache
 * still covers the options, the result comes from filtering in memory. Each requestX method
 * changes the shared options; request then cancels any pending fetch and either starts a new one
 * or filters the cached list. Fetch results return through an inner CalendarListRequestCallback,
 * which stores the list and filters it. Filtering runs in the background, and the result is posted
 * through uiCall.
 */
package com.mirovel.android.core.modulesportal.calendar.helper;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntityList;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarOptions;
import com.mirovel.android.core.modulesportal.calendar.request.CalendarListRequest;
import com.mirovel.android.core.modulesportal.calendar.request.CalendarListRequestCallback;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

import javax.inject.Inject;

public class CalendarListHelper extends BaseHelper {

    private CalendarListCallback calendarListCallback;
    private CalendarListRequest calendarListRequest;
    private CalendarOptions calendarOptions;
    private RequestManager requestManager;
    /**
     * Null until the first fetch completes; each later result replaces it whole.
     */
    private CalendarEntityList calendarEntityList;

    @Inject
    protected CalendarListHelper(RequestManager requestManager,
                                 CalendarListCallback calendarListCallback,
                                 CalendarListRequest calendarListRequest,
                                 CalendarOptions calendarOptions) {
        this.requestManager = requestManager;
        this.calendarListCallback = calendarListCallback;
        this.calendarListRequest = calendarListRequest;
        this.calendarOptions = calendarOptions;
        // Field initializers run before this constructor body, so the inner callback passed here
        // is already non-null.
        this.calendarListRequest.setCallback(calendarListRequestCallback);
    }

    public static CalendarListHelper create(CalendarListCallback calendarListCallback) {
        return DaggerCalendarListHelperComponent.builder()
                .calendarListHelperModule(new CalendarListHelperModule(calendarListCallback))
                .mirovelCoreModule(MirovelCore.module())
                .build().get();
    }

    public void requestNow() {
        calendarOptions.setDateNow();
        request();
    }

    public void requestToday() {
        calendarOptions.setDateToday(false);
        request();
    }

    public void requestThisWeek() {
        calendarOptions.setDateWeek();
        request();
    }

    public void requestThisMonth() {
        calendarOptions.setDateMonth();
        request();
    }

    public void request() {
        // Any pending fetch is cancelled first, including when the cached list is used.
        requestManager.cancelRequest(calendarListRequest);
        // isUpdateNeeded decides from the current options whether the cached list can be reused.
        if (calendarEntityList == null || calendarEntityList.isUpdateNeeded(calendarOptions)) {
            // The request gets the same options object that the helper keeps changing.
            calendarListRequest.setProperties(calendarOptions);
            requestManager.executeSingleRequest(calendarListRequest);
        } else {
            filterCalendarList();
        }
    }

    private CalendarListRequestCallback calendarListRequestCallback = new CalendarListRequestCallback() {
        @Override
        public void onStart(CalendarOptions options) {
            uiCall(calendarListCallback::onStart);
        }

        @Override
        public void onComplete(CalendarOptions options, CalendarEntityList entityList) {
            // Stored before filtering so later request calls can reuse it without another fetch.
            calendarEntityList = entityList;
            filterCalendarList();
        }

        @Override
        public void onError(CalendarOptions options, RequestResult result) {
            uiCall(() -> calendarListCallback.onCalendarRequestError(result, options));
        }
    };

    private void filterCalendarList() {
        // The lambda reads calendarOptions when the background task runs, so it applies whatever
        // options are current at that moment.
        backgroundCall(() -> calendarEntityList.getAsListFiltered(calendarOptions))
                .onComplete(this::onFilterCalendarListComplete);
    }

    private void onFilterCalendarListComplete(List<CalendarEntity> entityList) {
        // Country and period lists come from calendarEntityList itself, not from the filtered
        // entities, and are read only when the UI call runs.
        uiCall(() -> calendarListCallback.onCalendarListUpdated(entityList,
                calendarEntityList.getCountryNameList(),
                calendarEntityList.getPeriodList(),
                calendarOptions));
    }

}
