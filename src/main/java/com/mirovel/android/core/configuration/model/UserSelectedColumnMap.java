/*
 * Keeps one UserSelectedColumn per screen name and serializes them as a JSON object keyed by
 * screen name, each value in UserSelectedColumn's own JSON form.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSelectedColumnMap extends JasonableObjectStringify {

    private Map<String, UserSelectedColumn> userSelectedColumnMap = new DefaultHashMap<>(UserSelectedColumn.EMPTY);

    private UserSelectedColumnMap() {
    }

    public static UserSelectedColumnMap createEmpty() {
        return new UserSelectedColumnMap();
    }

    /**
     * Get-or-create: a missing or empty entry is replaced by a new one stored under screenName, so
     * the caller's edits persist in toJSON. With an empty screenName the new entry is itself
     * empty, and each call replaces it.
     */
    public UserSelectedColumn getByScreenName(String screenName) {
        UserSelectedColumn userSelectedColumn = userSelectedColumnMap.get(screenName);
        if (UserSelectedColumn.isEmpty(userSelectedColumn)) {
            userSelectedColumn = UserSelectedColumn.create(screenName);
            userSelectedColumnMap.put(screenName, userSelectedColumn);
        }
        return userSelectedColumn;
    }

    public void remove(String screenName) {
        userSelectedColumnMap.remove(screenName);
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            userSelectedColumnMap.put(key, UserSelectedColumn.createFromJSON(jsonObject.getJSONObject(key)));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, UserSelectedColumn> entry : userSelectedColumnMap.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue().toJSON());
        }
        return jsonObject;
    }
}
