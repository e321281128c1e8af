/*
 * Holds live market data for one Symbol: the last price, the daily change, a price-tick direction,
 * update flags and a map of every raw field received. An item is built from a Symbol, or from a
 * JSON object that is then run through updateDataFromJSONObject. Each further JSON message passed
 * to updateDataFromJSONObject copies every key into dataMap and, when "las" is present, derives
 * last, dailyChange, lastUpdateTime and both ValueDirection values. updateCount separates a first
 * message from later ones: only later messages compare the new price with the previous one to set
 * updateDirection.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.model;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DEĞERLİ FİYAT ANLIK VERİSİ
 */
public class SymbolDataItem extends Symbol {

    private static final String TAG = "SymbolDataItem";


    /**
     * A shared item built from Symbol.EMPTY through the public constructor, so its map is empty
     * and its directions are NEUTRAL.
     */
    public static final SymbolDataItem EMPTY = new SymbolDataItem(Symbol.EMPTY, 500);

    protected double dailyChange;

    protected boolean isDelayed = true;

    /**
     * Counts calls to updateDataFromJSONObject, starting at 1 for incremental construction. Tick
     * detection runs only while it is above 0.
     */
    protected int updateCount;

    protected double last;

    protected String dailyChangePercentageString;

    protected boolean isUpdated;

    protected boolean hasSignalData = false;

    protected ValueDirection updateDirection;

    protected int priority;

    protected String dailyChangeString;

    protected boolean isUpdateStatusChanged;

    /**
     * Holds every key of each received JSON object as its optString value. Later messages
     * overwrite keys that are already present.
     */
    protected Map<String, String> dataMap;

    protected float percentageTier;

    protected ValueDirection dailyChangeDirection;

    protected String lastUpdateDisplay;

    /**
     * Holds the "clo" text as an int, with colons removed and dashes replaced by 0, so that two
     * update times can be compared as numbers.
     */
    protected int lastUpdateTime;

    protected float percentageRate;

    /**
     * Used when rebuilding from a Parcel. It leaves all other fields at their Java defaults,
     * including isDelayed as true.
     */
    protected SymbolDataItem() {
        dataMap = new HashMap<>();
        updateDirection = dailyChangeDirection = ValueDirection.NEUTRAL;
    }

    public SymbolDataItem(Symbol symbol, int priority) {
        super(symbol);
        this.priority = priority;
        this.last = 0;
        this.lastUpdateTime = 0;
        dailyChangePercentageString = "";
        this.dailyChange = 0.0;
        dailyChangeString = "";
        this.updateCount = 0;
        this.lastUpdateDisplay = "-";
        isUpdated = false;
        this.isUpdateStatusChanged = false;
        updateDirection = dailyChangeDirection = ValueDirection.NEUTRAL;
        dataMap = new HashMap<>();
    }

    /**
     * With isIncremental true, updateCount starts at 1, so even the first JSON object goes through
     * tick detection. dataMap is still null until updateDataFromJSONObject creates it.
     */
    private SymbolDataItem(JSONObject jsonObject, int priority, boolean isIncremental) throws JSONException {
        super(jsonObject);
        updateCount = isIncremental ? 1 : 0;
        dailyChangePercentageString = "";
        dailyChangeString = "";
        updateDirection = dailyChangeDirection = ValueDirection.NEUTRAL;
        this.priority = priority;
        updateDataFromJSONObject(jsonObject);
    }


    public static SymbolDataItem createFromJSONObject(JSONObject jsonObject, int priority) throws JSONException {
        return new SymbolDataItem(jsonObject, priority, false);
    }

    public static SymbolDataItem createFromJSONObject(JSONObject jsonObject, int priority, boolean isIncremental) throws JSONException {
        return new SymbolDataItem(jsonObject, priority, isIncremental);
    }

    public static SymbolDataItem createFromSymbol(Symbol symbol, int priority) {
        return new SymbolDataItem(symbol, priority);
    }

    public void setData(String key, String value) {
        // Ignored when dataMap is null.
        if (dataMap != null) dataMap.put(key, value);
    }

