/*
 * A screen for viewing and editing billing details. The constructor sets up the toolbar, creates
 * an InvoiceHelper wired to the callback below, and starts loading the current data. The helper
 * reports each phase through that callback, which switches the StateLayout between progress,
 * progress over content, and content, and shows alert dialogs. Every edit field writes each change
 * into the helper's invoice data, so the update button sends whatever is typed. The buy-license
 * button goes to the product list or to login, depending on whether the Mynet user is empty.
 */
package com.mirovel.android.mynet.view.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.user.data.InvoiceData;
import com.mirovel.android.mynet.model.user.data.User;
import com.mirovel.android.mynet.model.user.invoice.InvoiceHelper;
import com.mirovel.android.mynet.model.user.invoice.InvoiceHelperCallback;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.license.inapp.list.InAppProductListScreen;

import cv.StateLayout;

import java.util.List;

import mynet.finans.mobile.R;

public class InvoiceInfoScreen extends BaseScreenView {
  private InvoiceHelper invoiceHelper;

  /// VIEWS
  @BindView(R.id.screenInvoiceInfo_mynetToolbar)                     MynetToolbar mynetToolbar;
  @BindView(R.id.screenInvoiceInfo_stateLayout)                      StateLayout stateLayout;
  @BindView(R.id.screenInvoiceInfo_relativeLayout_usernameContainer) RelativeLayout relativeLayout_usernameContainer;
  @BindView(R.id.screenInvoiceInfo_button_update)                    Button button_update;
  @BindView(R.id.screenInvoiceInfo_editText_address)                 EditText editText_address;
  @BindView(R.id.screenInvoiceInfo_editText_city)                    EditText editText_city;
  @BindView(R.id.screenInvoiceInfo_editText_mail)                    EditText editText_mail;
  @BindView(R.id.screenInvoiceInfo_editText_name)                    EditText editText_name;
  @BindView(R.id.screenInvoiceInfo_editText_phone)                   EditText editText_phone;
  @BindView(R.id.screenInvoiceInfo_textView_invoiceInfo)             TextView textView_invoiceInfo;
  @BindView(R.id.screenInvoiceInfo_textView_username)                TextView textView_username;
  @BindView(R.id.screenInvoiceInfo_button_buyLicense)                Button button_buyLicense;

  /**
   * Every completion, error and failure path returns the StateLayout to content, so no progress
   * view is left showing. Loading uses full-screen progress, while updating uses progress over
   * content so the form stays visible.
   */
  private InvoiceHelperCallback invoiceHelperCallback = new InvoiceHelperCallback() {
    @Override public void onStartGet() {
      stateLayout.setStateProgress();
    }

    @Override public void onStartUpdate() {
      stateLayout.setStateProgressOverContent();
    }

    // Each setText fires the matching OnTextChanged handler, which copies the same value back into
    // the helper's invoice data.
    @Override public void onCompleteGet(InvoiceData response) {
      stateLayout.setStateContent();
      editText_name.setText(response.getName());
      editText_address.setText(response.getAddress());
      editText_mail.setText(response.getMail());
      editText_phone.setText(response.getPhone());
      editText_city.setText(response.getCity());
    }

    @Override public void onCompleteUpdate() {
      stateLayout.setStateContent();
      dialog().alert().title(R.string.Mynet_Finans).content("Fatura bilgileriniz güncellenmiştir.").positive(R.string.Kapat).show();
    }

    // A failed load leaves the fields as they were and shows no dialog.
    @Override public void onErrorGet() {
      stateLayout.setStateContent();
    }

    @Override public void onErrorUpdate() {
      stateLayout.setStateContent();
      dialog().alert().title(R.string.Mynet_Finans).content("Fatura bilgileri güncellenirken bir hata oluştu.").positive(R.string.Kapat).show();

    }

    @Override public void onFailUpdate(String message) {
      stateLayout.setStateContent();
      dialog().alert().title(R.string.Mynet_Finans).content("Fatura bilgileri güncellenirken bir hata oluştu: \n" + message).positive(R.string.Kapat).show();
    }

    // Each message is followed by a newline. For example, ["a", "b"] becomes "a\nb\n", and an
    // empty list gives an empty dialog body.
    @Override public void onValidationError(List<String> messages) {
      stateLayout.setStateContent();

      StringBuilder stringBuilder = new StringBuilder();
      for (int i = 0; i < messages.size(); i++) {
        stringBuilder.append(messages.get(i)).append("\n");
      }

      dialog().alert().title(R.string.Mynet_Finans).content(stringBuilder.toString()).positive(R.string.Kapat).show();
    }
  };

