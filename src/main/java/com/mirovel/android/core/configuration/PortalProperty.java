/*
 * Serves portal configuration read from a StorageManager under fixed string keys, plus the connect
 * and read timeouts fixed at creation. Most getters are a single storage lookup, some with a
 * fallback object. Two of them, cloud traders and labels, write their default back so later reads
 * find it stored. Save methods write under the keys the getters read, while the portfolio license
 * symbol list lives in the SessionDataManager instead.
 */
package com.mirovel.android.core.configuration;

import com.mirovel.android.core.configuration.model.CloudTraderList;
import com.mirovel.android.core.configuration.model.ConverterDefinitionList;
import com.mirovel.android.core.configuration.model.DetailDefinitionList;
import com.mirovel.android.core.configuration.model.ForceUpdateInfo;
import com.mirovel.android.core.configuration.model.GroupList;
import com.mirovel.android.core.configuration.model.MainSummary;
import com.mirovel.android.core.configuration.model.MarketList;
import com.mirovel.android.core.configuration.model.ModulePermissionMap;
import com.mirovel.android.core.configuration.model.MyPageDefaults;
import com.mirovel.android.core.configuration.model.NewsDetailFixes;
import com.mirovel.android.core.configuration.model.NewsTypeList;
import com.mirovel.android.core.configuration.model.PortalColumnDefinition;
import com.mirovel.android.core.configuration.model.PortalColumnDefinitionList;
import com.mirovel.android.core.configuration.model.PortfolioLicenseGroups;
import com.mirovel.android.core.configuration.model.SearchMarketList;
import com.mirovel.android.core.configuration.model.ServerInfo;
import com.mirovel.android.core.configuration.model.WarningMap;
import com.mirovel.android.core.modulesportal.label.LabelMap;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;

import java.util.ArrayList;
import java.util.List;

public class PortalProperty {
    protected StorageManager storageManager;
    protected SessionDataManager sessionDataManager;
    /**
     * These initializers are always overwritten, because the only constructor assigns both
     * timeouts from its arguments.
     */
    private int defaultRequestConnectTimeOut = 15;
    private int defaultRequestReadTimeOut = 15;

    /**
     * Protected, so instances come from create or a subclass; the timeouts are taken as given,
     * with no range check.
     */
    protected PortalProperty(StorageManager storageManager, SessionDataManager sessionDataManager,int defaultRequestConnectTimeOut,int defaultRequestReadTimeOut) {
        this.storageManager = storageManager;
        this.defaultRequestConnectTimeOut = defaultRequestConnectTimeOut;
        this.defaultRequestReadTimeOut = defaultRequestReadTimeOut;
        this.sessionDataManager = sessionDataManager;
    }

    public static PortalProperty create(StorageManager storageManager, SessionDataManager sessionDataManager,int defaultRequestConnectTimeOut,int defaultRequestReadTimeOut) {
        return new PortalProperty(storageManager, sessionDataManager, defaultRequestConnectTimeOut,defaultRequestReadTimeOut);
    }

    /**
     * Returns the constant 150 whatever is stored.
     */
    public int getMyPageMaxSymbolCount() {
        int defaultMaxSymbolCount = 150;
        return defaultMaxSymbolCount;
    }

    public ServerInfo getServerInfo() {
        return storageManager.get(ServerInfo.class, "SP_SERVER_INFO");
    }

    public ForceUpdateInfo getForceUpdateInfo() {
        return storageManager.get(ForceUpdateInfo.class, "SP_FORCE_UPDATE_INFO");
    }

    public WarningMap getWarningMap() {
        return storageManager.get(WarningMap.class, "SP_WARNING_MAP");
    }

    public PortalColumnDefinition getMyPageColumnDefinition() {
        // Passes PortalColumnDefinition.EMPTY as the fallback to storageManager.get, as
        // getMarketList passes MarketList.createDefault(); neither getter writes the fallback back
        // to storage.
        return storageManager.get(PortalColumnDefinition.class, "SP_MY_PAGE_COLUMN_DEFINITION", PortalColumnDefinition.EMPTY);
    }

    public MarketList getMarketList() {
        return storageManager.get(MarketList.class, "SP_MARKET_LIST", MarketList.createDefault());
    }

    public GroupList getGroupList() {
        return storageManager.get(GroupList.class, "SP_GROUP_LIST");
    }

    public PortalColumnDefinitionList getMarketColumnDefinitionList() {
        return storageManager.get(PortalColumnDefinitionList.class, "SP_MARKET_COLUMN_DEFINITION_LIST", null);
    }

    public DetailDefinitionList getDetailDefinitionList() {
        return storageManager.get(DetailDefinitionList.class, "SP_DETAIL_LIST");
    }

    public NewsTypeList getNewsTypeList() {
        return storageManager.get(NewsTypeList.class, "SP_NEWS_TYPE_LIST");
    }

