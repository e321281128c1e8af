/*
 * Screen for creating a price alarm, a news alarm or both for one symbol. The constructor binds
 * the layout, checks the module permission passed in the bundle and starts a symbol-detail
 * request. symbolDetailCallback then stores the symbol, fills in the last price and shows or hides
 * the news option. The user picks a comparison operator from a list dialog and edits the price,
 * which rebuilds the description text. Save sends the request through FirebaseAlarmHelper
 * according to the checked boxes, and alarmAddCallback reports the outcome in a dialog. The two
 * text watchers share lock so that text they set themselves does not run them again.
 */
package com.mirovel.android.mynet.view.alarm;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.alarm.fcm.FirebaseAlarmHelper;
import com.mirovel.android.core.modulesportal.alarm.fcm.add.FirebaseAlarmAddCallback;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMConditionType;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMFieldType;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FirebaseBothAlarmAddResponse;
import com.mirovel.android.core.modulesportal.alarm.model.AlarmValidationError;
import com.mirovel.android.core.modulesportal.symboldetail.SymbolDetailCallback;
import com.mirovel.android.core.modulesportal.symboldetail.SymbolDetailHelper;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetailOptions;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;
import cv.TouchableLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

public class AlarmAddScreen extends BaseScreenView {

  @BindView(R.id.screenAddAlert_stateLayout)
  StateLayout stateLayout;

  @BindView(R.id.screenAddAlert_mynetToolbar)
  MynetToolbar toolbar;

  @BindView(R.id.screenAddAlert_textView_save)
  TextView textView_save;

  @BindView(R.id.screenAddAlert_textView_symbol)
  TextView textView_symbol;

  @BindView(R.id.screenAddAlert_textView_rule)
  TextView textView_rule;

  @BindView(R.id.screenAddAlert_textView_desc)
  TextView textView_description;

  @BindView(R.id.screenAddAlert_editText_last)
  EditText editText_last;

  @BindView(R.id.screenAddAlert_linearLayout_alarmContent)
  ViewGroup viewGroup_news;

  @BindView(R.id.screenAddAlert_linearLayout_priceCheckboxContent)
  ViewGroup viewGroup_priceCheckboxContent;

  @BindView(R.id.screenAddAlert_touchableLinearLayout_priceContent)
  TouchableLinearLayout touchableLinearLayout_priceContent;

  @BindView(R.id.screenAddAlert_checkBox_news)
  CheckBox checkBox_news;

  @BindView(R.id.screenAddAlert_checkBox_price)
  CheckBox checkBox_price;

  private SymbolDetailHelper symbolDetailHelper;
  private ModulePermission modulePermission;
  private Symbol symbol;
  /**
   * The default operator; the constructor's setDescription(LOWER) call must stay in step with it.
   */
  private FCMConditionType selectedAlarmOperator = FCMConditionType.LOWER;
  private List<FCMConditionType> alarmOperatorList;
  private FirebaseAlarmHelper alarmHelper;
  /**
   * Guards both text-change handlers. setText inside a handler fires the listeners again on the
   * same thread, so nested calls see true and return without doing anything.
   */
  private AtomicBoolean lock = new AtomicBoolean(false);

