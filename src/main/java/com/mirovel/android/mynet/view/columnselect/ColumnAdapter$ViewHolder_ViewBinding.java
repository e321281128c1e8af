/*
 * Binds the name text view of a ColumnAdapter.ViewHolder from the row view, and unbind later
 * clears that field and this binder's link to the holder.
 */
package com.mirovel.android.mynet.view.columnselect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class ColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColumnAdapter.ViewHolder target;

  public ColumnAdapter$ViewHolder_ViewBinding(ColumnAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView_name = Utils.findRequiredViewAsType(source, R.id.rowSpinnerColumn_textView_name, "field 'textView_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;
  }
}
