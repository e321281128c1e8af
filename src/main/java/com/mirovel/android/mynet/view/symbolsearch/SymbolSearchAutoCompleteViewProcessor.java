package com.mirovel.android.mynet.view.symbolsearch;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;

import cv.FontAutoCompleteTextView;

import java.util.List;

/**
 * Connects the autocomplete view to its adapter and reports typing, IME search and list clicks to
 * the Callback. While no callback is set, these events are dropped.
 */
public class SymbolSearchAutoCompleteViewProcessor {

    private Activity activity;

    private FontAutoCompleteTextView autoCompleteTextView;
    private SymbolSearchAutoCompleteAdapter autoCompleteAdapter;

    private List<SymbolSearchItem> currentSearchAllList;
    private List<SymbolSearchItem> currentSearchLimitedList;

    private Callback callback;

    /**
     * Constructor.
     *
     * @param activity
     * @param searchAutoCompleteView
     */
    public SymbolSearchAutoCompleteViewProcessor(Activity activity, FontAutoCompleteTextView searchAutoCompleteView) {
        this.activity = activity;

        ButterKnife.bind(this, searchAutoCompleteView);

        searchAutoCompleteView.addTextChangedListener(onTextChanged);

        autoCompleteTextView = searchAutoCompleteView;

        currentSearchAllList = new DefaultArrayList<>(SymbolSearchItem.EMPTY);
        currentSearchLimitedList = new DefaultArrayList<>(SymbolSearchItem.EMPTY);

        // The adapter is given currentSearchLimitedList itself. updateList and clear only change
        // that list in place and then notify, so the field must not be reassigned.
        autoCompleteAdapter = new SymbolSearchAutoCompleteAdapter(getContext(), currentSearchLimitedList);
        searchAutoCompleteView.setAdapter(autoCompleteAdapter);

        searchAutoCompleteView.setOnEditorActionListener(onEditorActionListener);
        searchAutoCompleteView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Set callback
     *
     * @param callback
     * @return void
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Update list
     *
     * @param inputId Symbol search input id
     * @param items   Symbol search items
     * @return void
     */
    public void updateList(String inputId, List<SymbolSearchItem> items) {
        // Set before the lists change so that getCurrentWord in the click handlers returns the
        // query these items belong to.
        autoCompleteAdapter.updateCurrentWord(inputId);

        currentSearchAllList.clear();
        currentSearchAllList.addAll(items);

        currentSearchLimitedList.clear();
        currentSearchLimitedList.addAll(items);

        autoCompleteAdapter.notifyDataSetChanged();
    }

    /**
     * Clear all list and view
     *
     * @return void
     */
    public void clear() {
        currentSearchLimitedList.clear();
        currentSearchAllList.clear();

        // setText fires the TextWatcher, so a set callback receives onTextChanged("") here.
        autoCompleteTextView.setText(null);

        autoCompleteAdapter.clear();
        autoCompleteAdapter.notifyDataSetChanged();
    }

    /**
     * Get current context
     *
     * @return Context
     */
    public Context getContext() {
        return activity;
    }


    //region text changed
    private TextWatcher onTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (callback != null) {
                // The callback never receives null; a null sequence is passed as "".
                callback.onTextChanged(s != null ? s.toString() : "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    //endregion

    //region on editor action
    /**
     * Handle on editor action click, passes text to search
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is handled. Returning false here and below leaves the event
            // unconsumed, so the view's default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }

            String inputId = autoCompleteAdapter.getCurrentWord();

            if (callback != null) {
                callback.onSearchClick(inputId, new DefaultArrayList<SymbolSearchItem>(currentSearchAllList));
            }

            return false;
        }
    };
    //endregion

    //region item click

    /**
     * Handle on list item click, if clicked item is EMPTY passes text and all results to search
     * else passes the item code
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //if EMPTY passes all search results
            //else passes symbol code and the clicked item

            FLog.e("SymbolSearchAutoCompleteViewProcessor",
                    "onItemClick: position: " + position + " item: " + currentSearchLimitedList.get(position));

            // position indexes the same list the adapter displays.
            SymbolSearchItem item = currentSearchLimitedList.get(position);

            List<SymbolSearchItem> passedSearchItems = new DefaultArrayList<>(SymbolSearchItem.EMPTY);

            String inputId = autoCompleteAdapter.getCurrentWord();

            // This is an identity check against the shared EMPTY instance, not equals. In that
            // case the typed word stays the input id.
            if (item == SymbolSearchItem.EMPTY) {
                //EMPTY is not a valid input id, thus use custom current word as input id
                passedSearchItems.addAll(currentSearchAllList);
            } else {
                passedSearchItems.add(item);
                inputId = item.getCode();
            }

            if (callback != null) {
                callback.onSearchClick(inputId, passedSearchItems);
            }

            // The search is reported before the view and lists are cleared. Clearing also fires
            // onTextChanged("").
            clear();
        }
    };

    //endregion

    public interface Callback {
        void onSearchClick(String inputId, List<SymbolSearchItem> items);

        void onTextChanged(String inputId);
    }


}