  public InvoiceInfoScreen(ScreenProperties screenProperties, Bundle bundle) {
    super(screenProperties, bundle);
    setContentAndBind(R.layout.screen_invoice_info);
    mynetToolbar.hideLogo();
    mynetToolbar.setTitle(R.string.Fatura_Bilgileri);
    mynetToolbar.setNavigationToBack();

    // The helper is created with the callback and given the context before the request starts, so
    // the request's progress and results reach this screen.
    invoiceHelper = InvoiceHelper.create(invoiceHelperCallback);
    invoiceHelper.setContext(getContext());
    invoiceHelper.requestInfo();

    textView_invoiceInfo.setText(getLabelString(R.string.mynet_info_invoice));
    // The username comes from the helper directly, not from the invoice data loaded by
    // requestInfo.
    textView_username.setText(invoiceHelper.getUsername());
  }

  /**
   * {@inheritDoc}
   */
  @Override public void sendScreenEvent() {
    // The screen event uses the same string resource as the toolbar title.
    eventScreen(R.string.Fatura_Bilgileri);
  }

  @Override public boolean isParentScreen() {
    return false;
  }

  /// PRIVATE INTERFACE
  /// onClick
  @OnClick(R.id.screenInvoiceInfo_button_update)
  protected void onClickButtonUpdate() {
    // Sends the helper's current invoice data, which the text-change handlers below keep in step
    // with the fields.
    invoiceHelper.updateInfo();
  }

  /// onTextChanged
  @OnTextChanged(R.id.screenInvoiceInfo_editText_name)
  protected void onTextChangedName(CharSequence text) {
    // Each change replaces the whole name in the invoice data; String.valueOf turns the
    // CharSequence into its text.
    invoiceHelper.getInvoiceData().setName(String.valueOf(text));
  }

  @OnTextChanged(R.id.screenInvoiceInfo_editText_address)
  protected void onTextChangedAddress(CharSequence text) {
    invoiceHelper.getInvoiceData().setAddress(String.valueOf(text));
  }

  @OnTextChanged(R.id.screenInvoiceInfo_editText_city)
  protected void onTextChangedCity(CharSequence text) {
    invoiceHelper.getInvoiceData().setCity(String.valueOf(text));
  }

  @OnTextChanged(R.id.screenInvoiceInfo_editText_mail)
  protected void onTextChangedMail(CharSequence text) {
    invoiceHelper.getInvoiceData().setMail(String.valueOf(text));
  }

  @OnTextChanged(R.id.screenInvoiceInfo_editText_phone)
  protected void onTextChangedPhone(CharSequence text) {
    invoiceHelper.getInvoiceData().setPhone(String.valueOf(text));
  }

  /**
   * Mynet Login
   */
  @OnClick(R.id.screenInvoiceInfo_button_buyLicense)
  public void onBuyLicenseClick() {
    // Mynet Login Açılıp Açılmaması
    if (!User.isEmpty(((MynetUserProperty) MirovelCore.user()).getMynetUser())) {
      // A non-empty Mynet user goes straight to the in-app product list; otherwise the login
      // screen opens first.
      history().goTo(InAppProductListScreen.class).commit();
    } else {
      history().goTo(UserLoginScreen.class).commit();
    }
  }
}
