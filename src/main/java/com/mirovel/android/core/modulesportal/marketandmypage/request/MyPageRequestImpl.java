/*
 * Sends a form request for market data on the symbols of the user's selected my-page list, and
 * feeds the parsed result to a callback. Parameters carry the symbols, a de-duplicated field list,
 * the realtime string from the license helper and the last server timestamp. On success the "z"
 * value becomes the next timestamp and the "l" array updates the shared SymbolDataItemList in
 * place. Pending signal data is then merged into matching items before the list is passed to
 * onComplete. A callback must be set before any lifecycle method or updateUserMyPage runs, or
 * checkCallback throws.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.modulesportal.licenses.PortfolioLicenseListHelper;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItemList;
import com.mirovel.android.core.modulesportal.signals.model.Signal;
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
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPageRequestImpl extends MirovelRequest implements MyPageRequest {

    /**
     * Receives start, completion and error events; checkCallback throws IllegalStateException
     * while it is null.
     */
    protected MyPageRequestCallback myPageRequestCallback;
    /**
     * Sent as the "time" parameter; "0" means there is no earlier response, each successful parse
     * replaces it with "z", and updateUserMyPage resets it to "0".
     */
    protected String lastUpdate = "0";

    protected UserProperty userProperty;
    /**
     * Shared result list, relabeled once in the constructor and updated in place by every
     * successful response.
     */
    protected SymbolDataItemList symbolDataItemList;
    protected PortfolioLicenseListHelper portfolioLicenseListHelper;
    /**
     * Sent as "realtime"; it is assigned only in updateUserMyPage, so before that call it is null
     * in the parameters.
     */
    private String porfolioParameterString;

    /**
     * Applies the portal labels to the symbol list once, before any response is parsed.
     */
    protected MyPageRequestImpl(UserProperty userProperty,
                                PortalProperty portalProperty,
                                SymbolDataItemList symbolDataItemList,
                                PortfolioLicenseListHelper portfolioLicenseListHelper) {
        this.userProperty = userProperty;
        this.symbolDataItemList = symbolDataItemList;
        this.portfolioLicenseListHelper = portfolioLicenseListHelper;
        this.symbolDataItemList.updateFromLabel(portalProperty);
    }

    /**
     * Builds a Dagger component from fresh request and my-page modules plus the core module, and
     * returns a new instance from it.
     */
    public static MyPageRequestImpl create() {
        return DaggerMyPageRequestComponent.builder()
                .requestModule(new RequestModule())
                .myPageRequestModule(new MyPageRequestModule())
                .mirovelCoreModule(MirovelCore.module())
                .build().get();
    }

    /**
     * Key into the user's my-page list; isContinue, getParameterBuilder and updateUserMyPage look
     * it up, so it must be set first.
     */
    private String selectedMyPageName;
    private int columnCount = 0;
    /**
     * Column field codes by position; only the first columnCount entries are read by getFields,
     * and setField ignores indices of 20 or more.
     */
    private final String[] fields = new String[20];
    private List<Signal> pendingSignalResponseMerge = null;

    /**
     * Field codes that getFields never sends, even when a column or extra field names them.
     */
    private Set<String> notRequiredFields = new HashSet<>(Arrays.asList(
            "tke", "clo", "las"));

    /**
     * Field codes appended after the column fields; the set drops duplicates.
     */
    private Set<String> extraFields = new HashSet<>();

    /**
     * Passed as the percentage-rate flag to updateFromJSON on every successful response.
     */
    private boolean shouldCalculatePercentageRates = false;

    @Override
    public void setSelectedMyPageName(String selectedMyPageName) {
        this.selectedMyPageName = selectedMyPageName;
    }

    @Override
    public void setColumnCount(int count) {
        this.columnCount = count;
    }

    @Override
    public void setField(int index, String field) {
        if (index < fields.length) {
            fields[index] = field;
        }
    }

    @Override
    public void addExtraField(String field) {
        extraFields.add(field);
    }

    /**
     * The signals are held for one merge only: the next successful response applies them and
     * mergeSignalResponse then clears them.
     */
    @Override
    public void setSignalResponse(List<Signal> signalResponse) {
        this.pendingSignalResponseMerge = signalResponse;
    }

    /**
     * True when the selected my-page list has at least one symbol.
     */
    @Override
    public boolean isContinue() {
        return userProperty.getUserMyPageList().get(selectedMyPageName).size() > 0;
    }

    @Override
    public void setCallback(MyPageRequestCallback myPageRequestCallback) {
        this.myPageRequestCallback = myPageRequestCallback;
    }

    @Override
    public RequestType getRequestType() {
        return getAppInfo().isVertx() ? RequestType.MOBILE_SERVER_VERTX : RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getURLEndPoint() {
        return RequestURL.create(getURLProperty().getDataURL(), "getSymbolsByName.jsp");
    }

    /**
     * On Vert.x, while lastUpdate is "0" (first request or after a reset), the user's my page is
     * rebuilt from the symbol definitions and put in Vert.x form before the parameters are built.
     */
    @Override
    public RequestParameters getParameters() {
        if (getAppInfo().isVertx()) {
            if ("0".equals(lastUpdate)) {
                userProperty.getUserMyPage().updateFromDefinition(getSymbolProperty());
                userProperty.getUserMyPage().updateForVertx();
            }
        }

        return getParameterBuilder().build();
    }

    protected RequestParameters.FormBuilder getParameterBuilder() {
        // The symbol parameter string comes from the selected list, called with 150 and the Vert.x
        // flag.
        String symbols = userProperty.getUserMyPageList().get(selectedMyPageName).getAsParameterString(150, getAppInfo().isVertx());

        String fields = getFields();
        // An empty symbol list or an empty field list makes the request fail here with
        // IllegalArgumentException, before anything is sent.
        if (StringUtilities.isEmpty(symbols) || StringUtilities.isEmpty(fields)) {
            throw new IllegalArgumentException("Sembol listesi ve/veya field listesi boş olamaz");
        }

        RequestParameters.FormBuilder builder = RequestParameters.createFormBuilder();
        builder.add("stcs", symbols);
        builder.add("realtime", porfolioParameterString);
        builder.add("time", lastUpdate);
        // getFields is built again here; the result equals the value checked above because nothing
        // changes in between.
        builder.add("fields", getFields());

        return builder;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        checkCallback();
        myPageRequestCallback.onStart(requestInfo);
    }

    /**
     * Parses the response, updates the shared list, merges signals and reports the list; a missing
     * "z" or "l" key or malformed JSON ends in FAIL_PARSE instead of onComplete.
     */
    @Override
    protected void onSuccess(ResponseInfo responseInfo, String result) {
        checkCallback();

        try {
            JSONObject jsonObject = new JSONObject(result);
            lastUpdate = jsonObject.getString("z");
            JSONArray symbolsArray = jsonObject.getJSONArray("l");

            MyPageRequestCallback callback = myPageRequestCallback;

            List<SymbolDataItem> symbolItemList = symbolDataItemList.updateFromJSON(
                    getSymbolProperty(),
                    symbolsArray,
                    false,
                    shouldCalculatePercentageRates,
                    getPortalProperty().getLabels());

            // The merge runs before the callback, so the listener sees items that already carry
            // the signal data.
            mergeSignalResponse(symbolItemList);

            callback.onComplete(responseInfo, symbolItemList);

        } catch (JSONException e) {
            FLog.exception("MyPageRequestImpl", "", e);
            // Parse failures are reported with result code 0, empty strings and the response's
            // last-modified value.
            callOnError(RequestResult.FAIL_PARSE, 0, "", "", responseInfo.getLastModified());
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String errorMessage) {
        checkCallback();
        myPageRequestCallback.onError(responseInfo);
    }

    /**
     * Reports a list rebuilt from the selected my page at once, under a synthetic success
     * response. It then resets lastUpdate, so the next request asks for a full update, and
     * refreshes the realtime parameter from the license helper.
     */
    @Override
    public void updateUserMyPage() {
        checkCallback();
        myPageRequestCallback.onComplete(ResponseInfo.createSuccess(), symbolDataItemList.updateFromMyPageList(
                userProperty.getUserMyPageList().get(selectedMyPageName)));
        this.lastUpdate = "0";
        porfolioParameterString = portfolioLicenseListHelper.getParameterString();
        FLog.i("MyPageRequestImpl", "portfolioPamaterString: " + porfolioParameterString);
    }

    @Override
    public String getTag() {
        return "MyPageRequestImpl";
    }

    protected void checkCallback() {
        if (myPageRequestCallback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback() method");
        }
    }

    /**
     * Joins the first columnCount column fields and then the extra fields with commas, skipping
     * nulls, not-required codes and repeats. Example: columnCount 3, fields "las","pdd","pdd" and
     * extras {"hig"} give "pdd,hig". Extra fields follow HashSet iteration order, not insertion
     * order.
     */
    protected String getFields() {
        // The set starts from a copy of the not-required codes, so it filters those codes and also
        // records every code already added.
        Set<String> set = new HashSet<>(notRequiredFields);
        String fields = "";
        for (int i = 0; i < columnCount; i++) {
            if (i < this.fields.length && this.fields[i] != null && !set.contains(this.fields[i])) {
                fields += this.fields[i] + ",";
                set.add(this.fields[i]);
            }
        }

        if (!extraFields.isEmpty()) {
            for (String extraField : extraFields) {
                if (!set.contains(extraField)) {
                    fields += extraField + ",";
                    set.add(extraField);
                }
            }
        }

        // Son eklenen virgülü at.
        if (!fields.isEmpty()) {
            fields = fields.substring(0, fields.length() - 1);
        }

        return fields;
    }

    /**
     * Makes two passes when signals are pending. The first merges each signal's data map, via
     * mergeIfNotContains, into every item with the same cloud code. The second flags each item
     * that matches any signal with setHasSignalData(true). Items are changed in place.
     */
    private List<SymbolDataItem> mergeSignalResponse(List<SymbolDataItem> symbolItemList) {
        if (pendingSignalResponseMerge != null) {
            for (Signal signal : pendingSignalResponseMerge) {
                for (SymbolDataItem item : symbolItemList) {
                    if (item.getCloudCode().equals(signal.getSymbol().getCloudCode())) {
                        item.mergeIfNotContains(signal.getDataMap());
                    }
                }
            }

            for (SymbolDataItem item : symbolItemList) {
                boolean hasData = false;
                for (Signal signal : pendingSignalResponseMerge) {
                    if (signal.getSymbol().getCloudCode().equals(item.getCloudCode())) {
                        hasData = true;
                    }
                }

                if (hasData) {
                    item.setHasSignalData(true);
                }
            }

            // Clearing the pending list stops the same signals being merged into later responses.
            pendingSignalResponseMerge = null;
        }

        return symbolItemList;
    }

}
