/*
 * Holds one daily-order tab's configuration parsed from a JSON object: an id, a display name, a
 * menu flag, four string lists (default columns, available columns, status codes, detail keys) and
 * a list of column field definitions. createFromJSON builds an instance through fromJSON, and
 * toJSON writes the same keys back, with the name stored under "desc", so its output can be parsed
 * again. updateFromParent fills gaps from a parent tab, and getIndex exposes the id that tab
 * lookups go by.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.utilities.collections.Indexable;
import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyOrderTabDefinition extends JasonableObjectStringify implements Indexable {

    /**
     * Empty value given to the IndexedList; it never passes through fromJSON, so its id, name and
     * lists stay null.
     */
    public static final DailyOrderTabDefinition EMPTY = new DailyOrderTabDefinition();
    private String id;
    private String name;
    private List<String> defaultColumnList;
    private List<String> availableColumnList;
    private List<String> detailKeyList;
    private List<String> statusCodeList;
    private boolean showMenu;

    private IndexedList<FieldDefinition> columnDefinitionList;

    private DailyOrderTabDefinition() {
    }

    public static DailyOrderTabDefinition createFromJSON(JSONObject json) throws JSONException {
        DailyOrderTabDefinition definition = new DailyOrderTabDefinition();
        definition.fromJSON(json);
        return definition;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {

        // Every list is recreated before reading, so calling fromJSON again replaces earlier
        // content instead of appending to it.
        defaultColumnList = new ArrayList<>();
        availableColumnList = new ArrayList<>();
        statusCodeList = new ArrayList<>();
        detailKeyList = new ArrayList<>();
        columnDefinitionList = new IndexedList<>(FieldDefinition.EMPTY);

        // getString makes "id" mandatory and throws JSONException when it is absent; "desc" falls
        // back to an empty string, which updateFromParent treats as missing.
        id = json.getString("id");
        name = json.optString("desc", "");
        // Without an explicit "showMenu" the flag defaults to true only when the id is the string
        // "2", so id "2" gives true and id "3" gives false.
        showMenu = json.optBoolean("showMenu", "2".equals(id));
        // Each array key is optional and a missing one leaves its list empty, but a present key
        // that is not an array makes getJSONArray throw.
        if (json.has("defaults")) {
            JSONArray jsonArray = json.getJSONArray("defaults");
            for (int i = 0; i < jsonArray.length(); i++) {
                defaultColumnList.add(jsonArray.getString(i));
            }
        }

        if (json.has("columns")) {
            JSONArray jsonArray = json.getJSONArray("columns");
            for (int i = 0; i < jsonArray.length(); i++) {
                availableColumnList.add(jsonArray.getString(i));
            }
        }

        if (json.has("statusCodes")) {
            JSONArray jsonArray = json.getJSONArray("statusCodes");
            for (int i = 0; i < jsonArray.length(); i++) {
                statusCodeList.add(jsonArray.getString(i));
            }
        }

        // Each entry must be a JSON object; it becomes a FieldDefinition and is added in array
        // order.
        if (json.has("columndefinitions")) {
            JSONArray jsonArray = json.getJSONArray("columndefinitions");
            for (int i = 0; i < jsonArray.length(); i++) {
                columnDefinitionList.add(FieldDefinition.createFromJSON(jsonArray.getJSONObject(i)));
            }
        }

        if (json.has("details")) {
            JSONArray jsonArray = json.getJSONArray("details");
            for (int i = 0; i < jsonArray.length(); i++) {
                detailKeyList.add(jsonArray.getString(i));
            }
        }
    }

    /**
     * Name and each string list are taken from the parent only when null or empty, while showMenu
     * and the column definitions are always replaced by the parent's. For example, a child with
     * defaults ["a"] and no columns keeps ["a"] and receives the parent's columns.
     */
    public void updateFromParent(DailyOrderTabDefinition parentDailyOrderTab) {

        if (name == null || name.length() == 0) {
            name = parentDailyOrderTab.getName();
        }
        showMenu = parentDailyOrderTab.isShowMenu();
        if (defaultColumnList == null || defaultColumnList.size() == 0) {
            // A new list is built and filled, so later changes to the parent's list object do not
            // reach this tab.
            defaultColumnList = new ArrayList<>();
            defaultColumnList.addAll(parentDailyOrderTab.getDefaultColumnList());
        }
        if (availableColumnList == null || availableColumnList.size() == 0) {
            availableColumnList = new ArrayList<>();
            availableColumnList.addAll(parentDailyOrderTab.getAvailableColumnList());
        }
        if (statusCodeList == null || statusCodeList.size() == 0) {
            statusCodeList = new ArrayList<>();
            statusCodeList.addAll(parentDailyOrderTab.getStatusCodeList());
        }
        if (detailKeyList == null || detailKeyList.size() == 0) {
            detailKeyList = new ArrayList<>();
            detailKeyList.addAll(parentDailyOrderTab.getDetailKeyList());
        }
        // The child's own column definitions are discarded and a new list receives the parent's
        // entries.
        columnDefinitionList = new IndexedList<>(FieldDefinition.EMPTY);
        columnDefinitionList.addAll(parentDailyOrderTab.getColumnDefinitionList().getList());

    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Getters return the live lists, so a caller that modifies them changes this definition.
     */
    public List<String> getStatusCodeList() {
        return statusCodeList;
    }

    public List<String> getDefaultColumnList() {
        return defaultColumnList;
    }

    public List<String> getAvailableColumnList() {
        return availableColumnList;
    }

    public List<String> getDetailKeyList() {
        return detailKeyList;
    }

    public IndexedList<FieldDefinition> getColumnDefinitionList() {
        return columnDefinitionList;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // Every array is written even when empty, so the object always carries all eight keys that
        // fromJSON reads back.
        int i;
        JSONObject result = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArray1 = new JSONArray();
        JSONArray jsonArray2 = new JSONArray();
        JSONArray jsonArray3 = new JSONArray();
        JSONArray jsonArray4 = new JSONArray();

        result.put("id", id);
        result.put("desc", name);
        result.put("showMenu", showMenu);

        for (i = 0; i < statusCodeList.size(); i++) {
            jsonArray.put(statusCodeList.get(i));
        }
        result.put("statusCodes", jsonArray);

        for (i = 0; i < defaultColumnList.size(); i++) {
            jsonArray1.put(defaultColumnList.get(i));
        }
        result.put("defaults", jsonArray1);
        for (i = 0; i < availableColumnList.size(); i++) {
            jsonArray2.put(availableColumnList.get(i));
        }
        result.put("columns", jsonArray2);

        for (i = 0; i < detailKeyList.size(); i++) {
            jsonArray3.put(detailKeyList.get(i));
        }
        result.put("details", jsonArray3);

        for (i = 0; i < columnDefinitionList.size(); i++) {
            jsonArray4.put(columnDefinitionList.get(i).toJSON());
        }
        result.put("columndefinitions", jsonArray4);
        return result;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    /**
     * The id serves as this tab's index; DailyOrderTabDefinitionList.getTab passes a tab id to its
     * IndexedList to find a tab.
     */
    @Override
    public String getIndex() {
        return id;
    }
}
