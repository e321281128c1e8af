/*
 * Connects AlarmAddScreen's fields to the views of its layout and routes those views' events to
 * the screen's handlers, then undoes both in unbind. The constructor looks up each required view
 * in source, casts it and stores it on the screen. For interactive views it also keeps a private
 * reference so the listener can be detached later. Clicks on save, symbol and rule go through
 * debouncing listeners, the last-value field reports text changes, and both check boxes report
 * checked changes. unbind may run once; a second call throws IllegalStateException.
 */
package com.mirovel.android.mynet.view.alarm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;
import cv.TouchableLinearLayout;

import mynet.finans.mobile.R;

public class AlarmAddScreen_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how unbind detects a second call.
   */
  private AlarmAddScreen target;

  /**
   * Each view* field keeps a view that got a listener, so unbind can detach it after the screen's
   * own field has been cleared.
   */
  private View viewSave;

  private View viewSymbol;

  private View viewRule;

  private View viewLast;

  /**
   * Kept because removing a TextWatcher needs the same instance that was added.
   */
  private TextWatcher viewLastTextWatcher;

  private View viewNews;

  private View viewPrice;

  public AlarmAddScreen_ViewBinding(final AlarmAddScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout mismatch fails at bind time rather than as a later null field.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenAddAlert_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenAddAlert_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    // The description string names the field and the handler and only appears in the error thrown
    // when the lookup fails.
    view = Utils.findRequiredView(source, R.id.screenAddAlert_textView_save, "field 'textView_save' and method 'onClickSave'");
    target.textView_save = Utils.castView(view, R.id.screenAddAlert_textView_save, "field 'textView_save'", TextView.class);
    viewSave = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // quick double tap calls onClickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenAddAlert_textView_symbol, "field 'textView_symbol' and method 'onSymbolSelectClick'");
    target.textView_symbol = Utils.castView(view, R.id.screenAddAlert_textView_symbol, "field 'textView_symbol'", TextView.class);
    viewSymbol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSymbolSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenAddAlert_textView_rule, "field 'textView_rule' and method 'onAddRuleClick'");
    target.textView_rule = Utils.castView(view, R.id.screenAddAlert_textView_rule, "field 'textView_rule'", TextView.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddRuleClick();
      }
    });
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.screenAddAlert_textView_desc, "field 'textView_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenAddAlert_editText_last, "field 'editText_last', method 'onTextChanged', and method 'onAfterTextChanged'");
    target.editText_last = Utils.castView(view, R.id.screenAddAlert_editText_last, "field 'editText_last'", EditText.class);
    viewLast = view;
    // Only onTextChanged and afterTextChanged are forwarded; the screen receives the text but none
    // of the start, before or count arguments.
    viewLastTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(viewLastTextWatcher);
    target.viewGroup_news = Utils.findRequiredViewAsType(source, R.id.screenAddAlert_linearLayout_alarmContent, "field 'viewGroup_news'", ViewGroup.class);
    target.viewGroup_priceCheckboxContent = Utils.findRequiredViewAsType(source, R.id.screenAddAlert_linearLayout_priceCheckboxContent, "field 'viewGroup_priceCheckboxContent'", ViewGroup.class);
    target.touchableLinearLayout_priceContent = Utils.findRequiredViewAsType(source, R.id.screenAddAlert_touchableLinearLayout_priceContent, "field 'touchableLinearLayout_priceContent'", TouchableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.screenAddAlert_checkBox_news, "field 'checkBox_news' and method 'onCheckedChangedPriceNews'");
    target.checkBox_news = Utils.castView(view, R.id.screenAddAlert_checkBox_news, "field 'checkBox_news'", CheckBox.class);
    viewNews = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // No checked state is passed, so onCheckedChangedPriceNews has to read the boxes itself.
        target.onCheckedChangedPriceNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenAddAlert_checkBox_price, "field 'checkBox_price', method 'onCheckedChangePrice', and method 'onCheckedChangedPriceNews'");
    target.checkBox_price = Utils.castView(view, R.id.screenAddAlert_checkBox_price, "field 'checkBox_price'", CheckBox.class);
    viewPrice = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Order matters: the price handler gets the new state first, then the shared handler runs
        // and sees any changes it made.
        target.onCheckedChangePrice(p1);
        target.onCheckedChangedPriceNews();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmAddScreen target = this.target;
    // Guards against a second unbind; this.target is cleared right after, so the check passes only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the screen's references lets the views be collected while the screen object stays
    // alive.
    target.stateLayout = null;
    target.toolbar = null;
    target.textView_save = null;
    target.textView_symbol = null;
    target.textView_rule = null;
    target.textView_description = null;
    target.editText_last = null;
    target.viewGroup_news = null;
    target.viewGroup_priceCheckboxContent = null;
    target.touchableLinearLayout_priceContent = null;
    target.checkBox_news = null;
    target.checkBox_price = null;

    // Listeners are removed through the kept views, because the screen's fields are already null
    // here.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSymbol.setOnClickListener(null);
    viewSymbol = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    ((TextView) viewLast).removeTextChangedListener(viewLastTextWatcher);
    // The watcher is cleared only after removal, since removal needs the instance.
    viewLastTextWatcher = null;
    viewLast = null;
    ((CompoundButton) viewNews).setOnCheckedChangeListener(null);
    viewNews = null;
    ((CompoundButton) viewPrice).setOnCheckedChangeListener(null);
    viewPrice = null;
  }
}
