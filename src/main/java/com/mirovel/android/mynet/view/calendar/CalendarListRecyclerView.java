/*
 * Wraps a vertical RecyclerView around a single flat calendar adapter that lives as long as the
 * view, and shows entries either as a plain list or grouped under date headers. updateList refills
 * the flat adapter and attaches it again. setSectionedAdapter refills the same adapter, derives
 * one header per distinct formatted date, and attaches a new sectioned adapter that wraps it. The
 * flat adapter holds the click and error callback in both modes, so the callback survives
 * switching between them.
 */
package com.mirovel.android.mynet.view.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

public class CalendarListRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    private CalendarListAdapter calendarListAdapter;
    private CalendarListSectionedAdapter calendarListSectionedAdapter;

    public CalendarListRecyclerView(Context context) {
        super(context);
        init();
    }

    public CalendarListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        calendarListAdapter = new CalendarListAdapter(getContext());
        setAdapter(calendarListAdapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setHasFixedSize(false);
    }

    public void updateList(List<CalendarEntity> calendarEntityList) {
        this.calendarListAdapter.updateList(calendarEntityList);
        // Setting the adapter again makes the RecyclerView drop its rows and rebind them from the
        // refilled list. It also replaces a sectioned adapter that was attached before.
        setAdapter(calendarListAdapter);
    }

    public void setSectionedAdapter(List<CalendarEntity> calendarEntityList) {

        // The flat adapter is filled first because each section's firstPosition indexes into this
        // same list.
        this.calendarListAdapter.updateList(calendarEntityList);

        List<CalendarListSectionedAdapter.Section> sectionList = new ArrayList<>();

        for (int i = 0; i < calendarEntityList.size(); i++) {

            String date = DateUtilities.format(calendarEntityList.get(i).getDate(), "DD.MM.YYYY - WWWW");

            // ArrayList.contains calls equals on the new section, and that compares titles, so
            // only the first entity of each date creates a header. For example, dates A, A, B give
            // sections at 0 and 2.
            if (!sectionList.contains(new CalendarListSectionedAdapter.Section(i, date))) {
                sectionList.add(new CalendarListSectionedAdapter.Section(i, date));
            }
        }


        // A correctly sized array lets toArray fill it in place rather than allocate another one.
        CalendarListSectionedAdapter.Section[] dummy = new CalendarListSectionedAdapter.Section[sectionList.size()];
        // Each call builds a new wrapper; a wrapper observes the shared flat adapter only while it
        // is attached.
        calendarListSectionedAdapter = new CalendarListSectionedAdapter(getContext(), R.layout.row_calendar_section, calendarListAdapter);
        calendarListSectionedAdapter.setSections(sectionList.toArray(dummy));

        setAdapter(calendarListSectionedAdapter);
    }

    public void setCallback(CalendarListRecyclerView.CalendarListRecyclerViewCallback calendarListRecyclerViewCallback) {
        this.calendarListAdapter.setCallback(calendarListRecyclerViewCallback);
    }

    public CalendarListRecyclerView.CalendarListRecyclerViewCallback getCallback() {
        return calendarListAdapter.getCallback();
    }

    /**
     * One listener serves both row clicks and the request errors passed on by CalendarListView.
     */
    public interface CalendarListRecyclerViewCallback {
        void onListItemClicked(CalendarEntity calendarEntity);

        void onError(RequestResult requestResult);
    }

}
