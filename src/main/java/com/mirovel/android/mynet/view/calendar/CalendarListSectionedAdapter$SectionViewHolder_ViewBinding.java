/*
 * Binds the section header holder's date text view by id when the holder is created, and fails at
 * once if the header layout lacks that view. unbind clears the field; a second unbind throws
 * because the target has already been released.
 */
package com.mirovel.android.mynet.view.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class CalendarListSectionedAdapter$SectionViewHolder_ViewBinding implements Unbinder {
    private CalendarListSectionedAdapter.SectionViewHolder target;

    public CalendarListSectionedAdapter$SectionViewHolder_ViewBinding(CalendarListSectionedAdapter.SectionViewHolder target, View source) {
        this.target = target;

        target.textView_date = Utils.findRequiredViewAsType(source, R.id.rowCalendarSection_textView, "field 'textView_date'", TextView.class);
    }

    @Override
    public void unbind() {
        CalendarListSectionedAdapter.SectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_date = null;
    }
}
