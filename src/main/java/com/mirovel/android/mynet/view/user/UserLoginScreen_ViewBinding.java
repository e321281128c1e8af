/*
 * Connects a UserLoginScreen to the views of a source hierarchy and later disconnects it. Six
 * views are stored in the screen's fields. The password field gets an editor action listener. The
 * change, login and register buttons and the two container layouts get debouncing click listeners
 * that call the screen's handlers. Login, register and the containers are found only to attach a
 * listener and fill no field. Each view with a listener is kept here so unbind can detach it;
 * unbind works once and throws on a second call.
 */
package com.mirovel.android.mynet.view.user;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class UserLoginScreen_ViewBinding implements Unbinder {
  /**
   * Screen being wired; it is set until unbind, and null afterwards marks the bindings as cleared.
   */
  private UserLoginScreen target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them.
   */
  private View view2131231067;
  private View view2131231059;
  private View view2131231058;
  private View view2131231061;
  private View view2131231063;
  private View view2131231064;

  public UserLoginScreen_ViewBinding(final UserLoginScreen target, View source) {
    this.target = target;

    View view;
    // Views with no listener are found and cast in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenUserLogin_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenUserLogin_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.textView_loginInfo = Utils.findRequiredViewAsType(source, R.id.screenUserLogin_textView_loginInfo, "field 'textView_loginInfo'", TextView.class);
    target.editText_username = Utils.findRequiredViewAsType(source, R.id.screenUserLogin_editText_username, "field 'editText_username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.screenUserLogin_editText_password, "field 'editText_password' and method 'onEditorActionPassword'");
    target.editText_password = Utils.castView(view, R.id.screenUserLogin_editText_password, "field 'editText_password'", EditText.class);
    // The editor action listener passes only the action id to the screen, dropping the TextView
    // and KeyEvent, and hands the screen's boolean back as the listener's result.
    view2131231067 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorActionPassword(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenUserLogin_button_change, "field 'button_change' and method 'onChangeUserClick'");
    target.button_change = Utils.castView(view, R.id.screenUserLogin_button_change, "field 'button_change'", Button.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeUserClick();
      }
    });
    // The description names only a method because this view fills no field; it is kept solely for
    // its click listener.
    view = Utils.findRequiredView(source, R.id.screenUserLogin_button_login, "method 'onLoginClick'");
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenUserLogin_button_register, "method 'onRegisterClick'");
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenUserLogin_linearLayout_usernameContainer, "method 'onClickUsernameContainer'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUsernameContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenUserLogin_linearLayout_passwordContainer, "method 'onClickPasswordContainer'");
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPasswordContainer();
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a second call stops at the guard above.
    this.target = null;

    // The screen's view fields are nulled so it holds no views after unbinding.
    target.toolbar = null;
    target.stateLayout = null;
    target.textView_loginInfo = null;
    target.editText_username = null;
    target.editText_password = null;
    target.button_change = null;

    ((TextView) view2131231067).setOnEditorActionListener(null);
    // Passing null removes the editor action listener attached in the constructor before the view
    // reference is dropped.
    view2131231067 = null;
    // Each click listener is removed before its view reference is dropped.
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
  }
}
