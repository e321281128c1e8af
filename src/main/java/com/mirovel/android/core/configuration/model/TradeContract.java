/*
 * Extends Symbol with futures and option contract data: underlying security, board, expiry date,
 * contract kind, type, put/call and strike price. Instances come from static factories that take
 * explicit values, a JSON object with short keys such as "usc", "exd" and "stp", or a Symbol to
 * copy; toJSON adds those keys on top of Symbol's output. Two comparators sort contracts, one by
 * code through TurkishComparator, the other by kind, then a fixed priority table of underlying
 * codes, then code. TradeContract$$Parcelable carries the same fields across a Parcel.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.string.CompareStringProvider;
import com.mirovel.android.core.utilities.string.TurkishComparator;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vadeli işlem (ve opsiyon) eklenmiş sembolü temsil eder.
 */
public class TradeContract extends Symbol {

    /**
     * Shared empty contract; isEmpty compares against it with equals.
     */
    public static final TradeContract EMPTY = new TradeContract();

    /**
     * Sorts by getCode using TurkishComparator's string order.
     */
    public static final Comparator<TradeContract> ALPHABETIC_COMPARATOR = TurkishComparator.create(new CompareStringProvider<TradeContract>() {

        @Override
        public String getString(TradeContract tradeContract) {
            return tradeContract.getCode();
        }
    });

    /**
     * Contracts of different kinds sort by the kind string, with null read as "". Within one kind,
     * an underlying code missing from the table counts as priority 0. With priorities 50 and 49,
     * priority2 goes first into compareInteger, which reverses the order it gives for (priority1,
     * priority2); equal priorities fall back to String order of the codes.
     */
    public static final Comparator<TradeContract> USC_COMPARATOR = new Comparator<TradeContract>() {
        @Override
        public int compare(TradeContract symbol1, TradeContract symbol2) {
            if (orEmpty(symbol1.futureOpsiyonType).equals(orEmpty(symbol2.futureOpsiyonType))) {
                /* Tipleri ayni */

                int priority1 =
                        (getUnderlyingSecurityPriorityMap().containsKey(symbol1.underlyingSecurity)) ? getUnderlyingSecurityPriorityMap().get(
                                symbol1.underlyingSecurity) : 0;

                int priority2 =
                        (getUnderlyingSecurityPriorityMap().containsKey(symbol2.underlyingSecurity)) ? getUnderlyingSecurityPriorityMap().get(
                                symbol2.underlyingSecurity) : 0;

                if (priority1 == priority2) {
                    return symbol1.getCode().compareTo(symbol2.getCode());
                } else {
                    return NumberUtilities.compareInteger(priority2, priority1);
                }
            } else {
                return orEmpty(symbol1.futureOpsiyonType).compareTo(orEmpty(symbol2.futureOpsiyonType));
            }
        }
    };

    /**
     * Built on the first call to getUnderlyingSecurityPriorityMap and reused after that.
     */
    private static Map<String, Integer> underlyingSecurityPriorityMap;

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Symbol has accessible fields of the same names, as the casts in TradeContract$$Parcelable
     * show; these hide them, and the getters below return these copies.
     */
    protected String underlyingSecurity;
    protected String board;
    // vadesonu
    protected FDate expireDate;
    // vadeli veya opsiyon
    protected String futureOpsiyonType;
    // tip
    protected String type;

    // alş/sat
    protected String putCall;
    // dayanak fiyati
    protected Double strikePrice;

    protected TradeContract() {
        // A NaN strike price, rather than null, is the no-value marker here; toJSON skips "stp"
        // for it.
        underlyingSecurity = "";
        board = "";
        expireDate = null;
        futureOpsiyonType = "";
        type = "";
        putCall = "";
        strikePrice = Double.NaN;
    }

    /**
     * Passes underlyingSecurity to Symbol and keeps it in this class's field. The other fields of
     * this class get no initializer on this path and stay null.
     */
    public TradeContract(String code, String symbolDescription, String searchSymbolDescription, int digitCount, String searchMarketId,
            String lastMarketId,
            String underlyingSecurity, String cloudCode) {
        super(code, symbolDescription, searchSymbolDescription, digitCount, searchMarketId, lastMarketId, underlyingSecurity, cloudCode);
        // Stores the value in this class's field as well as passing it to Symbol, since the field
        // here hides Symbol's.
        this.underlyingSecurity = underlyingSecurity;
    }

    protected TradeContract(JSONObject jsonObject) throws JSONException {
        super(jsonObject);

        // Missing string keys give empty strings; optDouble gives NaN when "stp" is missing or not
        // a number, and "exd" goes to optFromString with the pattern yyyyMMdd.
        underlyingSecurity = jsonObject.optString("usc", "");
        expireDate = DateUtilities.optFromString(jsonObject.optString("exd"), "yyyyMMdd");

        putCall = jsonObject.optString("poc", "");
        strikePrice = jsonObject.optDouble("stp");

        board = jsonObject.optString("brd", "");
        futureOpsiyonType = jsonObject.optString("fos", "");
        type = jsonObject.optString("par", "");
    }

