/*
 * Requests the symbol list of one market. The caller sets a callback and the column fields, and
 * getParameters() sends the market id, the last time stamp, the comma-joined field list and the
 * limit. onSuccess() stores the response's new time stamp, merges the returned rows into the
 * shared SymbolDataItemList and passes the result to the callback, so the next request sends that
 * time stamp. setMarket() resets both the time stamp and the list.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItemList;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketSymbolListRequestImpl extends MirovelRequest implements MarketSymbolListRequest {

    protected int limit = 0;

    protected Market market;
    /**
     * Sent as the time parameter. It starts at "0", takes the "z" value of each successful
     * response and goes back to "0" in setMarket().
     */
    protected String lastUpdate = "0";
    protected MarketSymbolListRequestCallback marketSymbolListRequestCallback;
    protected SymbolDataItemList symbolDataItemList;

    /**
     * Column fields indexed by display order. setField ignores indexes of 20 or more, a negative
     * index throws ArrayIndexOutOfBoundsException, and getFields reads only the first columnCount
     * slots.
     */
    private final String[] fields = new String[20];
    private int columnCount = 0;

    private boolean shouldCalculatePercentageRates = false;
    /**
     * These codes are never sent, because getFields seeds its duplicate check with them.
     */
    private Set<String> notRequiredFields = new HashSet<>(Arrays.asList("tke", "clo", "las"));
    /**
     * A HashSet, so extra fields follow the columns in no fixed order, and adding the same one
     * twice has no effect.
     */
    private Set<String> extraFields = new HashSet<>();

    protected MarketSymbolListRequestImpl(Market market, SymbolDataItemList symbolDataItemList) {
        this.market = market;
        this.symbolDataItemList = symbolDataItemList;
    }

    public static MarketSymbolListRequestImpl create(Market market) {
        return DaggerMarketSymbolListRequestComponent.builder().mirovelCoreModule(MirovelCore.module())
                .requestModule(new RequestModule()).marketSymbolListRequestModule
                        (new MarketSymbolListRequestModule(market)).build().get();
    }

    @Override
    public void setColumnCount(int columnCount) {
        // getFields reads slots 0 to columnCount - 1:
        // setColumnCount(3) covers fields[0] to fields[2].
        this.columnCount = columnCount;
    }

    @Override
    public void setField(int fieldOrder, String field) {

        // Locks the same array as getFields, so a field is never written while the list is being
        // joined.
        synchronized (fields) {

            if (fieldOrder < fields.length) {

                fields[fieldOrder] = field;
            }
        }
    }

    @Override
    public void setMarket(Market market) {

        // Clearing the list also makes the next getFields add cod and gro again.
        this.market = market;
        lastUpdate = "0";
        symbolDataItemList.clear();
    }

    @Override
    public void setCallback(MarketSymbolListRequestCallback requestCallback) {

        marketSymbolListRequestCallback = requestCallback;
    }

    @Override
    public void addExtraField(String field) {
        extraFields.add(field);
    }

    @Override
    public String getTag() {

        return "MarketSymbolListRequestImpl";
    }

    @Override
    public RequestType getRequestType() {

        return getAppInfo().isVertx() ? RequestType.MOBILE_SERVER_VERTX : RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getURLEndPoint() {

        return RequestURL.create(getURLProperty().getDataURL(), "getSymbolsByMarket.jsp");
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {

        checkCallback();

        marketSymbolListRequestCallback.onStart(requestInfo);
    }

    @Override
    public RequestParameters getParameters() {

        // getFields can only return empty when the list already holds items and neither columns
        // nor extras add a code; with an empty list, cod and gro are always present.
        if (StringUtilities.isEmpty(market.getId()) || StringUtilities.isEmpty(getFields())) {

            throw new IllegalArgumentException("Market ve/veya field listesi boş olamaz");
        }

        RequestParameters.FormBuilder formBuilder = RequestParameters.createFormBuilder();

        formBuilder.add("market", market.getId());
        formBuilder.add("time", lastUpdate);
        formBuilder.add("fields", getFields());
        formBuilder.add("limit", String.valueOf(limit));

        return formBuilder.build();
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String response) {

        checkCallback();

        try {

            JSONObject jsonObject = new JSONObject(response);

            // lastUpdate changes before "l" is read, so a response with "z" but no "l" still moves
            // the time stamp while reporting a parse failure.
            lastUpdate = jsonObject.getString("z");
            JSONArray jsonArray = jsonObject.getJSONArray("l");
            boolean isAllowed = !NumberUtilities.booleanValueOf(getResponseHeaders().get("notallowed"));

            // The callback receives the return value of updateFromJSON. The percentage flag passed
            // here is always false, since nothing in this class changes it.
            marketSymbolListRequestCallback.onComplete(responseInfo, symbolDataItemList.updateFromJSON(getSymbolProperty(),
                    jsonArray, market.isOverrideSymbols(), shouldCalculatePercentageRates, getPortalProperty()
                            .getLabels()), isAllowed);

        } catch (JSONException e) {

            FLog.exception("MarketSymbolListRequestImpl", "", e);
            callOnError(RequestResult.FAIL_PARSE, 0, "", "", responseInfo.getLastModified());
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String error) {

        checkCallback();

        marketSymbolListRequestCallback.onError(responseInfo);
    }

    /**
     * Every callback path calls this first, so a request started without setCallback fails with
     * IllegalStateException instead of a NullPointerException.
     */
    protected void checkCallback() {

        if (marketSymbolListRequestCallback == null) {

            throw new IllegalStateException("MarketSymbolListRequestCallback is null. Use setCallback(uiCall) method");
        }
    }

    /**
     * Joins the field codes with commas in this order: cod and gro, then the columns, then the
     * extras. Nulls, duplicates and codes in notRequiredFields are skipped.
     */
    protected String getFields() {

        synchronized (fields) {

            String fieldList = "";
            Set<String> fieldSet = new HashSet<>(notRequiredFields);

            // cod and gro are only requested while the list is null or empty, so they arrive with
            // the first load and are left out of later updates.
            if (symbolDataItemList == null || symbolDataItemList.size() == 0) {

                fieldList += "" + "cod" + ",";
                fieldList += "gro" + ",";
                fieldSet.add("cod");
                fieldSet.add("gro");
            }

            for (int i = 0; i < columnCount; i++) {

                // The length check keeps a columnCount above 20 from reading past the array.
                if (i < fields.length && fields[i] != null && !fieldSet.contains(fields[i])) {

                    fieldList += fields[i] + ",";
                    fieldSet.add(fields[i]);
                }
            }

            if (!extraFields.isEmpty()) {

                for (String extraField : extraFields) {

                    if (!fieldSet.contains(extraField)) {
                        fieldList += extraField + ",";
                        fieldSet.add(extraField);
                    }
                }
            }

            // Drops the trailing comma. With an empty list, setColumnCount(2), fields[0]="las" and
            // fields[1]="abc", the result is "cod,gro,abc".
            return fieldList.isEmpty() ? "" : fieldList.substring(0, fieldList.length() - 1);
        }
    }
}
