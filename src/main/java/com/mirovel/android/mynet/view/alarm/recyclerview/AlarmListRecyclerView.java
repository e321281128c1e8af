/*
 * A RecyclerView that builds its own AlarmListAdapter with a vertical linear layout and exposes
 * only list replacement, the remove callback and closing swiped rows. Each call is forwarded to
 * that one adapter, so outside code never touches the adapter directly.
 */
package com.mirovel.android.mynet.view.alarm.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;

import java.util.List;

public class AlarmListRecyclerView extends RecyclerView {

    private AlarmListAdapter alarmListAdapter;

    public AlarmListRecyclerView(Context context) {
        super(context);
        init();
    }

    public AlarmListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlarmListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so the adapter and layout manager exist before any other
     * method can use alarmListAdapter.
     */
    protected void init() {
        alarmListAdapter = new AlarmListAdapter(getContext());

        setAdapter(alarmListAdapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void updateData(List<FCMAlarmItem> alarms) {
        alarmListAdapter.updateData(alarms);
        // The adapter's updateData does not notify, so this full refresh is what redraws the rows.
        alarmListAdapter.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        alarmListAdapter.setCallback(callback);
    }

    public void closeAllItems() {
        alarmListAdapter.closeAllItems();
    }

    /**
     * Receives the alarm item whose remove control was clicked.
     */
    public interface Callback {
        void onRemoveClicked(FCMAlarmItem item);
    }
}
