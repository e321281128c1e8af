/*
 * Builds and handles a chart request in several parts: one indicator call for the main symbol plus
 * one intraday call for each extra symbol. All parts share the period, delay, date range and
 * currency taken from TechnicalAnalysisProperties. Callers get an instance from create(), then
 * must call setTechnicalAnalysisProperties and setCallback before the request runs, or onStart and
 * onComplete throw IllegalStateException. onComplete treats the first response as the main symbol
 * and collects the others, keyed by cloud code. It then builds a SymbolGraphDataList and hands it
 * to the callback together with its date range and the currency that applies.
 */
package com.mirovel.android.core.modulesportal.chart.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequestMultiple;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.chart.model.ChartCurrencyType;
import com.mirovel.android.core.modulesportal.chart.model.SymbolGraphDataList;
import com.mirovel.android.core.modulesportal.chart.model.TechnicalAnalysisGraphType;
import com.mirovel.android.core.modulesportal.chart.model.TechnicalAnalysisProperties;
import com.mirovel.android.core.utilities.collections.ListMap;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.multiple.RequestProperty;
import com.mirovel.android.core.utilities.request.multiple.ResponseProperty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TechnicalAnalysisRequest extends MirovelRequestMultiple {
    /**
     * The symbol is fixed at construction and is also written into the properties whenever they
     * are set.
     */
    protected Symbol symbol;

    protected TechnicalAnalysisRequestCallback technicalAnalysisRequestCallback;
    protected TechnicalAnalysisProperties technicalAnalysisProperties;

    public TechnicalAnalysisRequest(Symbol symbol) {
        this.symbol = symbol;
    }

    /**
     * Builds the component from MirovelCore's modules. A null symbol makes get() throw
     * NullPointerException.
     */
    public static TechnicalAnalysisRequest create(Symbol symbol) {
        return   DaggerTechnicalAnalysisRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .technicalAnalysisRequestModule(new TechnicalAnalysisRequestModule(symbol))
                .build().get();
    }

    /**
     * The properties' symbol is overwritten with this request's symbol, so the properties and the
     * main URL always name the same code, and a null argument throws NullPointerException.
     */
    public void setTechnicalAnalysisProperties(TechnicalAnalysisProperties technicalAnalysisProperties) {
        this.technicalAnalysisProperties = technicalAnalysisProperties;
        technicalAnalysisProperties.setSymbol(symbol);
    }

    public void setCallback(TechnicalAnalysisRequestCallback technicalAnalysisRequestCallback) {
        this.technicalAnalysisRequestCallback = technicalAnalysisRequestCallback;
    }

    @Override
    public List<RequestProperty> getRequestPropertyList() {
        List<RequestProperty> requestProperties = new ArrayList<>();
        // The main indicator request is added first, and onComplete relies on it being at index 0
        // of the responses.
        requestProperties.add(RequestProperty.create("SymbolGraphIndicatorRequest", RequestType.CLOUD_GET_AUTHORIZATION, getIndicatorURLEndPoint(),
                getChartRequestParameters(), null, null));
        for (int i = 0; i < technicalAnalysisProperties.getExtraSymbols().size(); i++) {
            // The extra symbol's cloud code goes both into the request name and into the
            // extra-info slot, and onComplete reads it back from there as the map key.
            requestProperties.add((RequestProperty.create("ExtraSymbolRequest" + technicalAnalysisProperties.getExtraSymbol(i).getCloudCode(), RequestType.CLOUD_GET_AUTHORIZATION,
                    getExtraSymbolURLEndpoint(technicalAnalysisProperties.getExtraSymbol(i)), getExtraSymbolParameters(),
                    null, technicalAnalysisProperties.getExtraSymbol(i).getCloudCode())));
        }
        return requestProperties;
    }

    /**
     * Builds the endpoint for the main symbol from its code, an optional delay, the period and a
     * range.
     */
    public RequestURL getIndicatorURLEndPoint() {
        RequestURL.Builder builder = RequestURL.createBuilderForEndpoint(getURLProperty().getCloudURL(), "historical-service/indicator/");
        builder.endPoint("code", symbol.getCloudCode());
        // A delay of zero adds no delay segment at all.
        if (technicalAnalysisProperties.getDataDelay() != 0)
            builder.endPoint("delay", technicalAnalysisProperties.getDataDelay());
        builder.endPoint("period", technicalAnalysisProperties.getPeriodType().getValue());
        // A FROMTO graph sends explicit from and to dates, and any other type sends only a bar
        // count, for example a count of 100 adds "last" with 100.
        if (technicalAnalysisProperties.getTechnicalAnalysisGraphType() == TechnicalAnalysisGraphType.FROMTO) {
            builder.endPoint("from", DateUtilities.toCloudServiceFormat(technicalAnalysisProperties.getFromDateTime()));
            builder.endPoint("to", DateUtilities.toCloudServiceFormat(technicalAnalysisProperties.getToDateTime()));
        } else {
            builder.endPoint("last", technicalAnalysisProperties.getBarCount());
        }

        return builder.build();
    }

    /**
     * The parameter shadows the symbol field, so the code sent here is the extra symbol's, not the
     * main one's, while the delay, period and range still come from the shared properties.
     */
    public RequestURL getExtraSymbolURLEndpoint(Symbol symbol) {
        RequestURL.Builder builder = RequestURL.createBuilderForEndpoint(getURLProperty().getCloudURL(), "historical-service/intraday");
        if (technicalAnalysisProperties.getDataDelay() != 0)
            builder.endPoint("delay", technicalAnalysisProperties.getDataDelay());
        builder.endPoint("code", symbol.getCloudCode());
        builder.endPoint("period", technicalAnalysisProperties.getPeriodType().getValue());
        if (technicalAnalysisProperties.getTechnicalAnalysisGraphType() == TechnicalAnalysisGraphType.FROMTO) {
            builder.endPoint("from", DateUtilities.toCloudServiceFormat(technicalAnalysisProperties.getFromDateTime()));
            builder.endPoint("to", DateUtilities.toCloudServiceFormat(technicalAnalysisProperties.getToDateTime()));
        } else {
            builder.endPoint("last", technicalAnalysisProperties.getBarCount());
        }
        return builder.build();
    }

    public RequestParameters getChartRequestParameters() {

        StringBuilder urlQuery = new StringBuilder();
        // Indicator queries are joined with "&" and no separator follows the last one, for example
        // "a=1" and "b=2" give "a=1&b=2".
        for (int i = 0; i < technicalAnalysisProperties.getIndicatorList().size(); i++) {
            urlQuery.append(technicalAnalysisProperties.getIndicatorList().get(i).getQuery());
            if (i != technicalAnalysisProperties.getIndicatorList().size() - 1)
                urlQuery.append("&");
        }
        String query = urlQuery.toString();
        // Currency is added only when changes are allowed and the type is not DEFAULT, and the
        // empty check keeps the query from starting with "&" when there are no indicators, giving
        // just "cur=" plus the code.
        if (this.technicalAnalysisProperties.checkCurrencyChangeAllowed() && technicalAnalysisProperties.getCurrencyType() != ChartCurrencyType.DEFAULT)
            if (!query.isEmpty())
                query += "&cur=" + technicalAnalysisProperties.getCurrencyType().getCode();
            else query += "cur=" + technicalAnalysisProperties.getCurrencyType().getCode();

        return RequestParameters.createString(query);
    }

    public RequestParameters getExtraSymbolParameters() {
        RequestParameters.FormBuilder builder = RequestParameters.createFormBuilder();
        // Two entries named "f" are added, with the values "d" and "c".
        builder.add("f", "d");
        builder.add("f", "c");
        // The same currency rule as in getChartRequestParameters applies here.
        if (this.technicalAnalysisProperties.checkCurrencyChangeAllowed() && this.technicalAnalysisProperties.getCurrencyType() != ChartCurrencyType.DEFAULT)
            builder.add("cur", technicalAnalysisProperties.getCurrencyType().getCode());
        return builder.build();
    }

    @Override
    public void onStart() {
        // The check runs before the callback is used, so a missing callback throws
        // IllegalStateException instead of NullPointerException.
        checkCallbackAndProperties();
        technicalAnalysisRequestCallback.onStart();
    }

    @Override
    public void onComplete(List<ResponseProperty> responseObjectList) {
        checkCallbackAndProperties();
        try {
            // If the main response failed, only onError is called with its result, and the extra
            // responses are ignored.
            ResponseProperty responseProperty = responseObjectList.get(0);

            if (responseProperty.isSuccess()) {
                JSONArray graphArray = new JSONArray(responseProperty.getInput());
                //EXTRA SEMBOLLER
                ListMap<String, JSONArray> indicatorMap = new ListMap<>();
                if (responseObjectList.size() > 1) {
                    for (int i = 1; i < responseObjectList.size(); i++) {
                        ResponseProperty extraResponse = responseObjectList.get(i);
                        JSONArray extraSymbolArray;
                        // A failed extra response becomes an empty array, so every extra code
                        // still gets an entry in the map.
                        if (extraResponse.isSuccess()) extraSymbolArray = new JSONArray(responseObjectList.get(i).getInput());
                        else extraSymbolArray = new JSONArray();

                        // The extra info was set to the symbol's cloud code in
                        // getRequestPropertyList, so the cast to String matches.
                        String extracode = (String) extraResponse.getExtraInfo();
                        indicatorMap.add(extracode, extraSymbolArray);
                    }
                }
                //MAIN SYMBOL
                SymbolGraphDataList symbolGraphDataList = SymbolGraphDataList.createFromJSON(this.technicalAnalysisProperties, graphArray,
                        indicatorMap);
                // When currency changes are not allowed, the callback receives DEFAULT even if the
                // properties hold another type.
                ChartCurrencyType chartCurrencyType = ChartCurrencyType.DEFAULT;
                if (this.technicalAnalysisProperties.checkCurrencyChangeAllowed()) {
                    chartCurrencyType = technicalAnalysisProperties.getCurrencyType();
                }

                technicalAnalysisRequestCallback.onComplete(symbolGraphDataList, symbolGraphDataList.getFromDate(), symbolGraphDataList.getToDate(), chartCurrencyType);
            } else {
                technicalAnalysisRequestCallback.onError(responseProperty.getRequestResult());
            }
        } catch (JSONException e) {
            // A JSONException raised anywhere in this block is logged and reported as FAIL_PARSE,
            // so onComplete is not called for that response.
            FLog.exception(getTag(), "", e);
            technicalAnalysisRequestCallback.onError(RequestResult.FAIL_PARSE);
        }

    }

    /**
     * Both setters must have been called first, and the properties are checked before the
     * callback.
     */
    private void checkCallbackAndProperties() {
        if (technicalAnalysisProperties == null) {
            throw new IllegalStateException("GraphRequestProperties is null. Cannot perform request. User setGraphRequestProperties() method");
        }
        if (technicalAnalysisRequestCallback == null) {
            throw new IllegalStateException("SymbolGraphIndicatorRequestCallback is null. use setCallback() method");
        }
    }

    @Override
    public String getTag() {
        // This tag appears in log output, such as the parse-failure log in onComplete.
        return "SymbolGraphIndicatorRequestImpl";
    }
}
