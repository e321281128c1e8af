/*
 * Requests intraday historical points for one symbol from the cloud service and turns the returned
 * JSON array into SymbolGraphData objects. The endpoint path is built from the symbol's cloud code
 * and the graph options, and the graph type's field names go out as repeated form parameters.
 * Before the request runs, callers must set the callback and options and supply a symbol through
 * updateSymbol, because URL building, parameters and the lifecycle hooks read them without checks.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphData;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphOptions;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SymbolGraphRequestImpl extends MirovelRequest implements SymbolGraphRequest {

    protected Symbol symbol;
    protected SymbolGraphOptions symbolGraphOptions;
    protected SymbolGraphRequestCallback symbolGraphRequestCallback;

    protected SymbolGraphRequestImpl() {
    }

    @Override
    public void setSymbolGraphRequestCallback(SymbolGraphRequestCallback symbolGraphRequestCallback) {
        this.symbolGraphRequestCallback = symbolGraphRequestCallback;
    }

    @Override
    public void setSymbolGraphOptions(SymbolGraphOptions symbolGraphOptions) {
        this.symbolGraphOptions = symbolGraphOptions;
    }

    @Override
    public void updateSymbol(Symbol symbol) {

        // The first usable symbol is stored by reference. After that, new values are merged into
        // the held object through updateFromSymbol, so the held reference itself stays the same.
        if (Symbol.isEmpty(this.symbol)) {
            this.symbol = symbol;
        } else {
            this.symbol.updateFromSymbol(symbol);
        }
    }

    public static SymbolGraphRequestImpl create() {
        return DaggerSymbolGraphRequestComponent.builder()
                .requestModule(MirovelCore.requestModule())
                .mirovelCoreModule(MirovelCore.module()).build().get();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    public RequestURL getURLEndPoint() {

        // Without a cloud code there is no endpoint, so such a symbol yields a null URL instead of
        // a malformed path.
        if (symbol == null || symbol.getCloudCode() == null || symbol.getCloudCode().length() == 0)
            return null;

        RequestURL.Builder builder = RequestURL.createBuilderForEndpoint(getURLProperty().getCloudURL(), "historical-service/intraday");

        // Named parts are appended in the order delay, code, period, then range. Delay is left out
        // when its parameter is the empty string.
        if (!"".equals(symbolGraphOptions.getDelayParameter())) {
            builder.endPoint("delay", symbolGraphOptions.getDelayParameter());
        }
        builder.endPoint("code", symbol.getCloudCode());
        builder.endPoint("period", symbolGraphOptions.getPeriod().getValue());

        // LAST with a count of 50 adds last "50". FROM_TO adds the from and to values as given.
        // Any other request type adds no range part.
        switch (symbolGraphOptions.getRequestType()) {
            case LAST:
                builder.endPoint("last", Integer.toString(symbolGraphOptions.getLastCount()));
                break;
            case FROM_TO:
                builder.endPoint("from", symbolGraphOptions.getFrom());
                builder.endPoint("to", symbolGraphOptions.getTo());
                break;
            default:
                break;
        }

        return builder.build();
    }

    @Override
    public RequestParameters getParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.createFormBuilder();

        // Adds one "f" entry per field of the graph type, in field order. A type with no fields
        // sends an empty form.
        for (int i = 0; i < symbolGraphOptions.getGraphType().getFieldListSize(); i++) {
            formBuilder.add("f", symbolGraphOptions.getGraphType().getField(i));
        }

        return formBuilder.build();
    }

    @Override
    public void onStart(RequestInfo requestInfo) {
        symbolGraphRequestCallback.onStart(requestInfo);
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String response) {

        try {

            JSONArray jsonArray = new JSONArray(response);

            List<SymbolGraphData> symbolGraphDataList = new ArrayList<>();

            // One bad element aborts the whole loop, so onComplete never receives a partial list.
            // An empty array completes with an empty list.
            for (int i = 0; i < jsonArray.length(); i++) {
                symbolGraphDataList.add(SymbolGraphData.createFromJSON(jsonArray.getJSONObject(i)));
            }
            symbolGraphRequestCallback.onComplete(responseInfo, symbolGraphDataList);

        } catch (JSONException ex) {
            // Parse failures are logged under the graph tag and reported as FAIL_PARSE with a zero
            // code and empty texts.
            FLog.exception("SymbolDetailGraphRequest", "", ex);
            callOnError(RequestResult.FAIL_PARSE, 0,"", "", responseInfo.getLastModified());
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String response) {
        symbolGraphRequestCallback.onError(responseInfo);
    }

    @Override
    public String getTag() {
        return "SymbolDetailGraphRequest";
    }
}
