/*
 * Shows a login form and drives sign-in through a UserLoginHelper. The constructor binds the
 * layout, sets the toolbar and info text, and creates the helper with its callback and context
 * before updateUI reads the helper's current and remembered users. The login button checks the
 * trimmed fields and calls the helper's request method. The helper reports progress, success,
 * failure or an unactivated account through the callback. On success the host activity is asked to
 * request a status check, the form is refreshed and the screen moves to InvoiceInfoScreen. The
 * change button clears both stored users and reopens an empty, editable form.
 */
package com.mirovel.android.mynet.view.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.user.data.User;
import com.mirovel.android.mynet.model.user.login.UserLoginHelper;
import com.mirovel.android.mynet.model.user.login.UserLoginHelperCallback;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.base.BaseSingleScreenActivity;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.webview.WebViewScreen;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class UserLoginScreen extends BaseScreenView {

  @BindView(R.id.screenUserLogin_mynetToolbar)
  MynetToolbar toolbar;
  @BindView(R.id.screenUserLogin_stateLayout)
  StateLayout stateLayout;
  @BindView(R.id.screenUserLogin_textView_loginInfo)
  TextView textView_loginInfo;
  @BindView(R.id.screenUserLogin_editText_username)
  EditText editText_username;
  @BindView(R.id.screenUserLogin_editText_password)
  EditText editText_password;
  @BindView(R.id.screenUserLogin_button_change)
  Button button_change;

  private UserLoginHelper userLoginHelper;

  public UserLoginScreen(ScreenProperties screenProperties, Bundle savedInstanceState) {
    super(screenProperties, savedInstanceState);

    // The @BindView fields stay null until this binding runs, so every use of toolbar, stateLayout
    // or the edit texts must come after it.
    setContentAndBind(R.layout.screen_user_login);

    toolbar.setTitle(R.string.Kullanici_Girisi);
    toolbar.setNavigationToBack();

    textView_loginInfo.setText(getLabelString(R.string.mynet_info_login));

    userLoginHelper = UserLoginHelper.create();
    // The callback field initializer runs before this constructor body, so a non-null callback is
    // registered here.
    userLoginHelper.setUserLoginHelperCallback(userLoginHelperCallback);
    userLoginHelper.setContext(getContext());

    updateUI();
  }

  /**
   * There are three states. With no logged-in user and a remembered user, the fields are editable,
   * prefilled and the change button shows. With neither, the fields are editable, left as they
   * are, and the button is hidden. With a logged-in user, the fields are disabled, filled from
   * that user and the button shows.
   */
  private void updateUI() {
    if (User.isEmpty(userLoginHelper.getUser())) {
      editText_username.setEnabled(true);
      editText_password.setEnabled(true);

      if (!User.isEmpty(userLoginHelper.getRememberedUser())) {
        button_change.setVisibility(View.VISIBLE);

        editText_username.setText(userLoginHelper.getRememberedUser().getUsername());
        editText_password.setText(userLoginHelper.getRememberedUser().getPassword());
      } else {
        button_change.setVisibility(View.GONE);
      }
    } else {
      button_change.setVisibility(View.VISIBLE);

      editText_username.setEnabled(false);
      editText_password.setEnabled(false);

      editText_username.setText(userLoginHelper.getUser().getUsername());
      editText_password.setText(userLoginHelper.getUser().getPassword());
    }
  }

  private UserLoginHelperCallback userLoginHelperCallback = new UserLoginHelperCallback() {
    @Override
    public void onStart(RequestInfo requestInfo) {
      // Progress is drawn over the form so the entered values stay visible during the request.
      stateLayout.setStateProgressOverContent();
    }

    @Override
    public void onSuccess() {
      stateLayout.setStateContent();

      // Only MainActivity and BaseSingleScreenActivity hosts get a status check; any other host
      // skips it.
      if (getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).getCheckStatusManager().requestCheckStatus();
      }else if (getActivity() instanceof BaseSingleScreenActivity) {
        ((BaseSingleScreenActivity) getActivity()).getCheckStatusManager().requestCheckStatus();
      }

      // updateUI runs before navigating, so the form already shows the logged-in, disabled state
      // if the user returns here.
      updateUI();

      history().goTo(InvoiceInfoScreen.class).commit();
    }

    @Override
    public void onError(ResponseInfo responseInfo, String errorMessage) {
      stateLayout.setStateContent();

      // The request result is shown first; errorMessage is used only when showAlertDialog reports
      // that it did not show that result.
      if (!getDialogHelper().showAlertDialog(responseInfo.getRequestResult())) {
        getDialogHelper().showAlertDialog(errorMessage);
      }
    }

    @Override
    public void showActivationAlert() {
      stateLayout.setStateContent();

      // The positive button asks the helper to send an activation request; the negative button has
      // no action attached.
      dialog().alert()
          .content(getLabelString(R.string.mynet_error_account_not_activated_user))
          .positive(R.string.Gonder, dialog -> userLoginHelper.sendRequestActivation())
          .negative(R.string.Vazgec)
          .show();
    }
  };

  @Override
  public void onScreenPause() {
    super.onScreenPause();

    // If no view has focus, a new View stands in so there is always a view to take a window token
    // from before the keyboard is hidden.
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    View view = getActivity().getCurrentFocus();
    if (view == null) {
      view = new View(getActivity());
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  @Override
  public void sendScreenEvent() {
    eventScreen(R.string.Kullanici_Girisi);
  }

  @OnClick(R.id.screenUserLogin_button_login)
  public void onLoginClick() {
    // Input is trimmed before checking, so a whitespace-only value such as "  " counts as empty
    // and raises the all-fields alert; a value like " ali " is sent as "ali".
    if (editText_username.getText().toString().trim().isEmpty() || editText_password.getText().toString().trim().isEmpty()) {
      getDialogHelper().showAlertDialog(R.string.mynet_error_account_all_fields);
    } else {
      userLoginHelper.request(
          editText_username.getText().toString().trim(),
          editText_password.getText().toString().trim()
      );
    }
  }

  @OnClick(R.id.screenUserLogin_button_change)
  public void onChangeUserClick() {
    editText_username.setEnabled(true);
    editText_password.setEnabled(true);

    editText_username.getText().clear();
    editText_password.getText().clear();

    userLoginHelper.clearUser();
    userLoginHelper.clearRememberedUser();

    // With both users cleared, updateUI takes the no-user, no-remembered branch: the fields stay
    // enabled and empty, and the change button is hidden.
    updateUI();
  }

  @OnClick(R.id.screenUserLogin_button_register)
  public void onRegisterClick() {
    // Opens registration in a WebViewScreen; the URL comes from the core URL table under the key
    // mynetRegisterURL.
    history()
        .goTo(WebViewScreen.class)
        .withExtraString("EXTRAS_TITLE", getString(R.string.Kullanici_Kayit))
        .withExtraString("EXTRAS_URL", MirovelCore.url().getURL("mynetRegisterURL"))
        .withExtraBoolean("EXTRAS_IS_PARENT", false)
        .withExtraBoolean("EXTRAS_IS_DETAIL_EVENT", false)
        .commit();
  }

  @Override
  public boolean isParentScreen() {
    return false;
  }

  /**
   * Taps on the container layouts move focus to their edit text, making the whole row a target.
   */
  @OnClick(R.id.screenUserLogin_linearLayout_usernameContainer)
  protected void onClickUsernameContainer() {
    editText_username.requestFocus();
  }

  @OnClick(R.id.screenUserLogin_linearLayout_passwordContainer)
  protected void onClickPasswordContainer() {
    editText_password.requestFocus();
  }

  /**
   * Only IME_ACTION_DONE on the password field starts a login; every path returns false, so the
   * event is not reported as consumed.
   */
  @OnEditorAction(R.id.screenUserLogin_editText_password)
  protected boolean onEditorActionPassword(final int actionId) {
    switch (actionId) {
      case EditorInfo.IME_ACTION_DONE:
        onLoginClick();
        return false;
    }
    return false;
  }

}
