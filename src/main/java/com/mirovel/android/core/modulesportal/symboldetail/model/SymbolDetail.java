/*
 * Models the data shown on one symbol's detail view on top of Symbol's fields. The JSON
 * constructor fills data rows, basic price data, news types, graph flags, module permissions and
 * alarm codes, and updateFromJSON refreshes a subset of these on an existing instance. Both paths
 * go through updateSymbolDetailData, which rebuilds the row list and passes rows carrying "las"
 * and "pdd" into symbolDetailBasicData. Because of this, the price and direction getters read from
 * that object rather than from the rows. Several methods look up groups in MirovelCore's portal
 * group list or symbols through MirovelCore's symbol lookup each time they are called, instead of
 * keeping stored flags.
 */
package com.mirovel.android.core.modulesportal.symboldetail.model;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.configuration.model.DetailDefinition;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionMap;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.label.LabelMap;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolDetail extends Symbol {

    /**
     * True only when the JSON "sco" value is exactly the string "1"; a missing key defaults to "0"
     * and gives false.
     */
    protected boolean showColor;
    protected String color;
    protected boolean hasGraph;
    protected boolean isRealTime;
    protected ModulePermissionMap modulePermissionMap;
    /**
     * Stays null unless the JSON carries a "belowgraph" object.
     */
    protected SymbolDetailData belowGraphData;
    protected String licenseDesc;
    protected boolean hasNews;
    protected boolean hasAnalysis;
    /**
     * Defaults to true and becomes false only when a non-empty "graph" object has a "del" value
     * other than "1".
     */
    protected boolean isGraphDelayed;
    protected String percentageDailyDifferenceLabel;
    protected SymbolDetailBasicData symbolDetailBasicData;
    /**
     * Holds only rows that have a value; updateSymbolDetailData drops the others.
     */
    protected List<SymbolDetailData> symbolDetailDataList;
    protected List<SymbolNewsType> symbolNewsTypeList;

    /**
     * Used when an instance is restored from a parcel, where read assigns every field after
     * construction.
     */
    @SuppressWarnings("unused")
    protected SymbolDetail() {
    }

    /**
     * symbolDetailBasicData and the row list must exist before updateSymbolDetailData runs,
     * because that method clears the list and feeds matching rows into the basic data.
     */
    protected SymbolDetail(JSONObject json, DetailDefinition detailDefinition) throws JSONException {
        super(json);
        symbolDetailBasicData = new SymbolDetailBasicData();
        showColor = "1".equals(json.optString("sco", "0"));
        color = json.optString("col", "");
        percentageDailyDifferenceLabel = json.optString("lla", "");
        symbolDetailDataList = new ArrayList<>();
        symbolNewsTypeList = new ArrayList<>();
        modulePermissionMap = ModulePermissionMap.createEmpty();
        isRealTime = json.optBoolean("rtp", false);
        hasNews = false;
        hasGraph = false;
        isGraphDelayed = true;

        // The "d" array is required, and getJSONArray throws JSONException when it is missing.
        updateSymbolDetailData(json.getJSONArray("d"), detailDefinition);
        // Runs after the row pass, so values taken from the top-level JSON are applied after any
        // coming from "las"/"pdd" rows.
        symbolDetailBasicData.update(json);

        if (json.has("belowgraph")) {
            belowGraphData = SymbolDetailData.createFromJSON(json.getJSONObject("belowgraph"), detailDefinition);
        }

        if (json.has("newsTypes")) {
            JSONArray jsonArray = json.getJSONArray("newsTypes");
            for (int i = 0; i < jsonArray.length(); i++) {
                symbolNewsTypeList.add(SymbolNewsType.createFromJSON(jsonArray.getJSONObject(i)));
            }
            // hasNews is set only when the array holds at least one entry; an empty "newsTypes"
            // array leaves it false.
            if (symbolNewsTypeList.size() > 0) {
                hasNews = true;
            }
        }

        if (json.has("graph")) {
            // An empty "graph" object counts as no graph and leaves hasGraph false and
            // isGraphDelayed true.
            if (json.getJSONObject("graph").length() > 0) {
                isGraphDelayed = json.getJSONObject("graph").optString("del", "1").equals("1");
                hasGraph = true;
            }
        }

        if (json.has("permissions")) {
            // An empty permissions object keeps the empty map created above, so later get calls
            // return null rather than failing.
            if (json.getJSONObject("permissions").length() > 0) {
                modulePermissionMap = ModulePermissionMap.createFromJSON(json.getJSONObject("permissions"));
            }
        }

        if (json.has("licenseDesc")) {
            licenseDesc = json.getJSONObject("licenseDesc").optString("desc");
        }

        // The alarm permission can replace the alarm codes set by Symbol's constructor. A "nac"
        // entry with an empty value falls back to priceAlarmCode, and an empty "nak" value falls
        // back to cloudCode.
        if (modulePermissionMap.get(ModulePermissionType.ALARM) != null) {
            if (modulePermissionMap.get(ModulePermissionType.ALARM).getParams().get("nac") != null) {
                newsAlarmCode = ((NameValue) modulePermissionMap.get(ModulePermissionType.ALARM).getParams().get("nac")).getValue();
                if (newsAlarmCode == null || newsAlarmCode.length() == 0) {
                    newsAlarmCode = priceAlarmCode;
                }
            }
            if (modulePermissionMap.get(ModulePermissionType.ALARM).getParams().get("nak") != null) {
                fcmNewsAlarmCode = ((NameValue) modulePermissionMap.get(ModulePermissionType.ALARM).getParams().get("nak")).getValue();
                if (fcmNewsAlarmCode == null || fcmNewsAlarmCode.length() == 0) {
                    fcmNewsAlarmCode = cloudCode;
                }
            }
        }
    }

    /**
     * Refreshes only the row-based, label, license, below-graph and permission data; color,
     * isRealTime, news types and graph flags keep their values from construction.
     */
    public void updateFromJSON(JSONObject jsonObject, DetailDefinition detailDefinition) throws JSONException {
        showColor = "1".equals(jsonObject.optString("sco", "0"));
        percentageDailyDifferenceLabel = jsonObject.optString("lla", "");
        symbolDetailDataList.clear();
        updateSymbolDetailData(jsonObject.getJSONArray("d"), detailDefinition);
        symbolDetailBasicData.update(jsonObject);
        FLog.r("SymbolDetail", "BelowGraph");
        if (jsonObject.has("belowgraph")) {
            FLog.r("SymbolDetail", "BelowGraph update: " + jsonObject.getJSONObject("belowgraph").toString());
            if (belowGraphData == null) {
                belowGraphData = SymbolDetailData.createFromJSON(jsonObject.getJSONObject("belowgraph"), detailDefinition);
            } else {
                belowGraphData.updateFromJSON(jsonObject.getJSONObject("belowgraph"), detailDefinition);
            }
        }
        if (jsonObject.has("licenseDesc")) {
            licenseDesc = jsonObject.getJSONObject("licenseDesc").optString("desc");
        }
        // As in the constructor, permissions are replaced only by a non-empty object; a missing or
        // empty one keeps the previous map.
        if (jsonObject.has("permissions")) {
            if (jsonObject.getJSONObject("permissions").length() > 0) {
                modulePermissionMap = ModulePermissionMap.createFromJSON(jsonObject.getJSONObject("permissions"));
            }
        }
    }

    /**
     * Parses every entry of the array into a row, then prunes it. Rows without a value are removed
     * through the iterator so the list can shrink while it is traversed. Rows containing both
     * "las" and "pdd" are passed to symbolDetailBasicData in list order.
     */
    private void updateSymbolDetailData(JSONArray jsonArray, DetailDefinition detailDefinition) throws JSONException {
        symbolDetailDataList.clear();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            symbolDetailDataList.add(SymbolDetailData.createFromJSON(jsonObject, detailDefinition));
        }
        Iterator<SymbolDetailData> iterator = symbolDetailDataList.iterator();
        while (iterator.hasNext()) {
            SymbolDetailData detail = iterator.next();
            if (!detail.hasValue()) {
                iterator.remove();
            } else {
                if (detail.contains("las") && detail.contains("pdd")) {
                    symbolDetailBasicData.update(detail);
                }
            }
        }
    }

    @Override
    public void updateFromLabel(LabelMap labelMap) {
        // Permission labels are refreshed together with Symbol's own labels, so both stay in the
        // same language.
        super.updateFromLabel(labelMap);
        modulePermissionMap.updateFromLabel(labelMap);
    }

    public static SymbolDetail createFromJSON(JSONObject json, DetailDefinition detailDefinition) throws JSONException {
        return new SymbolDetail(json, detailDefinition);
    }

    public String getLastPrice() {
        return symbolDetailBasicData.getLastPrice();
    }

    public String getPercentageDailyDifference() {
        return symbolDetailBasicData.getDailyDifferencePercentage();
    }

    /**
     * Returns the value from the first row containing the abbreviation, or "-" when no row has it.
     */
    public String getValue(String simpleModuleAbbr) {
        for (int i = 0; i < symbolDetailDataList.size(); i++) {
            if (symbolDetailDataList.get(i).contains(simpleModuleAbbr)) {
                return symbolDetailDataList.get(i).getValue(simpleModuleAbbr);
            }
        }
        return "-";
    }

    public double getLastPriceAsDouble() {
        // Parses the last price with the TR format locale.
        return FNumber.create(getLastPrice(), FNumber.FormatLocale.TR).toDouble();
    }

    public double getPercentageDailyDifferenceAsDouble() {
        // Removes the percent sign and surrounding spaces before parsing, so "%1.25 " is parsed as
        // "1.25".
        return FNumber.create(getPercentageDailyDifference().replace("%", "").trim()).toDouble();
    }

    public double getDailyDifferenceAsDouble() {
        return FNumber.create(getDailyDifference()).toDouble();
    }

    public boolean isRealTime() {
        return isRealTime;
    }

    public List<SymbolDetailData> getSymbolDetailDataList() {
        return symbolDetailDataList;
    }

    public List<SymbolNewsType> getSymbolNewsTypeList() {
        return symbolNewsTypeList;
    }

    public ValueDirection getUpdateDirection() {
        return symbolDetailBasicData.getUpdateDirection();
    }

    public ValueDirection getDailyChangeDirection() {
        return symbolDetailBasicData.getDailyChangeDirection();
    }

    public String getLicenseDesc() {
        return licenseDesc;
    }

    //region getter

    public String getDailyDifference() {
        return symbolDetailBasicData.getDailyDifference();
    }

    public String getBuyPrice() {
        return symbolDetailBasicData.getBuyPrice();
    }

    public String getSellPrice() {
        return symbolDetailBasicData.getSellPrice();
    }

    public String getTime() {
        return symbolDetailBasicData.getTime();
    }

    public int type() {
        return symbolDetailBasicData.getType();
    }

    public String getPercentageDailyDifferenceLabel() {
        return percentageDailyDifferenceLabel;
    }

    public boolean canBuySell() {
        // Looks up this symbol's group by groupId in the portal group list at call time.
        return MirovelCore.portal().getGroupList().getById(groupId).isCanBuySell();
    }

    public boolean hasNews() {
        // Starts from the flag set from "newsTypes" and can turn true through the group's news
        // setting.
        boolean canNews = hasNews;
        if (Group.BIST.getId().equals(groupId) && StringUtilities.notEmpty(getUnderlyingSecurity())) {
            // BIST symbols with an underlying security take the news setting of the underlying's group
            Symbol symbol = MirovelCore.symbol().getSymbolByCode(getUnderlyingSecurity());
            // If the underlying symbol has an empty group id, the result is false even when this
            // symbol has news types of its own.
            canNews = StringUtilities.notEmpty(symbol.getGroupId())
                    && (canNews || MirovelCore.portal().getGroupList().getById(symbol.getGroupId()).isHasNews());
        } else {
            // Otherwise news is available when this symbol has news types or its own group allows
            // news.
            canNews = canNews || MirovelCore.portal().getGroupList().getById(groupId).isHasNews();
        }
        return canNews;
    }

    public boolean hasAnalysis() {
        // Decided by the permission map: true when at least one permission counts as allowed,
        // regardless of the stored hasAnalysis flag.
        return modulePermissionMap.allowedSize() > 0;
    }

    public boolean canAddToMyPage() {
        return MirovelCore.portal().getGroupList().getById(groupId).isCanAddToMyPage();
    }

    public boolean hasDepth() {
        // True when any of the three depth permissions exists and is marked to be shown.
        return isPermissionShown(ModulePermissionType.DEPTH)
                || isPermissionShown(ModulePermissionType.DEPTH_1P)
                || isPermissionShown(ModulePermissionType.DEPTH_2);
    }

    private boolean isPermissionShown(ModulePermissionType permissionType) {
        // A permission missing from the map counts as not shown.
        ModulePermission permission = modulePermissionMap.get(permissionType);
        return permission != null && permission.isShow();
    }

    public boolean hasGraph() {
        return hasGraph;
    }

    public boolean isGraphDelayed() {
        return isGraphDelayed;
    }

    public boolean isShowColor() {
        return showColor;
    }

    public String getColor() {
        return color;
    }

    public ModulePermission getPermission(ModulePermissionType permissionType) {
        return modulePermissionMap.get(permissionType);
    }

    public SymbolDetailData getBelowGraphData() {
        return belowGraphData;
    }

    //endregion getter

}
