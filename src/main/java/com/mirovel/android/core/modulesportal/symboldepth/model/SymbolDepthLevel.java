/*
 * Represents one display row of the order book, pairing the buy side and the sell side of the same
 * level as ready-made strings. The parser builds rows from two SymbolDepthLevelSingle values, and
 * both constructors leave the placeholder "-" in any text field that would otherwise be empty, so
 * views can show fields without their own checks.
 */
package com.mirovel.android.core.modulesportal.symboldepth.model;

import com.mirovel.android.core.utilities.string.StringUtilities;

public class SymbolDepthLevel {

    protected String lastUpdateBuy;
    protected String amountBuy;
    protected String orderCountBuy;
    protected String valueBuy;
    protected String lastUpdateSell;
    protected String amountSell;
    protected String orderCountSell;
    protected String valueSell;

    protected boolean isBuyUpdated;
    protected boolean isSellUpdated;

    /**
     * The two hashes and digitCount are assigned only by the no-arg constructor and by Parcel
     * reading; the two-sided constructor leaves the hashes at 0 and digitCount null.
     */
    protected long buyHash;
    protected long sellHash;

    protected Integer digitCount;

    /**
     * Used for EMPTY and by Parcel reading, which then overwrites every field.
     */
    protected SymbolDepthLevel() {
        lastUpdateBuy = "-";
        amountBuy = "-";
        orderCountBuy = "-";
        valueBuy = "-";
        lastUpdateSell = "-";
        amountSell = "-";
        orderCountSell = "-";
        valueSell = "-";
        isBuyUpdated = false;
        isSellUpdated = false;
        digitCount = 0;
    }

    /**
     * Copies only the display strings and update flags from each side; the raw numbers and keys on
     * the singles are not kept. A null argument fails with a NullPointerException on its first
     * getter call.
     */
    public SymbolDepthLevel(SymbolDepthLevelSingle buyLevel,
                            SymbolDepthLevelSingle sellLevel) {
        lastUpdateBuy = buyLevel.getUpdateTime();
        lastUpdateSell = sellLevel.getUpdateTime();
        amountBuy = buyLevel.getAmountDisplay();
        amountSell = sellLevel.getAmountDisplay();
        orderCountBuy = buyLevel.getQuantityDisplay();
        orderCountSell = sellLevel.getQuantityDisplay();
        valueBuy = buyLevel.getPriceDisplay();
        valueSell = sellLevel.getPriceDisplay();
        isBuyUpdated = buyLevel.isUpdated();
        isSellUpdated = sellLevel.isUpdated();
        // Runs after all copies so a side with blank text, such as an update time read from JSON
        // as an empty string, shows "-" instead.
        validateResults();
    }

    protected void validateResults() {
        if (StringUtilities.isEmpty(lastUpdateBuy)) {
            lastUpdateBuy = "-";
        }

        if (StringUtilities.isEmpty(amountBuy)) {
            amountBuy = "-";
        }

        if (StringUtilities.isEmpty(valueBuy)) {
            valueBuy = "-";
        }

        if (StringUtilities.isEmpty(orderCountBuy)) {
            orderCountBuy = "-";
        }

        if (StringUtilities.isEmpty(lastUpdateSell)) {
            lastUpdateSell = "-";
        }

        if (StringUtilities.isEmpty(amountSell)) {
            amountSell = "-";
        }

        if (StringUtilities.isEmpty(valueSell)) {
            valueSell = "-";
        }

        if (StringUtilities.isEmpty(orderCountSell)) {
            orderCountSell = "-";
        }
    }

    public String getLastUpdateBuy() {
        return lastUpdateBuy;
    }

    public String getLastUpdateSell() {
        return lastUpdateSell;
    }

    public String getAmountBuy() {
        return amountBuy;
    }

    public String getAmountSell() {
        return amountSell;
    }

    public String getOrderCountBuy() {
        return orderCountBuy;
    }

    public String getOrderCountSell() {
        return orderCountSell;
    }

    public String getValueBuy() {
        return valueBuy;
    }

    public String getValueSell() {
        return valueSell;
    }

    public boolean isBuyUpdated() {
        return isBuyUpdated;
    }

    public boolean isSellUpdated() {
        return isSellUpdated;
    }

    /**
     * Shared placeholder row with "-" in every text field and both update flags off.
     */
    public final static SymbolDepthLevel EMPTY = new SymbolDepthLevel();


    @Override
    public String toString() {
        return "";
    }
}
