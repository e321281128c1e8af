/*
 * Wraps the store's in-app billing service for one app. startSetup binds the service into
 * mService, and every later query, purchase and consume calls through it, so setup has to run
 * first. Inventory queries and consumes run on a background thread and post their IabResult back
 * through the UI handler. The purchase flow instead starts the store's activity and ends in
 * handleActivityResult, which needs the request code and listener that launchPurchaseFlow saved.
 * Each purchase the store reports goes through verifyPurchase before it is added to an Inventory
 * or handed to a listener, and each failure becomes an IabResult code.
 */
package com.mirovel.android.mynet.model.license.inapp.googleplay.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.thread.ThreadUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Talks to the store's billing service (API version 3, in-app items): setup, inventory, purchase
 * flow and consume. Every purchase the store reports must carry a valid signature for the app's
 * public key; a purchase that fails verification is never reported as owned or bought.
 * Listeners are called on the main thread.
 */
public class IabHelper {

    /**
     * The store's success code. It is package-private so IabResult.isSuccess can compare against
     * it.
     */
    static final int BILLING_RESPONSE_RESULT_OK = 0;

    // Codes of IabHelper's own errors
    private static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    /**
     * Each of these is negative, so an IabResult can tell them apart from success (0) and from
     * codes passed on from the store.
     */
    private static final int IABHELPER_BAD_RESPONSE = -1002;
    private static final int IABHELPER_VERIFICATION_FAILED = -1003;
    private static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    private static final int IABHELPER_USER_CANCELLED = -1005;
    private static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    private static final int IABHELPER_MISSING_TOKEN = -1007;

    /**
     * Sent as the API version argument of every service call in this class.
     */
    private static final int API_VERSION = 3;
    /**
     * The only item type passed to the service, so setup, queries, buys and consumes all cover
     * in-app items alone.
     */
    private static final String ITEM_TYPE_INAPP = "inapp";

    // Keys of the store's answers
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    private static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    /**
     * Key under which getPurchases returns a token when more owned items remain; queryPurchases
     * keeps calling until this comes back empty.
     */
    private static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
    /**
     * Key of the request bundle from which getSkuDetails reads the SKUs to look up.
     */
    private static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    private final Context mContext;
    private final String mSignatureBase64;
    /**
     * Set by startSetup; each other method calls through it, so none of them may run before setup.
     */
    private InAppBillingService.BillingService mService;

    private boolean mDebugLog;
    private String mDebugTag = "IabHelper";

