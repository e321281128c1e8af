/*
 * Downloads the app's settings from the mobile server, stores each section of the JSON reply under
 * a fixed storage key, and then passes the server info and force-update info to onComplete.
 * setCallback must be called before the request runs, because onStart, onSuccess and onError each
 * throw IllegalStateException when no callback is set. On success, parseSettings first combines
 * the device-specific section with the root object, then parses each optional section, then the
 * required infolist and the optional forceUpdate, runs the parseRootExtra hook and loadData, and
 * ends in onComplete. The reply's Last-Modified value is saved and sent back as If-Modified-Since
 * on later requests. When the request fails, previously stored settings are reused if any were
 * loaded; otherwise the failure goes to the callback.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.configuration.model.ConnectionURLs;
import com.mirovel.android.core.configuration.model.ConverterDefinitionList;
import com.mirovel.android.core.configuration.model.DetailDefinitionList;
import com.mirovel.android.core.configuration.model.ForceUpdateInfo;
import com.mirovel.android.core.configuration.model.GroupList;
import com.mirovel.android.core.configuration.model.MainSummary;
import com.mirovel.android.core.configuration.model.MarketList;
import com.mirovel.android.core.configuration.model.MyPageDefaults;
import com.mirovel.android.core.configuration.model.NewsDetailFixes;
import com.mirovel.android.core.configuration.model.NewsTypeList;
import com.mirovel.android.core.configuration.model.PortalColumnDefinition;
import com.mirovel.android.core.configuration.model.PortalColumnDefinitionList;
import com.mirovel.android.core.configuration.model.PortfolioLicenseGroups;
import com.mirovel.android.core.configuration.model.ServerInfo;
import com.mirovel.android.core.configuration.model.ViopBoardList;
import com.mirovel.android.core.configuration.model.ViopExceptionBoardList;
import com.mirovel.android.core.configuration.model.WarningMap;
import com.mirovel.android.core.configuration.trademodel.DailyOrderTabDefinitionList;
import com.mirovel.android.core.configuration.trademodel.PortfolioDefinition;
import com.mirovel.android.core.configuration.trademodel.TraderDefinition;
import com.mirovel.android.core.configuration.trademodel.TraderDefinitionBasicList;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityTypeDefinition;
import com.mirovel.android.core.utilities.json.JSONUtilities;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply onComplete and may extend any protected parse step, because each step is an
 * overridable method called from parseSettings.
 */
public class SettingsRequest extends MirovelRequest {
    /**
     * Set through setCallback and required by every lifecycle method; checkCallback guards each
     * use.
     */
    private SettingsRequestCallback settingsRequestCallback;

    /**
     * Protected, so instances come only from subclasses or from code in this package.
     */
    protected SettingsRequest() {
    }

    public void setCallback(SettingsRequestCallback settingsRequestCallback) {
        this.settingsRequestCallback = settingsRequestCallback;
    }

    @Override
    public String getTag() {
        return SettingsRequest.class.getSimpleName();
    }

