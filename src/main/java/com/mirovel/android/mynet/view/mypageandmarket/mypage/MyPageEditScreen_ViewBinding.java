/*
 * Connects MyPageEditScreen's toolbar and recycler view fields to views in a source view, and
 * routes clicks on the add button to onClickAdd. unbind nulls the fields, detaches the click
 * listener and throws if it is called a second time.
 */
package com.mirovel.android.mynet.view.mypageandmarket.mypage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import mynet.finans.mobile.R;

public class MyPageEditScreen_ViewBinding implements Unbinder {
  private MyPageEditScreen target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewButtonAdd;

  public MyPageEditScreen_ViewBinding(final MyPageEditScreen target, View source) {
    this.target = target;

    View view;
    target.mynetToolbar = Utils.findRequiredViewAsType(source, R.id.screenMyPageEdit_mynetToolbar, "field 'mynetToolbar'", MynetToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.screenMyPageEdit_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.screenMyPageEdit_button_add, "method 'onClickAdd'");
    viewButtonAdd = view;
    // Butter Knife's debouncing listener ignores repeat clicks that come in quick succession, so a
    // fast double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    MyPageEditScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.mynetToolbar = null;
    target.recyclerView = null;

    // Detaching the listener drops its reference to the target screen.
    viewButtonAdd.setOnClickListener(null);
    viewButtonAdd = null;
  }
}
