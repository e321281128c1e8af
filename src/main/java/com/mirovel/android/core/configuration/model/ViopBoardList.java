/*
 * Reads a flat JSON object of board key to display name into ViopBoard objects and writes them
 * back in the same shape.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViopBoardList extends JasonableObjectStringify {

    private List<ViopBoard> viopBoardList = new ArrayList<>();

    protected ViopBoardList() {
    }

    public static ViopBoardList createFromJSON(JSONObject jsonObject) throws JSONException {
        ViopBoardList viopBoardList = new ViopBoardList();
        viopBoardList.fromJSON(jsonObject);
        return viopBoardList;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String displayName = jsonObject.getString(key);
            viopBoardList.add(ViopBoard.create(key, displayName));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < viopBoardList.size(); i++) {
            jsonObject.put(viopBoardList.get(i).getKey(), viopBoardList.get(i).getDisplayName());
        }
        return jsonObject;
    }
}