  public AlarmAddScreen(ScreenProperties screenProperties, Bundle bundle) {
    super(screenProperties, bundle);

    setContentAndBind(R.layout.screen_add_alert);

    toolbar.setTitle(R.string.Yeni_Alarm_Ekle);
    toolbar.setNavigationToBack();
    toolbar.hideLogo();

    // Sets the defaults (price checked, news unchecked, both groups visible) before the bundle is
    // read, so the bundle and the later symbol callback can override them.
    resetInitialState();

    if (bundle != null) {
      if (bundle.containsKey("EXTRAS_SYMBOL") && bundle.containsKey("EXTRA_MODULE_PERMISSON")) {

        modulePermission = Parcels.unwrap(bundle.getParcelable("EXTRA_MODULE_PERMISSON"));

        // A denied or hidden permission shows a dialog that cannot be cancelled and whose button
        // goes back. The return skips the rest of the constructor, so alarmHelper,
        // alarmOperatorList and the rule text are never set up and the dialog is the only way out.
        if (!modulePermission.isPermitted() || !modulePermission.isShow()) {
          dialog().alert().title(R.string.Mynet_Finans)
              .content(modulePermission.getWarning())
              .cancellable(false)
              .positive("Kapat", dialog -> {
                history().back().commit();
              }).show();
          return;
        }

        symbol = Parcels.unwrap(bundle.getParcelable("EXTRAS_SYMBOL"));

        // News alarms stay visible only when the parameter value is exactly the string "true"; any
        // other value hides the news group.
        if (!"true".equals(modulePermission.getParams().get("newsAlarmEnable").getValue()))
          viewGroup_news.setVisibility(View.GONE);

        symbolDetailHelper = getSymbolDetailHelper(symbol);

        // The request is asynchronous. The field already holds the bundle's symbol, and
        // onSymbolDataComplete replaces it with the fetched detail on success.
        symbolDetailHelper.requestSingle();
      }

      if (bundle.containsKey("EXTRAS_PRICE")) {
        // Only the first dot is removed. For example, "1.234,56" becomes "1234,56", while
        // "1.234.567" becomes "1234.567".
        editText_last.setText(bundle.getString("EXTRAS_PRICE").replaceFirst("\\.", ""));
      }
    }

    textView_rule.setText(Html.fromHtml(getOperatorTextBold(selectedAlarmOperator)));

    setDescription(FCMConditionType.LOWER);

    // The order of this list is the order of the choices in the operator dialog.
    alarmOperatorList = new ArrayList<>();
    alarmOperatorList.add(FCMConditionType.LOWER);
    alarmOperatorList.add(FCMConditionType.LOWER_OR_EQUAL);
    alarmOperatorList.add(FCMConditionType.EQUAL);
    alarmOperatorList.add(FCMConditionType.GREATER);
    alarmOperatorList.add(FCMConditionType.GREATER_OR_EQUAL);

    alarmHelper = FirebaseAlarmHelper.create();
    alarmHelper.setFcmAlarmAddCallback(alarmAddCallback);

    // Save starts disabled unless a symbol came from the bundle, because the check needs both a
    // symbol and a checked box.
    changeSaveButtonDisable();
  }

  @Override public void sendScreenEvent() {
    eventScreen(R.string.Yeni_Alarm_Ekle);
  }

  @OnCheckedChanged(R.id.screenAddAlert_checkBox_price)
  public void onCheckedChangePrice(boolean isChecked) {
    // The price checkbox controls whether the price entry area accepts input.
    touchableLinearLayout_priceContent.setContentEnabled(isChecked);
  }

  @OnClick(R.id.screenAddAlert_textView_save)
  public void onClickSave() {

    // Both boxes checked send one combined request with the price text and the operator. A single
    // box sends only its own request, and no box shows an error instead of calling the helper.
    if (checkBox_news.isChecked() && checkBox_price.isChecked()) {
      alarmHelper.requestMultiple(symbol, selectedAlarmOperator, FCMFieldType.LAST, true, true,
          false,
          editText_last.getText().toString());
    } else if (checkBox_news.isChecked()) {
      alarmHelper.requestAddNewsAlarm(symbol);
    } else if (checkBox_price.isChecked()) {
      alarmHelper.requestAddAlarm(symbol, selectedAlarmOperator, editText_last.getText().toString());
    } else {
      getDialogHelper().showErrorDialog(R.string.label_error_alert_option);
    }
  }

  @OnClick(R.id.screenAddAlert_textView_rule)
  public void onAddRuleClick() {
    // Each row is labelled with the plain operator text, and the current operator is marked as
    // selected. A click updates the field, the bold rule label and the description together.
    dialog().list(FCMConditionType.class)
        .title(R.string.Seciniz)
        .items(alarmOperatorList, type -> getOperatorText(type),
            type -> type.equals(selectedAlarmOperator))
        .onItemClick((ds, type, index) -> {
          selectedAlarmOperator = type;
          textView_rule.setText(Html.fromHtml(getOperatorTextBold(type)));
          setDescription(selectedAlarmOperator);
        })
        .showCheckBox(false)
        .positive(R.string.Kapat).show();
  }

  @OnClick(R.id.screenAddAlert_textView_symbol)
  public void onSymbolSelectClick() {

    // The search screen receives the ALARM permission from the portal map, and its chosen symbol
    // comes back through onScreenResult.
    history().goTo(AlarmSymbolSearchScreen.class)
        .withExtraParcelable("BUNDLE_MODULE_PERMISSION",
            Parcels.wrap(MirovelCore.portal().getModulePermissionMap().get(ModulePermissionType.ALARM)))
        .commit();
  }

