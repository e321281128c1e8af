/*
 * Connects a ColumnSelectView to its two spinners. For each one, the constructor finds the
 * required view, casts it into the view's Spinner field and installs an item-selected listener.
 * That listener forwards the selected position to onItemSelectFirstColumn or
 * onItemSelectSecondColumn. unbind undoes all of this, and it may run only once.
 */
package com.mirovel.android.mynet.view.columnselect;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class ColumnSelectView_ViewBinding implements Unbinder {
  private ColumnSelectView target;

  private View view7f080118;

  private View view7f080119;

  public ColumnSelectView_ViewBinding(final ColumnSelectView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutColumnSelect_spinner_firstColumn, "field 'spinner_firstColumn' and method 'onItemSelectFirstColumn'");
    target.spinner_firstColumn = Utils.castView(view, R.id.layoutColumnSelect_spinner_firstColumn, "field 'spinner_firstColumn'", Spinner.class);
    // The view is also kept here so that unbind can still detach its listener after the target's
    // field is nulled.
    view7f080118 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectFirstColumn(p2);
      }

      // A cleared selection is not reported; the view hears only of new picks.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutColumnSelect_spinner_secondColumn, "field 'spinner_secondColumn' and method 'onItemSelectSecondColumn'");
    target.spinner_secondColumn = Utils.castView(view, R.id.layoutColumnSelect_spinner_secondColumn, "field 'spinner_secondColumn'", Spinner.class);
    view7f080119 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectSecondColumn(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  public void unbind() {
    ColumnSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw before it reaches the views it has
    // already cleared.
    this.target = null;

    target.spinner_firstColumn = null;
    target.spinner_secondColumn = null;

    ((AdapterView<?>) view7f080118).setOnItemSelectedListener(null);
    view7f080118 = null;
    ((AdapterView<?>) view7f080119).setOnItemSelectedListener(null);
    view7f080119 = null;
  }
}
