/*
 * Describes the device's license-information call to the mobile server and turns its response into
 * a LicenseInfoList. The overridden hooks onStart, onSuccess and onError forward to the single
 * callback set through setCallback without a null check, so that callback must be set before the
 * request runs.
 */
package com.mirovel.android.mynet.model.license.info;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseInfoListRequest extends MirovelRequest {

    private LicenseListRequestCallback licenseListRequestCallback;

    protected LicenseInfoListRequest() {
    }

    /**
     * Builds through the request component with the core module's request module, so the fields
     * inherited from MirovelRequest are injected before the object is returned.
     */
    public static LicenseInfoListRequest create() {
        return DaggerLicenseInfoListRequest_LicenseInfoListRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build()
                .get();
    }

    public void setCallback(LicenseListRequestCallback callback) {
        this.licenseListRequestCallback = callback;
    }

    @Override
    protected RequestURL getURLEndPoint() {
        // The endpoint is the Vertx base URL plus licenseInfo/ plus the device id, so the device
        // id alone selects whose licenses are asked for.
        return RequestURL.create(getURLProperty().getVertxURL() + "licenseInfo/" + getUserProperty().getDeviceId());
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        licenseListRequestCallback.onStart(requestInfo);
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String response) {
        try {
            // The response text is parsed with the portal labels, so descriptions and warnings
            // arrive already mapped through the LabelMap.
            licenseListRequestCallback.onSuccess(LicenseInfoList.createFromJSON(new JSONObject(response), getPortalProperty().getLabels()));
        } catch (JSONException jsonException) {
            FLog.exception("LicenseInfoListRequest", jsonException);
            // A malformed body is reported as a parse failure through callOnError with code 0 and
            // empty strings, instead of reaching the success callback.
            callOnError(RequestResult.FAIL_PARSE, 0, "", "");
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String message) {
        licenseListRequestCallback.onError(responseInfo, message);
    }

    @Override
    protected RequestParameters getParameters() {
        return null;
    }

    @Override
    public String getTag() {
        return "LicenseInfoListRequest";
    }

    public interface LicenseListRequestCallback {
        void onStart(RequestInfo requestInfo);

        void onSuccess(LicenseInfoList licenseInfoList);

        void onError(ResponseInfo responseInfo, String message);
    }

    protected interface LicenseInfoListRequestComponent {
        LicenseInfoListRequest get();
    }
}
