/*
 * Holds one owned item as the store reported it. The raw purchase JSON and its signature are
 * stored untouched, and the product id and purchase token are read out once in the constructor.
 * Malformed JSON makes the constructor throw JSONException, and absent fields read as empty
 * strings.
 */
package com.mirovel.android.mynet.model.license.inapp.googleplay.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned item: the purchase data the store signed, kept as given, and its signature.
 */
public class Purchase {
    /**
     * Returned by getOriginalJson exactly as passed in, without being rebuilt from the parsed
     * object.
     */
    private final String mOriginalJson;
    private final String mSignature;
    private final String mSku;
    private final String mToken;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mSku = o.optString("productId");
        // Reads "token" when present and falls back to "purchaseToken"; with neither key, the
        // result is "".
        mToken = o.optString("token", o.optString("purchaseToken"));
    }

    public String getSku() {
        return mSku;
    }

    public String getToken() {
        return mToken;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo: " + mOriginalJson;
    }
}
