/*
 * Status request posted to checkStatus.jsp under the configured data URL, carrying any extra form
 * parameters added beforehand. onSuccess parses the JSON reply section by section, updating portal
 * and user configuration objects and persisting each one through the storage manager. It then
 * saves the ad flags and reports completion with the current time in milliseconds. Any exception
 * during parsing skips the remaining sections and is reported as FAIL_PARSE through callOnError;
 * network errors go straight to the callback. setCallback must be called before the request runs,
 * because onStart, onSuccess and onError call the callback without a null check.
 */
package com.mirovel.android.core.modulesportal.checkstatus.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.configuration.AdProperty;
import com.mirovel.android.core.configuration.model.MarketList;
import com.mirovel.android.core.configuration.model.ModulePermissionMap;
import com.mirovel.android.core.configuration.model.NewsTypeList;
import com.mirovel.android.core.configuration.model.PortfolioLicenseGroups;
import com.mirovel.android.core.configuration.model.ServerInfo;
import com.mirovel.android.core.configuration.model.UserLicenseList;
import com.mirovel.android.core.modulesportal.checkstatus.model.CheckStatusExtras;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckStatusRequest extends MirovelRequest {

    //region Dependencies
    private AdProperty adProperty;
    //endregion

    //region Parameters
    private CheckStatusRequestCallback checkStatusRequestCallback;
    /**
     * Name-value pairs sent as form fields. Nothing in this class clears them, so they are sent on
     * every run of the loop.
     */
    private List<NameValue> extraParameters;
    //endregion

    protected CheckStatusRequest(AdProperty adProperty) {
        this.adProperty = adProperty;
        extraParameters = new ArrayList<>();
    }

    public static CheckStatusRequest create() {
        DaggerCheckStatusRequestComponent.Builder builder = DaggerCheckStatusRequestComponent.builder();
        builder.requestModule(MirovelCore.requestModule());
        builder.mirovelCoreModule(MirovelCore.module());
        return builder.build().get();
    }

    public void setCallback(CheckStatusRequestCallback checkStatusRequestCallback) {
        this.checkStatusRequestCallback = checkStatusRequestCallback;
    }

    public void addExtraParameter(NameValue nameValue) {
        // Duplicate names are appended as separate entries, not merged.
        extraParameters.add(nameValue);
    }

    @Override
    public RequestType getRequestType() {
        getAppInfo().isVertx();
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getURLEndPoint() {
        // The endpoint is checkStatus.jsp, resolved against the data URL from the URL property.
        return RequestURL.create(getURLProperty().getDataURL(), "checkStatus.jsp");
    }

    @Override
    public RequestParameters getParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.createFormBuilder();
        // Pairs are added to the form in the order they were added to the list.
        for (int i = 0; i < extraParameters.size(); i++) {
            formBuilder.add(extraParameters.get(i).getName(), extraParameters.get(i).getValue());
        }
        return formBuilder.build();
    }

    @Override
    public void onStart(RequestInfo requestInfo) {
        FLog.i(getTag(), "checkStatusRequestStart");
        checkStatusRequestCallback.onStart();
    }

    protected void parseMarketList(JSONArray marketListJSONArray) throws Exception {
        // If the portal holds no market list, the section is skipped entirely and nothing is
        // created or stored. The news type, info list and message template parsers follow the same
        // pattern.
        MarketList marketList = getPortalProperty().getMarketList();

        if (marketList != null) {
            // The existing object is updated in place and then saved, so the in-memory copy and
            // the stored copy match.
            marketList.updateFromJSON(marketListJSONArray);

            getStorageManager().put(MarketList.class, "SP_MARKET_LIST",
                    marketList);
        }
    }

    protected void parseNewsTypes(JSONArray newsTypesJSONArray) throws Exception {

        NewsTypeList newsTypeList = getPortalProperty().getNewsTypeList();

        if (newsTypeList != null) {

            newsTypeList.updateFromJSON(newsTypesJSONArray);

            getStorageManager().put(NewsTypeList.class, "SP_NEWS_TYPE_LIST",
                    newsTypeList);
        }
    }

    protected void parseInfoList(JSONObject infoListJSONObject) throws Exception {

        ServerInfo serverInfo = getPortalProperty().getServerInfo();

        if (serverInfo != null) {
            serverInfo.updateFromJSON(infoListJSONObject);

            getStorageManager().put(ServerInfo.class, "SP_SERVER_INFO",
                    serverInfo);
        }
    }

    protected void parsePermissions(JSONObject permissionsJSONObject) throws Exception {

        ModulePermissionMap modulePermissionMap = getPortalProperty().getModulePermissionMap();

        // Unlike the list sections, a missing permission map is built from the JSON instead of
        // being skipped.
        if (modulePermissionMap == null) {
            modulePermissionMap = ModulePermissionMap.createFromJSON(permissionsJSONObject);
        }
        else {
            modulePermissionMap.fromJSON(permissionsJSONObject);
        }

        // Saved before the licenses are read, so an exception in the license part still leaves the
        // permissions stored.
        getStorageManager().put(ModulePermissionMap.class, "SP_MODULE_PERMISSON",
                modulePermissionMap);

        // The licenses block is optional. When present, it updates the user's existing license
        // list or creates a new one, then saves it through the user property.
        if (permissionsJSONObject.has("licenses")) {
            UserLicenseList userLicenseList = getUserProperty().getUserLicenseList();

            if (userLicenseList != null) {
                userLicenseList.fromJSON(permissionsJSONObject.getJSONObject("licenses"));
            }
            else {
                userLicenseList = UserLicenseList.createFromJSON(permissionsJSONObject.getJSONObject("licenses"));
            }

            getUserProperty().saveUserLicenseList(userLicenseList);
        }
    }

    protected void parseMessageTemplate(JSONObject messageTemplateJSONObject) throws Exception {

        ServerInfo serverInfo = getPortalProperty().getServerInfo();

        if (serverInfo != null) {
            // Uses the same SP_SERVER_INFO key as parseInfoList. onSuccess handles infolist first,
            // so this save holds both updates on the same object.
            serverInfo.updateMessageTemplate(messageTemplateJSONObject);

            getStorageManager().put(ServerInfo.class, "SP_SERVER_INFO",
                    serverInfo);
        }

    }

    protected void parsePorftolioLicenseGroups(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("portfoyGroups")) {
            // A new object is built from the portfoyGroups array and replaces whatever was stored.
            // When the key is absent, storage is left unchanged.
            PortfolioLicenseGroups portfolioLicenseGroups = PortfolioLicenseGroups.createFromJSON(jsonObject.getJSONArray("portfoyGroups"));
            getStorageManager().put(PortfolioLicenseGroups.class, "SP_PORTFOLIO_LICENSE_GROUPS", portfolioLicenseGroups);
        }
    }

    protected void parseExtras(JSONObject extrasJSONObject) throws Exception {
        // Values are merged into the user's existing extras: keys in the reply overwrite earlier
        // values, and other keys are kept. optString turns non-string values into their string
        // form.
        Iterator<String> keys = extrasJSONObject.keys();

        CheckStatusExtras checkStatusExtras = getUserProperty().getCheckStatusExtras();

        while (keys.hasNext()) {
            String key = keys.next();
            checkStatusExtras.put(key, extrasJSONObject.optString(key));
        }

        // The save runs once, after the whole loop has applied every key.
        getUserProperty().saveCheckStatusExtras();
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String response) {

        try {
            // Sections are handled in this fixed order. An exception stops the later sections,
            // while the earlier ones stay saved.
            JSONObject responseJSONObject = new JSONObject(response);

            if (responseJSONObject.has("marketlist")) {
                parseMarketList(responseJSONObject.getJSONArray("marketlist"));
            }

            if (responseJSONObject.has("newsTypes")) {
                parseNewsTypes(responseJSONObject.getJSONArray("newsTypes"));
            }

            if (responseJSONObject.has("infolist")) {
                parseInfoList(responseJSONObject.getJSONObject("infolist"));
            }

            if (responseJSONObject.has("permissions")) {
                parsePermissions(responseJSONObject.getJSONObject("permissions"));
            }

            if (responseJSONObject.has("imkbTime")) {
                String bistTime = responseJSONObject.getString("imkbTime");
                getStorageManager().put(String.class, "SP_BIST_TIME", bistTime);
            }

            if (responseJSONObject.has("serverTime")) {
                String serverTime = responseJSONObject.getString("serverTime");
                getStorageManager().put(String.class, "SP_SERVER_TIME", serverTime);
            }

            if (responseJSONObject.has("isSecondSession")) {
                boolean isSecondSession = responseJSONObject.getBoolean("isSecondSession");
                // true maps to session 2 and false to session 1.
                int session = isSecondSession ? 2 : 1;

                getStorageManager().put(Integer.class, "SP_SESSION", session);
            }

            if (responseJSONObject.has("extras")) {
                JSONObject extrasObject = responseJSONObject.getJSONObject("extras");
                parseExtras(extrasObject);
                parsePorftolioLicenseGroups(extrasObject);
            }

            if (responseJSONObject.has("messageTemplate")) {

                parseMessageTemplate(responseJSONObject.getJSONObject("messageTemplate"));
            }

            // A missing key defaults to "1", so ads stay allowed unless the reply sends another
            // value; any value other than "1", such as "0", disables them.
            String showBannerValue = responseJSONObject.optString("isShowMads", "1");
            adProperty.saveCanShowBanner("1".equals(showBannerValue));

            String showInterstitial = responseJSONObject.optString("showFSBanner", "1");
            adProperty.saveCanShowInterstitial("1".equals(showInterstitial));

            FLog.eventTag("ShowBanner", String.valueOf("1".equals(showBannerValue)));
            FLog.eventTag("ShowInterstitial", String.valueOf(responseJSONObject.optString("showFSBanner", "1").equals("1")));

            // Reached only when every step above succeeded. The time is in milliseconds, and
            // CheckStatusHelper stores it as the last update.
            checkStatusRequestCallback.onComplete(System.currentTimeMillis());
        } catch (Exception e) {
            FLog.exception(getTag(), "", e);
            // Any exception here, whether malformed JSON, a wrong value type or a failing update,
            // is reported as FAIL_PARSE with the response's last-modified value.
            callOnError(RequestResult.FAIL_PARSE, 0, "", "",
                    responseInfo.getLastModified(),
                    e);
        }

    }

    @Override
    protected void onError(ResponseInfo responseInfo, String response) {
        FLog.i(getTag(), "checkStatusRequestNetworkError");
        // Passes the whole ResponseInfo on; the helper forwards only its RequestResult.
        checkStatusRequestCallback.onError(responseInfo);
    }

    @Override
    public String getTag() {
        return "CheckStatusRequest";
    }
}
