/*
 * Fetches the calendar list for a date range from the cloud history service and hands the result
 * to a callback. Callers get an instance through create(), then call setProperties and
 * setCallback. After that, getURLEndPoint builds the address, and the onStart, onSuccess and
 * onError hooks forward to the callback. Each of these steps first checks that both setters were
 * called, so the two fields are shared state that must be in place before the request runs.
 */
package com.mirovel.android.core.modulesportal.calendar.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntityList;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarOptions;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import org.json.JSONArray;
import org.json.JSONException;

public class CalendarListRequestImpl extends MirovelRequest implements CalendarListRequest {

    protected CalendarOptions calendarOptions;
    protected CalendarListRequestCallback calendarListRequestCallback;

    protected CalendarListRequestImpl() {
        // Empty Constructor
    }

    /**
     * Builds a new component on each call from the core module and a new RequestModule, so every
     * call returns a new, injected request with no callback or options set yet.
     */
    public static CalendarListRequestImpl create() {
        return DaggerCalendarListRequestComponent
                .builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(new RequestModule())
                .build()
                .get();
    }


    @Override
    public void setCallback(CalendarListRequestCallback callback) {
        this.calendarListRequestCallback = callback;
    }

    @Override
    public void setProperties(CalendarOptions properties) {
        this.calendarOptions = properties;
    }

    @Override
    public String getTag() {
        return "CalendarRequest";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    public RequestParameters getParameters() {
        return null;
    }

    @Override
    public RequestURL getURLEndPoint() {
        // Throws IllegalStateException before any URL is built if the options or the callback are
        // missing.
        checkCallbackAndProperties();

        RequestURL.Builder builder = RequestURL.createBuilderForEndpoint(getURLProperty().getCloudURL(), "historical-service/calendar");

        // The start and end dates of the options become the from and to bounds of the requested
        // range.
        builder.endPoint("from", DateUtilities.formatServiceDateTime(calendarOptions.getStartDate()));
        builder.endPoint("to", DateUtilities.formatServiceDateTime(calendarOptions.getEndDate()));

        return builder.build();
    }

    @Override
    public void onStart(RequestInfo requestInfo) {
        checkCallbackAndProperties();

        calendarListRequestCallback.onStart(calendarOptions);
    }

    @Override
    protected void onSuccess(ResponseInfo requestInfo, String responseString) {
        checkCallbackAndProperties();

        try {
            // The body must be a JSON array; any other shape throws JSONException here and is
            // handled below.
            JSONArray responseArray = new JSONArray(responseString);

            CalendarEntityList calendarEntityList = CalendarEntityList.createFromJSON(calendarOptions, responseArray);

            calendarListRequestCallback.onComplete(calendarOptions, calendarEntityList);
        } catch (JSONException e) {
            // Parse failures are logged and turned into a FAIL_PARSE error for the callback
            // instead of propagating out of onSuccess.
            FLog.exception("CalendarRequest", "", e);

            calendarListRequestCallback.onError(calendarOptions, RequestResult.FAIL_PARSE);
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String errorString) {
        checkCallbackAndProperties();

        // Transport or server failures pass on the result code carried by the response info.
        calendarListRequestCallback.onError(calendarOptions, responseInfo.getRequestResult());
    }

    /**
     * Options are checked first, so when neither setter was called the message names the
     * properties.
     */
    protected void checkCallbackAndProperties(){
        if(calendarOptions == null){
            throw new IllegalStateException("Calendar Properties is null. Use setProperties method");
        }else if (calendarListRequestCallback == null){
            throw new IllegalStateException("Calendar uiCall is null. Use setCallback method");
        }
    }
}
