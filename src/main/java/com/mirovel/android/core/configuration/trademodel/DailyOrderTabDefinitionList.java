/*
 * Holds the daily-order tab definitions parsed from a JSON array and can merge a parent list into
 * them tab by tab through DailyOrderTabDefinition.updateFromParent; toJSON writes the tabs back in
 * their list order.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import org.json.JSONArray;
import org.json.JSONException;

public class DailyOrderTabDefinitionList extends JasonableArrayStringify {

    private IndexedList<DailyOrderTabDefinition> dailyOrderTabDefinitionList;

    private DailyOrderTabDefinitionList() {
    }

    public static DailyOrderTabDefinitionList createFromJSON(JSONArray json) throws JSONException {
        DailyOrderTabDefinitionList tabDefinitionList = new DailyOrderTabDefinitionList();
        tabDefinitionList.fromJSON(json);
        return tabDefinitionList;
    }

    @Override
    public void fromJSON(JSONArray json) throws JSONException {
        // Each array element must be a JSON object with an "id"; EMPTY is given as the list's
        // empty value.
        dailyOrderTabDefinitionList = new IndexedList<>(DailyOrderTabDefinition.EMPTY);
        for (int i = 0; i < json.length(); i++) {
            dailyOrderTabDefinitionList.add(DailyOrderTabDefinition.createFromJSON(json.getJSONObject(i)));
        }
    }

    /**
     * Only tabs already in this list are merged: each looks up the parent tab with the same id,
     * and one with no match is left unchanged, while parent tabs absent here are not added.
     */
    public void updateFromParent(DailyOrderTabDefinitionList parentDailyOrderTabDefinitionList) {
        for (int i = 0; i < dailyOrderTabDefinitionList.size(); i++) {
            DailyOrderTabDefinition tabDefinition = dailyOrderTabDefinitionList.get(i);
            DailyOrderTabDefinition parentTabDefinition = parentDailyOrderTabDefinitionList.getTab(tabDefinition.getId());
            // The lookup may yield null or the EMPTY sentinel, and both count as no match.
            if (parentTabDefinition == null || parentTabDefinition == DailyOrderTabDefinition.EMPTY) {
                continue;
            }
            tabDefinition.updateFromParent(parentTabDefinition);
        }
    }

    public DailyOrderTabDefinition getTab(String tabId) {
        return dailyOrderTabDefinitionList.get(tabId);
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < dailyOrderTabDefinitionList.size(); i++) {
            jsonArray.put(dailyOrderTabDefinitionList.get(i).toJSON());
        }
        return jsonArray;
    }
}
