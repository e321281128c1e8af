/*
 * Fetches one symbol's detail from the mobile data server's getSymbolDetail.jsp and passes the
 * parsed result to a SymbolDetailRequestCallback. Instances come from create, which injects the
 * symbol, the portal settings and the license helper. The caller must call setCallback before the
 * request starts, because the start, success and error hooks use the callback without a check. On
 * success, the response's error block chooses between onComplete and onSymbolError, and each later
 * success refreshes one shared SymbolDetail.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.model.DetailDefinition;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.licenses.PortfolioLicenseListHelper;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import org.json.JSONObject;

public class SymbolDetailRequestImpl extends MirovelRequest implements SymbolDetailRequest {

    protected Symbol symbol;
    /**
     * Null until the first successful response. Later responses update this same object in place,
     * so callbacks keep receiving one instance.
     */
    protected SymbolDetail symbolDetail;
    protected SymbolDetailRequestCallback symbolDetailRequestCallback;
    protected PortfolioLicenseListHelper portfolioLicenseListHelper;
    protected DetailDefinition detailDefinition;

    @Override
    public void setCallback(SymbolDetailRequestCallback symbolDetailRequestCallback) {
        this.symbolDetailRequestCallback = symbolDetailRequestCallback;
    }

    /**
     * The detail definition is looked up once, from the symbol's group id, so a later change to
     * the symbol's group does not pick a different definition.
     */
    protected SymbolDetailRequestImpl(Symbol symbol, PortalProperty portalProperty, PortfolioLicenseListHelper portfolioLicenseListHelper) {
        super();
        this.symbol = symbol;
        this.detailDefinition = portalProperty.getDetailDefinitionList().getByGroupId(symbol.getGroupId());
        this.portfolioLicenseListHelper = portfolioLicenseListHelper;
    }

    /**
     * Builds the request through its Dagger component, supplying the core and request modules plus
     * a module that exposes this symbol for injection.
     */
    public static SymbolDetailRequestImpl create(Symbol symbol) {
        return DaggerSymbolDetailRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .symbolDetailRequestModule(new SymbolDetailRequestModule(symbol))
                .build().get();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getURLEndPoint() {
        return RequestURL.create(getURLProperty().getDataURL(), "getSymbolDetail.jsp");
    }

    @Override
    public RequestParameters getParameters() {

        // The two server variants differ only in the symbol parameter. In both, inmypage is "1"
        // when the license helper reports the symbol as real-time and "0" otherwise.
        if (getAppInfo().isVertx())
        {
            RequestParameters.FormBuilder formBuilder = RequestParameters.createFormBuilder();
            formBuilder.add("symbol", symbol.getMobileCode());
            formBuilder.add("inmypage", !portfolioLicenseListHelper.isSymbolRealTime(getSymbol()) ? "0" : "1");
            return formBuilder.build();
        }
        else {
            RequestParameters.FormBuilder formBuilder = RequestParameters.createFormBuilder();
            // Prefixes the group id, so group 12 with mobile code ABC is sent as "12|ABC".
            formBuilder.add("symbol", symbol.getGroupId() + "|" + symbol.getMobileCode());
            formBuilder.add("inmypage", !portfolioLicenseListHelper.isSymbolRealTime(getSymbol()) ? "0" : "1");
            return formBuilder.build();
        }
    }

    protected Symbol getSymbol() {
        return symbol;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        symbolDetailRequestCallback.onStart(requestInfo);
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String response) {

        try {

            JSONObject json = new JSONObject(response);
            // Adds the symbol's search market id under "lmi", so it travels inside the JSON handed
            // to the model builders.
            json.put("lmi", symbol.getSearchMarketId());

            JSONObject jsonError = json.getJSONObject("error");

            // An "eco" of "0" marks success. Any other value sends the "eme" text to onSymbolError
            // instead of completing.
            if (jsonError.get("eco").equals("0")) {

                if (symbolDetail == null) {
                    symbolDetail = SymbolDetail.createFromJSON(json, detailDefinition);
                } else {
                    symbolDetail.updateFromJSON(json, detailDefinition);
                }
                symbolDetail.updateFromLabel(getPortalProperty().getLabels());
                // The last argument is true only while the inherited success counter reads 1.
                symbolDetailRequestCallback.onComplete(responseInfo, symbolDetail,
                        getSuccessCountTotal() == 1);
            } else {
                symbolDetailRequestCallback.onSymbolError(responseInfo, jsonError.getString("eme"));
            }

        } catch (Exception ex) {
            // Every failure in this block is logged and reported as FAIL_PARSE with a zero code
            // and empty texts. That covers malformed JSON, a missing error block, model parsing
            // and exceptions thrown by the callback itself.
            FLog.exception("SymbolDetailRequest", "", ex);
            callOnError(RequestResult.FAIL_PARSE, 0,"", "", responseInfo.getLastModified());
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String response) {
        symbolDetailRequestCallback.onError(responseInfo);
    }

    @Override
    public String getTag() {
        return "SymbolDetailRequest";
    }
}
