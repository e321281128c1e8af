/*
 * Binds the five views of one alarm row into an AlarmListViewHolder and clears them again. The
 * constructor looks up each view by id inside the row's source view, casts it to the field's type
 * and stores the holder as target. unbind drops that reference and nulls the same five fields, so
 * the pair must run in that order and unbind only once.
 */
package com.mirovel.android.mynet.view.alarm.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.core.view.swipe.SwipeLayout;

import mynet.finans.mobile.R;

public class AlarmListAdapter$AlarmListViewHolder_ViewBinding implements Unbinder {
  private AlarmListAdapter.AlarmListViewHolder target;

  public AlarmListAdapter$AlarmListViewHolder_ViewBinding(
      AlarmListAdapter.AlarmListViewHolder target, View source) {
    this.target = target;

    // Each lookup is the required variant, so a row layout lacking one of these ids, or holding a
    // view of another type, makes construction fail instead of leaving a null field.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.rowAlarmList_swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.imageView_remove = Utils.findRequiredViewAsType(source, R.id.rowAlarmList_textView_remove, "field 'imageView_remove'", TextView.class);
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.rowAlarmList_textView_name, "field 'textView_name'", TextView.class);
    target.textView_symbolDesc = Utils.findRequiredViewAsType(source, R.id.rowAlarmList_textView_symbolDescription, "field 'textView_symbolDesc'", TextView.class);
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.rowAlarmList_textView_description, "field 'textView_description'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmListAdapter.AlarmListViewHolder target = this.target;
    // A second unbind finds target already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.imageView_remove = null;
    target.textView_name = null;
    target.textView_symbolDesc = null;
    target.textView_description = null;
  }
}
