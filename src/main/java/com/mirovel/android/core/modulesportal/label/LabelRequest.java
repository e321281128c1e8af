/*
 * Loads the label map from the labelsURL endpoint and reports it to a LabelRequestCallback.
 * onStart, onSuccess and onError each call checkCallback first, so setCallback has to come before
 * the request runs or an IllegalStateException is thrown. A parsed response is stored in the
 * portal property and its last-modified time in the cache property, and that stored time goes back
 * out as If-Modified-Since. On any error, the stored labels are returned instead when the cache
 * marks them loaded.
 */
package com.mirovel.android.core.modulesportal.label;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelRequest extends MirovelRequest {

    private LabelRequestCallback callback;

    public static LabelRequest create() {
        LabelRequestComponent component = DaggerLabelRequestComponent
                .builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build();
        return component.get();
    }

    public void setCallback(LabelRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getTag() {
        return "LabelRequest";
    }

    @Override
    protected RequestParameters getParameters() {
        return null;
    }

    @Override
    protected RequestURL getURLEndPoint() {
        // A null or empty labelsURL cancels the request and reports FAIL_URL. checkCallback runs
        // first so that this report has a listener.
        if (getURLProperty().getURL("labelsURL") == null || getURLProperty().getURL("labelsURL").length() == 0) {
            cancel();
            checkCallback();
            callback.onError(RequestResult.FAIL_URL);
        }
        return RequestURL.create(getURLProperty().getURL("labelsURL"));
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_VERTX_NOT_ENCRYPTED;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        checkCallback();
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> list = new ArrayList<>();
        list.add(NameValue.c("If-Modified-Since", getCacheProperty().getLabelsLastModified()));
        return list;
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String result) {
        checkCallback();
        try {
            // Labels are saved before the listener hears of them. The last-modified time is saved
            // only after parsing and saving succeed, so a bad body leaves the stored time
            // unchanged.
            LabelMap map = LabelMap.createFromJSON(new JSONObject(result));
            getPortalProperty().saveLabels(map);
            callback.onComplete(map);
            getCacheProperty().saveLabelLastModified(responseInfo.getLastModified());
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not a JSON object ends here as FAIL_PARSE.
            callback.onError(RequestResult.FAIL_PARSE);
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String result) {
        checkCallback();
        if (getCacheProperty().isLabelsLoaded()) {
            callback.onComplete(getPortalProperty().getLabels());
        } else {
            callback.onError(responseInfo.getRequestResult());
        }
    }

    private void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback method");
        }
    }

}
