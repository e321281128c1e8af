/*
 * Holds one stock order for the daily orders screen as a DailyOrderItem: identifiers, prices,
 * amounts, dates, status strings, permission flags and a map of display values. Fields are
 * protected and are filled by direct access, such as the parcel reader in this package. Setters
 * exist only for hasParent and parentCode. getDisplayCode prefers the symbol's display code and
 * otherwise builds one from shortName or code plus serialType. updateFromLabel replaces
 * displayName with a label keyed by shortName, and getCancelNote keeps the interface default of an
 * empty string.
 */
package com.mirovel.android.core.modulestrade.model.stockdailyorder;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.modulesportal.label.LabelMap;
import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.Map;

public class StockDailyOrder implements DailyOrderItem {

    protected boolean isPeriodic = false;

    protected String accountNo;
    protected String refNo;
    protected String imkbRefNo;
    protected String orgRefNo;
    protected String code;
    protected String parentCode;
    protected String chainRefNo;
    protected String chainOrgRefNo;
    protected TradePrice executedPrice;
    protected double executedVolume;
    protected TradePrice price;
    protected double volume;
    protected FDate valor;
    protected FDate orderDate;
    protected FDate startDate;
    protected FDate endDate;
    protected BuySellType buySellType;
    protected int amount;
    protected int remainingAmount;
    protected int visibleAmount;
    protected int executedAmount;
    protected String status;
    protected String statusCode;
    protected String aStatus;
    protected String shortName;
    protected String serialType;
    protected boolean canModify;
    protected boolean canModifyPrice;
    protected boolean canModifyAmount;
    protected boolean canValidityMod;
    protected boolean canDelete;
    protected boolean canChain;
    protected StockValidityType validityType;
    protected StockOrderType stockOrderType;

    protected boolean hasParent;

    /**
     * Stock'un alinip satilmasiyla ilgili sell-short parametreleri içermektedir.
     */
    protected String orderSellShort;
    protected String sellShortType;
    protected String sellShortCover;

    /**
     * May be null; getDisplayCode checks for that, but getDisplayDescription does not.
     */
    protected Symbol symbol;

    protected String displayName;
    /**
     * Null when a null map was parcelled; getData and getValue both dereference it, so they need a
     * non-null map.
     */
    protected Map<String, String> displayValues;

    public String getAccountNo() {
        return accountNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getImkbRefNo() {
        return imkbRefNo;
    }

    public String getOrgRefNo() {
        return orgRefNo;
    }

    public String getCode() {
        return code;
    }

    public String getChainRefNo() {
        return chainRefNo;
    }

    public String getChainOrgRefNo() {
        return chainOrgRefNo;
    }

    /**
     * Falls back when there is no symbol, or its display code is null or empty; e.g. no symbol
     * with shortName "ABC" and serialType "B" returns "ABCB".
     */
    public String getDisplayCode() {
        if (symbol == null || symbol.getDisplayCode() == null || symbol.getDisplayCode().isEmpty())
            return getSymbolCodeFallback();
        else
            return symbol.getDisplayCode();
    }

    public String getDisplayDescription() {
        // Requires a non-null symbol.
        return symbol.getDisplayDesc();
    }

    public String getData(String key) {
        // Passes "-" as the fallback to StringUtilities.optional for the looked-up value, whereas
        // getValue uses an empty string for a missing key.
        return StringUtilities.optional(displayValues.get(key), "-");
    }

    public BuySellType getBuySellType() {
        return buySellType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public FDate getValor() {
        return valor;
    }

    public int getAmount() {
        return amount;
    }

    public int getVisibleAmount() {
        return visibleAmount;
    }

    public TradePrice getPrice() {
        return price;
    }

    public double getVolume() {
        return volume;
    }

    public int getRemainingAmount() {
        return remainingAmount;
    }

    public int getExecutedAmount() {
        return executedAmount;
    }

    public TradePrice getExecutedPrice() {
        return executedPrice;
    }

    public double getExecutedVolume() {
        return executedVolume;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public boolean isCanModifyAmount() {
        return canModifyAmount;
    }

    public boolean isCanModifyPrice() {
        return canModifyPrice;
    }

    public boolean isCanValidityMod() {
        return canValidityMod;
    }

    public boolean isCanChain() {
        return canChain;
    }

    public StockValidityType getValidityType() {
        return validityType;
    }

    public StockOrderType getStockOrderType() {
        return stockOrderType;
    }

    public FDate getOrderDate() {
        return orderDate;
    }

    public String getaStatus() {
        return aStatus;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSerialType() {
        return serialType;
    }

    public String getOrderSellShort() {
        return orderSellShort;
    }

    public String getSellShortType() {
        return sellShortType;
    }

    public String getSellShortCover() {
        return sellShortCover;
    }

    public boolean isPeriodic() {
        return isPeriodic;
    }

    public FDate getStartDate() {
        return startDate;
    }

    public FDate getEndDate() {
        return endDate;
    }

    public String getValue(String key) {
        // Returns "" only for a missing key; a key that maps to null returns null.
        return displayValues.containsKey(key) ? displayValues.get(key) : "";
    }

    public String getParentCode() {
        return parentCode;
    }

    public Map<String, String> getDisplayValues() {
        return displayValues;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void updateFromLabel(LabelMap labelMap) {

        if (labelMap != null) {
            // Overwrites displayName with the label looked up by shortName; a null labelMap leaves
            // the current name unchanged.
            displayName = labelMap.get(shortName);
        }
    }

    public boolean isHasParent() {
        return hasParent;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    /**
     * Example: shortName empty, code "XYZ" and serialType null give "XYZ"; when all three are null
     * or empty the result is an empty string.
     */
    private String getSymbolCodeFallback() {

        StringBuilder sbSymbolCode = new StringBuilder();

        // shortName wins over code; code is used only when shortName is null or empty, and
        // serialType is appended in either case when present.
        if (shortName != null && !shortName.isEmpty())
            sbSymbolCode.append(shortName);
        else if (code != null && !code.isEmpty())
            sbSymbolCode.append(code);

        if (serialType != null && !serialType.isEmpty())
            sbSymbolCode.append(serialType);

        return sbSymbolCode.toString();
    }
}
