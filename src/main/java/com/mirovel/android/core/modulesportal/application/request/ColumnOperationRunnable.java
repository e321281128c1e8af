/*
 * Builds the column layout for one screen: a list of available columns and a position-to-column
 * map of selected ones, delivered to the callback as a ColumnList. Available columns are picked
 * from the definition list by this screen's keys, else by the parent's keys, else all definitions
 * are taken. The selection starts as every available column in order. Default keys (this screen's
 * or the parent's) are laid over it, and last come the user's saved choices for the screen name.
 * Instances come from Builder, and the callback, screen name and definition list can be set
 * afterwards, before run.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.UserSelectedColumn;
import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.collections.IndexedList;

import java.util.List;
import java.util.Map;

public class ColumnOperationRunnable implements Runnable {

    private UserProperty userProperty;
    private IndexedList<FieldDefinition> columnDefinitionList;
    private List<String> defaultSelectedKeys;
    private List<String> availableColumnKeys;
    private List<String> parentDefaultSelectedKeys;
    private List<String> parentAvailableColumnKeys;
    private String selectedColumnScreenName;
    /**
     * Builder does not set this. Without setCallback, run computes the layout but delivers
     * nothing.
     */
    private Callback callback;

    private ColumnOperationRunnable(Builder builder) {
        this.userProperty = builder.userProperty;
        this.columnDefinitionList = builder.columnDefinitionList;
        this.defaultSelectedKeys = builder.defaultSelectedKeys;
        this.availableColumnKeys = builder.availableColumnKeys;
        this.selectedColumnScreenName = builder.selectedColumnScreenName;
        this.parentDefaultSelectedKeys = builder.parentDefaultSelectedKeys;
        this.parentAvailableColumnKeys = builder.parentAvailableColumnKeys;
    }

    @Override
    public void run() {
        // available
        IndexedList<FieldDefinition> availableColumnList = new IndexedList<>(FieldDefinition.EMPTY);
        DefaultHashMap<Integer, FieldDefinition> selectedFieldMap = new DefaultHashMap<>(FieldDefinition.EMPTY);

        // A key missing from the definitions gives the EMPTY definition and is skipped. Parent
        // keys are used only when this screen's list is null or empty, not when all of its keys
        // miss.
        if (availableColumnKeys != null && availableColumnKeys.size() > 0) {
            for (int i = 0; i < availableColumnKeys.size(); i++) {
                FieldDefinition fieldDefinition = columnDefinitionList.get(availableColumnKeys.get(i));
                if (!FieldDefinition.isEmpty(fieldDefinition)) availableColumnList.add(fieldDefinition);
            }
        } else if (parentAvailableColumnKeys != null && parentAvailableColumnKeys.size() > 0) {
            for (int i = 0; i < parentAvailableColumnKeys.size(); i++) {
                FieldDefinition fieldDefinition = columnDefinitionList.get(parentAvailableColumnKeys.get(i));
                if (!FieldDefinition.isEmpty(fieldDefinition)) availableColumnList.add(fieldDefinition);
            }
        } else {
            // With no key lists, every definition is available, in the definition list's own
            // order.
            availableColumnList.addAll(columnDefinitionList.getList());
        }

        // Seeds the selection with each available column at its index, so positions not overridden
        // below still show a column. Example: available [A, B, C] gives {0:A, 1:B, 2:C}.
        for (int i = 0; i < availableColumnList.size(); i++) {
            selectedFieldMap.put(i, availableColumnList.get(i));
        }

        // selected
        if (defaultSelectedKeys != null && defaultSelectedKeys.size() > 0) {
            // Default keys overwrite positions from 0 upward and are looked up among the available
            // columns only. Example: seed {0:A, 1:B, 2:C} with defaults [C, X], where X is not
            // available, gives {0:C, 1:B, 2:C}.
            for (int i = 0; i < defaultSelectedKeys.size(); i++) {
                FieldDefinition fieldDefinition = availableColumnList.get(defaultSelectedKeys.get(i));
                if (!FieldDefinition.isEmpty(fieldDefinition)) selectedFieldMap.put(i, fieldDefinition);
            }
        } else if (parentDefaultSelectedKeys != null && parentDefaultSelectedKeys.size() > 0) {
            // Parent defaults apply only when this screen's defaults are null or empty.
            for (int i = 0; i < parentDefaultSelectedKeys.size(); i++) {
                FieldDefinition fieldDefinition = availableColumnList.get(parentDefaultSelectedKeys.get(i));
                if (!FieldDefinition.isEmpty(fieldDefinition)) selectedFieldMap.put(i, fieldDefinition);
            }
        }

        // Saved user choices map a position to a column key. They are applied last, so they win
        // over both the seed and the defaults.
        UserSelectedColumn selectedColumnMap = userProperty.getSelectedColumnMap().getByScreenName(selectedColumnScreenName);

        // Saved keys that are no longer available are ignored. Saved positions beyond the seeded
        // range add new entries to the map.
        if (!UserSelectedColumn.isEmpty(selectedColumnMap) && selectedColumnMap.size() > 0) {
            for (Map.Entry<Integer, String> entry : selectedColumnMap.getAsMap().entrySet()) {
                FieldDefinition fieldDefinition = availableColumnList.get(entry.getValue());
                if (!FieldDefinition.isEmpty(fieldDefinition)) {
                    selectedFieldMap.put(entry.getKey(), fieldDefinition);
                }
            }
        }
        // The callback runs on whichever thread called run.
        if (callback != null) callback.onComplete(ColumnList.create(availableColumnList, selectedFieldMap));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes effect on the next run, so one instance can serve another screen.
     */
    public void setScreenName(String selectedColumnScreenName) {
        this.selectedColumnScreenName = selectedColumnScreenName;
    }

    public void setColumnDefinitionList(IndexedList<FieldDefinition> columnDefinitionList) {
        this.columnDefinitionList = columnDefinitionList;
    }

    /**
     * The user property and definition list are required up front. The screen name can be given on
     * the builder or later through setScreenName.
     */
    public static Builder createBuilder(UserProperty userProperty, IndexedList<FieldDefinition> columnDefinitionList) {
        return new Builder(userProperty, columnDefinitionList);
    }

    public static class Builder {

        private UserProperty userProperty;
        private IndexedList<FieldDefinition> columnDefinitionList;
        private List<String> defaultSelectedKeys;
        private List<String> availableColumnKeys;
        private List<String> parentDefaultSelectedKeys;
        private List<String> parentAvailableColumnKeys;
        private String selectedColumnScreenName;

        private Builder(UserProperty userProperty, IndexedList<FieldDefinition> columnDefinitionList) {
            this.userProperty = userProperty;
            this.columnDefinitionList = columnDefinitionList;
        }

        public Builder screenName(String selectedColumnScreenName) {
            this.selectedColumnScreenName = selectedColumnScreenName;
            return this;
        }

        public ColumnOperationRunnable build() {
            return new ColumnOperationRunnable(this);
        }
    }

    /**
     * Receives the finished available list and the position-to-column selection.
     */
    public interface Callback {
        void onComplete(ColumnList columnList);
    }
}
