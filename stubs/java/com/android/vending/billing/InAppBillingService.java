// Stand-in for the Google Play Store's in-app billing service (no Play Store here): it answers unpaid,
// pricing its products from its catalogue (catalogue.json beside this file).
package com.android.vending.billing;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing is supported, nothing is owned, SKU details are those of the requested ids that the
 * catalogue holds (its type, title, price and description), every purchase ends with USER_CANCELED
 * and every consume with ITEM_NOT_OWNED.
 */
public final class InAppBillingService {

    /**
     * The calls of the store's billing service (API version 3). Answers use its Bundle keys:
     * RESPONSE_CODE, DETAILS_LIST, BUY_INTENT, INAPP_PURCHASE_ITEM_LIST, INAPP_PURCHASE_DATA_LIST,
     * INAPP_DATA_SIGNATURE_LIST, INAPP_CONTINUATION_TOKEN.
     */
    public interface BillingService {
        int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

        /** skusBundle holds the ids under ITEM_ID_LIST. */
        Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

        Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

        Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

        int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
    }

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final BillingService UNPAID = new BillingService() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return RESULT_OK;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            JSONObject catalogue = catalogue();
            ArrayList<String> details = new ArrayList<>();
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                JSONObject item = catalogue.optJSONObject(sku);
                if (item == null) continue;
                try {
                    details.add(item.put("productId", sku).toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            Bundle bundle = response(RESULT_OK);
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return response(RESULT_USER_CANCELED);
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = response(RESULT_OK);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
            return bundle;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return RESULT_ITEM_NOT_OWNED;
        }
    };

    private static BillingService service = UNPAID;

    private InAppBillingService() {
    }

    /**
     * Binds the billing service for the given context.
     */
    public static BillingService bind(Context context) {
        return service;
    }

    /** The products the store sells, by id, read afresh from catalogue.json. */
    private static JSONObject catalogue() {
        try (InputStream in = InAppBillingService.class.getResourceAsStream("catalogue.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bundle response(int responseCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", responseCode);
        return bundle;
    }
}
