/*
 * Shows one page of calendar entries and drives their loading. The layout holding a
 * CalendarListRecyclerView is inflated into this view, and a helper created with the listener
 * below fetches the data; request() picks the fetch that matches the page set by setPage. The
 * listener switches to the progress state when a fetch starts and back to content when it ends.
 * Results go to the list as a flat list for NOW and TODAY and grouped by date for THIS_WEEK and
 * THIS_MONTH; failures go to the list's callback.
 */
package com.mirovel.android.mynet.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.calendar.helper.CalendarListCallback;
import com.mirovel.android.core.modulesportal.calendar.helper.CalendarListHelper;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarOptions;
import com.mirovel.android.core.utilities.request.RequestResult;

import cv.StateLayout;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

public class CalendarListView extends StateLayout {

    @BindView(R.id.layoutCalendarList_calendarListRecyclerView)
    CalendarListRecyclerView calendarListRecyclerView;

    private CalendarListHelper calendarListDataHelper;
    /**
     * With NONE, request() starts no fetch and arriving results leave the list unchanged, so
     * setPage must be called before request().
     */
    private CalendarScreen.Page page = CalendarScreen.Page.NONE;

    /**
     * Field initializers run after the superclass constructor and before each constructor calls
     * init(), so this listener already exists when init hands it to the helper.
     */
    private CalendarListCallback calendarListCallback = new CalendarListCallback() {
        @Override
        public void onStart() {
            setStateProgress();
        }

        @Override
        public void onCalendarListUpdated(List<CalendarEntity> calendarList, List<String> countryList, List<String> eventList, CalendarOptions calendarOptions) {

            // Uses the page in effect when results arrive, not the one from when the request was
            // made.
            switch (page) {
                case NOW:
                    calendarListRecyclerView.updateList(calendarList);
                    break;
                case TODAY:
                    calendarListRecyclerView.updateList(calendarList);
                    break;
                case THIS_WEEK:
                    calendarListRecyclerView.setSectionedAdapter(calendarList);
                    break;
                case THIS_MONTH:
                    calendarListRecyclerView.setSectionedAdapter(calendarList);
                    break;
            }

            // The content state is shown after the list update, and also when the page matched no
            // case.
            setStateContent();
        }

        @Override
        public void onCalendarRequestError(RequestResult requestResult, CalendarOptions calendarOptions) {
            // The content state comes back before the error is reported, and onError is called
            // only when a callback has been set.
            setStateContent();
            if (calendarListRecyclerView.getCallback() != null) {
                calendarListRecyclerView.getCallback().onError(requestResult);
            }
        }
    };

    public CalendarListView(Context context) {
        super(context);
        init();
    }

    public CalendarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CalendarListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        // The layout must be inflated into this view before binding, because the bound recycler
        // view comes from it.
        View.inflate(getContext(), R.layout.layout_calendar_list, this);
        ButterKnife.bind(this);

        calendarListDataHelper = CalendarListHelper.create(calendarListCallback);
        // The view starts in the content state and stays there until the first request begins.
        setStateContent();

    }

    public void setPage(CalendarScreen.Page page) {
        this.page = page;
    }

    public void setCalendarListRecyclerViewCallback(CalendarListRecyclerView.CalendarListRecyclerViewCallback callback) {
        this.calendarListRecyclerView.setCallback(callback);
    }

    public CalendarListRecyclerView getCalendarListRecyclerView() {
        return calendarListRecyclerView;
    }

    /**
     * Always shows the given entries as a flat list, whatever the page is.
     */
    public void updateList(ArrayList<CalendarEntity> calendarList) {
        calendarListRecyclerView.updateList(calendarList);
    }

    /**
     * Each call starts a new fetch, and its outcome comes back through the listener above.
     */
    public void request() {

        switch (page) {
            case NOW:
                calendarListDataHelper.requestNow();
                break;
            case TODAY:
                calendarListDataHelper.requestToday();
                break;
            case THIS_WEEK:
                calendarListDataHelper.requestThisWeek();
                break;
            case THIS_MONTH:
                calendarListDataHelper.requestThisMonth();
                break;
        }

    }

}
