/*
 * Binds the text view of a ColumnAdapter.ViewHolderDropdown to android.R.id.text1 in the row, and
 * unbind later clears that field and this binder's link to the holder.
 */
package com.mirovel.android.mynet.view.columnselect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ColumnAdapter$ViewHolderDropdown_ViewBinding implements Unbinder {
  private ColumnAdapter.ViewHolderDropdown target;

  public ColumnAdapter$ViewHolderDropdown_ViewBinding(ColumnAdapter.ViewHolderDropdown target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnAdapter.ViewHolderDropdown target = this.target;
    // The first unbind nulls target, so a second call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
