/*
 * Ordered list of in-app products that loads from and writes to a JSON array. Loading appends to
 * the existing contents and drops entries without a store id, and getProductIdList returns those
 * store ids in list order for the inventory query.
 */
package com.mirovel.android.mynet.model.license.inapp;

import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class InAppProductList extends JasonableArrayStringify {

    /**
     * Shared empty instance; updateList or fromJSON on it would change it for every holder.
     */
    public static final InAppProductList EMPTY = InAppProductList.createEmpty();
    private List<InAppProduct> list;

    protected InAppProductList() {
        list = new ArrayList<>();
    }

    public static InAppProductList createEmpty() {
        return new InAppProductList();
    }

    public static InAppProductList createFromJSON(JSONArray array) throws JSONException {
        InAppProductList result = new InAppProductList();
        result.fromJSON(array);
        return result;
    }

    //region JSON Methods
    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {

        // Appends rather than replaces, and skips entries whose "googleId" is missing or empty:
        // three entries with one lacking it yield two products.
        for (int i = 0; i < jsonArray.length(); i++) {
            InAppProduct inAppProduct = InAppProduct.createFromJSON(jsonArray.getJSONObject(i));
            if (!inAppProduct.getGoogleId().isEmpty())
                list.add(inAppProduct);
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray array = new JSONArray();

        for (InAppProduct inAppProduct : list) {
            array.put(inAppProduct.toJSON());
        }

        return array;
    }
    //endregion

    //region Methods
    public List<InAppProduct> getList() {
        // Returns the live list, so changes to its products are seen by every holder of this
        // object.
        return list;
    }

    public List<String> getProductIdList() {
        List<String> productIdList = new ArrayList<>();

        for (InAppProduct inAppProduct : list) {
            productIdList.add(inAppProduct.getGoogleId());
        }

        return productIdList;
    }

    /**
     * Replaces the contents in place; the instance itself stays the same.
     */
    public void updateList(List<InAppProduct> productList) {
        list.clear();
        list.addAll(productList);
    }
    //endregion
}
