/*
 * Parses one store listing entry into four strings read once at construction: product id, price,
 * title and description. Invalid JSON throws JSONException from the constructor, and nothing
 * changes afterward.
 */
package com.mirovel.android.mynet.model.license.inapp.googleplay.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's store listing, parsed from one entry of the store's DETAILS_LIST. Missing fields
 * read as "".
 */
public class SkuDetails {
    private final String mSku;
    private final String mPrice;
    private final String mTitle;
    private final String mDescription;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        JSONObject o = new JSONObject(jsonSkuDetails);
        mSku = o.optString("productId");
        // Kept as the string found in the JSON; nothing here parses it as a number or currency.
        mPrice = o.optString("price");
        mTitle = o.optString("title");
        mDescription = o.optString("description");
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }
}