    public MyPageDefaults getMyPageDefaults() {
        return storageManager.get(MyPageDefaults.class, "SP_MY_PAGE_DEFAULTS");
    }

    public SearchMarketList getSearchMarketList() {
        return storageManager.get(SearchMarketList.class, "SP_SEARCH_MARKET_LIST");
    }

    public ModulePermissionMap getModulePermissionMap() {
        return storageManager.get(ModulePermissionMap.class, "SP_MODULE_PERMISSON");
    }

    public CloudTraderList getCloudTraderList() {
        // Seeds the list lazily: when the lookup yields null, CloudTraderList.createDefault() is
        // stored under the same key and returned, so only a read without data writes.
        CloudTraderList cloudTraderList = storageManager.get(CloudTraderList.class, "SP_CLOUD_TRADER_LIST");
        if (cloudTraderList != null)
            return cloudTraderList;
        else {
            cloudTraderList = CloudTraderList.createDefault();
            storageManager.put(CloudTraderList.class, "SP_CLOUD_TRADER_LIST", cloudTraderList);
            return cloudTraderList;
        }
    }

    public boolean shouldCloudTraderListUpdate() {

        // A missing date reads as 0, so the elapsed span runs from the epoch and an update is
        // requested.
        Long lastUpdateTime = storageManager.get(Long.class, "SP_CLOUD_TRADER_LIST_DATE", Long.valueOf(0));
        // elapsed hours since the last update
        long timeControl = (System.currentTimeMillis() - lastUpdateTime) / 1000 / 60 / 60;
        // Integer division floors to whole hours, so 119 hours 59 minutes gives 119 and returns
        // false, while 120 hours (five days) or more returns true. A last-update time in the
        // future gives a negative count and also returns false.
        if (timeControl < 120) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The two converter lists go to separate keys ending in _1 and _2, and writing one leaves the
     * other untouched.
     */
    public void saveConverterDefinitionList1(ConverterDefinitionList converterDefinitionList) {
        storageManager.put(ConverterDefinitionList.class, "SP_CONVERTER_DEFINITION_LIST_1", converterDefinitionList);
    }

    public void saveConverterDefinitionList2(ConverterDefinitionList converterDefinitionList) {
        storageManager.put(ConverterDefinitionList.class, "SP_CONVERTER_DEFINITION_LIST_2", converterDefinitionList);
    }

    public int getDefaultRequestConnectTimeOut() {
        return defaultRequestConnectTimeOut;
    }

    public int getDefaultRequestReadTimeOut() {
        return defaultRequestReadTimeOut;
    }

    /**
     * Writes under SP_LABEL_LIST, the key getLabels reads, so saving replaces any EMPTY map
     * getLabels seeded there.
     */
    public void saveLabels(LabelMap labels) {
        storageManager.put(LabelMap.class, "SP_LABEL_LIST", labels);
    }

    public LabelMap getLabels() {
        // Passes an explicit null default. When nothing is stored, the EMPTY map is stored and returned.
        LabelMap labelMap = storageManager.get(LabelMap.class, "SP_LABEL_LIST", null);
        if (labelMap == null) {
            labelMap = LabelMap.EMPTY;
            storageManager.put(LabelMap.class, "SP_LABEL_LIST", labelMap);
        }
        return labelMap;
    }

    public void saveMainSummary(MainSummary mainSummary) {
        storageManager.put(MainSummary.class, "SP_MAIN_SUMMARY", mainSummary);
    }

    public MainSummary getMainSummary() {
        return storageManager.get(MainSummary.class, "SP_MAIN_SUMMARY");
    }

    public void saveNewsDetailFixes(NewsDetailFixes newsDetailFixes) {
        storageManager.put(NewsDetailFixes.class, "SP_NEWS_DETAIL_FIXES", newsDetailFixes);
    }


    public List<String> getCurrentPortfolioLicenseSymbols(){
        // Read from sessionDataManager through the raw List class, so the element type is
        // unchecked. A missing entry is replaced by a new empty ArrayList that is also put back
        // under the same key.
        List<String> portfolioLicenseSymbols =sessionDataManager.get(List.class,"TD_PORTFOLIO_SYMBOL_LIST" );
        if(portfolioLicenseSymbols==null) {
            portfolioLicenseSymbols =new ArrayList<>();
            sessionDataManager.put(List.class,"TD_PORTFOLIO_SYMBOL_LIST",portfolioLicenseSymbols);
        }
        return portfolioLicenseSymbols;
    }


    /**
     * No fallback is passed here, unlike getMyPageColumnDefinition or getMarketList.
     */
    public PortfolioLicenseGroups getPortfolioLicenseGroups() {
        return storageManager.get(PortfolioLicenseGroups.class, "SP_PORTFOLIO_LICENSE_GROUPS");
    }
}
