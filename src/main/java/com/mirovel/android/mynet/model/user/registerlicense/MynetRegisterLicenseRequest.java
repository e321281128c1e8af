/*
 * Sends a POST that registers the current device for a named account and reports the outcome
 * through MynetRegisterLicenseRequestCallback. A caller gets the request from create() and sets
 * the user name and the callback. The MirovelRequest base then reads the endpoint, the JSON body
 * and the request type from the overrides here. Both base completion hooks route into onComplete,
 * which decides success from the HTTP status code alone.
 */
package com.mirovel.android.mynet.model.user.registerlicense;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public class MynetRegisterLicenseRequest extends MirovelRequest {

    private String mynetUserName;
    private MynetRegisterLicenseRequestCallback callback;

    public interface MynetRegisterLicenseRequestComponent {
        MynetRegisterLicenseRequest get();
    }

    protected MynetRegisterLicenseRequest() {
    }

    /**
     * Wires a new request with the shared core and request modules from MirovelCore.
     */
    public static MynetRegisterLicenseRequest create() {
        return DaggerMynetRegisterLicenseRequest_MynetRegisterLicenseRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build()
                .get();
    }

    public MynetRegisterLicenseRequest setCallback(MynetRegisterLicenseRequestCallback callback) {
        this.callback = callback;
        return this;
    }

    public MynetRegisterLicenseRequest setMynetUserName(String mynetUserName) {
        this.mynetUserName = mynetUserName;
        return this;
    }

    @Override
    protected RequestURL getURLEndPoint() {
        // The user name goes into the path as given, between accounts/ and /register, so
        // setMynetUserName must run before the URL is built.
        return RequestURL
                .create(getURLProperty().getDataURL() + "accounts/" + mynetUserName + "/register");
    }

    @Override
    protected RequestParameters getParameters() {
        // The body is a one-field JSON object whose udid is the device id from MirovelCore.user(),
        // built by string concatenation.
        return RequestParameters
                .createString("{\"udid\": \"" + MirovelCore.user().getDeviceId() + "\"}");
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_POST;
    }

    @Override
    protected boolean isRequiredMobileServerParameters() {
        return false;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
    }

    /**
     * Only status 200 counts as success; any other code, even one arriving through onSuccess, goes
     * to callback.onError. callback is used without a null check, so setCallback must be called
     * before a response arrives.
     */
    private void onComplete(ResponseInfo responseInfo) {
        if (responseInfo.getStatusCode() == 200) {
            callback.onSuccess();
        } else {
            callback.onError(responseInfo);
        }
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String responseValue) {
        onComplete(responseInfo);
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String responseValue) {
        onComplete(responseInfo);
    }

    @Override
    public String getTag() {
        return "MynetRegisterLicenseRequest";
    }
}
