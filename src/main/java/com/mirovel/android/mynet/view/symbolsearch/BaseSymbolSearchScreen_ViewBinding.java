/*
 * Connects a BaseSymbolSearchScreen to its layout. The constructor looks up each required view by
 * id, stores it in the screen's fields, and attaches a TextWatcher that passes each text change to
 * the screen's onTextChanged. unbind reverses this in one pass by clearing the fields and
 * detaching the watcher, and it may be called only once.
 */
package com.mirovel.android.mynet.view.symbolsearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import mynet.finans.mobile.R;

public class BaseSymbolSearchScreen_ViewBinding implements Unbinder {
  private BaseSymbolSearchScreen target;

  /**
   * The edit text and its watcher are kept so that unbind can remove exactly this listener.
   */
  private View view7f0802d2;

  private TextWatcher view7f0802d2TextWatcher;

  public BaseSymbolSearchScreen_ViewBinding(BaseSymbolSearchScreen target, View source) {
    this.target = target;

    View view;
    target.mynetToolbar = Utils.findRequiredViewAsType(source, R.id.screenSymbolSearch_mynetToolbar, "field 'mynetToolbar'", MynetToolbar.class);
    view = Utils.findRequiredView(source, R.id.screenSymbolSearch_editText_search, "field 'editText_search' and method 'onTextChanged'");
    target.editText_search = Utils.castView(view, R.id.screenSymbolSearch_editText_search, "field 'editText_search'", EditText.class);
    view7f0802d2 = view;
    // Only onTextChanged forwards, and it passes just the new text; the start, before and count
    // arguments are dropped, and the before and after hooks do nothing.
    view7f0802d2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0802d2TextWatcher);
    target.textView_header = Utils.findRequiredViewAsType(source, R.id.screenSymbolSearch_textView_header, "field 'textView_header'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.screenSymbolSearch_listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    BaseSymbolSearchScreen target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the screen holds no views, and the watcher is then removed so later
    // edits no longer call into the screen.
    target.mynetToolbar = null;
    target.editText_search = null;
    target.textView_header = null;
    target.listView = null;

    ((TextView) view7f0802d2).removeTextChangedListener(view7f0802d2TextWatcher);
    view7f0802d2TextWatcher = null;
    view7f0802d2 = null;
  }
}
