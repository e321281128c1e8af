/*
 * Holds one per-license result from the purchase response: order id, product id, message and a
 * success flag. createFromJSON reads these leniently, and toJSON writes the same four keys back,
 * so an item survives a round trip through JSON.
 */
package com.mirovel.android.mynet.model.license.inapp.purchase;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseResponseItem extends JasonableObjectStringify {
    private String orderId;
    private String productId;
    private String message;
    private boolean isSuccess;

    protected PurchaseResponseItem() {
    }

    public static PurchaseResponseItem createFromJSON(JSONObject object) throws JSONException {
        PurchaseResponseItem purchasedLicenseItem = new PurchaseResponseItem();
        purchasedLicenseItem.fromJSON(object);
        return purchasedLicenseItem;
    }

    @Override
    public void fromJSON(JSONObject object) throws JSONException {
        // Absent keys become empty strings rather than null, so a partial server entry still
        // yields a usable item.
        orderId = object.optString("orderId", "");
        productId = object.optString("productId", "");
        message = object.optString("message", "");
        // An absent isSuccess reads as false, so an item counts as failed unless the server says
        // otherwise.
        isSuccess = object.optBoolean("isSuccess");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("orderId", orderId);
        object.put("productId", productId);
        object.put("message", message);
        object.put("isSuccess", isSuccess);
        return object;
    }

    public String getProductId() {
        return productId;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