  @Override public void onScreenResult(Bundle resultData) {
    super.onScreenResult(resultData);

    if (resultData != null) {
      if (resultData.containsKey("BUNDLE_RESULT")) {
        // The returned symbol is only requested here. The symbol field changes only if the detail
        // callback confirms the permission.
        getSymbolDetailHelper(Parcels.unwrap(resultData.getParcelable("BUNDLE_RESULT"))).requestSingle();
      }
    }
  }

  /**
   * Each call creates a new helper and stores it in the field. Graph and news auto-requests are
   * turned off so that only the symbol data is fetched.
   */
  private SymbolDetailHelper getSymbolDetailHelper(Symbol symbol) {
    symbolDetailHelper = SymbolDetailHelper.create(symbol, this, symbolDetailCallback);
    final SymbolDetailOptions symbolDetailOptions = symbolDetailHelper.symbolDetailOptions();
    symbolDetailOptions.setIsAutoRequestGraph(false);
    symbolDetailOptions.setIsAutoRequestNews(false);
    return symbolDetailHelper;
  }

  @OnTextChanged(R.id.screenAddAlert_editText_last)
  public void onTextChanged(CharSequence s) {
    // Refreshes the description and the save state on every edit, unless the lock shows that the
    // change came from a handler's own setText.
    if (!lock.get()) {
      lock.set(true);

      setDescription(selectedAlarmOperator);

      changeSaveButtonDisable();

      lock.set(false);
    }
  }

