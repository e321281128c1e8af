/*
 * Fetches the list of active brokers from the definition service and caches it. The endpoint base
 * is the definitionURL entry of the URL property, or a built-in default when that entry is empty.
 * The response body is parsed as a JSON array into a CloudTraderList, which is stored and passed
 * to the optional callback. Parse failures and request errors both reach the callback's onError.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.configuration.model.CloudTraderList;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;

import org.json.JSONArray;

public class CloudTraderDefinitionRequest extends MirovelRequest {

    protected CloudTraderDefinitionRequest() {
    }

    public static CloudTraderDefinitionRequest create() {
        DaggerCloudTraderDefinitionRequestComponent.Builder daggerBuilder = DaggerCloudTraderDefinitionRequestComponent.builder();
        daggerBuilder.mirovelCoreModule(MirovelCore.module());
        daggerBuilder.requestModule(MirovelCore.requestModule());
        return daggerBuilder.build().get();
    }

    private CloudTraderDefinitionRequestCallback callback;

    public void setCallback(CloudTraderDefinitionRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getTag() {
        return "CloudTraderDefinitionRequest";
    }

    protected RequestURL getURLEndPoint() {
        String definitionUrl = getURLProperty().getURL("definitionURL");

        // The search path is appended with no separator, so a configured base needs a trailing
        // slash, as the built-in default has.
        if (StringUtilities.isEmpty(definitionUrl)) {
            return RequestURL.create("https://feed-definition.example/" + "broker/search?status=ACTIVE");
        } else {
            return RequestURL.create(definitionUrl + "broker/search?status=ACTIVE");
        }
    }

    protected RequestParameters getParameters() {
        // No parameters are sent, because the status filter is already in the URL's query string.
        return null;
    }

    protected RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    protected void onStart(RequestInfo requestInfo) {
        if (callback != null) callback.onStart(requestInfo);
    }

    protected void onSuccess(ResponseInfo responseInfo, String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            CloudTraderList cloudTraderList = CloudTraderList.createFromJSON(jsonArray);

            // The parsed list is stored even when it is empty, replacing any list cached earlier.
            getStorageManager().put(CloudTraderList.class, "SP_CLOUD_TRADER_LIST", cloudTraderList);

            // The fetch time is updated only for a non-empty list, so an empty response leaves the
            // earlier timestamp in place.
            if(cloudTraderList != null && cloudTraderList.size() > 0) {
                getStorageManager().put(Long.class, "SP_CLOUD_TRADER_LIST_DATE", System.currentTimeMillis());
            }

            if (callback != null) {
                callback.onComplete(responseInfo, cloudTraderList);
            }
        } catch (Exception e) {

            // Any exception from parsing, list creation, storage, or the callback's own onComplete
            // lands here. It is logged and reported through onError.
            FLog.exception(e);
            if (callback != null) callback.onError(responseInfo);
        }
    }

    protected void onError(ResponseInfo responseInfo, String response) {
        if (callback != null) callback.onError(responseInfo);
    }
}
