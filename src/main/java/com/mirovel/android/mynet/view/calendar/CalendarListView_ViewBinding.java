/*
 * Looks up the calendar list recycler view by id in the given view and stores it in the target's
 * field, failing if it is absent. unbind clears that field once and throws if it is called again.
 */
package com.mirovel.android.mynet.view.calendar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class CalendarListView_ViewBinding implements Unbinder {
    private CalendarListView target;

    public CalendarListView_ViewBinding(CalendarListView target, View source) {
        this.target = target;

        target.calendarListRecyclerView = Utils.findRequiredViewAsType(source, R.id.layoutCalendarList_calendarListRecyclerView, "field 'calendarListRecyclerView'", CalendarListRecyclerView.class);
    }

    @Override
    public void unbind() {
        CalendarListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarListRecyclerView = null;
    }
}
