/*
 * Records, for one screen name, which column key sits at each integer position. The mapping
 * round-trips through JSON as screenName plus a selectedColumns object whose keys are the
 * positions as decimal strings.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.json.JasonableObject;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSelectedColumn implements JasonableObject {

    /**
     * Shared empty instance; isEmpty recognizes it by identity.
     */
    public static final UserSelectedColumn EMPTY = createEmpty();

    private String screenName = "";
    private Map<Integer, String> selectedColumnMap = new DefaultHashMap<>("");

    private UserSelectedColumn() {
    }

    public static UserSelectedColumn createEmpty() {
        return new UserSelectedColumn();
    }

    public static UserSelectedColumn create(String screenName) {
        UserSelectedColumn userSelectedColumn = new UserSelectedColumn();
        userSelectedColumn.screenName = screenName;
        return userSelectedColumn;
    }

    public static UserSelectedColumn createFromJSON(JSONObject jsonObject) throws JSONException {
        UserSelectedColumn userSelectedColumn = new UserSelectedColumn();
        userSelectedColumn.fromJSON(jsonObject);
        return userSelectedColumn;
    }

    public String getScreenName() {
        return screenName;
    }

    /**
     * Setting a position that already has a key replaces it.
     */
    public void set(int index, String key) {
        selectedColumnMap.put(index, key);
    }

    /**
     * Returns the field itself, so changes made through it change this object.
     */
    public Map<Integer, String> getAsMap() {
        return selectedColumnMap;
    }

    public int size() {
        return selectedColumnMap.size();
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        screenName = jsonObject.getString("screenName");
        JSONObject jsonSelectedColumns = jsonObject.getJSONObject("selectedColumns");
        Iterator iterator = jsonSelectedColumns.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            selectedColumnMap.put(Integer.parseInt(key), jsonSelectedColumns.getString(key));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("screenName", screenName);
        JSONObject jsonSelectedColumns = new JSONObject();
        for (Map.Entry<Integer, String> entry : selectedColumnMap.entrySet()) {
            jsonSelectedColumns.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        jsonObject.put("selectedColumns", jsonSelectedColumns);
        return jsonObject;
    }

    /**
     * Empty means null, the EMPTY instance, or a null or zero-length screen name;
     * UserSelectedColumnMap uses this to decide when to create a fresh entry.
     */
    public static boolean isEmpty(UserSelectedColumn userSelectedColumn) {
        return userSelectedColumn == null || userSelectedColumn == EMPTY || userSelectedColumn.getScreenName() == null || userSelectedColumn.getScreenName().length() == 0;
    }
}
