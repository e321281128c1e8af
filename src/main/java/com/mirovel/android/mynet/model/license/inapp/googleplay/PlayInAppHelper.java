/*
 * Wraps IabHelper to run Google Play in-app billing and reports results to a
 * PlayInAppHelperCallback. Construction starts setup; on success the helper marks itself ready,
 * queries the inventory and then calls onSuccessSetup. requestInventory, buyLicense and
 * consumeItem each start an asynchronous IabHelper call whose listener notifies the callback, and
 * purchases and consumes are followed by a silent inventory refresh. Each successful query
 * replaces the shared inventory and purchase array, and failures go through showError.
 */
package com.mirovel.android.mynet.model.license.inapp.googleplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.mynet.model.license.inapp.googleplay.util.IabHelper;
import com.mirovel.android.mynet.model.license.inapp.googleplay.util.IabResult;
import com.mirovel.android.mynet.model.license.inapp.googleplay.util.Inventory;
import com.mirovel.android.mynet.model.license.inapp.googleplay.util.Purchase;
import com.mirovel.android.mynet.model.license.inapp.googleplay.util.SkuDetails;

import java.util.List;

import mynet.finans.mobile.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayInAppHelper extends BaseHelper {

    protected IabHelper iabHelper;
    /**
     * Null until setCallback is called. Every notification checks for null, so events raised
     * before it is set, including an early setup result, are only logged.
     */
    protected PlayInAppHelperCallback callback;
    /**
     * Null until the first successful inventory query. getSkuWithGoogleId and consumeItem read it
     * directly, so they need such a query first.
     */
    protected Inventory inventory;

    /**
     * Holds the original JSON of each owned purchase in the latest inventory. It starts empty and
     * is rebuilt, not appended to, on each query.
     */
    private JSONArray purchasedArray;
    /**
     * Set only when setup succeeds. It gates requestInventory, consumeItem and the
     * isSetupSuccessful check.
     */
    private boolean isSetupSuccessful;

    protected PlayInAppHelper(Context context) {
        iabHelper = new IabHelper(context, context.getString(R.string.play_app_key));
        iabHelper.enableDebugLogging(MirovelCore.appInfo().isDebug(), "PlayInAppHelper");
        // Setup runs asynchronously and finishes in onIabSetupFinishedListener, possibly before
        // the caller has set a callback.
        iabHelper.startSetup(onIabSetupFinishedListener);
        purchasedArray = new JSONArray();
    }

    public static PlayInAppHelper create() {
        return DaggerPlayInAppHelper_PlayInAppHelperComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .build()
                .get();
    }

    public void setCallback(PlayInAppHelperCallback callback) {
        this.callback = callback;
    }

    /**
     * Besides returning the flag, a false result raises the setup-failure error through showError,
     * so a caller that only checks readiness still triggers onError.
     */
    public boolean isSetupSuccessful() {
        if (!isSetupSuccessful) {
            showError(getLabelString("label_error_inapp_setup_fail"));
        }

        return isSetupSuccessful;
    }

    /**
     * Results arrive in queryInventoryFinishedListener, which stores them and calls
     * onCompleteInventory. Before setup succeeds, this only reports the setup error.
     */
    public void requestInventory(List<String> skuList) {
        if (isSetupSuccessful) {
            uiCall(() -> iabHelper.queryInventoryAsync(true, skuList,
                    queryInventoryFinishedListener));
        } else {
            showError(getLabelString("label_error_inapp_setup_fail"));
        }
    }

    public JSONArray getPurchasedJSON() {
        return purchasedArray;
    }

    public SkuDetails getSkuWithGoogleId(String googleId) {
        return inventory.getSkuDetails(googleId);
    }

    /**
     * The outcome arrives in onIabPurchaseFinishedListener; type is passed to IabHelper unchanged.
     */
    public void buyLicense(Activity activity, String googleId, int type) {
        iabHelper.launchPurchaseFlow(activity, googleId, type,
                onIabPurchaseFinishedListener);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return iabHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Consumes the purchase stored under id in the last inventory, with completion going to
     * onConsumeFinishedListener. Before setup succeeds it only logs the error and does not call
     * the callback.
     */
    public void consumeItem(String id) {
        if (!isSetupSuccessful || purchasedArray == null) {
            FLog.e(getLabelString("label_error_inapp_setup_fail"));
            return;
        }

        final Purchase purchase = inventory.getPurchase(id);

        uiCall(() -> iabHelper.consumeAsync(purchase, onConsumeFinishedListener));
    }

    /**
     * Replaces the stored inventory and rebuilds purchasedArray from scratch, so the array lists
     * only the purchases in this inventory, in the order getAllPurchases returns them.
     */
    private void setInventoryAndPurchases(Inventory inventory) {
        this.inventory = inventory;

        purchasedArray = new JSONArray();
        for (Purchase purchase : inventory.getAllPurchases()) {
            try {
                JSONObject dict = new JSONObject(purchase.getOriginalJson());
                purchasedArray.put(dict);
            } catch (JSONException error) {
                error.printStackTrace();

                FLog.d("PlayInAppHelper", "JSONException: " + error.getMessage());
            }
        }
    }

    /**
     * On failure this reports the inventory error and logs the result. The caller then returns, so
     * the previously stored inventory is kept.
     */
    private boolean isResultFailure(IabResult result) {
        if (result.isFailure()) {
            showError(getLabelString("label_error_inapp_inventory_fail"));
            FLog.d("PlayInAppHelper", "Failed to query inventory: " + result);
        }

        return result.isFailure();
    }

    /**
     * Always logs; the callback is told only when one is set.
     */
    private void showError(String message) {
        FLog.e("PlayInAppHelper", message);
        if (callback != null) {
            callback.onError(message);
        }
    }

    private String getLabelString(String key) {
        return MirovelCore.portal().getLabels().get(key);
    }

    /**
     * On failure the flag stays false and no inventory is queried. On success the helper becomes
     * ready before the first query starts.
     */
    private IabHelper.OnIabSetupFinishedListener onIabSetupFinishedListener =
            result -> {
                FLog.d("PlayInAppHelper", "Setup finished.");

                if (!result.isSuccess()) {
                    showError(getLabelString("label_error_inapp_setup_fail"));
                    FLog.d("PlayInAppHelper",
                            "Problem setting up in-app billing: " + result);
                    return;
                }

                if (iabHelper == null) return;

                isSetupSuccessful = true;
                uiCall(
                        () -> iabHelper.queryInventoryAsync(this.setupQueryInventoryFinishedListener));
            };

    private IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener =
            (result, inventory) -> {
                FLog.d("PlayInAppHelper", "queryInventoryFinishedListener - Query inventory finished.");

                if (iabHelper == null) return;

                if (isResultFailure(result)) return;

                FLog.d("PlayInAppHelper",
                        "queryInventoryFinishedListener - Query inventory was successful.");

                setInventoryAndPurchases(inventory);

                if (callback != null) {
                    callback.onCompleteInventory(inventory);
                }
            };

    /**
     * Serves the query made right after setup and calls onSuccessSetup, so that event waits for
     * the first inventory rather than for setup alone.
     */
    private IabHelper.QueryInventoryFinishedListener setupQueryInventoryFinishedListener =
            (result, inventory) -> {
                FLog.d("PlayInAppHelper", "setupQueryInventoryFinishedListener - Query inventory finished.");

                if (iabHelper == null) return;

                if (isResultFailure(result)) return;

                FLog.d("PlayInAppHelper",
                        "setupQueryInventoryFinishedListener - Query inventory was successful.");

                setInventoryAndPurchases(inventory);

                if (callback != null) {
                    callback.onSuccessSetup();
                }
            };

    /**
     * Serves the refreshes after a purchase or consume, storing the result without notifying the
     * callback.
     */
    private IabHelper.QueryInventoryFinishedListener refreshQueryInventoryFinishedListener =
            (result, inventory) -> {
                FLog.d("PlayInAppHelper",
                        "refreshQueryInventoryFinishedListener - Query inventory finished.");

                if (iabHelper == null) return;

                if (isResultFailure(result)) return;

                FLog.d("PlayInAppHelper",
                        "refreshQueryInventoryFinishedListener - Query inventory was successful.");

                setInventoryAndPurchases(inventory);
            };

    private IabHelper.OnIabPurchaseFinishedListener onIabPurchaseFinishedListener =
            (result, purchase) -> {
                FLog.d("PlayInAppHelper",
                        "Purchase finished: " + result + ", purchase: " + purchase);
                if (result.isFailure()) {
                    showError(getLabelString("label_error_inapp_purchase_fail"));
                    FLog.d("PlayInAppHelper", "e: " + result);
                    return;
                }

                try {
                    FLog.e("PlayInAppHelper", "Purchase Sku : " + purchase.getSku());

                    // The callback receives a one-element array holding this purchase's original
                    // JSON, the same shape as the entries of getPurchasedJSON.
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject(purchase.getOriginalJson());

                    array.put(object);

                    if (callback != null) {
                        callback.onCompletePurchase(array);
                    }

                    FLog.d("PlayInAppHelper", "Purchase successful.");

                    // The refresh starts only after the callback returns, so purchasedArray does
                    // not yet include the new purchase while onCompletePurchase runs.
                    uiCall(() -> iabHelper.queryInventoryAsync(
                            refreshQueryInventoryFinishedListener));
                } catch (JSONException error) {
                    // If the purchase JSON cannot be parsed, the purchase-error label is reported,
                    // and neither the callback nor the refresh runs.
                    showError(getLabelString("label_error_inapp_purchase_error"));
                    error.printStackTrace();
                }
            };

    private IabHelper.OnConsumeMultiFinishedListener onConsumeMultiFinishedListener =
            (purchases, results) -> {
                FLog.d("PlayInAppHelper", "Purchase finished: " + results + ", purchases: " + purchases);

                if (callback != null) {
                    callback.onCompleteConsume();
                }

                uiCall(() -> iabHelper.queryInventoryAsync(refreshQueryInventoryFinishedListener));
            };

    private IabHelper.OnConsumeFinishedListener onConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {

                @Override
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    FLog.d("PlayInAppHelper", "Purchase finished: " + result + ", purchase: " + purchase);

                    if (callback != null) {
                        callback.onCompleteConsume();
                    }

                    uiCall(() -> iabHelper.queryInventoryAsync(refreshQueryInventoryFinishedListener));
                }
            };

    /**
     * Component for this helper
     */
    public interface PlayInAppHelperComponent {

        PlayInAppHelper get();
    }
}
