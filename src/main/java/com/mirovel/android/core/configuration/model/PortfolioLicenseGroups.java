/*
 * Stores a list of license group id strings read from a JSON array, answers whether an id is among
 * them, and writes the list back as the same kind of array.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PortfolioLicenseGroups extends JasonableArrayStringify {
    /**
     * A plain ArrayList, so duplicate ids from the JSON are kept and contains does an equals-based
     * linear search.
     */
    private List<String> portfolioLicenseGroupIds = new ArrayList<>();

    private PortfolioLicenseGroups() {

    }

    public static PortfolioLicenseGroups createFromJSON(JSONArray jsonArray) throws JSONException {
        PortfolioLicenseGroups portfolioLicenseGroups = new PortfolioLicenseGroups();
        portfolioLicenseGroups.fromJSON(jsonArray);
        return portfolioLicenseGroups;
    }

    public boolean contains(String id) {
        return portfolioLicenseGroupIds.contains(id);
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Appends each element in order, so repeated calls add to the ids already held.
        for (int i = 0; i < jsonArray.length(); i++) {
            portfolioLicenseGroupIds.add(jsonArray.getString(i));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < portfolioLicenseGroupIds.size(); i++) {
            jsonArray.put(portfolioLicenseGroupIds.get(i));
        }
        return jsonArray;
    }
}
