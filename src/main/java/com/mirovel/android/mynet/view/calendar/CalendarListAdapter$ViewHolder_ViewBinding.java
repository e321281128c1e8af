/*
 * Connects a calendar row holder to the views of its inflated row. The constructor looks up the
 * five display views by id and stores them in the holder's fields, then puts a click listener on
 * the row's content layout that calls the holder's onListItemClicked. Each lookup is a required
 * one, so a row layout without any of these ids fails while the holder is being built. unbind
 * undoes this once, clearing the fields and the listener.
 */
package com.mirovel.android.mynet.view.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class CalendarListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CalendarListAdapter.ViewHolder target;

    /**
     * Kept so that unbind can remove the click listener installed below.
     */
    private View relativeLayoutContentView;

    public CalendarListAdapter$ViewHolder_ViewBinding(final CalendarListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.textView_titlePeriod = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_textView_titlePeriod, "field 'textView_titlePeriod'", TextView.class);
        target.imageView_flag = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_imageView_flag, "field 'imageView_flag'", ImageView.class);
        target.imageView_importance = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_imageView_importance, "field 'imageView_importance'", ImageView.class);
        target.textView_time = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_textView_time, "field 'textView_time'", TextView.class);
        target.textView_actualForecastPrevious = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_textView_actualForecastPrevious, "field 'textView_actualForecastPrevious'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rowCalendarList_relativeLayout_content, "method 'onListItemClicked'");
        relativeLayoutContentView = view;
        // The debouncing listener drops further clicks until the main thread has run its posted
        // re-enable step, so a quick double tap reaches onListItemClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onListItemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CalendarListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first means only the first unbind succeeds; any later call throws.
        this.target = null;

        target.textView_titlePeriod = null;
        target.imageView_flag = null;
        target.imageView_importance = null;
        target.textView_time = null;
        target.textView_actualForecastPrevious = null;

        relativeLayoutContentView.setOnClickListener(null);
        relativeLayoutContentView = null;
    }
}
