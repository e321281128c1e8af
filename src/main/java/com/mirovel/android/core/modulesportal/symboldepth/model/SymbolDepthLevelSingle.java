/*
 * Holds the parser's mutable state for one side of one depth level, identified by a key such as
 * "b3" or "a3", with raw numbers beside their formatted display strings. The parser writes the
 * fields directly and compares hashCode before and after each update to decide isUpdated.
 */
package com.mirovel.android.core.modulesportal.symboldepth.model;

public class SymbolDepthLevelSingle {

    protected boolean isUpdated;

    protected String key;
    protected String updateTime;
    protected int amount;
    protected double price;
    protected int quantity;

    protected String priceDisplay;
    protected String amountDisplay;
    protected String quantityDisplay;

    static {
        new SymbolDepthLevelSingle();
    }

    protected SymbolDepthLevelSingle(){
        key = "";
        updateTime = "-";
        amount = 0;
        price = 0;
        quantity = 0;

        priceDisplay="-";
        amountDisplay="-";
        quantityDisplay="-";

        isUpdated=false;
    }

    protected SymbolDepthLevelSingle(String key) {
        this();
        this.key = key;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public String getAmountDisplay() {
        return amountDisplay;
    }

    public String getQuantityDisplay() {
        return quantityDisplay;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    /**
     * Sums the hashes of key, update time, price text and amount text only, so a change in
     * quantity alone leaves the hash equal and the level is not flagged as updated.
     */
    @Override
    public int hashCode() {

        return key.hashCode() +
                updateTime.hashCode() +
                priceDisplay.hashCode() +
                amountDisplay.hashCode();
    }
}
