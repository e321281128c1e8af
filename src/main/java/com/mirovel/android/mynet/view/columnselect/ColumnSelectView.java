/*
 * Shows two spinners for picking a first and a second column from one ColumnList, and reports each
 * pick to a Callback. init inflates the layout, binds the spinners and gives each its own
 * ColumnAdapter. updateColumnList refills both adapters, sets the saved selections and reports
 * them. After that, picks made by the user reach the callback through the item-selected handlers.
 * A callback set after updateColumnList misses the initial report.
 */
package com.mirovel.android.mynet.view.columnselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;

import cv.ContainerLayout;

import mynet.finans.mobile.R;

public class ColumnSelectView extends ContainerLayout {

    @BindView(R.id.layoutColumnSelect_spinner_firstColumn)
    Spinner spinner_firstColumn;

    @BindView(R.id.layoutColumnSelect_spinner_secondColumn)
    Spinner spinner_secondColumn;

    private ColumnAdapter firstColumnAdapter;
    private ColumnAdapter secondColumnAdapter;

    private Callback callback;

    public ColumnSelectView(Context context) {
        super(context);
        init();
    }

    public ColumnSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void init() {
        View.inflate(getContext(), R.layout.layout_column_select, this);
        // Binding must come after the inflate so that the spinner fields can be found among the
        // inflated children.
        ButterKnife.bind(this);

        firstColumnAdapter = new ColumnAdapter(getContext());
        secondColumnAdapter = new ColumnAdapter(getContext());

        spinner_firstColumn.setAdapter(firstColumnAdapter);
        spinner_secondColumn.setAdapter(secondColumnAdapter);
    }

    public void updateColumnList(ColumnList columnList) {

        firstColumnAdapter.clear();
        secondColumnAdapter.clear();

        // Both adapters get the same columns, so the two spinners offer identical choices. They
        // differ only in the selected index, which is read with slot 0 or slot 1.
        firstColumnAdapter.addAll(columnList.getColumnList());
        secondColumnAdapter.addAll(columnList.getColumnList());

        firstColumnAdapter.notifyDataSetChanged();
        secondColumnAdapter.notifyDataSetChanged();

        spinner_firstColumn.setSelection(columnList.getSelectedColumnIndex(0));
        spinner_secondColumn.setSelection(columnList.getSelectedColumnIndex(1));

        // The handlers are called directly with the same indices. This reports the current
        // selections at once instead of depending on the spinners' listeners.
        onItemSelectFirstColumn(columnList.getSelectedColumnIndex(0));
        onItemSelectSecondColumn(columnList.getSelectedColumnIndex(1));
    }

    /**
     * Empties both spinners without telling the callback.
     */
    public void clearColumnList() {
        firstColumnAdapter.clear();
        secondColumnAdapter.clear();
        firstColumnAdapter.notifyDataSetChanged();
        secondColumnAdapter.notifyDataSetChanged();
    }

    @OnItemSelected(R.id.layoutColumnSelect_spinner_firstColumn)
    protected void onItemSelectFirstColumn(int position) {
        // With no callback set, a selection is dropped and not reported later.
        if (callback != null) {
            callback.onFirstColumnChanged(firstColumnAdapter.getItem(position));
        }
    }

    @OnItemSelected(R.id.layoutColumnSelect_spinner_secondColumn)
    protected void onItemSelectSecondColumn(int position) {
        if (callback != null) {
            callback.onSecondColumnChanged(secondColumnAdapter.getItem(position));
        }
    }

    /**
     * Receives the FieldDefinition now chosen in each spinner, read from that spinner's own
     * adapter at the selected position.
     */
    public interface Callback {
        void onFirstColumnChanged(FieldDefinition fieldDefinition);
        void onSecondColumnChanged(FieldDefinition fieldDefinition);
    }

}