    public TradeContract(Symbol fromSymbol) {
        // Only Symbol's copy constructor runs, so every field of this class stays null here,
        // getUnderlyingSecurity and getStrikePrice included.
        super(fromSymbol);
    }

    public static TradeContract create(String code, String symbolDescription, String searchSymbolDescription, int digitCount, String searchMarketId,
            String lastMarketId,
            String underlyingSecurity, String cloudCode) {
        return new TradeContract(code, symbolDescription, searchSymbolDescription, digitCount, searchMarketId, lastMarketId, underlyingSecurity,
                cloudCode);
    }

    public static TradeContract createFromJSON(JSONObject jsonObject) throws JSONException {
        return new TradeContract(jsonObject);
    }

    public static TradeContract createFromSymbol(Symbol symbol) {
        return new TradeContract(symbol);
    }

    /**
     * Biet sembollerinin hakediyeceği index veya döviz kodu
     */
    @Override
    public String getUnderlyingSecurity() {
        // Returns this class's field, not the Symbol one it hides.
        return underlyingSecurity;
    }

    public FDate getExpireDate() {
        return expireDate;
    }

    @Override
    public String getBoard() {
        // Returns this class's field, which the JSON constructor fills from "brd".
        return board;
    }

    public String getFutureOpsiyonType() {
        return futureOpsiyonType;
    }

    /**
     * Type of the contract.
     */
    public String getType() {
        return type;
    }

    /**
     * Eğer tipi opsiyonsa Alış mı Satış mı bilgisi.
     */
    public String getPutCall() {
        return putCall;
    }

    /**
     * @return Dayanak fiyati
     */
    public Double getStrikePrice() {
        return strikePrice;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // Starts from Symbol's JSON so a round trip through createFromJSON keeps both sets of
        // keys.
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("usc", underlyingSecurity);
        jsonObject.put("exd", DateUtilities.formatServiceDateOnly(expireDate));
        jsonObject.put("brd", board);
        jsonObject.put("fos", futureOpsiyonType);
        jsonObject.put("par", type);
        jsonObject.put("poc", putCall);
        // The check skips the NaN default and the null left by the Symbol-copy constructor, since
        // org.json rejects NaN numbers.
        if (strikePrice != null && !strikePrice.isNaN()) {
            jsonObject.put("stp", strikePrice);
        }
        return jsonObject;
    }

    public void setType(String type) {
        this.type = type;
    }

    private static Map<String, Integer> getUnderlyingSecurityPriorityMap() {
        // Filled once with fixed underlying codes at priorities from 50 down to 31; later calls
        // return the same map, and codes outside it rank as 0 in USC_COMPARATOR.
        if (underlyingSecurityPriorityMap == null) {
            underlyingSecurityPriorityMap = new HashMap<>();
            underlyingSecurityPriorityMap.put("XU030", 50);
            underlyingSecurityPriorityMap.put("USD/TRL", 49);
            underlyingSecurityPriorityMap.put("EUR/TRL", 48);
            underlyingSecurityPriorityMap.put("EUR/USD", 47);
            underlyingSecurityPriorityMap.put("XAU/USD", 46);
            underlyingSecurityPriorityMap.put("XGLD", 45);
            // Eklemeler
            underlyingSecurityPriorityMap.put("GARAN", 44);
            underlyingSecurityPriorityMap.put("TUPRS", 43);
            underlyingSecurityPriorityMap.put("THYAO", 42);
            underlyingSecurityPriorityMap.put("ISCTR", 41);
            underlyingSecurityPriorityMap.put("TCELL", 40);
            underlyingSecurityPriorityMap.put("SAHOL", 39);
            underlyingSecurityPriorityMap.put("AKBNK", 38);
            underlyingSecurityPriorityMap.put("YKBNK", 37);
            underlyingSecurityPriorityMap.put("EREGL", 36);
            underlyingSecurityPriorityMap.put("VAKBN", 35);
            underlyingSecurityPriorityMap.put("ELCBAS", 34);
            // Emtia
            underlyingSecurityPriorityMap.put("COT_EGESTD1", 33);
            underlyingSecurityPriorityMap.put("WHT_POL", 32);
            // Sanayi
            underlyingSecurityPriorityMap.put("SASX-10,BA", 31);
        }
        return underlyingSecurityPriorityMap;
    }

    public static boolean isEmpty(TradeContract tradeContract) {
        // True for null, a contract whose code is null, or one equal to EMPTY.
        return tradeContract == null || tradeContract.getCode() == null || EMPTY.equals(tradeContract);
    }

}
