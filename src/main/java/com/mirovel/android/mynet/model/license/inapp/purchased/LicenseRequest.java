/*
 * Fetches the current user's license list from the mobile server and passes the parsed LicenseList
 * to a LicenseRequestCallback. create() returns an injected instance, and the caller then sets a
 * callback. The overrides supply the endpoint, the form parameters and the request type, and
 * onStart, onSuccess and onError forward to the callback after checking that one is set.
 */
package com.mirovel.android.mynet.model.license.inapp.purchased;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseRequest extends MirovelRequest {

    protected LicenseRequest() {
    }

    /**
     * Returns a fully injected instance built from MirovelCore's modules. A callback must still be
     * set before the request runs.
     */
    public static LicenseRequest create() {
        return DaggerLicenseRequest_LicenseRequestComponent
                .builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build()
                .get();
    }

    /**
     * Must be called before onStart, onSuccess or onError runs, because each of them throws when
     * no callback is set.
     */
    public void setLicenseRequestCallback(LicenseRequestCallback licenseRequestCallback) {
        this.licenseRequestCallback = licenseRequestCallback;
    }

    //region MirovelRequest
    @Override
    protected RequestURL getURLEndPoint() {
        // The path is the data URL, then licenses/, then the user name. The user property must be
        // a MynetUserProperty, or the cast throws ClassCastException.
        return RequestURL.create(getURLProperty().getDataURL() + "licenses/" + ((MynetUserProperty) getUserProperty()).getMynetUser().getMynetUserName());
    }

    @Override
    protected RequestParameters getParameters() {
        RequestParameters.FormBuilder form = RequestParameters.createFormBuilder();
        // The form carries a single field, service, with the value new.
        form.add("service", "new");
        return form.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        checkParameters();

        licenseRequestCallback.onStart(requestInfo);
    }

    @Override
    protected void onSuccess(ResponseInfo requestInfo, String data) {
        checkParameters();

        try {
            JSONObject jsonObject = new JSONObject(data);
            // The response must be an object with a licenses array, and a missing key or malformed
            // text throws JSONException.
            LicenseList licenseList = LicenseList.createFromJSON(jsonObject.getJSONArray("licenses"));

            licenseRequestCallback.onSuccess(requestInfo, licenseList);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            // A parse failure is reported through callOnError with FAIL_PARSE, zero and two empty
            // strings, and the callback's onSuccess is not reached.
            this.callOnError(RequestResult.FAIL_PARSE, 0, "", "");
        }
    }

    @Override
    protected void onError(ResponseInfo requestInfo, String errorMessage) {
        checkParameters();

        licenseRequestCallback.onError(requestInfo, errorMessage);
    }

    @Override
    public String getTag() {
        return TAG;
    }
    //endregion

    private void checkParameters() {
        // The check runs at each callback point, not in the setter, so a missing callback shows up
        // when the request reaches onStart, onSuccess or onError.
        if (licenseRequestCallback == null)
            throw new NullPointerException("LicenseRequestCallback can not be null. Please call setLicenseRequestCallback(LicenseRequestCallback)");
    }

    protected LicenseRequestCallback licenseRequestCallback;

    private static final String TAG = "LicenseRequest";

    /**
     * Implemented by DaggerLicenseRequest_LicenseRequestComponent, whose get() returns a new,
     * fully injected LicenseRequest.
     */
    public interface LicenseRequestComponent {
        LicenseRequest get();
    }
}
