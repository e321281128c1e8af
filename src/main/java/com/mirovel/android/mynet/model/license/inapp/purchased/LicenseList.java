/*
 * Keeps an ordered list of License records read from a JSON array, writes them back in the same
 * order, and looks records up by key.
 */
package com.mirovel.android.mynet.model.license.inapp.purchased;

import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LicenseList extends JasonableArrayStringify {

    /**
     * A single instance, created when the class loads, is shared by every user of EMPTY.
     */
    public static final LicenseList EMPTY = createEmpty();

    protected LicenseList() {
        list = new ArrayList<>();
    }

    public static LicenseList createEmpty() {
        return new LicenseList();
    }

    public static LicenseList createFromJSON(JSONArray jsonArray) throws JSONException {
        LicenseList licenseList = new LicenseList();
        licenseList.fromJSON(jsonArray);
        return licenseList;
    }

    //region JasonableArrayStringify
    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Appends each element in array order, and getJSONObject throws JSONException if an
        // element is not an object.
        for (int i = 0; i < jsonArray.length(); i++) {
            License license = License.createFromJSON(jsonArray.getJSONObject(i));
            list.add(license);
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (License license : list) {
            jsonArray.put(license.toJSON());
        }
        return jsonArray;
    }
    //endregion

    //region Interface
    public License getLicenseWithKey(String key) {
        // A linear scan that returns the first record whose key equals the argument, or null when
        // none does.
        for (License license : list) {
            if (license.getLicense().equals(key))
                return license;
        }
        return null;
    }
    //endregion

    private List<License> list;
}
