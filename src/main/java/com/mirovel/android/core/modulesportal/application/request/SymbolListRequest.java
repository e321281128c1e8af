/*
 * Fetches the full symbol definition list from the data server. It stores the version, the market
 * list and the symbol definitions through the storage manager, then refreshes the user's page and
 * any main summary before reporting to a SymbolListRequestCallback. setCallback must be called
 * before a response arrives, because onSuccess and onError both run checkCallback first and throw
 * otherwise. The If-Modified-Since header carries the last-modified time saved after an earlier
 * success. A failed request still reports completion when symbol data is already loaded, so the
 * caller gets onError only when there is nothing to show.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.SearchMarketList;
import com.mirovel.android.core.configuration.model.SymbolDefinitionList;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolListRequest extends MirovelRequest {
    /**
     * Receives the outcome; must be set through setCallback before onSuccess or onError runs.
     */
    private SymbolListRequestCallback symbolListRequestCallback;
    private SymbolProperty symbolProperty;

    @Inject
    protected SymbolListRequest(SymbolProperty symbolProperty) {
        this.symbolProperty = symbolProperty;
    }

    public static SymbolListRequest create() {
        return DaggerSymbolListRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build().get();
    }

    public void setCallback(SymbolListRequestCallback symbolListRequestCallback) {
        this.symbolListRequestCallback = symbolListRequestCallback;
    }

    @Override
    public RequestType getRequestType() {
        // The isVertx flag picks MOBILE_SERVER_VERTX or MOBILE_SERVER, while the endpoint below
        // stays the same in both cases.
        return getAppInfo().isVertx() ? RequestType.MOBILE_SERVER_VERTX : RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getURLEndPoint() {
        return RequestURL.create(getURLProperty().getDataURL(), "getAllSymbolNames.jsp");
    }

    @Override
    public RequestParameters getParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.createFormBuilder();
        formBuilder.add("version", getAppInfo().getVersionName());
        formBuilder.add("settingsversion", getAppInfo().getCurrentSettingsVersion());
        formBuilder.add("symbolsversion", getAppInfo().getCurrentSymbolVersion());
        formBuilder.add("versioncode", getAppInfo().getVersionCode());
        formBuilder.add("androidsdk", getAppInfo().getApiLevel());
        return formBuilder.build();
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> nameValueList = new ArrayList<>();
        // Sends the time saved after the last successful parse; under HTTP this lets the server
        // reply without the list when nothing has changed since then.
        nameValueList.add(NameValue.c("If-Modified-Since", getCacheProperty().getSymbolListLastModified()));
        return nameValueList;
    }

    @Override
    public void onStart(RequestInfo requestInfo) {
    }

    @Override
    public String getTag() {
        return "SymbolListRequest";
    }

    /**
     * Reads the "m" array into a SearchMarketList and replaces the stored one; a JSONException
     * here stops onSuccess before the symbol list is parsed.
     */
    protected void parseMyPageMarketList(JSONArray jsonArray) throws JSONException {
        SearchMarketList searchMarketList = SearchMarketList.createFromJSON(jsonArray);
        getStorageManager().put(SearchMarketList.class, "SP_SEARCH_MARKET_LIST", searchMarketList);
    }

    protected void parseSymbolList(JSONObject jsonObject) throws JSONException {
        // The portal property is passed into parsing, so its state at this moment affects the
        // stored definitions.
        SymbolDefinitionList symbolDefinitionList = SymbolDefinitionList.createFromJSON(jsonObject, getPortalProperty());
        getStorageManager().put(SymbolDefinitionList.class, "PD_SYMBOL_LIST", symbolDefinitionList);
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String rawResponse) {
        // Runs outside the try block, so a missing callback throws to the caller instead of being
        // logged as a parse error.
        checkCallback();
        try {

            JSONObject jsonObject = new JSONObject(rawResponse);
            // optInt gives 0 when "v" is missing; the version is written before the market and
            // symbol parts, so it stays written even if their parsing fails below.
            getStorageManager().put(Integer.class, "SP_SYMBOL_VERSION", jsonObject.optInt("v"));

            // getJSONArray and getJSONObject throw when "m" or "s" is missing or of another type,
            // and the catch turns that into a parse error.
            parseMyPageMarketList(jsonObject.getJSONArray("m"));
            parseSymbolList(jsonObject.getJSONObject("s"));

            // Runs after both lists are stored; the main summary step is skipped when the portal
            // has none.
            getUserProperty().getUserMyPage().updateFromDefinition(symbolProperty);
            if (getPortalProperty().getMainSummary() != null) {
                getPortalProperty().getMainSummary().updateFromDefinition(getSymbolProperty(), getPortalProperty());
            }
            symbolListRequestCallback.onComplete();

            // Saved only after parsing, the updates and onComplete all finish without throwing, so
            // any failure leaves the previous If-Modified-Since value for the next request.
            getCacheProperty().saveSymbolListLastModified(responseInfo.getLastModified());
        } catch (Exception e) {
            // Any exception from parsing, storing, the updates or the callback's onComplete ends
            // up here and is reported through callOnParseError with the raw body.
            FLog.exception("SymbolListRequest", "", e);
            callOnParseError(rawResponse);
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String rawResponse) {
        checkCallback();
        // When the cache marks the symbol list as loaded, the earlier data is reused: page and
        // summary are refreshed from it and the caller gets onComplete instead of an error.
        if (getCacheProperty().isSymbolListLoaded()) {
            getUserProperty().getUserMyPage().updateFromDefinition(symbolProperty);
            if (getPortalProperty().getMainSummary() != null) {
                getPortalProperty().getMainSummary().updateFromDefinition(getSymbolProperty(), getPortalProperty());
            }
            symbolListRequestCallback.onComplete();
        } else {
            callError(responseInfo);
        }
    }

    /**
     * Last fallback when the cache has no loaded list; if the in-memory symbol list is also empty,
     * the response info goes to onError.
     */
    private void callError(ResponseInfo responseInfo) {
        // An already loaded symbol list is treated as a successful result
        if (symbolProperty.getList().size() > 0) {
            symbolListRequestCallback.onComplete();
        } else {
            symbolListRequestCallback.onError(responseInfo);
        }
    }

    private void checkCallback() {
        // Enforces that setCallback ran before any response handling.
        if (symbolListRequestCallback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback method");
        }
    }
}