    /**
     * The request code and listener of the purchase flow in progress. handleActivityResult matches
     * on both and clears the listener, so each flow's result is handled once.
     */
    private int mRequestCode;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    /**
     * @param base64PublicKey the app's public key (base64 X.509) that purchase signatures are
     *                        checked against.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        // Only the application context is kept, so the helper holds no reference to an activity.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable, String tag) {
        mDebugLog = enable;
        mDebugTag = tag;
    }

    /**
     * Binds the billing service and checks that it supports in-app items. The listener is called
     * later on the main thread, as for a service connection.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        logDebug("Starting in-app billing setup.");
        // The service is bound first; the support check is posted to the UI thread and runs after
        // this method returns.
        mService = InAppBillingService.bind(mContext);
        ThreadUtils.getUiHandler().post(() -> {
            IabResult result;
            try {
                // A response other than OK still produces a result and reaches the listener, but
                // its isFailure is true.
                int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
                result = response == BILLING_RESPONSE_RESULT_OK
                        ? new IabResult(response, "Setup successful.")
                        : new IabResult(response, "Error checking for billing v3 support.");
            } catch (RemoteException e) {
                result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
            }
            logDebug("Setup finished: " + result);
            listener.onIabSetupFinished(result);
        });
    }

    /**
     * Queries owned purchases and the SKU details of the owned items.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        // No extra SKUs are passed, so details are fetched only for items already owned.
        queryInventoryAsync(true, null, listener);
    }

    /**
     * Queries owned purchases and, if querySkuDetails, the SKU details of the owned items and of
     * moreSkus, on a background thread.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
                                    final QueryInventoryFinishedListener listener) {
        // The query runs off the main thread. On failure the IabException's result is posted with
        // a null inventory; on success the OK result is posted with the filled one.
        ThreadUtils.backgroundCall(() -> {
            IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
            Inventory inventory = null;
            try {
                inventory = queryInventory(querySkuDetails, moreSkus);
            } catch (IabException e) {
                result = e.getResult();
            }
            // Copied into final locals so the posted lambda can capture them.
            final IabResult finalResult = result;
            final Inventory finalInventory = inventory;
            ThreadUtils.getUiHandler().post(() -> listener.onQueryInventoryFinished(finalResult, finalInventory));
        });
    }

    private Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        try {
            Inventory inventory = new Inventory();
            // Owned purchases are loaded first because querySkuDetails builds its SKU list from
            // them.
            int response = queryPurchases(inventory);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(response, "Error refreshing inventory (querying owned items).");
            }
            if (querySkuDetails) {
                response = querySkuDetails(inventory, moreSkus);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(response, "Error refreshing inventory (querying prices of items).");
                }
            }
            return inventory;
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    /**
     * Adds the owned items whose signature verifies. Any item that fails verification makes the
     * whole query fail with IABHELPER_VERIFICATION_FAILED.
     */
    private int queryPurchases(Inventory inventory) throws RemoteException, JSONException {
        // A failed item does not stop the loop: verified items are still added to the inventory,
        // and the flag makes the whole query fail at the end.
        boolean verificationFailed = false;
        String continuationToken = null;
        // Each pass fetches one page, the first with a null token. If the first page returns token
        // "t", the second call sends "t"; an empty or missing token ends the loop.
        do {
            Bundle ownedItems = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, continuationToken);
            int response = getResponseCode(ownedItems);
            if (response != BILLING_RESPONSE_RESULT_OK) return response;

            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // The two lists are read by index, so the data at position i is checked against the
            // signature at position i.
            if (purchaseDataList == null || signatureList == null) return IABHELPER_BAD_RESPONSE;

            for (int i = 0; i < purchaseDataList.size(); i++) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                if (verifyPurchase(purchaseData, signature)) {
                    inventory.addPurchase(new Purchase(purchaseData, signature));
                } else {
                    logDebug("Purchase signature verification FAILED: " + purchaseData);
                    verificationFailed = true;
                }
            }
            continuationToken = ownedItems.getString(INAPP_CONTINUATION_TOKEN);
        } while (!TextUtils.isEmpty(continuationToken));

        return verificationFailed ? IABHELPER_VERIFICATION_FAILED : BILLING_RESPONSE_RESULT_OK;
    }

    private int querySkuDetails(Inventory inventory, List<String> moreSkus) throws RemoteException, JSONException {
        // SKUs of owned items come first, then those of moreSkus not already in the list; for
        // example, owned [a] and moreSkus [a, b] give [a, b].
        ArrayList<String> skuList = new ArrayList<>();
        for (Purchase purchase : inventory.getAllPurchases()) {
            skuList.add(purchase.getSku());
        }
        if (moreSkus != null) {
            for (String sku : moreSkus) {
                if (!skuList.contains(sku)) skuList.add(sku);
            }
        }
        // With nothing to ask for, the service is not called and the query counts as successful.
        if (skuList.isEmpty()) return BILLING_RESPONSE_RESULT_OK;

        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, skuList);
        Bundle skuDetails = mService.getSkuDetails(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, querySkus);
        int response = getResponseCode(skuDetails);
        if (response != BILLING_RESPONSE_RESULT_OK) return response;

        ArrayList<String> detailsList = skuDetails.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST);
        if (detailsList == null) return IABHELPER_BAD_RESPONSE;
        // Each returned entry is added to the inventory keyed by its SKU, so a repeated SKU keeps
        // only its last details.
        for (String details : detailsList) {
            inventory.addSkuDetails(new SkuDetails(details));
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Asks the store for a buy intent for the in-app item and starts it for requestCode. The result
     * comes back through handleActivityResult; a refused buy intent is reported at once.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        logDebug("Constructing buy intent for " + sku);
        try {
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, "");
            int response = getResponseCode(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                // Returns before the request code and listener are saved, so no later activity
                // result is matched to this call; the listener runs on the calling thread.
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // Saved before the intent is started, so the result can be matched when
            // handleActivityResult is called.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // Cleared so handleActivityResult ignores a later result for this request code.
            mPurchaseListener = null;
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            // The remote call fails before anything is saved, so no flow is left pending.
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
        }
    }

    /**
     * Handles the result of the purchase flow started by launchPurchaseFlow. Returns false for any
     * other request.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with another request code, or one arriving when no flow is pending, is left to
        // the caller.
        if (requestCode != mRequestCode || mPurchaseListener == null) return false;

        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before the listener runs, so a repeated result for the same code returns false.
        mPurchaseListener = null;

        IabResult result;
        Purchase purchase = null;
        // Checked first, since without data there is no response code or purchase to read.
        if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
        } else if (resultCode == Activity.RESULT_OK) {
            // An OK activity result can still carry a store error in its extras; a missing
            // RESPONSE_CODE counts as OK.
            int responseCode = getResponseCode(data.getExtras());
            String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
            String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
            if (responseCode != BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(responseCode, "Problem purchasing item.");
            } else if (!verifyPurchase(purchaseData, dataSignature)) {
                result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
            } else {
                try {
                    purchase = new Purchase(purchaseData, dataSignature);
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel with data present is reported as its own code, apart from a store error.
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        } else {
            result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
        }

        logDebug("Purchase result: " + result);
        listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    /**
     * Consumes an owned item on a background thread, so it can be bought again.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        ThreadUtils.backgroundCall(() -> {
            IabResult result;
            try {
                consume(purchase);
                // The message names the SKU so the listener can tell which consume succeeded.
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
            } catch (IabException e) {
                result = e.getResult();
            }
            final IabResult finalResult = result;
            ThreadUtils.getUiHandler().post(() -> listener.onConsumeFinished(purchase, finalResult));
        });
    }

    private void consume(Purchase purchase) throws IabException {
        String token = purchase.getToken();
        // Without a token the service is never called.
        if (TextUtils.isEmpty(token)) {
            throw new IabException(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + purchase.getSku());
        }
        try {
            int response = mService.consumePurchase(API_VERSION, mContext.getPackageName(), token);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(response, "Error consuming sku " + purchase.getSku());
            }
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. " + purchase, e);
        }
    }

    /**
     * Checks the store's SHA1withRSA signature of signedData against the app's public key. An
     * empty, malformed or placeholder key, or a missing signature, fails.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        // Any empty input fails before the key is parsed.
        if (TextUtils.isEmpty(mSignatureBase64) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The key is decoded and parsed on each call; bad base64 or a bad key spec throws and
            // ends in false.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            // The signature is base64 as well; the signed bytes are the UTF-8 encoding of the
            // purchase data exactly as the store sent it.
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            logDebug("Signature verification failed: " + e);
            return false;
        }
    }

    /**
     * The store leaves RESPONSE_CODE out when the answer is OK.
     */
    private int getResponseCode(Bundle bundle) {
        // A null bundle is treated like a missing code, that is, as OK.
        Object o = bundle != null ? bundle.get(RESPONSE_CODE) : null;
        if (o == null) return BILLING_RESPONSE_RESULT_OK;
        // An Integer or Long code is narrowed to int; a non-number value, such as a string, gives
        // IABHELPER_BAD_RESPONSE.
        if (o instanceof Number) return ((Number) o).intValue();
        return IABHELPER_BAD_RESPONSE;
    }

    private void logDebug(String msg) {
        // Logs only after enableDebugLogging has turned it on.
        if (mDebugLog) FLog.d(mDebugTag, msg);
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        /**
         * inv is null when result is a failure.
         */
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        /**
         * info is non-null only when result is a success.
         */
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        /**
         * From consumeAsync this runs on the UI thread with the same purchase that was passed in.
         */
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }
}
