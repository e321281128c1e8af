/*
 * Holds the per-license results parsed from the purchase response's "licenses" array, turning each
 * element into a PurchaseResponseItem and back again in toJSON.
 */
package com.mirovel.android.mynet.model.license.inapp.purchase;

import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PurchaseResponseItemList extends JasonableArrayStringify {
    private List<PurchaseResponseItem> list;

    static {
        createEmpty();
    }

    protected PurchaseResponseItemList() {
        list = new ArrayList<>();
    }

    public static PurchaseResponseItemList createEmpty() {
        return new PurchaseResponseItemList();
    }

    public static PurchaseResponseItemList createFromJSON(JSONArray array) throws JSONException {
        PurchaseResponseItemList list = new PurchaseResponseItemList();
        list.fromJSON(array);
        return list;
    }

    @Override
    public void fromJSON(JSONArray array) throws JSONException {
        // Appends to the existing list without clearing it, so calling this twice duplicates
        // entries; an element that isn't an object throws, and items read before it stay in the
        // list.
        for (int i = 0; i < array.length(); i++) {
            PurchaseResponseItem item = PurchaseResponseItem.createFromJSON(array.getJSONObject(i));
            list.add(item);
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray array = new JSONArray();
        for (PurchaseResponseItem item : list) {
            array.put(item.toJSON());
        }

        return array;
    }

    /**
     * Returns the live internal list, so changes made by the caller alter this object.
     */
    public List<PurchaseResponseItem> getList() {
        return list;
    }
}
