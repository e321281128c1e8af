/*
 * Connects MyPageScreen's seven view fields to views found in a source view, and routes clicks on
 * the license buy view to onClickLicense. Each lookup is by id and required. All lookups except
 * the license layout also check the view type. unbind nulls all seven fields, detaches the click
 * listener and throws on a second call.
 */
package com.mirovel.android.mynet.view.mypageandmarket.mypage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.columnselect.ColumnSelectView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.FontAutoCompleteTextView;
import cv.StateLayout;

import mynet.finans.mobile.R;

public class MyPageScreen_ViewBinding implements Unbinder {
  private MyPageScreen target;

  private View viewBuyLicense;

  public MyPageScreen_ViewBinding(final MyPageScreen target, View source) {
    this.target = target;

    View view;
    target.mynetToolbar = Utils.findRequiredViewAsType(source, R.id.screenMyPage_mynetToolbar, "field 'mynetToolbar'", MynetToolbar.class);
    target.columnSelectView = Utils.findRequiredViewAsType(source, R.id.screenMyPage_columnSelectView, "field 'columnSelectView'", ColumnSelectView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenMyPage_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.screenMyPage_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A plain required lookup without a type check, because the field is declared as View.
    target.view_license = Utils.findRequiredView(source, R.id.screenMyPage_layout_license, "field 'view_license'");
    target.textView_licensDesc = Utils.findRequiredViewAsType(source, R.id.layoutLicense_textView_description, "field 'textView_licensDesc'", TextView.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.screenMyPage_autoCompleteTextView_search, "field 'autoCompleteTextView'", FontAutoCompleteTextView.class);
    // The buy license view gets no field. It is kept only for its click listener, so that unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.layoutLicense_textView_buyLicense, "method 'onClickLicense'");
    viewBuyLicense = view;
    // Butter Knife's debouncing listener ignores repeat clicks that come in quick succession, so
    // one fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLicense();
      }
    });
  }

  @Override
  public void unbind() {
    MyPageScreen target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mynetToolbar = null;
    target.columnSelectView = null;
    target.stateLayout = null;
    target.recyclerView = null;
    target.view_license = null;
    target.textView_licensDesc = null;
    target.autoCompleteTextView = null;

    // Detaching the listener drops its reference to the target screen.
    viewBuyLicense.setOnClickListener(null);
    viewBuyLicense = null;
  }
}
