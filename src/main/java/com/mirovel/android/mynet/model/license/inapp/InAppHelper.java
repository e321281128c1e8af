/*
 * Coordinates in-app license sales: it loads the user's licenses, then the product catalogue from
 * the server, then store details for those products, and reports the merged result to one
 * InAppHelperCallback. The constructor hands each of its four collaborators (license, product and
 * purchase requests, and the Play helper) one of the private callback objects, and those callbacks
 * drive the chain. License success starts the product request, product success starts the
 * inventory query, and a finished store purchase or restore is sent to the server as a purchase
 * request whose per-item results become a message. The license, product and product-id lists are
 * shared along the chain, so products only get licenses attached when requestLicense started it.
 */
package com.mirovel.android.mynet.model.license.inapp;

import android.app.Activity;
import android.content.Intent;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.license.inapp.googleplay.PlayInAppHelper;
import com.mirovel.android.mynet.model.license.inapp.googleplay.PlayInAppHelperCallback;
import com.mirovel.android.mynet.model.license.inapp.googleplay.util.Inventory;
import com.mirovel.android.mynet.model.license.inapp.googleplay.util.SkuDetails;
import com.mirovel.android.mynet.model.license.inapp.purchase.PurchaseRequest;
import com.mirovel.android.mynet.model.license.inapp.purchase.PurchaseRequestCallback;
import com.mirovel.android.mynet.model.license.inapp.purchase.PurchaseResponseItem;
import com.mirovel.android.mynet.model.license.inapp.purchase.PurchaseResponseItemList;
import com.mirovel.android.mynet.model.license.inapp.purchased.LicenseList;
import com.mirovel.android.mynet.model.license.inapp.purchased.LicenseRequest;
import com.mirovel.android.mynet.model.license.inapp.purchased.LicenseRequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class InAppHelper extends BaseHelper {

    /**
     * Component interface that create() builds; its get() hands back the assembled helper.
     */
    public interface InAppHelperComponent {
        InAppHelper get();
    }

    //region Factory
    public static InAppHelper create() {
        // Builds a new component on every call, wiring the core module and a fresh
        // InAppHelperModule, and returns the helper it produces.
        return DaggerInAppHelper_InAppHelperComponent.builder().mirovelCoreModule(MirovelCore.module()).inAppHelperModule(new InAppHelperModule()).build().get();
    }
    //endregion

    //region Fields
    protected RequestManager requestManager;
    protected PortalProperty portalProperty;
    protected MynetUserProperty mynetUserProperty;
    protected InAppProductRequest inAppProductRequest;
    protected LicenseRequest licenseRequest;
    protected PurchaseRequest purchaseRequest;
    protected PlayInAppHelper playInAppHelper;
    protected InAppHelperCallback inAppHelperCallback;

    /**
     * Store ids of the loaded products; kept as one list that is cleared and refilled on each
     * product load so requestAllProducts always queries the latest catalogue.
     */
    private List<String> list_productId;
    /**
     * Last license list from the server; read in onCompleteInventory to attach a license to each
     * product by its code.
     */
    private LicenseList licenseList;
    /**
     * Last product list; starts as the shared EMPTY instance so an inventory result arriving
     * before any product load iterates nothing.
     */
    private InAppProductList inAppProductList;

    private AppInfo appInfo;

    //endregion

    //region Constructor
    protected InAppHelper(RequestManager requestManager, PortalProperty portalProperty, UserProperty mynetUserProperty, InAppProductRequest inAppProductRequest, PlayInAppHelper playInAppHelper, LicenseRequest licenseRequest, PurchaseRequest purchaseRequest, AppInfo appInfo) {
        this.requestManager = requestManager;
        this.portalProperty = portalProperty;
        // The cast throws ClassCastException if the injected UserProperty is any other subtype.
        this.mynetUserProperty = (MynetUserProperty) mynetUserProperty;
        this.inAppProductRequest = inAppProductRequest;
        this.playInAppHelper = playInAppHelper;
        this.licenseRequest = licenseRequest;
        this.purchaseRequest = purchaseRequest;

        // Instance field initializers run before this body, so the anonymous callback fields below
        // are already assigned when they are registered here.
        this.inAppProductRequest.setInAppRequestCallback(inAppRequestCallback);
        this.playInAppHelper.setCallback(playInAppHelperCallback);
        this.licenseRequest.setLicenseRequestCallback(licenseRequestCallback);
        this.purchaseRequest.setPurchaseRequestCallback(purchaseRequestCallback);

        // Lists start empty rather than null so requestAllProducts and onCompleteInventory can run
        // before any response without extra checks.
        list_productId = new ArrayList<>();
        inAppProductList = InAppProductList.EMPTY;
        licenseList = LicenseList.EMPTY;

        this.appInfo = appInfo;
    }    //endregion

    public void setInAppHelperCallback(InAppHelperCallback inAppHelperCallback) {
        this.inAppHelperCallback = inAppHelperCallback;
    }

    /**
     * Entry point of the load chain: licenses first, then products (started in
     * licenseRequestCallback.onSuccess), then store inventory.
     */
    public void requestLicense() {
        requestManager.executeSingleRequest(licenseRequest);
    }

    public String getUsername() {
        return mynetUserProperty.getMynetUser().getMynetUserName();
    }

    public void requestAllProducts() {
        // Skips the store query until store setup has succeeded and a product load has supplied at
        // least one id; otherwise the call does nothing.
        if (playInAppHelper.isSetupSuccessful() && list_productId.size() > 0)
            playInAppHelper.requestInventory(list_productId);
    }

    public void restore() {
        // Sends the store's purchase JSON to the server through the same purchase request used
        // after a new purchase, so the result message comes back via purchaseRequestCallback; does
        // nothing before store setup succeeds.
        if (playInAppHelper.isSetupSuccessful()) {
            purchaseRequest.setPurchasedJsonArray(playInAppHelper.getPurchasedJSON());
            requestManager.executeSingleRequest(purchaseRequest);
        }
    }

    /**
     * Only starts the store flow; the outcome arrives later through
     * playInAppHelperCallback.onCompletePurchase, which forwards it to the server.
     */
    public void buyLicense(Activity activity, String productId, int uniqueRequestId) {
        playInAppHelper.buyLicense(activity, productId, uniqueRequestId);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (playInAppHelper == null) return false;

        return playInAppHelper.handleActivityResult(requestCode, resultCode, data);
    }

    //region Request Callbacks
    private InAppRequestCallback inAppRequestCallback = new InAppRequestCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
            if (inAppHelperCallback != null) uiCall(() -> inAppHelperCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, InAppProductList inAppProductList) {
            // The parameter shadows the field, hence InAppHelper.this. The reference is replaced,
            // so the shared EMPTY instance is never filled.
            InAppHelper.this.inAppProductList = inAppProductList;
            // Product ids are copied from the new list so the inventory query in
            // requestAllProducts matches exactly the products just received.
            list_productId.clear();
            list_productId.addAll(InAppHelper.this.inAppProductList.getProductIdList());
            requestAllProducts();
        }

        @Override
        public void onError(ResponseInfo responseInfo, String s) {
            if (inAppHelperCallback != null) uiCall(() -> inAppHelperCallback.onError(responseInfo, s));
        }
    };

    private PlayInAppHelperCallback playInAppHelperCallback = new PlayInAppHelperCallback() {
        @Override
        public void onSuccessSetup() {
            // Forwarded directly, not through uiCall like the other events.
            if (inAppHelperCallback != null) inAppHelperCallback.onSuccessSetup();
        }

        @Override
        public void onError(String errorCode) {
            // Store errors have no server response, so null is passed as responseInfo.
            if (inAppHelperCallback != null) uiCall(() -> inAppHelperCallback.onError(null, errorCode));
        }

        @Override
        public void onCompleteInventory(Inventory inventory) {
            super.onCompleteInventory(inventory);
            // Each product takes the store's price, title and description when the store knows its
            // id, and always gets its license replaced from the current licenseList.
            for (InAppProduct inAppProduct : inAppProductList.getList()) {

                SkuDetails skuDetails = inventory.getSkuDetails(inAppProduct.getGoogleId());
                if (skuDetails != null) {
                    inAppProduct.setSkuPrice(skuDetails.getPrice());
                    inAppProduct.setSkuTitle(skuDetails.getTitle());
                    inAppProduct.setSkuDescription(skuDetails.getDescription());
                }
                inAppProduct.setLicense(licenseList.getLicenseWithKey(inAppProduct.getCode()));
            }

            // isSubscribed is true when the inventory holds at least one purchase of any kind.
            if (inAppHelperCallback != null)
                uiCall(() -> inAppHelperCallback.onCompleteProduct(null, inAppProductList, !inventory.getAllPurchases().isEmpty()));
        }

        @Override
        public void onCompletePurchase(JSONArray purchasedJSON) {
            super.onCompletePurchase(purchasedJSON);
            // A completed store purchase is verified by sending its JSON to the server; the
            // consume step happens only after that reply, in purchaseRequestCallback.onSuccess.
            purchaseRequest.setPurchasedJsonArray(purchasedJSON);
            requestManager.executeSingleRequest(purchaseRequest);
        }
    };

    private LicenseRequestCallback licenseRequestCallback = new LicenseRequestCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
            if (inAppHelperCallback != null) uiCall(() -> inAppHelperCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, LicenseList licenseList) {
            // Stored before the product request runs so onCompleteInventory can attach licenses
            // when that chain finishes.
            InAppHelper.this.licenseList = licenseList;
            requestManager.executeSingleRequest(inAppProductRequest);
        }

        @Override
        public void onError(ResponseInfo responseInfo, String s) {
            if (inAppHelperCallback != null) uiCall(() -> inAppHelperCallback.onError(responseInfo, s));
        }
    };

    private PurchaseRequestCallback purchaseRequestCallback = new PurchaseRequestCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
            if (inAppHelperCallback != null) uiCall(() -> inAppHelperCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, PurchaseResponseItemList purchaseResponseItemList) {
            StringBuilder result = new StringBuilder();
            for (PurchaseResponseItem purchaseResponseItem : purchaseResponseItemList.getList()) {
                // Builds one line per item as "- <label for the message key>: <store title without
                // its fixed suffix>", ending each with a newline.
                result.append("- " + getLabelString(purchaseResponseItem.getMessage()) + ": " + playInAppHelper.getSkuWithGoogleId(purchaseResponseItem.getProductId()).getTitle().replace("(Mynet Finans Borsa Döviz Altın)", "") + "\n");

                // Consumes an item when the server accepted it or reported the order as already
                // existing; other failures leave it unconsumed in the store.
                if (purchaseResponseItem.isSuccess() || purchaseResponseItem.getMessage().equals("label_error_purchase_order_exists")) {
                    playInAppHelper.consumeItem(purchaseResponseItem.getProductId());
                }
            }

            // With no items the message is the "none" label instead.
            if (StringUtilities.isEmpty(result))
                result.append(getLabelString("label_error_licenses_none"));

            // Drops only the last newline, so two items give "- A: X\n- B: Y"; the -1 check covers
            // text with no newline.
            int lastIndex = result.lastIndexOf("\n");
            if (lastIndex > -1)
                result.deleteCharAt(lastIndex);

            if (inAppHelperCallback != null)
                uiCall(() -> inAppHelperCallback.onCompletePurchase(responseInfo, result.toString()));
        }

        @Override
        public void onError(ResponseInfo responseInfo, String s) {
            if (inAppHelperCallback != null) uiCall(() -> inAppHelperCallback.onError(responseInfo, s));
        }
    };
    //endregion

    //region Methods
    private String getLabelString(String key) {
        // Message keys from the server are looked up in the portal label map.
        return portalProperty.getLabels().get(key);
    }

    /**
     * Delegates to the injected AppInfo.
     */
    public FDate getServerTime() {
        return appInfo.getServerTime();
    }
    //endregion
}
