/*
 * Describes a tradable Symbol with extra fields: type, gross-settlement flag, put/call, strike
 * price and expiry date. It can be built from explicit values, from JSON or by copying a Symbol.
 * toJSON adds those fields under short keys on top of the Symbol's JSON. EMPTY is the shared blank
 * instance, and isEmpty treats it, a null reference or a missing code as empty.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeStock extends Symbol {

    protected String type;

    protected boolean isGrossSettl;

    protected String putCall;

    protected Double strikePrice;

    protected FDate expireDate;

    protected TradeStock() {

    }

    protected TradeStock(String code, String historicalCode, String serialCode, int digitCount, String currencySymbol, String description, String displayDesc, String displayCode) {
        super(code, historicalCode, serialCode, digitCount, currencySymbol, description, displayDesc, displayCode);
    }

    protected TradeStock(JSONObject json) throws JSONException {
        super(json);

        // Missing string keys fall back to empty strings rather than null.
        this.type = json.optString("par", "");
        this.isGrossSettl = json.optBoolean("gse", false);
        this.putCall = json.optString("poc", "");
        // optDouble returns NaN when "stp" is absent or not numeric, so strikePrice is NaN rather
        // than null after JSON construction.
        this.strikePrice = json.optDouble("stp");
        // expireDate is parsed with the pattern yyyyMMdd, for example "20240115".
        this.expireDate = DateUtilities.optFromString(json.optString("exd"), "yyyyMMdd");
    }

    protected TradeStock(Symbol symbol) {
        super(symbol);
    }

    public static TradeStock create(String code, String historicalCode, String serialCode, int digitCount, String currencySymbol, String description, String displayDesc, String displayCode) {
        return new TradeStock(code, historicalCode, serialCode, digitCount, currencySymbol, description, displayDesc, displayCode);
    }

    public static TradeStock createFromJSON(JSONObject json) throws JSONException {
        return new TradeStock(json);
    }

    public static TradeStock createFromSymbol(Symbol symbol) {
        return new TradeStock(symbol);
    }

    public String getDisplay() {
        // For example, code "ABC" and serial "2" give "ABC.2". If either is empty but both are
        // non-null, only the code is returned. If either is null, the result is "".
        if (this.getCode() != null && this.getSerialCode() != null && this.getCode().length() > 0 && this.getSerialCode().length() > 0) {
            return this.getCode() + "." + this.getSerialCode();
        } else if (this.getCode() != null && this.getSerialCode() != null) {
            return this.getCode();
        }

        return "";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isGrossSettl() {
        return isGrossSettl;
    }

    public String getPutCall() {
        return putCall;
    }

    public Double getStrikePrice() {
        return strikePrice;
    }

    public FDate getExpireDate() {
        return expireDate;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = super.toJSON();
        json.put("par", this.type);
        json.put("gse", this.isGrossSettl);
        json.put("poc", this.putCall);
        // A NaN strike price is written as null because JSONObject rejects NaN numbers. This
        // covers a NaN carried over from createFromJSON.
        json.put("stp", this.strikePrice != null && this.strikePrice.isNaN() ? null : this.strikePrice);
        json.put("exd", this.expireDate);
        return json;
    }

    /**
     * The shared blank instance is built by copying Symbol.EMPTY, so isEmpty can compare both by
     * reference and by code.
     */
    public static final TradeStock EMPTY = new TradeStock(Symbol.EMPTY);

    public static boolean isEmpty(TradeStock tradeStock) {
        // Counts as empty when the reference is null, is EMPTY itself, or has a null, blank or
        // EMPTY-equal code.
        return (tradeStock == null || tradeStock == EMPTY || tradeStock.code == null || tradeStock.code.length() == 0 || tradeStock.code.equals(EMPTY.getCode()));
    }
}
