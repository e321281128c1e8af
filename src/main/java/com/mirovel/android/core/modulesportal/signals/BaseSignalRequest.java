/*
 * Builds the request URL and form parameters for signal calls to the mobile server, while
 * subclasses supply an optional path segment and extra form fields. getURLEndPoint appends
 * "signals" and, when the subclass returns a non-null segment, "/" plus that segment.
 * getParameters adds a comma-joined "fields" entry only when keyList yields a non-empty string,
 * then lets the subclass add its own entries.
 */
package com.mirovel.android.core.modulesportal.signals;

import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseSignalRequest extends MirovelRequest {

    private Set<String> keyList = new HashSet<>();

    protected abstract void addExtraParameter(RequestParameters.FormBuilder form);

    protected abstract String getSignalEndPoint();

    @Override
    protected final RequestURL getURLEndPoint() {
        StringBuilder path = new StringBuilder();
        String signalEndPoint = getSignalEndPoint();
        // No separator is added between the data URL and "signals". A null segment gives
        // <dataURL>signals, and a segment "abc" gives <dataURL>signals/abc.
        path.append(getURLProperty().getDataURL())
                .append("signals")
                .append(signalEndPoint == null ? "" : "/" + signalEndPoint);
        return RequestURL.create(path.toString());
    }

    @Override
    protected final RequestParameters getParameters() {
        RequestParameters.FormBuilder build = RequestParameters.createFormBuilder();
        if (!getFields().isEmpty()) {
            build.add("fields", getFields());
        }
        // Runs after "fields" is added, so subclass entries follow it in the form.
        addExtraParameter(build);
        return build.build();
    }

    @Override
    protected final RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_VERTX;
    }

    /**
     * Joins each key with a trailing comma, then strips the last comma, so {a, b} gives "a,b"
     * (HashSet order is unspecified). An empty set gives "".
     */
    private String getFields() {

        String ret = "";
        if (keyList != null) {
            StringBuilder field = new StringBuilder();
            for (String s : keyList) {
                field.append(s);
                field.append(",");
            }

            ret = field.toString();

            if (!ret.isEmpty()) {
                ret = ret.substring(0, ret.length() - 1);
            }
        }

        return ret;
    }

}
