/*
 * Sets AlarmListScreen's toolbar, state layout and alarm list fields from source, throwing at bind
 * time if an id is missing or has the wrong type. No listeners are attached, so unbind only nulls
 * the three fields.
 */
package com.mirovel.android.mynet.view.alarm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.alarm.recyclerview.AlarmListRecyclerView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class AlarmListScreen_ViewBinding implements Unbinder {
  private AlarmListScreen target;

  public AlarmListScreen_ViewBinding(AlarmListScreen target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenAlarmList_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenAlarmList_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.alarmListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenAlarmList_alarmListRecyclerView, "field 'alarmListRecyclerView'", AlarmListRecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmListScreen target = this.target;
    // A second unbind throws here, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stateLayout = null;
    target.alarmListRecyclerView = null;
  }
}
