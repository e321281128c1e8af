package com.mirovel.android.core.modulesportal.symboldetail.model;

import com.mirovel.android.core.configuration.model.DetailDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One section of the symbol detail: a header (title, subtitle) and its rows. Built from an
 * element of the "d" array or from "belowgraph":
 * {"title": "...", "subtitle": "...", "type": "datalist"|"structlist", "data": {"las": "12,34", ...}}.
 * Only keys the DetailDefinition names become rows, ordered by their place in it. "type" picks
 * the warrant lists of the definition ("serialv" datalist or structlist); without it the plain
 * "details" list is used.
 */
public class SymbolDetailData {

    protected String title;
    protected String subTitle;
    protected List<SymbolDetailDataItem> itemList;

    protected SymbolDetailData() {
        title = "";
        subTitle = "";
        itemList = new ArrayList<>();
    }

    public static SymbolDetailData createFromJSON(JSONObject jsonObject, DetailDefinition detailDefinition) throws JSONException {
        SymbolDetailData symbolDetailData = new SymbolDetailData();
        symbolDetailData.updateFromJSON(jsonObject, detailDefinition);
        return symbolDetailData;
    }

    /**
     * Replaces title, subtitle and rows in place. A missing "data" object leaves the section
     * without rows, so hasValue is false.
     */
    public void updateFromJSON(JSONObject jsonObject, DetailDefinition detailDefinition) throws JSONException {
        title = jsonObject.optString("title", "");
        subTitle = jsonObject.optString("subtitle", "");
        String type = jsonObject.optString("type", "");

        List<SymbolDetailDataItem> newItemList = new ArrayList<>();
        JSONObject dataObject = jsonObject.optJSONObject("data");
        if (dataObject != null && detailDefinition != null) {
            Iterator<String> iterator = dataObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                DetailDefinition.PriorityReturnType nameAndPriority;
                if ("datalist".equals(type)) {
                    nameAndPriority = detailDefinition.getNameAndPriorityByKeyWarrantData(key);
                } else if ("structlist".equals(type)) {
                    nameAndPriority = detailDefinition.getNameAndPriorityByKeyWarrantStruct(key);
                } else {
                    nameAndPriority = detailDefinition.getNameAndPriorityByKey(key);
                }
                // Keys the definition does not name are not shown.
                if (nameAndPriority != null) {
                    newItemList.add(new SymbolDetailDataItem(key, nameAndPriority.getName(), dataObject.getString(key), nameAndPriority.getPriority()));
                }
            }
        }
        Collections.sort(newItemList, (item1, item2) -> Integer.compare(item1.priority, item2.priority));
        itemList = newItemList;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * True when the section has at least one row to show.
     */
    public boolean hasValue() {
        return itemList.size() > 0;
    }

    public boolean contains(String key) {
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).key.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Value of the row with this key, or "-" when the section has no such row.
     */
    public String getValue(String key) {
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).key.equals(key)) {
                return itemList.get(i).value;
            }
        }
        return "-";
    }

    public int size() {
        return itemList.size();
    }

    public SymbolDetailDataItem get(int index) {
        return itemList.get(index);
    }
}
