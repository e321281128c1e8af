/*
 * Holds the per-module permission settings of the configuration, keyed by ModulePermissionType
 * names, and converts them to and from JSON. fromJSON maps each known JSON key to a type and
 * builds a ModulePermission for it, with the technical-analysis entry built as a
 * ModulePermissionTechnicalAnalysis. It then recounts allowedSize as the number of entries whose
 * isShow is true. Callers look up entries by type through get, and the Parcelable wrapper reads
 * and writes both fields directly.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.modulesportal.label.LabelMap;
import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModulePermissionMap extends JasonableObjectStringify {
    /**
     * Count of entries marked as shown. Only fromJSON and the parcel reader set it; the create
     * factories leave it at 0.
     */
    protected int allowedSize;
    /**
     * Keys are ModulePermissionType names such as "ALARM", not the JSON keys used by fromJSON and
     * toJSON.
     */
    protected Map<String, ModulePermission> modulePermissionMap;

    protected ModulePermissionMap() {
        // Used by the parcel reader, which then replaces this map with a plain HashMap read from
        // the parcel, or with null.
        this.modulePermissionMap = new DefaultHashMap<>(ModulePermission.EMPTY);
    }

    /**
     * Stores the given map without copying it, so later changes made through the caller's
     * reference show up here.
     */
    private ModulePermissionMap(Map<String, ModulePermission> modulePermissionMap) {
        this.modulePermissionMap = modulePermissionMap;
    }

    /**
     * The map is set up before fromJSON runs because fromJSON puts its entries into it.
     */
    private ModulePermissionMap(JSONObject jsonObject) throws JSONException {
        this.modulePermissionMap = new DefaultHashMap<>(ModulePermission.EMPTY);
        fromJSON(jsonObject);
    }

    public static ModulePermissionMap create(DefaultHashMap<String, ModulePermission> modulePermissionMap) {
        return new ModulePermissionMap(modulePermissionMap);
    }

    public static ModulePermissionMap createEmpty() {
        // Starts from a plain HashMap rather than a DefaultHashMap.
        return new ModulePermissionMap(new HashMap());
    }

    public static ModulePermissionMap createFromJSON(JSONObject jsonObject) throws JSONException {
        return new ModulePermissionMap(jsonObject);
    }

    /**
     * Passes the label map to every entry in turn; what each entry does with it is decided by
     * ModulePermission.updateFromLabel.
     */
    public void updateFromLabel(LabelMap labelMap) {
        for (Map.Entry<String, ModulePermission> entry : this.modulePermissionMap.entrySet()) {
            entry.getValue().updateFromLabel(labelMap);
        }
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Only keys present in the JSON add entries, and absent keys leave what the map already
        // holds, so calling fromJSON again keeps earlier entries. Each present value must be a
        // JSON object, or getJSONObject throws JSONException.
        if (jsonObject.has("alarm")) {
            put(ModulePermissionType.ALARM, jsonObject.getJSONObject("alarm"));
        }
        if (jsonObject.has("graph")) {
            put(ModulePermissionType.GRAPH, jsonObject.getJSONObject("graph"));
        }
        if (jsonObject.has("akd")) {
            put(ModulePermissionType.AKD, jsonObject.getJSONObject("akd"));
        }
        if (jsonObject.has("balanceSheetIncomeStatement")) {
            put(ModulePermissionType.BALANCE_SHEET_AND_INCOME, jsonObject.getJSONObject("balanceSheetIncomeStatement"));
        }
        if (jsonObject.has("companyInfo")) {
            put(ModulePermissionType.COMPANY_INFO, jsonObject.getJSONObject("companyInfo"));
        }
        if (jsonObject.has("technicalAnalysis")) {
            put(ModulePermissionType.TECHNICAL_ANALYSIS, jsonObject.getJSONObject("technicalAnalysis"));
        }
        // "heatMapWithDelay" wins when both keys are present. "heatMap" is read only as a
        // fallback, and either one fills the HEATMAP entry.
        if (jsonObject.has("heatMapWithDelay")) {
            put(ModulePermissionType.HEATMAP, jsonObject.getJSONObject("heatMapWithDelay"));
        } else if (jsonObject.has("heatMap")) {
            put(ModulePermissionType.HEATMAP, jsonObject.getJSONObject("heatMap"));
        }
        if (jsonObject.has("currencyConverter")) {
            put(ModulePermissionType.CURRENCY_CONVERTER, jsonObject.getJSONObject("currencyConverter"));
        }
        if (jsonObject.has("priceAnalysis")) {
            put(ModulePermissionType.PRICE_ANALYSIS, jsonObject.getJSONObject("priceAnalysis"));
        }
        if (jsonObject.has("performanceAnalysis")) {
            put(ModulePermissionType.PERFORMANCE_ANALYSIS, jsonObject.getJSONObject("performanceAnalysis"));
        }
        // The JSON key "1000TL" carries the PROFIT_LOSS_CALCULATION permission.
        if (jsonObject.has("1000TL")) {
            put(ModulePermissionType.PROFIT_LOSS_CALCULATION, jsonObject.getJSONObject("1000TL"));
        }
        if (jsonObject.has("depth1P")) {
            put(ModulePermissionType.DEPTH_1P, jsonObject.getJSONObject("depth1P"));
        }
        if (jsonObject.has("depth2")) {
            put(ModulePermissionType.DEPTH_2, jsonObject.getJSONObject("depth2"));
        }
        if (jsonObject.has("depth")) {
            put(ModulePermissionType.DEPTH, jsonObject.getJSONObject("depth"));
        }
        if (jsonObject.has("pivotAnalysis")) {
            put(ModulePermissionType.PIVOT_ANALYSIS, jsonObject.getJSONObject("pivotAnalysis"));
        }
        if (jsonObject.has("fastSettlement")) {
            put(ModulePermissionType.FAST_SETTLEMENT, jsonObject.getJSONObject("fastSettlement"));
        }
        if (jsonObject.has("smartSignals")) {
            put(ModulePermissionType.SMART_SIGNALS, jsonObject.getJSONObject("smartSignals"));
        }
        if (jsonObject.has("trades")) {
            put(ModulePermissionType.TRADES, jsonObject.getJSONObject("trades"));
        }
        if (jsonObject.has("elliot")) {
            put(ModulePermissionType.ELLIOT, jsonObject.getJSONObject("elliot"));
        }
        // Counting runs over the whole map after all puts, so entries that were in the map before
        // this call count too. With three entries of which two have isShow true, allowedSize
        // becomes 2.
        this.allowedSize = 0;
        for (Map.Entry<String, ModulePermission> entry : this.modulePermissionMap.entrySet()) {
            if (entry.getValue().isShow()) {
                this.allowedSize++;
            }
        }
    }

    public ModulePermission get(ModulePermissionType type) {
        return this.modulePermissionMap.get(type.name());
    }

    /**
     * Counts all entries, shown or not, unlike allowedSize.
     */
    public int size() {
        return this.modulePermissionMap.size();
    }

    public int allowedSize() {
        return this.allowedSize;
    }

    private void put(ModulePermissionType type, JSONObject parameters) throws JSONException {
        // Technical analysis gets its own subclass so its delay and display flags can be read from
        // its params. Every other type uses the plain ModulePermission factory with the type
        // passed in.
        if (type == ModulePermissionType.TECHNICAL_ANALYSIS) {
            this.modulePermissionMap.put(type.name(), ModulePermissionTechnicalAnalysis.createFromJSON(parameters));
        } else {
            this.modulePermissionMap.put(type.name(), ModulePermission.createFromJSON(type, parameters));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("alarm", this.modulePermissionMap.get(ModulePermissionType.ALARM.name()).toJSON());
        jsonObject.put("graph", this.modulePermissionMap.get(ModulePermissionType.GRAPH.name()).toJSON());
        jsonObject.put("akd", this.modulePermissionMap.get(ModulePermissionType.AKD.name()).toJSON());
        jsonObject.put("balanceSheetIncomeStatement", this.modulePermissionMap.get(ModulePermissionType.BALANCE_SHEET_AND_INCOME.name()).toJSON());
        jsonObject.put("companyInfo", this.modulePermissionMap.get(ModulePermissionType.COMPANY_INFO.name()).toJSON());
        jsonObject.put("technicalAnalysis", this.modulePermissionMap.get(ModulePermissionType.TECHNICAL_ANALYSIS.name()).toJSON());
        jsonObject.put("heatMapWithDelay", this.modulePermissionMap.get(ModulePermissionType.HEATMAP.name()).toJSON());
        jsonObject.put("currencyConverter", this.modulePermissionMap.get(ModulePermissionType.CURRENCY_CONVERTER.name()).toJSON());
        jsonObject.put("priceAnalysis", this.modulePermissionMap.get(ModulePermissionType.PRICE_ANALYSIS.name()).toJSON());
        jsonObject.put("performanceAnalysis", this.modulePermissionMap.get(ModulePermissionType.PERFORMANCE_ANALYSIS.name()).toJSON());
        jsonObject.put("1000TL", this.modulePermissionMap.get(ModulePermissionType.PROFIT_LOSS_CALCULATION.name()).toJSON());
        jsonObject.put("depth1P", this.modulePermissionMap.get(ModulePermissionType.DEPTH_1P.name()).toJSON());
        jsonObject.put("depth2", this.modulePermissionMap.get(ModulePermissionType.DEPTH_2.name()).toJSON());
        jsonObject.put("depth", this.modulePermissionMap.get(ModulePermissionType.DEPTH.name()).toJSON());
        jsonObject.put("pivotAnalysis", this.modulePermissionMap.get(ModulePermissionType.PIVOT_ANALYSIS.name()).toJSON());
        jsonObject.put("fastSettlement", this.modulePermissionMap.get(ModulePermissionType.FAST_SETTLEMENT.name()).toJSON());
        jsonObject.put("smartSignals", this.modulePermissionMap.get(ModulePermissionType.SMART_SIGNALS.name()).toJSON());
        jsonObject.put("trades", this.modulePermissionMap.get(ModulePermissionType.TRADES.name()).toJSON());
        return jsonObject;
    }

    @Override
    public String toString() {
        return "";
    }
}
