/*
 * Requests trading signals for a list of symbols and hands the parsed Signal objects to a
 * Callback. create() returns an injected instance, and the caller must set a callback before the
 * request starts, because onStart, onSuccess and onError call it directly. One symbol goes into
 * the URL path by its cloud code. Several go into a "symbols" form field joined with "~". None
 * gives the bare signals path. The response body is parsed as a JSON array of Signal objects, and
 * parse failures go to callOnParseError.
 */
package com.mirovel.android.core.modulesportal.signals;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.signals.model.Signal;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SignalListRequest extends BaseSignalRequest {
    private Callback callback;
    private List<Symbol> symbolList = new ArrayList<>();

    SignalListRequest() {
    }

    public static SignalListRequest create() {
        DaggerSignalListRequestComponent.Builder builder = DaggerSignalListRequestComponent.builder();
        builder.mirovelCoreModule(MirovelCore.module());
        builder.requestModule(MirovelCore.requestModule());

        return builder.build().signalListRequest();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSymbolList(List<Symbol> symbolList) {
        // Stored as given and read later by the endpoint and parameter methods. Both call size()
        // on it, so it must not be null.
        this.symbolList = symbolList;
    }

    @Override
    protected String getSignalEndPoint() {
        String symbolEndPointCode = null;
        // With exactly one symbol its cloud code becomes the path segment. Any other count returns
        // null, which leaves the path as plain "signals".
        if (symbolList.size() == 1) {
            symbolEndPointCode = symbolList.get(0).getCloudCode();
        }
        return symbolEndPointCode;
    }

    @Override
    protected void addExtraParameter(RequestParameters.FormBuilder form) {
        // Requires more than one symbol, so a single symbol never appears both in the path and in
        // the form.
        if (symbolList.size() > 1) {
            form.add("symbols", getSymbolList());
        }
    }

    @Override
    protected void onStart(RequestInfo request) {
        callback.onStart(request);
    }

    @Override
    protected void onSuccess(ResponseInfo response, String json) {
        try {
            final List<Signal> signalList = new ArrayList<>();
            // Invalid JSON or a non-object element throws JSONException. The partly built list is
            // then dropped, and callback.onSuccess is not called.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                signalList.add(Signal.createFromJSON(getSymbolProperty(), jsonArray.getJSONObject(i)));
            }
            callback.onSuccess(signalList);
        } catch (JSONException e) {
            e.printStackTrace();
            callOnParseError(json);
        }
    }

    @Override
    protected void onError(ResponseInfo response, String errCode) {
        // errCode is not passed on; the callback receives only the response.
        callback.onError(response);
    }

    @Override
    public String getTag() {
        return "SignalListRequest";
    }

    /**
     * Cloud codes A, B and C give "A~B~C", with no trailing separator.
     */
    private String getSymbolList() {

        if (symbolList != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < symbolList.size(); i++) {

                builder.append(symbolList.get(i).getCloudCode());
                if (i != symbolList.size() - 1) {
                    builder.append("~");
                }
            }
            return builder.toString();
        }
        return "";
    }

    public interface Callback {
        void onStart(RequestInfo request);

        void onSuccess(List<Signal> signals);

        void onError(ResponseInfo response);
    }
}
