/*
 * Extends TradeStock with the market data needed to trade one symbol: quoted prices, daily change,
 * order-book depth, allowed price steps and a depth permission. updateFromJSON fills and refreshes
 * these fields from a server object, and the JSON constructor calls it straight after the base
 * constructor. Depth levels are replaced in place by updateDepths or emptied by clearDepths.
 * getPriceNext and getPricePrevious walk the price list held by priceSteps to move a price up or
 * down one step.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel;
import com.mirovel.android.core.modulestrade.model.PriceSteps;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.TradeSymbol;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.number.NumberUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeStockDetail extends TradeStock implements TradeSymbol {

    /**
     * Can stay null after the Symbol and field constructors, so each method that touches it
     * creates a DefaultArrayList with SymbolDepthLevel.EMPTY first.
     */
    protected List<SymbolDepthLevel> symbolDepthLevelList;
    protected boolean isInBist30;
    protected double lastPrice;
    protected double buyPrice;
    protected double sellPrice;
    protected double floorPrice;
    protected double ceilPrice;
    protected double dailyDifferencePercentage;
    protected double dailyDifference;
    /**
     * Stays NEUTRAL until updateFromJSON derives it from dailyDifference.
     */
    protected ValueDirection dailyChangeDirection = ValueDirection.NEUTRAL;
    protected String lastUpdate;
    protected String warning;
    protected boolean hasDepth;
    protected boolean isPermitted;
    protected String stockGroupType, stockBistMarketCode, stockMirovelMarketCode;
    protected TradePrice buyTradePrice;
    protected TradePrice lastTradePrice;
    protected TradePrice sellTradePrice;
    protected PriceSteps priceSteps;
    /**
     * Count of levels from the last updateDepths call, or 0 after clearDepths.
     */
    protected int depthSize = 0;
    /**
     * Starts as a denied DEPTH permission carrying a message; in this class only a true "refresh"
     * flag inside updateFromJSON replaces it, and nothing here sets it back to denied.
     */
    protected ModulePermission depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, false, true, "Derinlik hizmeti alabileceğiniz lisansınız bulunmamaktadır.", false, new HashMap<>(), new ArrayList<>());

    /**
     * Used when reading from a Parcel, where TradeStockDetail$$Parcelable.read sets the fields
     * directly.
     */
    protected TradeStockDetail() {
        super();
    }

    protected TradeStockDetail(String code, String displayCode, String description, int digitCount, String type, String group, String searchDisplayCode, String searchMarketId) {
        super(code, displayCode, description, digitCount, type, group, searchDisplayCode, searchMarketId);
    }

    protected TradeStockDetail(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        updateFromJSON(jsonObject);
    }

    /**
     * Unlike the JSON constructor, this one does not call updateFromJSON, so prices stay at zero
     * and the depth list stays null.
     */
    protected TradeStockDetail(Symbol symbol) {
        super(symbol);
    }

    public static TradeStockDetail create(String code, String displayCode, String description, int digitCount, String type, String group, String searchDisplayCode, String searchMarketId) {
        return new TradeStockDetail(code, displayCode, description, digitCount, type, group, searchDisplayCode, searchMarketId);
    }

    public static TradeStockDetail createFromJSON(JSONObject jsonObject) throws JSONException {
        return new TradeStockDetail(jsonObject);
    }

    public static TradeStockDetail createFromSymbol(Symbol symbol) {
        return new TradeStockDetail(symbol);
    }

    /**
     * Applies a server update to this object. Stock codes and the permitted flag are always set,
     * with missing codes becoming empty strings. Prices, digit count and price steps change only
     * when a "steps" object is present, and isInBist30 only when "indices" is present.
     * dailyChangeDirection is recomputed on every call.
     */
    public void updateFromJSON(JSONObject jsonObject) throws JSONException {
        this.stockGroupType = jsonObject.optString("gco", "").trim();
        this.stockBistMarketCode = jsonObject.optString("sum", "").trim();
        this.stockMirovelMarketCode = jsonObject.optString("shm", "").trim();
        this.isPermitted = jsonObject.optBoolean("permitted", false);
        // getJSONObject throws JSONException when "steps" exists but is not an object.
        if (jsonObject.has("steps")) {
            JSONObject js = jsonObject.getJSONObject("steps");
            this.lastUpdate = js.optString("clo");
            this.warning = js.optString("warning");
            // digitCount has to be set before the TradePrice objects below, because each is built
            // with it; a missing "dco" falls back to the string "3".
            this.digitCount = NumberUtilities.integerValueOf(js.optString("dco", "3"));

            this.lastPrice = NumberUtilities.doubleValueOf(js.optString("las", ""));
            this.buyPrice = NumberUtilities.doubleValueOf(js.optString("buy", ""));
            this.sellPrice = NumberUtilities.doubleValueOf(js.optString("sel", ""));
            this.floorPrice = NumberUtilities.doubleValueOf(js.optString("flo", ""));
            this.ceilPrice = NumberUtilities.doubleValueOf(js.optString("cei", ""));
            this.dailyDifferencePercentage = NumberUtilities.doubleValueOf(js.optString("pdd", ""));
            this.dailyDifference = NumberUtilities.doubleValueOf(js.optString("ddi", ""));

            // These TradePrice objects are rebuilt on each update, so any reference taken before
            // the call keeps the old values.
            lastTradePrice = TradePrice.create(this.lastPrice, this.digitCount);
            buyTradePrice = TradePrice.create(this.buyPrice, this.digitCount);
            sellTradePrice = TradePrice.create(this.sellPrice, this.digitCount);

            // The same PriceSteps instance is reused across updates and only created on the first
            // "steps" object.
            if (priceSteps == null) priceSteps = PriceSteps.create();


            priceSteps.updateFromJSON(js);

            // Grants depth access; if the flag is absent or false, the current permission is kept.
            if (js.optBoolean("refresh")) {
                this.depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, true, true, "", false, new HashMap<>(), new ArrayList<>());
            }

        }

        if (symbolDepthLevelList == null) {
            symbolDepthLevelList = new DefaultArrayList<>(SymbolDepthLevel.EMPTY);
        }

        // flag stocks listed in the BIST 30 index
        if (jsonObject.has("indices")) {
            // Reset first so a stock dropped from the index loses the flag; if "indices" is
            // missing, the old value stays.
            this.isInBist30 = false;
            JSONArray jsArr = jsonObject.getJSONArray("indices");
            for (int i = 0; i < jsArr.length(); i++) {
                // For example, ["XU100","XU030"] sets true and ["XU100"] leaves false; getString
                // throws JSONException for a null entry.
                if (jsArr.getString(i).equals("XU030")) {
                    this.isInBist30 = true;
                }
            }
        }

        // Runs even without "steps", in which case it uses the dailyDifference from an earlier
        // update.
        dailyChangeDirection = ValueDirection.from(FNumber.create(dailyDifference).toDouble());

    }


    /**
     * Empties the depth list in place and resets depthSize and hasDepth, creating the list first
     * if it is still null.
     */
    public void clearDepths() {
        depthSize = 0;
        if (symbolDepthLevelList == null) {
            symbolDepthLevelList = new DefaultArrayList<>(SymbolDepthLevel.EMPTY);
        }
        symbolDepthLevelList.clear();
        this.hasDepth = false;
    }

    /**
     * Replaces the depth levels by copying them into the existing list, so a reference from
     * getSymbolDepthLevelList sees the change. For example, 5 levels give depthSize 5 and hasDepth
     * true, while null or an empty list gives depthSize 0 and hasDepth false.
     */
    public void updateDepths(List<SymbolDepthLevel> list) {
        if (symbolDepthLevelList == null) {
            symbolDepthLevelList = new DefaultArrayList<>(SymbolDepthLevel.EMPTY);
        }
        if (list != null && list.size() > 0) {
            depthSize = list.size();
            symbolDepthLevelList.clear();
            // Entries are copied, so later changes to the caller's list do not affect this object.
            symbolDepthLevelList.addAll(list);
            this.hasDepth = true;
        } else {
            depthSize = list == null ? 0 : list.size();
            symbolDepthLevelList.clear();
            this.hasDepth = false;
        }
    }

    public String getStockGroupType() {
        return stockGroupType;
    }

    public String getStockBistMarketCode() {
        return stockBistMarketCode;
    }

    public String getStockMirovelMarketCode() {
        return stockMirovelMarketCode;
    }

    public boolean isPermitted() {
        return isPermitted;
    }

    public PriceSteps getPriceSteps() {
        return priceSteps;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getWarning() {
        return warning;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public double getDailyDifferencePercentage() {
        return dailyDifferencePercentage;
    }

    public TradePrice getLastTradePrice() {
        return lastTradePrice;
    }

    public TradePrice getBuyTradePrice() {
        return buyTradePrice;
    }

    public TradePrice getSellTradePrice() {
        return sellTradePrice;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public double getCeilPrice() {
        return ceilPrice;
    }

    public boolean isHasDepth() {
        return hasDepth;
    }

    public boolean isInBist30() {
        return isInBist30;
    }

    public double getDailyDifference() {
        return dailyDifference;
    }

    public ValueDirection getDailyChangeDirection() {
        return dailyChangeDirection;
    }

    /**
     * Returns the live list, not a copy; edits through it change this object without updating
     * depthSize or hasDepth.
     */
    public List<SymbolDepthLevel> getSymbolDepthLevelList() {
        return symbolDepthLevelList;
    }

    /**
     * Without priceSteps a new empty list is returned, so callers never get null from this method.
     */
    public List<TradePrice> getPriceList() {
        return priceSteps != null ? priceSteps.getTradePriceList() : new ArrayList<TradePrice>();
    }

    /**
     * Returns the price one step above the given one. Null input gives null, and a price not in
     * the list, or already at the end, comes back unchanged. For example, with steps [1.00, 1.01,
     * 1.02], 1.01 gives 1.02 and 1.02 gives 1.02.
     */
    public TradePrice getPriceNext(TradePrice tradePrice) {

        TradePrice _return = tradePrice;

        if (tradePrice == null) return null;

        if (getPriceList() != null && getPriceList().size() != 0) {
            int selectedIndex = -1;

            // getValue results are compared with ==, and the loop keeps the last matching index
            // when a value occurs more than once.
            for (int i = 0; i < getPriceList().size(); i++) {
                if (getPriceList().get(i).getValue() == tradePrice.getValue()) {
                    selectedIndex = i;
                }
            }

            if (selectedIndex == -1) return _return;

            selectedIndex++;

            // The index has already moved up by one, so this fails only when the match was the
            // last entry.
            if (selectedIndex < getPriceList().size() && selectedIndex >= 0) {
                _return = getPriceList().get(selectedIndex);
                return _return;
            }
        }

        return _return;
    }

    /**
     * Mirror of getPriceNext, one step down. With steps [1.00, 1.01, 1.02], 1.01 gives 1.00 and
     * 1.00 comes back unchanged because the index becomes -1.
     */
    public TradePrice getPricePrevious(TradePrice tradePrice) {

        TradePrice _return = tradePrice;


        if (tradePrice == null) return null;

        if (getPriceList() != null && getPriceList().size() != 0) {
            int selectedIndex = -1;

            for (int i = 0; i < getPriceList().size(); i++) {
                if (getPriceList().get(i).getValue() == tradePrice.getValue()) {
                    selectedIndex = i;
                }
            }

            if (selectedIndex == -1) return _return;

            selectedIndex--;

            // The match was at index 0 when this check fails.
            if (selectedIndex >= 0 && selectedIndex < getPriceList().size()) {
                _return = getPriceList().get(selectedIndex);
                return _return;
            }
        }

        return _return;
    }

    /**
     * Returns SymbolDepthLevel.EMPTY instead of null when there are no levels.
     */
    public SymbolDepthLevel getFirstDepth() {
        if (symbolDepthLevelList != null && symbolDepthLevelList.size() != 0) {
            return symbolDepthLevelList.get(0);
        }
        return SymbolDepthLevel.EMPTY;
    }


    public ModulePermission getDepthPermission() {
        return depthPermission;
    }


}
