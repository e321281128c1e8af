/*
 * Holds the portfolio column configuration: default columns, available columns and column field
 * definitions, read from and written to a JSON object. Through Stringify it is stored as a
 * JSON_OBJECT string, with readFromStringify and writeToStringify delegating to fromJSON and
 * toJSON. updateFromParent fills empty column lists from a parent definition and always takes the
 * parent's column definitions.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.storage.Stringify;
import com.mirovel.android.core.utilities.storage.StringifyData;
import com.mirovel.android.core.utilities.storage.StringifyType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortfolioDefinition implements Stringify, JasonableObject {

    private List<String> defaultColumnList = new ArrayList<>();
    private List<String> avaiableColumnList = new ArrayList<>();
    private IndexedList<FieldDefinition> columnDefinitionList;

    /**
     * Protected, so subclasses can build instances; the column definition list starts empty rather
     * than null.
     */
    protected PortfolioDefinition() {
        columnDefinitionList = new IndexedList<>(FieldDefinition.EMPTY);
    }


    public static PortfolioDefinition createFromJSON(JSONObject json) throws JSONException {
        PortfolioDefinition portfolioDefinition = new PortfolioDefinition();
        portfolioDefinition.fromJSON(json);
        return portfolioDefinition;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {

        // Each field is reset before its key is read, so a second fromJSON replaces content, and
        // missing keys give empty lists.
        defaultColumnList = new ArrayList<>();
        if (json.has("defaults")) {
            JSONArray jsonArray = json.getJSONArray("defaults");
            for (int i = 0; i < jsonArray.length(); i++) {
                defaultColumnList.add(jsonArray.getString(i));
            }
        }

        avaiableColumnList = new ArrayList<>();
        if (json.has("columns")) {
            JSONArray jsonArray = json.getJSONArray("columns");
            for (int i = 0; i < jsonArray.length(); i++) {
                avaiableColumnList.add(jsonArray.getString(i));
            }
        }

        columnDefinitionList = new IndexedList<>(FieldDefinition.EMPTY);
        if (json.has("columndefinitions")) {
            JSONArray jsonArray = json.getJSONArray("columndefinitions");
            for (int i = 0; i < jsonArray.length(); i++) {
                columnDefinitionList.add(FieldDefinition.createFromJSON(jsonArray.getJSONObject(i)));
            }
        }
    }

    /**
     * Empty lists are filled by appending the parent's entries into this object's own list, and a
     * list with entries is kept. Column definitions are always cleared and refilled from the
     * parent, dropping this definition's own. For example, own defaults ["x"] with parent ["y"]
     * stay ["x"], while empty own columns take the parent's columns.
     */
    public void updateFromParent(PortfolioDefinition parentPortfolioDefinition) {
        if (defaultColumnList == null || defaultColumnList.size() == 0) {
            defaultColumnList.addAll(parentPortfolioDefinition.getDefaultColumnList());
        }
        if (avaiableColumnList == null || avaiableColumnList.size() == 0) {
            avaiableColumnList.addAll(parentPortfolioDefinition.getAvaiableColumnList());
        }
        if (columnDefinitionList == null) {
            columnDefinitionList = new IndexedList<>(FieldDefinition.EMPTY);
        }
        columnDefinitionList.clear();
        columnDefinitionList.addAll(parentPortfolioDefinition.getColumnDefinitionList().getList());
    }

    public List<String> getAvaiableColumnList() {
        return avaiableColumnList;
    }

    public List<String> getDefaultColumnList() {
        return defaultColumnList;
    }

    public IndexedList<FieldDefinition> getColumnDefinitionList() {
        return columnDefinitionList;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        int i;
        JSONObject result = new JSONObject();

        JSONArray defaultColumnsArray = new JSONArray();
        JSONArray availableColumnsArray = new JSONArray();
        JSONArray columndefinitionsArray = new JSONArray();

        for (i = 0; i < defaultColumnList.size(); i++) {
            defaultColumnsArray.put(defaultColumnList.get(i));
        }
        for (i = 0; i < avaiableColumnList.size(); i++) {
            availableColumnsArray.put(avaiableColumnList.get(i));
        }
        result.put("defaults", defaultColumnsArray);
        result.put("columns", availableColumnsArray);
        // "columndefinitions" is written only when there are entries; fromJSON treats the missing
        // key as an empty list, so a round trip gives the same content.
        if (columnDefinitionList.size() > 0) {
            for (i = 0; i < columnDefinitionList.size(); i++) {
                columndefinitionsArray.put(columnDefinitionList.get(i).toJSON());
            }
            result.put("columndefinitions", columndefinitionsArray);
        }


        return result;
    }

    @Override
    public void readFromStringify(StringifyData stringifyData) throws Exception {
        // The stored string must parse as a JSON object, or the JSONObject constructor throws.
        fromJSON(new JSONObject(stringifyData.getData()));
    }

    @Override
    public StringifyData writeToStringify() throws Exception {
        // Stores toJSON's output as text tagged JSON_OBJECT, the form readFromStringify parses
        // back.
        return StringifyData.create(StringifyType.JSON_OBJECT, 0, toJSON().toString());
    }

}
