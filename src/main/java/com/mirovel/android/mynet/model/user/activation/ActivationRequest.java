/*
 * Sends a username to a reactivation endpoint and reports the outcome through
 * ActivationRequestCallback. create obtains an instance from a generated component that fills in
 * the base request's injected dependencies. Callers must then call setActivationRequestCallback
 * and setUsername before the start, success or error hooks run, because each hook calls
 * checkParameters first. The success hook turns the response body into a boolean for the callback.
 */
package com.mirovel.android.mynet.model.user.activation;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public class ActivationRequest extends MirovelRequest {

    protected ActivationRequest() {
    }

    private ActivationRequestCallback activationRequestCallback;
    private String username;

    /**
     * Each call builds a new component from the modules MirovelCore supplies and returns a freshly
     * injected instance, so two requests never share an object.
     */
    public static ActivationRequest create() {
        ActivationRequestComponent component = DaggerActivationRequest_ActivationRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build();
        return component.get();
    }

    public void setActivationRequestCallback(ActivationRequestCallback activationRequestCallback) {
        this.activationRequestCallback = activationRequestCallback;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    @Override
    protected RequestURL getURLEndPoint() {
        String url = getURLProperty().getURL("mynetReactivationURL");
        return RequestURL.create(url);
    }

    @Override
    protected RequestParameters getParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.createFormBuilder();
        // checkParameters is not called while building parameters, only in the lifecycle hooks
        // below, so nothing here checks the username.
        formBuilder.add("username", username);
        return formBuilder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    @Override
    protected void onStart(RequestInfo r) {
        checkParameters();
        activationRequestCallback.onStart(r);

    }

    @Override
    protected void onSuccess(ResponseInfo r, String data) {
        checkParameters();
        // The body is trimmed and compared case-sensitively, so " ok\n" gives true, while "OK" or
        // any other text gives false.
        if (data.trim().equals("ok"))
            activationRequestCallback.onSuccess(r, true);
        else
            activationRequestCallback.onSuccess(r, false);
    }

    @Override
    protected void onError(ResponseInfo r, String errorCode) {
        checkParameters();
        activationRequestCallback.onError(r, errorCode);
    }

    /**
     * Throws NullPointerException when either the callback or the username is unset, checking the
     * callback first.
     */
    private void checkParameters() {
        if (activationRequestCallback == null) {
            throw new NullPointerException("ActivationRequestCallback can not be null. Please call setActivationRequestCallback(UserLoginRequestCallback)");
        }
        if (username == null) {
            throw new NullPointerException("username can not be null. Please call setUsername(String)");
        }
    }

    @Override
    public String getTag() {
        return "ActivationRequest";
    }

    public interface ActivationRequestComponent {
        ActivationRequest get();
    }
}
