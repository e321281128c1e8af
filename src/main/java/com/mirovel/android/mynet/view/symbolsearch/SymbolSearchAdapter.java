/*
 * Shows SymbolSearchItem rows with a code, a trimmed description and an optional add/remove
 * checkbox, reusing recycled row views through a tagged ViewHolder. A row tap and a checkbox touch
 * both go to the single Callback, carrying the item at the holder's current position. The
 * checkbox's checked state comes from the ContainsProvider each time a row is drawn, and
 * updateList replaces the whole contents.
 */
package com.mirovel.android.mynet.view.symbolsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

public class SymbolSearchAdapter extends ArrayAdapter<SymbolSearchItem> {

    private boolean isHideRemoveAdd = false;

    private ContainsProvider containsProvider;
    /**
     * Read only when a ViewHolder is created, so setIsCheckboxClickable affects only rows inflated
     * after the call; recycled rows keep the setting they were built with.
     */
    private boolean isCheckboxClickable = true;
    private Context context;

    public SymbolSearchAdapter(Context context) {
        // Resource id 0 is passed because getView inflates row_symbol_search itself. The backing
        // list starts empty and is filled through updateList.
        super(context, 0, new ArrayList<SymbolSearchItem>());
        this.context = context;
    }

    public void setContainsProvider(ContainsProvider containsProvider){
        this.containsProvider = containsProvider;
    }

    public void setHideRemoveAdd(boolean isHide) {
        isHideRemoveAdd = isHide;
    }

    /**
     * Clears and then adds, so the adapter keeps its own list and an empty input leaves no rows.
     * By default, ArrayAdapter notifies the list view after each of these calls.
     */
    public void updateList(List<SymbolSearchItem> symbolSearchItems) {
        clear();
        addAll(symbolSearchItems);
    }

    public void setFilter(String filterText) {
        StringUtilities.toUpperCase(filterText);
    }

    /**
     * Represents a listener
     */
    public interface Callback {
        void onSymbolClicked(SymbolSearchItem symbolSearchItem);

        void onAddRemoveClicked(SymbolSearchItem symbolSearchItem);
    }

    /**
     * Checks if an {@link SymbolSearchItem symbolSearchItem} is contains by in collection
     */
    public interface ContainsProvider {
        boolean isContainSymbol(SymbolSearchItem symbolSearchItem);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setIsCheckboxClickable(boolean isClickable) {
        isCheckboxClickable = isClickable;
    }

    /**
     * The position is stored in the holder on every bind, because recycled views move between
     * positions and the click handlers look up their item from it. When isHideRemoveAdd is true,
     * the checkbox is GONE and the provider is not queried for that row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_symbol_search, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SymbolSearchItem model = getItem(position);

        holder.position = position;
        holder.textView_desc.setText(model.getDisplayDesc().trim());
        holder.textView_code.setText(model.getDisplayCode());

        if (!isHideRemoveAdd) {
            holder.checkBox_addRemove.setVisibility(View.VISIBLE);
            holder.checkBox_addRemove.setChecked(containsSymbol(model));
        } else {
            holder.checkBox_addRemove.setVisibility(View.GONE);
        }

        convertView.setContentDescription(Integer.toString(position));

        return convertView;
    }

    /**
     * Returns false when no provider has been set, so rows show unchecked until
     * setContainsProvider is called.
     */
    protected boolean containsSymbol(SymbolSearchItem symbolSearchItem){

        return containsProvider != null && containsProvider.isContainSymbol(symbolSearchItem);
    }

    /**
     * The holder is an inner class, not a static one, because its handlers read the adapter's
     * callback, getItem and isCheckboxClickable.
     */
    protected class ViewHolder {
        @BindView(R.id.rowSymbolSearch_textView_code) TextView textView_code;
        @BindView(R.id.rowSymbolSearch_textView_desc) TextView textView_desc;
        @BindView(R.id.rowSymbolSearch_checkBox_addRemove) CheckBox checkBox_addRemove;

        private int position;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            checkBox_addRemove.setClickable(isCheckboxClickable);
            checkBox_addRemove.setFocusable(isCheckboxClickable);
            checkBox_addRemove.setFocusableInTouchMode(isCheckboxClickable);
        }

        @OnClick(R.id.rowSymbolSearch_touchableRelativeLayout_content)
        public void onClickContent() {
            if (callback != null) {
                callback.onSymbolClicked(getItem(position));
            }
        }

        /**
         * Reports only ACTION_DOWN, so one touch gesture gives one callback rather than one per
         * move or up event. Returning false leaves the event to the checkbox, which still handles
         * it.
         */
        @OnTouch(R.id.rowSymbolSearch_checkBox_addRemove)
        public boolean onCheckBoxTouch(MotionEvent motionEvent) {
            if (callback != null) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    callback.onAddRemoveClicked(getItem(position));
                }
            }
            return false;
        }
    }
}
