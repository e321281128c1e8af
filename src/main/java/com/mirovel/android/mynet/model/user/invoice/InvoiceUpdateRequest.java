/*
 * Sends the edited invoice data as a JSON string in a POST to an accounts endpoint for the current
 * user name. Start and success go straight to the registered callback. For status 400 or above,
 * the server's messages are mapped through the portal labels and reported through onFail, and
 * onError is the fallback. setCallback must be called before the request runs, since every event
 * handler dereferences callback.
 */
package com.mirovel.android.mynet.model.user.invoice;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.user.data.InvoiceData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceUpdateRequest extends MirovelRequest {

    private InvoiceData invoiceData;

    private InvoiceUpdateRequestCallback callback;

    protected InvoiceUpdateRequest() {
    }

    public InvoiceUpdateRequest setCallback(InvoiceUpdateRequestCallback callback) {
        this.callback = callback;
        return this;
    }

    public InvoiceUpdateRequest setInvoiceData(InvoiceData invoiceData) {
        this.invoiceData = invoiceData;
        return this;
    }

    @Override
    protected RequestURL getURLEndPoint() {
        // The path is built on the data URL with "accounts" and the user name as endpoint parts.
        RequestURL.Builder urlBuilder = RequestURL.createBuilderForEndpoint(getURLProperty().getDataURL());
        urlBuilder.endPoint("accounts", getUsername());
        return urlBuilder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_POST;
    }

    @Override
    protected RequestParameters getParameters() {
        // If toJSON throws JSONException, the exception is logged and null is returned as the
        // parameters.
        try {
            return RequestParameters.createString(invoiceData.toJSON().toString());
        } catch (JSONException e) {
            FLog.exception(e);
        }
        return null;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        this.callback.onStart(requestInfo);
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String responseBody) {
        this.callback.onComplete(responseInfo);
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String responseBody) {
        // Responses with a status below 400 reach no callback at all.
        if (responseInfo.getStatusCode() >= 400) {
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                JSONArray errors = jsonObject.getJSONArray("errors");
                StringBuilder errorStringBuilder = new StringBuilder();
                for (int i = 0; i < errors.length(); i++) {
                    // Each message string serves as a label key. Example: errors with keys a and b
                    // give label(a), a newline, then label(b), with no trailing newline.
                    errorStringBuilder.append(getPortalProperty().getLabels().get(errors.getJSONObject(i).getString("message")));
                    if (i != errors.length() - 1) {
                        errorStringBuilder.append("\n");
                    }
                }
                // An empty errors array leaves the builder empty, so control falls through to
                // onError, as it does for a body that is not JSON or has no errors array.
                if (errorStringBuilder.length() > 0) {
                    this.callback.onFail(responseInfo, errorStringBuilder.toString());
                    return;
                }
            } catch (JSONException jsonException) {
                FLog.exception(jsonException);
            }
            this.callback.onError(responseInfo);

        }
    }

    private String getUsername() {
        return ((MynetUserProperty) getUserProperty()).getMynetUser().getMynetUserName();
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    protected boolean isRequiredMobileServerParameters() {
        return false;
    }

    static final String TAG = "InvoiceUpdateRequest";

    public interface InvoiceUpdateRequestComponent {
        InvoiceUpdateRequest get();
    }
}
