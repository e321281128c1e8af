/*
 * Connects an InvoiceInfoScreen to the views of a source hierarchy, and later disconnects it. The
 * constructor finds each required view by id and stores it in the screen's matching field. Five
 * edit texts get a TextWatcher that passes the new text to the screen's handler for that field.
 * Two buttons get debouncing click listeners. Every view that gets a listener is kept in this
 * object, and each watcher is kept in a paired field, so unbind can detach those exact listener
 * instances before dropping the references. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.mirovel.android.mynet.view.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class InvoiceInfoScreen_ViewBinding implements Unbinder {
  /**
   * Screen whose fields and handlers are wired; it stays set until unbind, and null afterwards
   * marks the bindings as cleared.
   */
  private InvoiceInfoScreen target;

  /**
   * Each watched view is paired with its watcher because removeTextChangedListener needs the same
   * instance that was added; a new TextWatcher object would not remove anything.
   */
  private View view2131231071;
  private TextWatcher view2131231071TextWatcher;
  private View view2131231060;
  private TextWatcher view2131231060TextWatcher;
  private View view2131231062;
  private TextWatcher view2131231062TextWatcher;
  private View view2131231069;
  private TextWatcher view2131231069TextWatcher;
  private View view2131231070;
  private TextWatcher view2131231070TextWatcher;
  /**
   * Button views need no watcher field; only the view is kept so unbind can clear its click
   * listener.
   */
  private View view2131231065;
  private View view2131231068;

  /**
   * source must contain every id looked up below; the description strings name the field or method
   * and are used in the error raised when a view is missing or has the wrong type.
   */
  public InvoiceInfoScreen_ViewBinding(final InvoiceInfoScreen target, View source) {
    this.target = target;

    View view;
    // Views that only fill a field are found and cast in one call.
    target.mynetToolbar = Utils.findRequiredViewAsType(source, R.id.screenInvoiceInfo_mynetToolbar, "field 'mynetToolbar'", MynetToolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenInvoiceInfo_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.textView_invoiceInfo = Utils.findRequiredViewAsType(source, R.id.screenInvoiceInfo_textView_invoiceInfo, "field 'textView_invoiceInfo'", TextView.class);
    target.relativeLayout_usernameContainer = Utils.findRequiredViewAsType(source, R.id.screenInvoiceInfo_relativeLayout_usernameContainer, "field 'relativeLayout_usernameContainer'", RelativeLayout.class);
    target.textView_username = Utils.findRequiredViewAsType(source, R.id.screenInvoiceInfo_textView_username, "field 'textView_username'", TextView.class);
    // Views that carry both a field and a listener are found once as a plain View, then cast, so
    // the same reference fills the field, receives the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.screenInvoiceInfo_editText_name, "field 'editText_name' and method 'onTextChangedName'");
    target.editText_name = Utils.castView(view, R.id.screenInvoiceInfo_editText_name, "field 'editText_name'", EditText.class);
    view2131231071 = view;
    // Only onTextChanged forwards, with the full current text, so the screen is called on every
    // edit, including text set from code; beforeTextChanged and afterTextChanged do nothing.
    view2131231071TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedName(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231071TextWatcher);
    view = Utils.findRequiredView(source, R.id.screenInvoiceInfo_editText_address, "field 'editText_address' and method 'onTextChangedAddress'");
    target.editText_address = Utils.castView(view, R.id.screenInvoiceInfo_editText_address, "field 'editText_address'", EditText.class);
    view2131231060 = view;
    // Same pattern as the name field, forwarding to onTextChangedAddress.
    view2131231060TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedAddress(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231060TextWatcher);
    view = Utils.findRequiredView(source, R.id.screenInvoiceInfo_editText_city, "field 'editText_city' and method 'onTextChangedCity'");
    target.editText_city = Utils.castView(view, R.id.screenInvoiceInfo_editText_city, "field 'editText_city'", EditText.class);
    view2131231062 = view;
    // Same pattern, forwarding to onTextChangedCity.
    view2131231062TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedCity(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231062TextWatcher);
    view = Utils.findRequiredView(source, R.id.screenInvoiceInfo_editText_mail, "field 'editText_mail' and method 'onTextChangedMail'");
    target.editText_mail = Utils.castView(view, R.id.screenInvoiceInfo_editText_mail, "field 'editText_mail'", EditText.class);
    view2131231069 = view;
    // Same pattern, forwarding to onTextChangedMail.
    view2131231069TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedMail(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231069TextWatcher);
    view = Utils.findRequiredView(source, R.id.screenInvoiceInfo_editText_phone, "field 'editText_phone' and method 'onTextChangedPhone'");
    target.editText_phone = Utils.castView(view, R.id.screenInvoiceInfo_editText_phone, "field 'editText_phone'", EditText.class);
    view2131231070 = view;
    // Same pattern, forwarding to onTextChangedPhone.
    view2131231070TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedPhone(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231070TextWatcher);
    view = Utils.findRequiredView(source, R.id.screenInvoiceInfo_button_update, "field 'button_update' and method 'onClickButtonUpdate'");
    target.button_update = Utils.castView(view, R.id.screenInvoiceInfo_button_update, "field 'button_update'", Button.class);
    view2131231065 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClickButtonUpdate once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenInvoiceInfo_button_buyLicense, "field 'button_buyLicense' and method 'onBuyLicenseClick'");
    target.button_buyLicense = Utils.castView(view, R.id.screenInvoiceInfo_button_buyLicense, "field 'button_buyLicense'", Button.class);
    view2131231068 = view;
    // Same debounced wiring, calling onBuyLicenseClick, which takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyLicenseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the screen reachable after this.target is nulled, so its fields can
    // still be cleared below.
    InvoiceInfoScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated call fails at the guard instead
    // of detaching listeners twice.
    this.target = null;

    // Nulling the screen's view fields means the screen no longer holds views once unbound.
    target.mynetToolbar = null;
    target.stateLayout = null;
    target.textView_invoiceInfo = null;
    target.relativeLayout_usernameContainer = null;
    target.textView_username = null;
    target.editText_name = null;
    target.editText_address = null;
    target.editText_city = null;
    target.editText_mail = null;
    target.editText_phone = null;
    target.button_update = null;
    target.button_buyLicense = null;

    ((TextView) view2131231071).removeTextChangedListener(view2131231071TextWatcher);
    // The watcher was removed on the line above using the instance added in the constructor; only
    // then are both references dropped.
    view2131231071TextWatcher = null;
    view2131231071 = null;
    ((TextView) view2131231060).removeTextChangedListener(view2131231060TextWatcher);
    view2131231060TextWatcher = null;
    view2131231060 = null;
    ((TextView) view2131231062).removeTextChangedListener(view2131231062TextWatcher);
    view2131231062TextWatcher = null;
    view2131231062 = null;
    ((TextView) view2131231069).removeTextChangedListener(view2131231069TextWatcher);
    view2131231069TextWatcher = null;
    view2131231069 = null;
    ((TextView) view2131231070).removeTextChangedListener(view2131231070TextWatcher);
    view2131231070TextWatcher = null;
    view2131231070 = null;
    // Removing the click listener drops the anonymous listener, which holds the target captured by
    // the constructor.
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
  }
}
