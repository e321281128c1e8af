/*
 * Fetches the current user's invoice data from the mobile server and reports it to an optional
 * callback. The overrides supply the URL, one form parameter and the server type. The onStart,
 * onSuccess and onError hooks forward to the callback, and without a callback each hook does
 * nothing.
 */
package com.mirovel.android.mynet.model.user.invoice;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.user.data.InvoiceData;

import org.json.JSONObject;

import javax.inject.Inject;

import dagger.Component;

public class InvoiceGetRequest extends MirovelRequest {

    /**
     * Null until setCallback is called; a later call replaces the earlier callback.
     */
    private InvoiceGetRequestCallback callback;

    @Inject
    protected InvoiceGetRequest() {
    }

    /**
     * Returns this so it can be chained on the component's get(); passing null turns reporting
     * off.
     */
    public InvoiceGetRequest setCallback(InvoiceGetRequestCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected RequestURL getURLEndPoint() {
        // Example: with data URL D and user name u1 this yields D + "accounts/u1". No slash is
        // inserted, so D must end in one.
        return RequestURL.create(getURLProperty().getDataURL() + "accounts/" + getUsername());
    }

    @Override
    protected RequestParameters getParameters() {
        final RequestParameters.FormBuilder builder = RequestParameters.createFormBuilder();
        builder.add("service", "new");
        return builder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        if (callback != null)
            callback.onStart(requestInfo);
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String body) {
        // Any exception from getUsername, the JSON parse, InvoiceData.createFromJSON or the
        // callback's own onComplete is caught here. It is handed to callOnError along with the
        // response's result, status code, header message and raw body.
        try {
            if (callback != null) {
                final String username = getUsername();
                final JSONObject object = new JSONObject(body);
                callback.onComplete(responseInfo, InvoiceData.createFromJSON(username, object));
            }
        } catch (Exception e) {
            callOnError(responseInfo.getRequestResult(), responseInfo.getStatusCode(), responseInfo.getHeaderMessage(), body);
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String body) {
        if (callback != null)
            callback.onError(responseInfo);
    }

    @Override
    protected boolean isRequiredMobileServerParameters() {
        return false;
    }

    /**
     * Requires the user property to be a MynetUserProperty; otherwise the cast throws
     * ClassCastException.
     */
    private String getUsername() {
        return ((MynetUserProperty) getUserProperty()).getMynetUser().getMynetUserName();
    }

    @Override
    public String getTag() {
        return "InvoiceGetRequest";
    }

    @Component(modules = {MirovelCoreModule.class, RequestModule.class})
    public interface InvoiceGetRequestComponent {

        InvoiceGetRequest get();
    }
}
