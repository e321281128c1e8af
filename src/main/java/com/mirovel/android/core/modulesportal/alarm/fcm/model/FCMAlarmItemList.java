/*
 * Holds the FCMAlarmItem list parsed from a server JSON array and writes it back as an array.
 * createFromJSON parses every element and then resolves each item's symbol against the given
 * SymbolProperty, so display codes are set once creation returns.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Uzak sunucudan gelen cevabı karşılamak için kullanılan response modelidir.
 */
public class FCMAlarmItemList extends JasonableArrayStringify {
    protected List<FCMAlarmItem> fcmAlarmItemList;

    protected FCMAlarmItemList() {
        fcmAlarmItemList = new ArrayList<>();
    }

    public static FCMAlarmItemList createEmpty() {
        return new FCMAlarmItemList();
    }

    public static FCMAlarmItemList createFromJSON(JSONArray jsonArray, SymbolProperty symbolProperty) throws JSONException {
        FCMAlarmItemList fcmAlarmItemList = createEmpty();
        fcmAlarmItemList.fromJSON(jsonArray);
        fcmAlarmItemList.updateFromSymbol(symbolProperty);
        return fcmAlarmItemList;
    }

    private void updateFromSymbol(SymbolProperty symbolProperty) {
        if (fcmAlarmItemList != null)
            for (FCMAlarmItem fcmAlarmItem : fcmAlarmItemList) {
                fcmAlarmItem.updateSymbol(symbolProperty);
            }
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Clearing first makes a repeated call replace the items instead of appending to them; an
        // element that is not a JSON object makes getJSONObject throw, and the items parsed before
        // it stay in the list.
        fcmAlarmItemList.clear();

        for (int i = 0; i < jsonArray.length(); i++) {
            fcmAlarmItemList.add(FCMAlarmItem.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {

        JSONArray jsonArray = new JSONArray();

        for (FCMAlarmItem fcmAlarmItem : fcmAlarmItemList) {
            jsonArray.put(fcmAlarmItem.toJSON());
        }

        return jsonArray;
    }

    /**
     * Returns the backing list itself, so changes made by the caller show up in later toJSON
     * output.
     */
    public List<FCMAlarmItem> getList() {
        return fcmAlarmItemList;
    }
}
