/*
 * Posts the user's purchased licenses to the server as JSON and reports the outcome through a
 * PurchaseRequestCallback. Callers get an instance from create() and call both setters before the
 * base class runs the hooks. Each hook calls checkParameters first, so a missing callback or array
 * fails with a NullPointerException. On success, the response body's "licenses" array is parsed
 * into a PurchaseResponseItemList; a JSON failure while building parameters or parsing the reply
 * is reported with callOnError and FAIL_PARSE.
 */
package com.mirovel.android.mynet.model.license.inapp.purchase;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseRequest extends MirovelRequest {
    /**
     * Receives onStart, the parsed result list, or the error text; required before the request
     * starts.
     */
    protected PurchaseRequestCallback purchaseRequestCallback;
    /**
     * Sent unchanged as the "licenses" value of the request body; required.
     */
    protected JSONArray purchasedJsonArray;

    public interface PurchaseRequestComponent {
        PurchaseRequest get();
    }

    protected PurchaseRequest() {
    }

    /**
     * Builds the request from MirovelCore's modules; every call returns a separate request.
     */
    public static PurchaseRequest create() {
        return DaggerPurchaseRequest_PurchaseRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build()
                .get();
    }

    public void setPurchaseRequestCallback(PurchaseRequestCallback purchaseRequestCallback) {
        this.purchaseRequestCallback = purchaseRequestCallback;
    }

    public void setPurchasedJsonArray(JSONArray purchasedJsonArray) {
        this.purchasedJsonArray = purchasedJsonArray;
    }

    @Override
    protected RequestURL getURLEndPoint() {
        // Plain string concatenation, so the data URL must already end with a path separator for
        // the endpoint to be well formed.
        return RequestURL.create(getURLProperty().getDataURL() + "licenses/purchase");
    }

    @Override
    protected RequestParameters getParameters() {
        checkParameters();

        JSONObject object = new JSONObject();
        try {
            // The cast requires the injected user property to be a MynetUserProperty; any other
            // type throws ClassCastException here.
            object.put("loginName", ((MynetUserProperty) getUserProperty()).getMynetUser().getMynetUserName());
            object.put("service", "new");
            object.put("licenses", purchasedJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            // Reports the failure as a parse error and returns null in place of parameters.
            callOnError(RequestResult.FAIL_PARSE, 0, "", "");
            return null;
        }

        return RequestParameters.createJSON(object);
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_POST;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        checkParameters();

        purchaseRequestCallback.onStart(requestInfo);
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String result) {
        checkParameters();

        try {
            // The reply must be a JSON object holding a "licenses" array; a missing key or wrong
            // type throws, which is reported as FAIL_PARSE, and the callback's onSuccess is
            // skipped.
            JSONObject responseJSONObject = new JSONObject(result);
            PurchaseResponseItemList purchasedLicenseItemList = PurchaseResponseItemList.createFromJSON(responseJSONObject.getJSONArray("licenses"));
            purchaseRequestCallback.onSuccess(responseInfo, purchasedLicenseItemList);
        } catch (JSONException e) {
            e.printStackTrace();
            callOnError(RequestResult.FAIL_PARSE, 0, "", "");
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String result) {
        checkParameters();

        purchaseRequestCallback.onError(responseInfo, result);
    }

    /**
     * The callback is checked before the array, so when both are missing the message names the
     * callback.
     */
    private void checkParameters() {
        if (purchaseRequestCallback == null) {
            throw new NullPointerException("PurchasedLicenseRequestCallback can not be null. Please call setPurchaseRequestCallback(PurchasedLicenseRequestCallback)");
        } else if (purchasedJsonArray == null) {
            throw new NullPointerException("purchasedJsonArray can not be null. Please call setPurchasedJsonArray(String)");
        }
    }

    @Override
    public String getTag() {
        return "InAppProductRequest";
    }

    @Override
    protected boolean isRequiredMobileServerParameters() {
        return false;
    }
}
