/*
 * Adds live quote data to a trade contract: last, buy, sell, floor and ceiling prices, daily
 * change, price steps, order-book depth levels and a depth-service permission. Each constructor
 * sets a default DEPTH permission with a fixed user-facing message. The JSON constructor and later
 * server updates both go through updateFromJSON, which reads the "steps" object, rebuilds the
 * TradePrice wrappers from the prices and digitCount, and recomputes the change direction. Depth
 * data changes only through clearDepths and updateDepths. getPriceNext and getPricePrevious step
 * through the tick list that PriceSteps supplies.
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

import org.json.JSONException;
import org.json.JSONObject;

public class TradeContractDetail extends TradeContract implements TradeSymbol {

    /**
     * Not set by updateFromJSON or by the depth methods.
     */
    protected boolean isPermitted;
    protected PriceSteps priceSteps;
    protected String lastUpdate;
    protected String warning;
    protected double lastPrice;

    protected double buyPrice;

    protected double sellPrice;
    protected double floorPrice;
    protected double ceilPrice;
    protected double dailyDifferencePercentage;
    protected double dailyDifference;
    /**
     * Starts as NEUTRAL and is recomputed from dailyDifference on every updateFromJSON.
     */
    protected ValueDirection dailyChangeDirection = ValueDirection.NEUTRAL;
    protected TradePrice lastTradePrice;
    protected TradePrice buyTradePrice;
    protected TradePrice sellTradePrice;

    /**
     * Holds the size of the last non-empty list passed to updateDepths, and 0 after clearDepths or
     * an empty or null update.
     */
    protected int depthSize = 0;
    protected boolean hasDepth;
    /**
     * Null until updateFromJSON, clearDepths or updateDepths first creates it. After that the same
     * list object is cleared and refilled, never replaced.
     */
    protected List<SymbolDepthLevel> symbolDepthLevelList;

    protected ModulePermission depthPermission;

    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////

    protected TradeContractDetail() {
        super();
        // The default permission uses fixed arguments and a fixed message. updateFromJSON swaps it
        // out only when the server sends "refresh".
        depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, false, true, "Derinlik hizmeti alabileceğiniz lisansınız bulunmamaktadır.", false, new HashMap<>(), new ArrayList<>());
    }

    public TradeContractDetail(Symbol symbol) {
        super(symbol);
        depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, false, true, "Derinlik hizmeti alabileceğiniz lisansınız bulunmamaktadır.", false, new HashMap<>(), new ArrayList<>());

    }

    public TradeContractDetail(String code, String underlyingSecurity, String futureOpsiyonType, int digitCount, String lastUpdate, String board, String symbol, String description) {
        super(code, underlyingSecurity, futureOpsiyonType, digitCount, lastUpdate, board, symbol, description);
        depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, false, true, "Derinlik hizmeti alabileceğiniz lisansınız bulunmamaktadır.", false, new HashMap<>(), new ArrayList<>());

    }

    /**
     * The default permission must be set before updateFromJSON, because a "refresh" flag in that
     * JSON replaces it. The other order would always end with the default.
     */
    protected TradeContractDetail(JSONObject json) throws JSONException {
        super(json);
        depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, false, true, "Derinlik hizmeti alabileceğiniz lisansınız bulunmamaktadır.", false, new HashMap<>(), new ArrayList<>());
        updateFromJSON(json);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Factory methods
    ///////////////////////////////////////////////////////////////////////////

    public static TradeContractDetail create(String code, String underlyingSecurity, String futureOpsiyonType, int digitCount, String lastUpdate, String board, String symbol, String description) {
        return new TradeContractDetail(code, underlyingSecurity, futureOpsiyonType, digitCount, lastUpdate, board, symbol, description);
    }

    public static TradeContractDetail createFromJSON(JSONObject json) throws JSONException {
        return new TradeContractDetail(json);
    }

    public static TradeContractDetail createFromSymbol(Symbol symbol) {
        return new TradeContractDetail(symbol);
    }

    public void updateFromJSON(JSONObject json) throws JSONException {
        // Without "steps", prices, warning, digitCount and price steps all keep their current
        // values. Only the depth list setup and the change direction below still run.
        if (json.has("steps")) {
            JSONObject jsonObject = json.getJSONObject("steps");
            lastUpdate = jsonObject.optString("clo");
            warning = jsonObject.optString("warning");
            // When "dco" is absent, digitCount is parsed from "3". It is set before the TradePrice
            // wrappers below because they are built with it.
            digitCount = NumberUtilities.integerValueOf(jsonObject.optString("dco", "3"));
            lastPrice = NumberUtilities.doubleValueOf(jsonObject.optString("las", ""));
            buyPrice = NumberUtilities.doubleValueOf(jsonObject.optString("buy", ""));
            sellPrice = NumberUtilities.doubleValueOf(jsonObject.optString("sel", ""));
            floorPrice = NumberUtilities.doubleValueOf(jsonObject.optString("flo", ""));
            ceilPrice = NumberUtilities.doubleValueOf(jsonObject.optString("cei", ""));
            dailyDifferencePercentage = NumberUtilities.doubleValueOf(jsonObject.optString("pdd", ""));
            dailyDifference = NumberUtilities.doubleValueOf(jsonObject.optString("ddi", ""));
            // The wrappers are rebuilt on every update, so they always reflect the prices and
            // digitCount just read.
            lastTradePrice = TradePrice.create(lastPrice, digitCount);
            buyTradePrice = TradePrice.create(buyPrice, digitCount);
            sellTradePrice = TradePrice.create(sellPrice, digitCount);
            // Price steps are created once and then updated in place from the same "steps" object,
            // so a reference returned by getPriceSteps sees later updates.
            if (priceSteps == null) {
                priceSteps = PriceSteps.create();
            }
            priceSteps.updateFromJSON(jsonObject);
            // Only a true "refresh" replaces the permission, using different flags and an empty
            // message. When it is false or absent, the existing permission stays.
            if (jsonObject.optBoolean("refresh")) {
                depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, true, true, "", false, new HashMap<>(), new ArrayList<>());
            }
        }
        // Created only once. clearDepths and updateDepths also create it when it is still null.
        if (symbolDepthLevelList == null) {
            symbolDepthLevelList = new DefaultArrayList<>(SymbolDepthLevel.EMPTY);
        }
        // Derived from dailyDifference even when "steps" was absent, so it then reflects the value
        // already held.
        dailyChangeDirection = ValueDirection.from(FNumber.create(dailyDifference).toDouble());
    }

    @Override
    public void updateFromSymbol(Symbol symbol) {
        super.updateFromSymbol(symbol);
        // Expiry and future/option type exist only on TradeContract sources. For any other Symbol,
        // these four fields keep their current values.
        if (symbol instanceof TradeContract) {
            this.underlyingSecurity = symbol.getUnderlyingSecurity();
            this.expireDate = ((TradeContract) symbol).getExpireDate();
            this.board = symbol.getBoard();
            this.futureOpsiyonType = ((TradeContract) symbol).getFutureOpsiyonType();
        }
    }

    public void clearDepths() {
        depthSize = 0;
        if (symbolDepthLevelList == null) {
            symbolDepthLevelList = new DefaultArrayList<>(SymbolDepthLevel.EMPTY);
        }
        // The list is emptied in place, so anyone holding it from getSymbolDepthLevelList sees it
        // empty too.
        symbolDepthLevelList.clear();
        this.hasDepth = false;
    }

    public void updateDepths(List<SymbolDepthLevel> depthLevelList) {
        if (symbolDepthLevelList == null) {
            symbolDepthLevelList = new DefaultArrayList<>(SymbolDepthLevel.EMPTY);
        }
        // Levels are copied into the object's own list, so later changes to the caller's list do
        // not affect it. For example, 5 levels give depthSize 5 and hasDepth true.
        if (depthLevelList != null && depthLevelList.size() > 0) {
            this.depthSize = depthLevelList.size();
            symbolDepthLevelList.clear();
            symbolDepthLevelList.addAll(depthLevelList);
            this.hasDepth = true;
        } else {
            // In this branch the list is null or empty, so depthSize always ends up 0.
            this.depthSize = depthLevelList == null ? 0 : depthLevelList.size();
            symbolDepthLevelList.clear();
            this.hasDepth = false;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getters
    ///////////////////////////////////////////////////////////////////////////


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

    public double getFloorPrice() {
        return floorPrice;
    }

    public double getCeilPrice() {
        return ceilPrice;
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

    /**
     * Never returns null from this method itself; with no price steps it returns a new empty list
     * each time.
     */
    public List<TradePrice> getPriceList() {
        return (priceSteps != null) ?
                priceSteps.getTradePriceList() : new ArrayList<>();
    }

    public boolean isHasDepth() {
        return hasDepth;
    }

    public double getDailyDifference() {
        return dailyDifference;
    }

    public ValueDirection getDailyChangeDirection() {
        return dailyChangeDirection;
    }

    /**
     * When there is no depth, this returns the EMPTY sentinel rather than null, so callers can
     * read it without a null check.
     */
    public SymbolDepthLevel getFirstDepth() {
        return (symbolDepthLevelList != null && symbolDepthLevelList.size() != 0) ?
                symbolDepthLevelList.get(0) : SymbolDepthLevel.EMPTY;
    }

    public List<SymbolDepthLevel> getSymbolDepthLevelList() {
        return symbolDepthLevelList;
    }

    /**
     * Returns the tick after the one whose getValue() matches price by ==. If several match, the
     * last match is used. With values 10.00, 10.05 and 10.10, 10.05 gives 10.10; 10.10 has no next
     * entry and an unmatched value finds nothing, so both return the argument unchanged.
     */
    public TradePrice getPriceNext(TradePrice price) {
        if (price == null) {
            return null;
        }

        int index = -1;
        if (getPriceList() != null && getPriceList().size() != 0) {
            for (int i = 0; i < getPriceList().size(); i++) {
                if (getPriceList().get(i).getValue() == price.getValue()) {
                    index = i;
                }
            }
            if (index != -1) {
                index++;
                if (index < getPriceList().size() && index >= 0) {
                    price = getPriceList().get(index);
                }
            }
        }
        return price;
    }

    /**
     * The mirror of getPriceNext, one step back. With values 10.00, 10.05 and 10.10, 10.05 gives
     * 10.00, while 10.00 or an unmatched value returns the argument unchanged.
     */
    public TradePrice getPricePrevious(TradePrice price) {
        if (price == null) {
            return null;
        }

        int index = -1;
        if (getPriceList() != null && getPriceList().size() != 0) {
            for (int i = 0; i < getPriceList().size(); i++) {
                if (getPriceList().get(i).getValue() == price.getValue())
                    index = i;
            }
            if (index != -1) {
                index--;
                if (index >= 0 && index < getPriceList().size()) {
                    price = getPriceList().get(index);
                }
            }
        }
        return price;
    }

    /**
     * This is the default permission from construction unless a "refresh" update or a parcel read
     * replaced it.
     */
    public ModulePermission getDepthPermission() {
        return depthPermission;
    }

}