    /**
     * Values already present in this item win, and only keys that are missing are copied from the
     * argument.
     */
    public void mergeIfNotContains(Map<String, String> dataMap) {
        if (this.dataMap != null) {
            for (Map.Entry<String, String> stringStringEntry : dataMap.entrySet()) {
                if (!this.dataMap.containsKey(stringStringEntry.getKey())) {
                    this.dataMap.put(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
        }
    }

    public void updateDataFromJSONObject(JSONObject jsonObject) {
        if (dataMap == null) dataMap = new HashMap<>();
        // Snapshot of the flag, compared at the end to record whether this message flipped
        // isUpdated.
        boolean preUpdate = isUpdated;
        for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            String value = jsonObject.optString(key, "");
            dataMap.put(key, value);
        }

        // An item counts as delayed unless the JSON has "rtp" set to true.
        isDelayed = !jsonObject.optBoolean("rtp", false);

        if (jsonObject.has("las")) {
            double precedingLast = last;
            int precedingLastUpdateInteger = lastUpdateTime;
            lastUpdateDisplay = jsonObject.optString("clo", "-");
            last = FNumber.create(jsonObject.optString("las", "0")).toDouble();
            dailyChangePercentageString = jsonObject.optString("pdd", "-");
            dailyChangeString = jsonObject.optString("ddi", "-");
            // Picks "pdd" unless it is "-", then "ddi" unless it is "-", and otherwise "0". For
            // example, "pdd" of "-" and "ddi" of "1.25" give a dailyChange of 1.25.
            String someDailyDiff =
                    "-".equals(dailyChangePercentageString) ?
                            "-".equals(dailyChangeString) ?
                                    "0" : dailyChangeString
                            : dailyChangePercentageString;
            this.dailyChange = FNumber.create(someDailyDiff).toDouble();
            try {
                // For example, "17:45" becomes 1745 and "-" becomes 0. Any other non-numeric text
                // falls to 0 through the catch.
                lastUpdateTime = Integer.parseInt(jsonObject.optString("clo", "0").replace(":", "").replace("-", "0"));
            } catch (NumberFormatException e) {
                lastUpdateTime = 0;
            }

            if (updateCount > 0) {
                // isUpdated is never cleared in this branch, so once set it stays true on later
                // ticks. updateDirection is then recomputed against the previous last price on
                // each message.
                if (lastUpdateTime > precedingLastUpdateInteger) {
                    isUpdated = true;
                }
                if (isUpdated) {
                    if (last < precedingLast) {
                        updateDirection = ValueDirection.NEGATIVE;
                    } else if (last > precedingLast) {
                        updateDirection = ValueDirection.POSITIVE;
                    } else {
                        updateDirection = ValueDirection.NEUTRAL;
                    }
                }
            } else {
                // The first, non-incremental message has no earlier price to compare with, so no
                // tick is reported.
                isUpdated = false;
                updateDirection = ValueDirection.NEUTRAL;
            }

            if (dailyChange > 0) {
                dailyChangeDirection = ValueDirection.POSITIVE;
            } else if (dailyChange < 0) {
                dailyChangeDirection = ValueDirection.NEGATIVE;
            } else {
                dailyChangeDirection = ValueDirection.NEUTRAL;
            }
        } else {
            lastUpdateDisplay = jsonObject.optString("clo", "-");
            // Without "las", the price fields keep their earlier values and only isUpdated is
            // cleared.
            updateNoData();

        }
        if (isUpdated != preUpdate) {
            // This class sets isUpdateStatusChanged only to true and never resets it.
            isUpdateStatusChanged = true;
        }
        // Incremented on every call, whichever branch ran, so the second call always reaches tick
        // detection.
        updateCount++;

    }

    public void updateNoData() {
        isUpdated = false;
    }

    public String getLastUpdate() {
        return lastUpdateDisplay;
    }

    public int getLastUpdateInteger() {
        return lastUpdateTime;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public String getPercentageDailyDifference() {
        return dailyChangePercentageString;
    }

    public String getDailyDifference() {
        return dailyChangeString;
    }

    public boolean isUpdateStatusChanged() {
        return isUpdateStatusChanged;
    }

    public ValueDirection getUpdateDirection() {
        return updateDirection;
    }

    public ValueDirection getDailyChangeDirection() {
        return dailyChangeDirection;
    }

    public void setHasSignalData(boolean hasSignalData) {
        this.hasSignalData = hasSignalData;
    }

    public boolean hasSignalData() {
        return hasSignalData;
    }

    public double getDailyChange() {
        return dailyChange;
    }

    public String getData(String key) {
        // A null or empty key yields "". After trimming, a value that is missing or empty is
        // returned as "-".
        String result = StringUtilities.notEmpty(key) ? dataMap.get(key) : "";
        if (result != null) result = result.trim();
        return StringUtilities.notEmpty(result) ? result : "-";
    }

    public boolean isDelayed() {
        return isDelayed;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public float getPercentageRate() {
        return percentageRate;
    }

    public float getPercentageTier() {
        return percentageTier;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