  @OnTextChanged(value = R.id.screenAddAlert_editText_last, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void onAfterTextChanged(CharSequence s) {
    if (!lock.get()) {
      lock.set(true);

      String input = s.toString();

      // Replace dots with commas, keeping the cursor where it was
      if (input.length() > 0 && input.contains(".")) {
        int lenghtBeforeText = s.length();
        int cursorPosition = editText_last.getSelectionStart();

        input = input.replace(".", ",");
        editText_last.setText(input);
        int lengthAfterText = editText_last.getText().length();
        // Swapping "." for "," keeps the length, so the difference is zero and newIndex equals the
        // old cursor. For example, "12.5" with the cursor at 4 becomes "12,5" with the cursor at
        // 4.
        int newIndex = cursorPosition + (lengthAfterText - lenghtBeforeText);
        // A cursor at 0 or past the new length is placed at the end of the text instead.
        if (cursorPosition > 0 && cursorPosition <= lengthAfterText) {
          editText_last.setSelection(newIndex);
        } else {
          editText_last.setSelection(lengthAfterText > 0 ? lengthAfterText : 0);
        }
      } else if (input.length() == 0) {
        // Clearing an already empty field runs inside the lock, so it does not trigger the
        // handlers again.
        editText_last.setText("");
      }

      lock.set(false);
    }
  }

  @OnCheckedChanged({ R.id.screenAddAlert_checkBox_news, R.id.screenAddAlert_checkBox_price })
  public void onCheckedChangedPriceNews() {
    changeSaveButtonDisable();
  }

  private void changeSaveButtonDisable() {
    // Save is enabled only when a symbol is known and at least one alarm type is checked.
    textView_save.setEnabled(symbol != null && (checkBox_news.isChecked() || checkBox_price.isChecked()));
  }

  private void resetInitialState() {
    textView_symbol.setText(getLabelString(R.string.label_info_symbol_select));
    viewGroup_news.setVisibility(View.VISIBLE);
    viewGroup_priceCheckboxContent.setVisibility(View.VISIBLE);
    touchableLinearLayout_priceContent.setContentEnabled(true);

    checkBox_price.setChecked(true);
    checkBox_news.setChecked(false);
  }

  /**
   * onStart puts a progress overlay over the content, and every completion or error callback
   * removes it before showing its message.
   */
  private FirebaseAlarmAddCallback alarmAddCallback = new FirebaseAlarmAddCallback() {
    @Override public void onStart(RequestInfo requestInfo) {
      stateLayout.setStateProgressOverContent();
    }

    @Override public void onAddBothComplete(FirebaseBothAlarmAddResponse response) {

      stateLayout.setStateContent();

      // Joins the non-empty price and news messages, price first, with a newline between them. "A"
      // and "B" give "A\nB", and only "B" gives "B".
      StringBuilder sb = new StringBuilder();

      if (response.getPriceAddResponse() != null && response.getPriceAddResponse().getMessage() != null && !response.getPriceAddResponse().getMessage().isEmpty()) {
        sb.append(response.getPriceAddResponse().getMessage());
      }
      if (response.getNewsAddResponse() != null && response.getNewsAddResponse().getMessage() != null && !response.getNewsAddResponse().getMessage().isEmpty()) {
        if (!sb.toString().isEmpty()) {
          sb.append("\n");
        }
        sb.append(response.getNewsAddResponse().getMessage());
      }

      String msg = sb.toString();
      showAlarmAlertialog(msg);
    }

    @Override public void onPriceSuccess(ResponseInfo responseInfo, FCMAlarmItem alarmItem, String message) {
      stateLayout.setStateContent();
      showAlarmAlertialog(message);
    }

    @Override public void onPriceError(ResponseInfo responseInfo, String message) {
      stateLayout.setStateContent();
      showAlarmAlertialog(message);
    }

    @Override public void onNewsSuccess(ResponseInfo responseInfo, String message) {
      stateLayout.setStateContent();
      showAlarmAlertialog(message);
    }

    @Override public void onNewsError(ResponseInfo responseInfo, String message) {
      stateLayout.setStateContent();
      showAlarmAlertialog(message);
    }

    @Override public void onAlarmAddValidationError(List<AlarmValidationError> validationErrorList) {
      stateLayout.setStateContent();

      StringBuilder sb = new StringBuilder();
      // Each error adds its label followed by a newline. VALUE_NOT_NUMBER and VALUE_NOT_SET share
      // one label, so a list holding both shows that label twice. The final newline becomes a
      // trailing break in the dialog.
      for (AlarmValidationError alarmValidationError : validationErrorList) {
        switch (alarmValidationError) {
          case ALARM_ITEM_NOT_SET:
            sb.append(getLabelString(R.string.label_error_parse)).append("\n");
            break;
          case SYMBOL_NOT_SET:
            sb.append(getLabelString(R.string.label_info_symbol_select)).append("\n");
            break;
          case VALUE_NOT_NUMBER:
          case VALUE_NOT_SET:
            sb.append(getLabelString(R.string.label_error_alert_price)).append("\n");
            break;
        }
      }

      String msg = "" + sb.toString();
      showAlarmAlertialog(msg);
    }
  };

  private void showAlarmAlertialog(String msg) {
    // Messages are parsed as HTML, so the "\n" joins built by the callbacks are turned into
    // "<br>" first to keep them as line breaks.
    getDialogHelper().showAlertDialog(Html.fromHtml(msg.replace("\n", "<br>")));
  }

  /**
   * Handles the detail requests started by the constructor and by onScreenResult. Every path ends
   * by removing the progress overlay.
   */
  private SymbolDetailCallback symbolDetailCallback = new SymbolDetailCallback() {

    @Override protected void onSymbolDataComplete(ResponseInfo resp, SymbolDetail symbolDetail,
        boolean usedCache) {

      // The permission is read again from the fetched detail rather than taken from the bundle, so
      // symbols picked through search are checked too.
      final ModulePermission modulePermission = symbolDetail.getPermission(ModulePermissionType.ALARM);

      if (modulePermission != null) {
        if (modulePermission.isPermitted() && modulePermission.isShow()) {

          // The fetched detail becomes the symbol used for saving and for the label. A denied or
          // missing permission leaves the previous symbol in place.
          AlarmAddScreen.this.symbol = symbolDetail;

          // Applies the same first-dot removal as the bundle price, and the text change refreshes
          // the description and the save state.
          editText_last.setText(symbolDetail.getLastPrice().replaceFirst("\\.", ""));

          // Without news alarms, both the news group and the checkbox group are hidden and news is
          // unchecked, which leaves a price-only alarm.
          if (!"true".equals(modulePermission.getParams().get("newsAlarmEnable").getValue())) {

            viewGroup_news.setVisibility(View.GONE);
            viewGroup_priceCheckboxContent.setVisibility(View.GONE);
            checkBox_news.setChecked(false);
          } else {
            viewGroup_news.setVisibility(View.VISIBLE);
            viewGroup_priceCheckboxContent.setVisibility(View.VISIBLE);
          }

          textView_symbol.setText(Html.fromHtml(getSymbolText()));

          setDescription(selectedAlarmOperator);

          // Sets price as the default after every successful load, even when the user had changed
          // the boxes before.
          checkBox_news.setChecked(false);
          checkBox_price.setChecked(true);
        } else {
          getDialogHelper().showAlertDialog(modulePermission.getWarning());
        }
      } else {
        getDialogHelper().showAlertDialog(getLabelString(R.string.label_error_symbol_data));
      }

      stateLayout.setStateContent();
    }

    @Override protected void onSymbolDataStart(RequestInfo requestInfo) {
      stateLayout.setStateProgressOverContent();
    }

    @Override protected void onSymbolDataFail(ResponseInfo resp, String failMessage) {
      getDialogHelper().showAlertDialog(resp.getRequestResult());
      stateLayout.setStateContent();
    }

    @Override protected void onSymbolDataError(ResponseInfo resp) {
      getDialogHelper().showAlertDialog(resp.getRequestResult());
      stateLayout.setStateContent();
    }
  };

  private String getSymbolText() {
    // Produces "<b>CODE</b> - description", or "-" when no symbol is set yet.
    if (symbol == null)
      return "-";
    else
      return "<b>" + symbol.getDisplayCode() + "</b> - " + symbol.getDisplayDesc();
  }

  private String getOperatorText(FCMConditionType alarmOperator) {

    // Gives the plain label shown in the dialog rows; getOperatorTextBold gives the bold label for
    // the rule field.
    switch (alarmOperator) {
      case LOWER:
        return getLabelString(R.string.label_info_alert_less);
      case LOWER_OR_EQUAL:
        return getLabelString(R.string.label_info_alert_less_or_equal);
      case EQUAL:
        return getLabelString(R.string.label_info_alert_equal);
      case GREATER:
        return getLabelString(R.string.label_info_alert_greater);
      case GREATER_OR_EQUAL:
        return getLabelString(R.string.label_info_alert_greater_or_equal);
    }

    // Fallback for any enum value that has no case above.
    return "";
  }

  private String getOperatorTextBold(FCMConditionType alarmOperator) {

    switch (alarmOperator) {
      case LOWER:
        return getLabelString(R.string.label_info_alert_less_bold);
      case LOWER_OR_EQUAL:
        return getLabelString(R.string.label_info_alert_less_or_equal_bold);
      case EQUAL:
        return getLabelString(R.string.label_info_alert_equal_bold);
      case GREATER:
        return getLabelString(R.string.label_info_alert_greater_bold);
      case GREATER_OR_EQUAL:
        return getLabelString(R.string.label_info_alert_greater_or_equal_bold);
    }

    return "";
  }

  private void setDescription(FCMConditionType fcmAlarmOperator) {
    // An empty price clears the description rather than building a sentence around an empty value.
    if (editText_last.getText().length() > 0) {
      textView_description.setText(
          Html.fromHtml(getDescription(fcmAlarmOperator, editText_last.getText().toString())));
    } else {
      textView_description.setText("");
    }
  }

  private String getDescription(FCMConditionType fcmAlarmOperator, String lastPrice) {

    // The suffix joined after "TL'" is "den " for the ordering operators and "ye " for EQUAL.
    String descPart = "den ";
    if (FCMConditionType.EQUAL.equals(fcmAlarmOperator)) {
      descPart = "ye ";
    }

    // For example, price "12,5" with GREATER gives "Fiyat, " followed by the coloured "12,5", then
    // " TL'den ", the coloured "büyük" and " olduğunda hatırlatma gerçekleşecek.".
    return "Fiyat, " + getColoredText(lastPrice) + " TL'" + descPart + getColoredText(getOperatorDesc(fcmAlarmOperator)) + " olduğunda hatırlatma gerçekleşecek.";
  }

  private String getOperatorDesc(FCMConditionType fcmAlarmOperator) {
    switch (fcmAlarmOperator) {
      case LOWER:
        return "küçük";
      case LOWER_OR_EQUAL:
        return "küçük veya eşit";
      case EQUAL:
        return "eşit";
      case GREATER:
        return "büyük";
      case GREATER_OR_EQUAL:
        return "büyük veya eşit";
    }

    return "";
  }

  private String getColoredText(String text) {
    // The colour resource's int value is written in decimal into the font tag's color attribute,
    // around bold text.
    return "<font color='" + getContext().getResources().getColor(R.color.cherry_red) + "'><b>" + text + "</b></font>";
  }

  /**
   * Reports this screen as not being a parent screen.
   */
  @Override public boolean isParentScreen() {
    return false;
  }
}
