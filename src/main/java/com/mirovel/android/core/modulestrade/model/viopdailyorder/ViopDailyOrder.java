/*
 * Holds one daily order as a DailyOrderItem: symbol, prices, amounts, dates, status codes,
 * permissions and a string map of display values. The fields are protected and have no setters,
 * and the no-argument constructor is protected. Same-package code such as
 * ViopDailyOrder$$Parcelable fills the fields directly, and subclasses can do the same. Most
 * getters return a field unchanged. A few derive their result: getDisplayCode falls back from the
 * symbol to code, getExecutedAmount parses its string, and getData and getValue look up
 * displayValues with different defaults.
 */
package com.mirovel.android.core.modulestrade.model.viopdailyorder;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.DailyOrderItem;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.Map;

public class ViopDailyOrder implements DailyOrderItem {

    protected Symbol symbol;
    protected String refNo;
    protected String note;
    protected ViopOrderType orderType;
    protected String orderAccountNo;
    protected String brokerStatusCode;
    protected String code;
    protected String cancelNote;
    protected String executedPrice;
    protected String refText;
    protected String dealerCode;
    protected String displayName;
    protected TradePrice conditionPrice;
    protected String unitNumber;
    protected boolean canModify;
    protected String ownerChannelCode;
    /**
     * remainingAmount and amount are ints, whereas executedAmount is kept as text and converted
     * only in getExecutedAmount.
     */
    protected int remainingAmount;
    protected FDate orderTime;
    protected TradePrice price;
    protected boolean canDelete;
    protected String channelCode;
    protected int amount;
    protected String orderNo;
    protected double cost;
    protected BuySellType buySellType;
    protected String conditionContractSerialCode;
    protected String focRefText;
    protected ViopPriceType priceType;
    protected boolean pClose;
    protected String executedCommissionAmount;
    protected FDate orderTransactionDate;
    protected String executedAmount;
    protected String customerName;
    protected String lastProcessDate;
    protected String buySellTypeKey;
    /**
     * This map can be null after a parcel read (count -1). getData and getValue need it to be
     * non-null.
     */
    protected Map<String, String> displayValues;
    protected ViopValidityType validityType;
    protected FDate transactionEndDate;
    protected Symbol conditionSymbol;
    protected String investmentUnitNumber;
    protected ViopConditionType conditionType;
    protected String board;
    protected String account;
    protected String conditionContract;
    protected String statusCode;
    protected String status;
    protected boolean isAfterHourSession;
    public String getOrderNo() {
        return orderNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getCode() {
        return code;
    }

    public String getBoard() {
        return board;
    }

    /**
     * Returns the symbol's display code when the symbol exists and that code is non-empty.
     * Otherwise it falls back to the code field, or to "" when code is null or empty. For example,
     * a null symbol with code "F1" gives "F1", and a symbol whose display code is "" with a null
     * code gives "".
     */
    public String getDisplayCode() {
        if (symbol != null && symbol.getDisplayCode() != null && !symbol.getDisplayCode().isEmpty()) {
            return symbol.getDisplayCode();
        }
        return getSymbolCodeFallback();
    }

    public String getDisplayDescription() {
        // symbol must be non-null here, unlike in getDisplayCode, which checks for null.
        return symbol.getDisplayDesc();
    }

    public String getData(String key) {
        // A missing key makes get return null, and that null goes to StringUtilities.optional with
        // "-" as the alternative. getValue instead returns "" for a missing key.
        return StringUtilities.optional(displayValues.get(key), "-");
    }

    public BuySellType getBuySellType() {
        return buySellType;
    }

    public String getBuySellTypeKey() {
        return buySellTypeKey;
    }

    public TradePrice getPrice() {
        return price;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public int getExecutedAmount() {
        // Parses the stored text through NumberUtilities.integerValueOf; getExecutedAmountString
        // gives the raw value.
        return NumberUtilities.integerValueOf(executedAmount);
    }

    public String getExecutedAmountString() {
        return executedAmount;
    }

    public int getRemainingAmount() {
        return remainingAmount;
    }

    public String getAccount() {
        return account;
    }

    public ViopOrderType getOrderType() {
        return orderType;
    }

    public boolean ispClose() {
        return pClose;
    }

    public String getLastProcessDate() {
        return lastProcessDate;
    }

    public double getCost() {
        return cost;
    }

    public ViopPriceType getPriceType() {
        return priceType;
    }

    public FDate getTransactionEndDate() {
        return transactionEndDate;
    }

    public FDate getOrderTime() {
        return orderTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public TradePrice getConditionPrice() {
        return conditionPrice;
    }

    public String getNote() {
        return note;
    }

    public ViopValidityType getValidityType() {
        return validityType;
    }

    @Override
    public String getCancelNote() {
        return cancelNote;
    }

    public FDate getOrderTransactionDate() {
        return orderTransactionDate;
    }

    @Override
    public boolean isCanModify() {
        return canModify;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    @Override
    public Symbol getSymbol() {
        return symbol;
    }

    @Override
    public String getValue(String key) {
        // The containsKey check tells the two cases apart: an absent key yields "", while a key
        // that is present with a null value yields null.
        return displayValues.containsKey(key) ? displayValues.get(key) : "";
    }

    @Override
    public Map<String, String> getDisplayValues() {
        return displayValues;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getConditionContract() {
        return conditionContract;
    }

    public ViopConditionType getConditionType() {
        return conditionType;
    }

    public Symbol getConditionSymbol() {
        return conditionSymbol;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getInvestmentUnitNumber() {
        return investmentUnitNumber;
    }

    public String getExecutedPrice() {
        return executedPrice;
    }

    public String getExecutedCommissionAmount() {
        return executedCommissionAmount;
    }

    public String getOrderAccountNo() {
        return orderAccountNo;
    }

    public String getBrokerStatusCode() {
        return brokerStatusCode;
    }

    public String getOwnerChannelCode() {
        return ownerChannelCode;
    }

    public String getRefText() {
        return refText;
    }

    public String getFocRefText(){
        return focRefText;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Private helper used by getDisplayCode once the symbol has no usable display code; it never
     * returns null.
     */
    private String getSymbolCodeFallback() {
        if (code != null && !code.isEmpty()) {
            return code;
        }

        return "";
    }

    /**
     * Protected and without setters, so instances come from subclasses or same-package code that
     * assigns the fields directly.
     */
    protected ViopDailyOrder() {

    }

    public String getConditionContractSerialCode() {
        return conditionContractSerialCode;
    }

    public boolean getIsAfterHourSession() {
        return isAfterHourSession;
    }
}