    @Override
    public RequestType getRequestType() {
        // The isVertx flag selects the non-encrypted Vert.x server type; otherwise the plain
        // mobile server type is used.
        return getAppInfo().isVertx() ?
                RequestType.MOBILE_SERVER_VERTX_NOT_ENCRYPTED :
                RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getURLEndPoint() {
        return RequestURL.create(getURLProperty().getSettingsURL());
    }

    @Override
    public RequestParameters getParameters() {
        // Sent as form fields: the app version name and code, the settings and symbol versions
        // held locally, the Android API level and the app's own API level.
        RequestParameters.FormBuilder builder = RequestParameters.createFormBuilder();
        builder.add("version", getAppInfo().getVersionName());
        builder.add("settingsversion", getAppInfo().getCurrentSettingsVersion());
        builder.add("symbolsversion", getAppInfo().getCurrentSymbolVersion());
        builder.add("versioncode", getAppInfo().getVersionCode());
        builder.add("androidsdk", getAppInfo().getApiLevel());
        builder.add("apiv", getAppInfo().getMirovelApiLevel());
        return builder.build();
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> list = new ArrayList<NameValue>();
        // The conditional header is added only when connection URLs are already stored. With none
        // stored it is left out, so the server is not asked for a conditional reply.
        if (getURLProperty().getStorageConnectionURLs().isEmpty() == false) {
            FLog.i("SettingsRequest", "Adding if-modified-since");
            // The value is the Last-Modified that onSuccess saved after the last parse that
            // completed.
            list.add(NameValue.c("If-Modified-Since", getCacheProperty().getSettingsLastModified()));
        } else {
            FLog.i("SettingsRequest", "Not-Adding if-modified-since: URLs are empty");
        }
        return list;
    }

    @Override
    public void onStart(RequestInfo requestInfo) {
        // Fails fast with IllegalStateException if setCallback was never called, before any
        // callback method can be reached.
        checkCallback();
        settingsRequestCallback.onStart();
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String response) {
        checkCallback();
        // Any exception is caught here: invalid JSON, a missing infolist, a failing
        // createFromJSON, or an exception thrown by onComplete, which parseSettings calls last. In
        // each case the error is logged and callOnParseError receives the raw text.
        try {
            parseSettings(responseInfo, new JSONObject(response));
            // Runs only after parseSettings returns normally, so a failed parse leaves the old
            // Last-Modified in place and the next request is not made conditional on data that was
            // never stored.
            getCacheProperty().saveSettingsLastModified(responseInfo.getLastModified());
        } catch (Exception e) {
            FLog.exception("SettingsRequest", "", e);
            callOnParseError(response);
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String response) {
        checkCallback();
        // When settings were loaded before, the stored server info and force-update info are
        // handed to onComplete as if the request had succeeded. The callback's onError is reached
        // only when nothing is stored.
        if (getCacheProperty().isSettingsLoaded()) {
            loadData();
            onComplete(getPortalProperty().getServerInfo(), getPortalProperty().getForceUpdateInfo());
        } else {
            settingsRequestCallback.onError(responseInfo);
        }
    }

    /**
     * The order matters. The merge runs first so every later lookup sees the combined object, the
     * sections are stored next, and loadData and onComplete run only after everything has been
     * written. Every section except infolist is optional.
     */
    protected void parseSettings(ResponseInfo responseInfo, JSONObject response) throws Exception {
        mergeSettings(response);

        if (response.has("warnList")) {
            parseWarningMap(response.getJSONObject("warnList"));
        }

        if (response.has("connectionurls")) {
            parseConnectionURLs(response.getJSONObject("connectionurls"));
        }

        if (response.has("newsTypes")) {
            parseNewsTypes(response.getJSONArray("newsTypes"));
        }

        if (response.has("mypage")) {
            parseMyPageColumnList(response.getJSONArray("mypage"));
        }

        if (response.has("mypageDefaults")) {
            parseMyPageDefaults(response.getJSONArray("mypageDefaults"));
        }

        if (response.has("columnlist")) {
            parseColumnDefinitionList(response.getJSONArray("columnlist"));
        }

        if (response.has("detaillist")) {
            parseDetailDefinitionList(response.getJSONArray("detaillist"));
        }

        if (response.has("marketlist")) {
            parseMarketList(response.getJSONArray("marketlist"));
        }

        if (response.has("grouplist")) {
            parseGroupList(response.getJSONArray("grouplist"));
        }

        if (response.has("stockPortfolioColumns")) {
            parseStockPortfolioColumns(response.getJSONObject("stockPortfolioColumns"));
        }

        if (response.has("viopPortfolioColumns")) {
            parseViopPortfolioColumns(response.getJSONObject("viopPortfolioColumns"));
        }

        if (response.has("stockDailyOrders")) {
            parseStockDailyOrders(response.getJSONArray("stockDailyOrders"));
        }

        if (response.has("viopDailyOrders")) {
            parseViopDailyOrders(response.getJSONArray("viopDailyOrders"));
        }

        if (response.has("stockOrderTypes")) {
            parseStockOrderTypes(response.getJSONObject("stockOrderTypes"));
        }

        if (response.has("stockValidityTypes")) {
            parseStockValidityTypes(response.getJSONObject("stockValidityTypes"));
        }

        if (response.has("viopOrderTypes")) {
            parseViopOrderTypes(response.getJSONObject("viopOrderTypes"));
        }

        if (response.has("viopValidityTypes")) {
            parseViopValidityTypes(response.getJSONObject("viopValidityTypes"));
        }

        if (response.has("viopPriceTypes")) {
            parseViopPriceTypes(response.getJSONObject("viopPriceTypes"));
        }

        if (response.has("viopConditionTypes")) {
            parseViopConditionTypes(response.getJSONObject("viopConditionTypes"));
        }

        // When brokerList is absent, only the selected trader definition getter is called and its
        // result is discarded; no trader definitions are stored.
        if (response.has("brokerList")) {
            parseBrokerList(response.getJSONArray("brokerList"));
        }
        else {
            getTradeUserProperty().getSelectedTraderDefiniton();
        }

        if (response.has("viopBoards")) {
            parseViopBoards(response.getJSONObject("viopBoards"));
        }

        if (response.has("converter")) {
            parseConverter(response.getJSONObject("converter"));
        }

        // The extras object feeds two parsers: parseExtras for its own sub-sections and
        // parsePortfolioLicences for portfoyGroups.
        if (response.has("extras")) {
            parseExtras(response.getJSONObject("extras"));
            parsePortfolioLicences(response.getJSONObject("extras"));
        }

        // getJSONObject throws JSONException when infolist is missing, which aborts the parse and
        // reaches onSuccess's catch. By then, all the earlier sections have already been stored.
        ServerInfo serverInfo = parseServerInfo(response.getJSONObject("infolist"));
        // optJSONObject yields null for a missing forceUpdate, which parseForceUpdate turns into
        // an empty ForceUpdateInfo.
        ForceUpdateInfo updateInfo = parseForceUpdate(response.optJSONObject("forceUpdate"));

        // Hook for subclasses, called after every built-in section is stored and before loadData,
        // with the combined root object.
        parseRootExtra(response);

        loadData();

        onComplete(serverInfo, updateInfo);
    }

    protected void parseRootExtra(JSONObject response) throws Exception {
        // Override and use
    }

    /**
     * Calls each portal, symbol and trade-user getter and discards the results, so whatever these
     * getters do on access runs before onComplete. onError also calls it when it falls back to
     * stored settings.
     */
    protected void loadData() {
        getPortalProperty().getGroupList();
        getPortalProperty().getMarketList();
        getPortalProperty().getModulePermissionMap();
        getPortalProperty().getMyPageDefaults();
        getPortalProperty().getNewsTypeList();
        getPortalProperty().getSearchMarketList();
        getPortalProperty().getWarningMap();
        getPortalProperty().getMarketColumnDefinitionList();
        getPortalProperty().getDetailDefinitionList();
        getPortalProperty().getLabels();
        getSymbolProperty().getList();
        getSymbolProperty().getViopBoardList();
        getSymbolProperty().getTradeStockList();
        getSymbolProperty().getTradeContractList();
        getTradeUserProperty().getTradeUser();
        getTradeUserProperty().getSelectedTraderDefiniton();
    }

    /**
     * The key is the device info string from getAppInfo. When the reply has an object under that
     * key, it is combined with the root object by JSONUtilities.mergeJSONObjects. The same
     * response instance is returned, and parseSettings reads from that instance afterwards.
     */
    protected JSONObject mergeSettings(JSONObject response) throws JSONException {
        if (response.has(getAppInfo().getDeviceInfo())) {
            JSONUtilities.mergeJSONObjects(response, response.getJSONObject(getAppInfo().getDeviceInfo()));
        }
        return response;
    }

    /**
     * Throws unconditionally in this class. Both parseSettings and onError end by calling it, so a
     * subclass must override it to receive the results. If it throws during onSuccess, the error
     * is routed to callOnParseError.
     */
    protected void onComplete(ServerInfo serverInfo, ForceUpdateInfo forceUpdateInfo) {
        throw new NullPointerException();
    }

    /**
     * Stores the parsed server info together with the app's current version code and the settings
     * version reported by the server, so both are recorded side by side.
     */
    protected ServerInfo parseServerInfo(JSONObject response) throws Exception {
        ServerInfo serverInfo = ServerInfo.createFromJSON(response);
        getStorageManager().put(ServerInfo.class, "SP_SERVER_INFO", serverInfo);
        getStorageManager().put(Integer.class, "SP_SETTINGS_VERSION_CODE", getAppInfo().getVersionCode());
        getStorageManager().put(Integer.class, "SP_SETTINGS_VERSION", serverInfo.getCurrentSettingsVersion());

        // A flag is true only when its string equals "1", and a missing key defaults to "1". For
        // example, showMads "0" stores false, while no showMads key stores true.
        getStorageManager().put(Boolean.class, "SP_SHOW_BANNER", "1".equals(response.optString("showMads", "1")));
        getStorageManager().put(Boolean.class, "SP_SHOW_INTERSTITIAL", "1".equals(response.optString("showFSBanner", "1")));

        FLog.eventTag("ShowBanner", String.valueOf(response.optString("showMads", "1").equals("1")));
        FLog.eventTag("ShowInterstitial", String.valueOf(response.optString("showFSBanner", "1").equals("1")));

        return serverInfo;
    }

    protected ForceUpdateInfo parseForceUpdate(JSONObject response) throws Exception {
        ForceUpdateInfo forceUpdateInfo;

        // getDeviceInfo "ANDROID" reads the Android-Smartphone entry and "TABLET" reads
        // Android-Tablet. Any other value, or a missing forceUpdate, gives an empty info. If the
        // matching entry is missing, getJSONObject throws and the whole parse is aborted.
        if (response != null && getDeviceInfo().equals("ANDROID"))
            forceUpdateInfo = ForceUpdateInfo.createFromJSON(response.getJSONObject("Android-Smartphone"));
        else if (response != null && getDeviceInfo().equals("TABLET"))
            forceUpdateInfo = ForceUpdateInfo.createFromJSON(response.getJSONObject("Android-Tablet"));
        else
            forceUpdateInfo = ForceUpdateInfo.createEmpty();

        // Stored in every case, including the empty one, so the previous force-update info is
        // replaced on each completed parse.
        getStorageManager().put(ForceUpdateInfo.class, "SP_FORCE_UPDATE_INFO", forceUpdateInfo);

        return forceUpdateInfo;
    }

    /**
     * Like the parsers that follow it, builds the model from its section and puts it under a fixed
     * key with its class, replacing any earlier value. A createFromJSON failure propagates up
     * through parseSettings and stops the remaining steps.
     */
    protected void parseWarningMap(JSONObject response) throws Exception {
        WarningMap map = WarningMap.createFromJSON(response);
        getStorageManager().put(WarningMap.class, "SP_WARNING_MAP", map);
    }

    protected void parseConnectionURLs(JSONObject response) throws Exception {
        ConnectionURLs connectionURLs = ConnectionURLs.createFromJSON(response);
        getStorageManager().put(ConnectionURLs.class, "SP_CONNECTION_URLS", connectionURLs);
    }

    protected void parseNewsTypes(JSONArray response) throws Exception {
        NewsTypeList newsTypeList = NewsTypeList.createFromJSON(response);
        getStorageManager().put(NewsTypeList.class, "SP_NEWS_TYPE_LIST", newsTypeList);
    }

    protected void parseMyPageColumnList(JSONArray response) throws Exception {
        PortalColumnDefinition portalColumnDefinition = PortalColumnDefinition.createFromJSON(response);
        getStorageManager().put(PortalColumnDefinition.class, "SP_MY_PAGE_COLUMN_DEFINITION", portalColumnDefinition);
    }

    protected void parseMyPageDefaults(JSONArray response) throws Exception {
        MyPageDefaults myPageDefaults = MyPageDefaults.createFromJSON(response);
        getStorageManager().put(MyPageDefaults.class, "SP_MY_PAGE_DEFAULTS", myPageDefaults);
    }

    protected void parseColumnDefinitionList(JSONArray response) throws Exception {
        PortalColumnDefinitionList portalColumnDefinitionList = PortalColumnDefinitionList.createFromJSON(response);
        getStorageManager().put(PortalColumnDefinitionList.class, "SP_MARKET_COLUMN_DEFINITION_LIST", portalColumnDefinitionList);
    }

    protected void parseDetailDefinitionList(JSONArray response) throws Exception {
        DetailDefinitionList detailDefinitionList = DetailDefinitionList.createFromJSON(response);
        getStorageManager().put(DetailDefinitionList.class, "SP_DETAIL_LIST", detailDefinitionList);
    }

    protected void parseMarketList(JSONArray response) throws Exception {
        MarketList marketList = MarketList.createFromJSON(response);
        getStorageManager().put(MarketList.class, "SP_MARKET_LIST", marketList);
    }

    protected void parseGroupList(JSONArray response) throws Exception {
        GroupList groupList = GroupList.createFromJSON(response);
        getStorageManager().put(GroupList.class, "SP_GROUP_LIST", groupList);
    }

    /**
     * Stock and VIOP portfolio columns share the PortfolioDefinition type and are kept apart only
     * by their storage keys. The daily-order lists below follow the same pattern.
     */
    protected void parseStockPortfolioColumns(JSONObject response) throws Exception {
        PortfolioDefinition portfolioDefinition = PortfolioDefinition.createFromJSON(response);
        getStorageManager().put(PortfolioDefinition.class, "SP_STOCK_PORTFOLIO_DEFINITION", portfolioDefinition);
    }

    protected void parseViopPortfolioColumns(JSONObject response) throws Exception {
        PortfolioDefinition portfolioDefinition = PortfolioDefinition.createFromJSON(response);
        getStorageManager().put(PortfolioDefinition.class, "SP_VIOP_PORTFOLIO_DEFINITION", portfolioDefinition);
    }

    protected void parseStockDailyOrders(JSONArray response) throws Exception {
        DailyOrderTabDefinitionList dailyOrderTabDefinitionList = DailyOrderTabDefinitionList.createFromJSON(response);
        getStorageManager().put(DailyOrderTabDefinitionList.class, "SP_STOCK_DAILY_ORDER_DEFINITION", dailyOrderTabDefinitionList);
    }

    protected void parseViopDailyOrders(JSONArray response) throws Exception {
        DailyOrderTabDefinitionList dailyOrderTabDefinitionList = DailyOrderTabDefinitionList.createFromJSON(response);
        getStorageManager().put(DailyOrderTabDefinitionList.class, "SP_VIOP_DAILY_ORDER_DEFINITION", dailyOrderTabDefinitionList);
    }

    protected void parseStockOrderTypes(JSONObject response) throws Exception {
        StockOrderTypeDefinition stockOrderTypeDefinition = StockOrderTypeDefinition.createFromJSON(response);
        getStorageManager().put(StockOrderTypeDefinition.class, "SP_STOCK_ORDER_TYPES", stockOrderTypeDefinition);
    }

    protected void parseStockValidityTypes(JSONObject response) throws Exception {
        StockValidityTypeDefinition stockValidityTypeDefinition = StockValidityTypeDefinition.createFromJSON(response);
        getStorageManager().put(StockValidityTypeDefinition.class, "SP_STOCK_VALIDITIY_TYPES", stockValidityTypeDefinition);
    }

    protected void parseViopOrderTypes(JSONObject response) throws Exception {
        ViopOrderTypeDefinition viopOrderTypeDefinition = ViopOrderTypeDefinition.createFromJSON(response);
        getStorageManager().put(ViopOrderTypeDefinition.class, "SP_VIOP_ORDER_TYPES", viopOrderTypeDefinition);
    }

    protected void parseViopValidityTypes(JSONObject response) throws Exception {
        ViopValidityTypeDefinition viopValidityTypeDefinition = ViopValidityTypeDefinition.createFromJSON(response);
        getStorageManager().put(ViopValidityTypeDefinition.class, "SP_VIOP_VALIDITY_TYPES", viopValidityTypeDefinition);
    }

    protected void parseViopPriceTypes(JSONObject response) throws Exception {
        ViopPriceTypeDefinition viopPriceTypeDefinition = ViopPriceTypeDefinition.createFromJSON(response);
        getStorageManager().put(ViopPriceTypeDefinition.class, "SP_VIOP_PRICE_TYPES", viopPriceTypeDefinition);
    }

    protected void parseViopConditionTypes(JSONObject response) throws Exception {
        ViopConditionTypeDefinition viopConditionTypeDefinition = ViopConditionTypeDefinition.createFromJSON(response);
        getStorageManager().put(ViopConditionTypeDefinition.class, "SP_VIOP_CONDITION_TYPES", viopConditionTypeDefinition);
    }

    protected void parseViopBoards(JSONObject response) throws Exception {
        ViopBoardList viopBoardList = ViopBoardList.createFromJSON(response);
        getStorageManager().put(ViopBoardList.class, "SP_VIOP_BOARD_LIST", viopBoardList);
    }

    protected void parseConverter(JSONObject response) throws Exception {
        // symbolList is preferred and currencies is the fallback. For example,
        // {"currencies":[...]} gives null for symbolList, so currencies is used. If neither key
        // holds an array, nothing is saved, even when one of the keys is present.
        if (response.has("symbolList") || response.has("currencies")) {
            JSONArray jsonArray = response.optJSONArray("symbolList");
            if (jsonArray == null) {
                jsonArray = response.optJSONArray("currencies");
            }
            if (jsonArray != null) {
                // The same array is parsed twice, so the two saved lists come from separate
                // createFromJSON calls.
                getPortalProperty().saveConverterDefinitionList1(ConverterDefinitionList.createFromJSON(jsonArray));
                getPortalProperty().saveConverterDefinitionList2(ConverterDefinitionList.createFromJSON(jsonArray));
            }
        }
    }

    protected void parsePortfolioLicences(JSONObject response) throws Exception {
        // Only the portfoyGroups array inside extras is read; without it nothing is stored.
        if (response.has("portfoyGroups")) {
            PortfolioLicenseGroups portfolioLicenseGroups = PortfolioLicenseGroups.createFromJSON(response.getJSONArray("portfoyGroups"));
            getStorageManager().put(PortfolioLicenseGroups.class, "SP_PORTFOLIO_LICENSE_GROUPS", portfolioLicenseGroups);
        }
    }

    protected void parseExtras(JSONObject response) throws Exception {
        // The whole extras object is stored as raw text before its sub-sections are parsed, so
        // unparsed keys remain available under this key.
        getStorageManager().put(String.class, "SP_SERVER_EXTRAS", response.toString());
        if (response.has("mainSummary")) {
            getPortalProperty().saveMainSummary(MainSummary.create(response.getJSONObject("mainSummary")));
        }
        if (response.has("newsDetailFixes")) {
            getPortalProperty().saveNewsDetailFixes(NewsDetailFixes.createFromJSON(response.getJSONObject("newsDetailFixes")));
        }
        // parseSettings handles a top-level converter before extras, so when both exist the
        // converter inside extras is saved last and takes effect.
        if (response.has("converter")) {
            parseConverter(response.getJSONObject("converter"));
        }
        if (response.has("viopTradeExceptionBoards")) {
            ViopExceptionBoardList exceptionBoardList = ViopExceptionBoardList.createFromJSONArray(response.getJSONArray("viopTradeExceptionBoards"));
            getStorageManager().put(ViopExceptionBoardList.class, "SP_VIOP_EXCEPTION_BOARD_LIST", exceptionBoardList);
        }
    }

    protected void parseBrokerList(JSONArray response) throws Exception {
        // The basic list is stored first, then a full TraderDefinition for each array entry.
        // createFromJSON receives true only for index 0, marking the first entry differently from
        // the rest.
        TraderDefinitionBasicList traderDefinitionBasicList = TraderDefinitionBasicList.createFromJSON(response);
        getStorageManager().put(TraderDefinitionBasicList.class, "SP_TRADER_DEFINITION_LIST_BASIC", traderDefinitionBasicList);

        for (int i = 0; i < response.length(); i++) {
            TraderDefinition traderDefinition = TraderDefinition.createFromJSON(response.getJSONObject(i), i == 0);
            // Each definition is updated from the trade property before it is stored, so the
            // stored copy already carries those values.
            traderDefinition.updateDefinitionsFromParent(getTradeProperty());
            // The key is the prefix joined with the id, so id 5 gives
            // "SP_TRADER_DEFINITION_SINGLE5". Entries sharing an id overwrite one another, and the
            // later one wins.
            getStorageManager().put(TraderDefinition.class, "SP_TRADER_DEFINITION_SINGLE" + traderDefinition.getId(), traderDefinition);
        }
    }

    private void checkCallback() {
        // Called at the start of onStart, onSuccess and onError, so a missing callback surfaces as
        // IllegalStateException rather than a NullPointerException later.
        if (settingsRequestCallback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback method");
        }
    }

}
