/*
 * Holds an ordered list of Symbol objects plus lookup maps keyed by code, cloud code, mobile code,
 * alarm code and continuous code, and list maps grouped by code, group and search market.
 * addSymbolToList and remove keep the list and all maps in step. Every collection is built from
 * defaultValue, and lookups treat null or that same instance as "not found". Parceling writes
 * defaultValue and the symbols in order, and the Parcel constructor rebuilds every map by
 * re-adding each symbol. JSON conversion throws unless a subclass overrides fromJSON and toJSON.
 */
package com.mirovel.android.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.storage.Stringify;
import com.mirovel.android.core.utilities.storage.StringifyData;
import com.mirovel.android.core.utilities.storage.StringifyType;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class SymbolList<T extends Symbol> implements Parcelable, JasonableObject, Stringify {
    private List<T> list;
    private Map<String, T> symbolCodeMap;
    private Map<String, T> symbolCloudCodeMap;
    private Map<String, T> symbolMobileCodeMap;
    private Map<String, T> symbolContinuousCodeMap;
    private Map<String, T> symbolAlarmCodeMap;
    private Map<String, List<T>> symbolCodeListMap;
    private Map<String, List<T>> symbolGroupCodeListMap;
    private Map<String, List<T>> symbolSearchMarketListMap;

    /**
     * Held only by addSymbolToList; remove and clear do not take it.
     */
    private final Object lock = new Object();
    /**
     * Passed into every collection and compared by identity in isSymbolEmpty to mean "no match".
     */
    private T defaultValue;

    public static final Creator<SymbolList> CREATOR = new Creator<SymbolList>() {
        @Override
        public SymbolList createFromParcel(Parcel in) {
            return new SymbolList(in);
        }

        @Override
        public SymbolList[] newArray(int size) {
            return new SymbolList[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: a presence flag, the optional default, a
     * count, then the symbols.
     */
    protected SymbolList(Parcel in) {
        int summary = in.readInt();
        if (summary > 0)
            defaultValue = (T) Parcels.unwrap(in.readParcelable(SymbolList.class.getClassLoader()));

        // Must run after defaultValue is read, because every collection captures it, and before
        // any symbol is added.
        init();

        int count = in.readInt();
        if (count > 0)
            for (int i = 0; i < count; i++)
                addSymbolToList(-1, (T) Parcels.unwrap(in.readParcelable(SymbolList.class.getClassLoader())));

    }

    public SymbolList(T defaultValue) {
        this.defaultValue = defaultValue;
        init();
    }

    private void init() {
        list = new DefaultArrayList<>(this.defaultValue);
        symbolCodeMap = new DefaultHashMap<>(this.defaultValue);
        symbolCloudCodeMap = new DefaultHashMap<>(this.defaultValue);
        symbolMobileCodeMap = new DefaultHashMap<>(this.defaultValue);
        symbolAlarmCodeMap = new DefaultHashMap<>(this.defaultValue);
        symbolContinuousCodeMap = new DefaultHashMap<>(this.defaultValue);
        // The three list maps get a DefaultArrayList as their default value instead of a single
        // symbol.
        symbolCodeListMap = new DefaultHashMap<>(new DefaultArrayList<T>(this.defaultValue));
        symbolGroupCodeListMap = new DefaultHashMap<>(new DefaultArrayList<T>(this.defaultValue));
        symbolSearchMarketListMap = new DefaultHashMap<>(new DefaultArrayList<T>(this.defaultValue));
    }

    public List<T> getList() {
        return list;
    }

    public void remove(int position) {
        // Delegates to object removal so the maps are updated as well as the list.
        remove(list.get(position));
    }

    public void remove(T symbol) {
        list.remove(symbol);
        // The code map keeps the first symbol added for a code (see the add path), so the entry is
        // removed only if it is this exact instance. With A then B both coded "X", removing B
        // leaves A mapped.
        if (symbolCodeMap.get(symbol.getCode()) == symbol) symbolCodeMap.remove(symbol.getCode());
        // These keys are removed regardless of which symbol holds them, since later adds overwrite
        // earlier ones for these maps.
        symbolCloudCodeMap.remove(symbol.getCloudCode());
        symbolMobileCodeMap.remove(symbol.getMobileCode());
        symbolAlarmCodeMap.remove(symbol.getPriceAlarmCode());
        // Removes from the per-key list returned by get for this symbol's code.
        symbolCodeListMap.get(symbol.getCode()).remove(symbol);
        symbolContinuousCodeMap.remove(symbol.getContinuousCode());
        symbolGroupCodeListMap.get(symbol.getGroupId()).remove(symbol);
        symbolSearchMarketListMap.get(symbol.getSearchMarketId()).remove(symbol);
    }

    public void add(T symbol) {
        addSymbolToList(-1, symbol);
    }

    private void addSymbolToList(int index, T symbol) {
        synchronized (lock) {
            // -1 means append; the shown callers always pass -1.
            if (index == -1) list.add(symbol);
            else list.add(index, symbol);

            // First symbol wins for a plain code; later duplicates are reachable only through
            // symbolCodeListMap. The other maps below keep the last symbol put.
            if (!symbolCodeMap.containsKey(symbol.getCode())) symbolCodeMap.put(symbol.getCode(), symbol);
            symbolCloudCodeMap.put(symbol.getCloudCode(), symbol);
            symbolMobileCodeMap.put(symbol.getMobileCode(), symbol);
            symbolAlarmCodeMap.put(symbol.getPriceAlarmCode(), symbol);
            // An empty continuous code is not indexed, so "" never maps to a symbol.
            // getContinuousCode must not return null here.
            if (!symbol.getContinuousCode().isEmpty())
                symbolContinuousCodeMap.put(symbol.getContinuousCode(), symbol);

            addSymbolToListInMap(symbol.getCode(), symbol, symbolCodeListMap);
            addSymbolToListInMap(symbol.getGroupId(), symbol, symbolGroupCodeListMap);
            addSymbolToListInMap(symbol.getSearchMarketId(), symbol, symbolSearchMarketListMap);
        }
    }

    /**
     * Builds one list per key in insertion order. Two symbols in group "G1" end up as a
     * two-element list under "G1".
     */
    private void addSymbolToListInMap(String code, T symbol, Map<String, List<T>> mapList) {
        if (mapList.containsKey(code))
            mapList.get(code).add(symbol);
        else {
            List<T> miniList = new DefaultArrayList<>(defaultValue);
            miniList.add(symbol);
            mapList.put(code, miniList);
        }
    }

    public int size() {
        return list.size();
    }

    public T get(int position) {
        return list.get(position);
    }

    public T getByCode(String code) {
        return symbolCodeMap.get(code);
    }

    public T getByCloudCode(String code) {
        return symbolCloudCodeMap.get(code);
    }

    public T getByContinuousCode(String code) {
        return symbolContinuousCodeMap.get(code);
    }

    public T getByMobileCode(String code) {
        return symbolMobileCodeMap.get(code);
    }

    public T getByAlarmCode(String code) {
        return symbolAlarmCodeMap.get(code);
    }

    public List<T> getListByGroup(String group) {
        // A missing group yields a fresh empty list that is not stored in the map.
        List<T> result = symbolGroupCodeListMap.get(group);
        if (result == null)
            result = new DefaultArrayList<>(this.defaultValue);
        return result;
    }

    public void updateFromLabel(PortalProperty templateProperty) {
        // Pushes the property's labels into every symbol in list order.
        for (int i = 0; i < list.size(); i++)
            list.get(i).updateFromLabel(templateProperty.getLabels());
    }

    public void clear() {
        list.clear();
        symbolCodeMap.clear();
        symbolCloudCodeMap.clear();
        symbolMobileCodeMap.clear();
        symbolContinuousCodeMap.clear();
        symbolAlarmCodeMap.clear();
        symbolCodeListMap.clear();
        symbolGroupCodeListMap.clear();
        symbolSearchMarketListMap.clear();
    }

    /**
     * Scans the bucket for symbolCode and returns the first symbol whose serial code is among
     * serialCodes. With serials ("A","B") and a bucket holding serials "C" then "B", the second
     * symbol is returned. An empty code, no match or no serial codes all give defaultValue.
     */
    public T searchSymbolWithCodeAndSerial(String symbolCode, String... serialCodes) {
        if (StringUtilities.isEmpty(symbolCode))
            return this.defaultValue;

        T symbol = null;
        List<T> symbolList = symbolCodeListMap.get(symbolCode);
        for (int i = 0; i < symbolList.size(); i++) {
            if (symbolList.get(i).getCode().equals(symbolCode) && Arrays.asList(serialCodes).contains(symbolList.get(i).getSerialCode())) {
                symbol = symbolList.get(i);
                break;
            }
        }

        if (isSymbolEmpty(symbol))
            symbol = this.defaultValue;

        return symbol;
    }

    /**
     * Tries each lookup in a fixed order and stops at the first hit: cloud, code, mobile, alarm,
     * suffix-stripped code, continuous, then an optional substring scan. If all miss, it returns
     * whatever the continuous lookup gave.
     */
    public T searchSymbolWithCode(String code, boolean containsSearch) {
        if (StringUtilities.isEmpty(code))
            return this.defaultValue;

        T symbol;
        symbol = getByCloudCode(code);
        if (isSymbolEmpty(symbol)) symbol = getByCode(code);
        if (isSymbolEmpty(symbol)) symbol = getByMobileCode(code);
        if (isSymbolEmpty(symbol)) symbol = getByAlarmCode(code);
        // "ABCEN" falls back to code "ABC"; "XYZV", "XYZG" or "XYZF" fall back to "XYZ".
        if (isSymbolEmpty(symbol) && code.endsWith("EN")) symbol = getByCode(code.substring(0, code.length() - 2));
        if (isSymbolEmpty(symbol) && (code.endsWith("V") || code.endsWith("G") || code.endsWith("F")))
            symbol = getByCode(code.substring(0, code.length() - 1));
        if (isSymbolEmpty(symbol)) symbol = getByContinuousCode(code);
        // The scan does not break, so the last symbol in list order whose code contains the text
        // wins.
        if (isSymbolEmpty(symbol) && containsSearch)
            for (T symbol1 : list)
                if (symbol1.getCode().contains(code))
                    symbol = symbol1;

        return symbol;
    }

    private boolean isSymbolEmpty(T symbol) {
        // Identity comparison, so an equal but distinct default object counts as a real match.
        return symbol == this.defaultValue || symbol == null;
    }

    /**
     * ************************************************************************************************
     * Parcelable methods
     * ************************************************************************************************
     */

    @Override
    public int describeContents() {
        // No file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int flag tells the Parcel constructor whether a wrapped default follows.
        if (defaultValue != null) {
            dest.writeInt(1);
            dest.writeParcelable(Parcels.wrap(defaultValue), flags);
        } else {
            dest.writeInt(0);
        }

        // The count is always written, even when zero, so the reader can loop on it.
        dest.writeInt(list.size());
        if (list.size() > 0)
            for (int i = 0; i < list.size(); i++)
                dest.writeParcelable(Parcels.wrap(list.get(i)), flags);
    }

    /**
     * ************************************************************************************************
     * Stringify methods
     * ************************************************************************************************
     */

    @Override
    public void readFromStringify(StringifyData strigifyData) throws Exception {
        // Parses the stored text as a JSONObject and hands it to fromJSON.
        fromJSON(new JSONObject(strigifyData.getData()));
    }

    @Override
    public StringifyData writeToStringify() throws Exception {
        // Stores toJSON's text, so it fails in the same way toJSON does when that is not
        // overridden.
        return StringifyData.create(StringifyType.JSON_ARRAY, 0, toJSON().toString());
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // The base class cannot rebuild itself from JSON; a subclass must override both this and
        // toJSON for the stringify methods to work.
        throw new IllegalStateException("Must be overrided");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        throw new IllegalStateException("Must be overrided");
    }
}
