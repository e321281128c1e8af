/*
 * Pairs the full list of column definitions with a map from screen id to that screen's chosen
 * column, and converts a screen's choice into its position in the list.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.collections.IndexedList;

import java.util.List;

public class ColumnList {

    private IndexedList<FieldDefinition> columnList;
    private DefaultHashMap<Integer, FieldDefinition> selectedColumnList;

    private ColumnList(IndexedList<FieldDefinition> columnList, DefaultHashMap<Integer, FieldDefinition> selectedColumnList) {
        this.columnList = columnList;
        this.selectedColumnList = selectedColumnList;
    }

    /**
     * Stores both collections by reference, so later changes to them show through this object.
     */
    public static ColumnList create(IndexedList<FieldDefinition> columnList, DefaultHashMap<Integer, FieldDefinition> selectedColumnList) {
        return new ColumnList(columnList, selectedColumnList);
    }

    public List<FieldDefinition> getColumnList() {
        return this.columnList.getList();
    }

    public FieldDefinition getSelectedColumn(int screenId) {
        return this.selectedColumnList.get(screenId);
    }

    /**
     * Scans the column list for the first definition equal to the screen's selection. With columns
     * A, B, C and B selected, it returns 1. A selection that FieldDefinition.isEmpty reports as
     * empty, or one not in the list, gives 0, the same as the first column.
     */
    public int getSelectedColumnIndex(int screenId) {
        FieldDefinition selected = this.selectedColumnList.get(screenId);
        int index = 0;
        if (!FieldDefinition.isEmpty(selected)) {
            for (int i = 0; i < this.columnList.size(); i++) {
                FieldDefinition fieldDefinition = this.columnList.get(i);
                if (fieldDefinition.equals(selected)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public String toString() {
        return "ColumnList{" +
                "columnList=" + columnList +
                ", selectedColumnList=" + selectedColumnList +
                '}';
    }
}
