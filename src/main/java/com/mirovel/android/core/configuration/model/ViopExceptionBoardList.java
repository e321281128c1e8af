/*
 * Holds an ordered list of board strings read from and written back to a JSON array, stored
 * through JasonableArrayStringify.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ViopExceptionBoardList extends JasonableArrayStringify {

    private List<String> viopExceptionBoardList = new ArrayList<>();

    protected ViopExceptionBoardList() {
    }

    public static ViopExceptionBoardList createFromJSONArray(JSONArray jsonArray) throws JSONException {
        ViopExceptionBoardList viopExceptionBoardList = new ViopExceptionBoardList();
        viopExceptionBoardList.fromJSON(jsonArray);
        return viopExceptionBoardList;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        viopExceptionBoardList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            viopExceptionBoardList.add(jsonArray.getString(i));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < viopExceptionBoardList.size(); i++) {
            jsonArray.put(viopExceptionBoardList.get(i));
        }
        return jsonArray;
    }
}
