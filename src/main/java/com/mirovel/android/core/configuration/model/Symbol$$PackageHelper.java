/*
 * Provides static read and write access to each of Symbol's protected instance fields for other
 * code in this package, one getter (FG) and one setter (FS) per field. These methods touch the raw
 * fields and nothing else. Getters skip Symbol's own fallbacks. Setters skip the derived fields
 * that Symbol's constructors and updateFromLabel keep in step. Any caller that sets an identifier
 * through here must also set the related search and alarm fields itself if it needs them to match.
 */
package com.mirovel.android.core.configuration.model;

public class Symbol$$PackageHelper {

    public static String accessSymbol$FG$searchDisplayCode(Symbol symbol) {
        return symbol.searchDisplayCode;
    }

    public static String accessSymbol$FG$code(Symbol symbol) {
        return symbol.code;
    }

    public static String accessSymbol$FG$issuer(Symbol symbol) {
        return symbol.issuer;
    }

    public static String accessSymbol$FG$riskLevel(Symbol symbol) {
        return symbol.riskLevel;
    }

    public static String accessSymbol$FG$historicalCode(Symbol symbol) {
        return symbol.historicalCode;
    }

    public static String accessSymbol$FG$cloudCode(Symbol symbol) {
        return symbol.cloudCode;
    }

    public static String accessSymbol$FG$groupId(Symbol symbol) {
        return symbol.groupId;
    }

    public static String accessSymbol$FG$symbolDailyDifferencePercentage(Symbol symbol) {
        return symbol.symbolDailyDifferencePercentage;
    }

    public static String accessSymbol$FG$description(Symbol symbol) {
        return symbol.description;
    }

    public static String accessSymbol$FG$searchMarketId(Symbol symbol) {
        return symbol.searchMarketId;
    }

    public static String accessSymbol$FG$fcmNewsAlarmCode(Symbol symbol) {
        return symbol.fcmNewsAlarmCode;
    }

    /**
     * Returns the stored value even when empty; Symbol.getDisplayCode would return the code
     * instead.
     */
    public static String accessSymbol$FG$displayCode(Symbol symbol) {
        return symbol.displayCode;
    }

    public static String accessSymbol$FG$newsAlarmCode(Symbol symbol) {
        return symbol.newsAlarmCode;
    }

    /**
     * Returns the stored value even when empty; Symbol.getDisplayDesc would return the description
     * instead.
     */
    public static String accessSymbol$FG$displayDesc(Symbol symbol) {
        return symbol.displayDesc;
    }

    public static String accessSymbol$FG$board(Symbol symbol) {
        return symbol.board;
    }

    public static String accessSymbol$FG$serialCode(Symbol symbol) {
        return symbol.serialCode;
    }

    public static String accessSymbol$FG$searchDisplayDescription(Symbol symbol) {
        return symbol.searchDisplayDescription;
    }

    public static String accessSymbol$FG$searchCode(Symbol symbol) {
        return symbol.searchCode;
    }

    public static String accessSymbol$FG$continuousCode(Symbol symbol) {
        return symbol.continuousCode;
    }

    /**
     * Returns the raw Integer, which may be null, whereas Symbol.getDigitCount turns null into 3.
     */
    public static Integer accessSymbol$FG$digitCount(Symbol symbol) {
        return symbol.digitCount;
    }

    public static String accessSymbol$FG$putOrCall(Symbol symbol) {
        return symbol.putOrCall;
    }

    public static String accessSymbol$FG$mobileCode(Symbol symbol) {
        return symbol.mobileCode;
    }

    public static String accessSymbol$FG$searchDescription(Symbol symbol) {
        return symbol.searchDescription;
    }

    public static String accessSymbol$FG$underlyingSecurity(Symbol symbol) {
        return symbol.underlyingSecurity;
    }

    public static String accessSymbol$FG$symbolLastPrice(Symbol symbol) {
        return symbol.symbolLastPrice;
    }

    public static String accessSymbol$FG$priceAlarmCode(Symbol symbol) {
        return symbol.priceAlarmCode;
    }

    /**
     * Only this field changes; displayCode is left as it was.
     */
    public static void accessSymbol$FS$searchDisplayCode(Symbol symbol, String searchDisplayCode) {
        symbol.searchDisplayCode = searchDisplayCode;
    }

    /**
     * Sets code only. searchCode is not recomputed, so a changed code will not match searches
     * until searchCode is set as well.
     */
    public static void accessSymbol$FS$code(Symbol symbol, String code) {
        symbol.code = code;
    }

    public static void accessSymbol$FS$issuer(Symbol symbol, String issuer) {
        symbol.issuer = issuer;
    }

    public static void accessSymbol$FS$riskLevel(Symbol symbol, String riskLevel) {
        symbol.riskLevel = riskLevel;
    }

    public static void accessSymbol$FS$historicalCode(Symbol symbol, String historicalCode) {
        symbol.historicalCode = historicalCode;
    }

    /**
     * cloudCode also feeds toString and is the fallback for getIndex when mobileCode is empty.
     * fcmNewsAlarmCode, which the constructors copy from cloudCode, is not updated here.
     */
    public static void accessSymbol$FS$cloudCode(Symbol symbol, String cloudCode) {
        symbol.cloudCode = cloudCode;
    }

    public static void accessSymbol$FS$groupId(Symbol symbol, String groupId) {
        symbol.groupId = groupId;
    }

    public static void accessSymbol$FS$symbolDailyDifferencePercentage(Symbol symbol, String symbolDailyDifferencePercentage) {
        symbol.symbolDailyDifferencePercentage = symbolDailyDifferencePercentage;
    }

    /**
     * searchDescription is not recomputed from the new description.
     */
    public static void accessSymbol$FS$description(Symbol symbol, String description) {
        symbol.description = description;
    }

    public static void accessSymbol$FS$searchMarketId(Symbol symbol, String searchMarketId) {
        symbol.searchMarketId = searchMarketId;
    }

    public static void accessSymbol$FS$fcmNewsAlarmCode(Symbol symbol, String fcmNewsAlarmCode) {
        symbol.fcmNewsAlarmCode = fcmNewsAlarmCode;
    }

    /**
     * Writing null or an empty string makes getDisplayCode fall back to code, and makes
     * needsLabelUpdate return true.
     */
    public static void accessSymbol$FS$displayCode(Symbol symbol, String displayCode) {
        symbol.displayCode = displayCode;
    }

    public static void accessSymbol$FS$newsAlarmCode(Symbol symbol, String newsAlarmCode) {
        symbol.newsAlarmCode = newsAlarmCode;
    }

    public static void accessSymbol$FS$displayDesc(Symbol symbol, String displayDesc) {
        symbol.displayDesc = displayDesc;
    }

    public static void accessSymbol$FS$board(Symbol symbol, String board) {
        symbol.board = board;
    }

    public static void accessSymbol$FS$serialCode(Symbol symbol, String serialCode) {
        symbol.serialCode = serialCode;
    }

    public static void accessSymbol$FS$searchDisplayDescription(Symbol symbol, String searchDisplayDescription) {
        symbol.searchDisplayDescription = searchDisplayDescription;
    }

    public static void accessSymbol$FS$searchCode(Symbol symbol, String searchCode) {
        symbol.searchCode = searchCode;
    }

    public static void accessSymbol$FS$continuousCode(Symbol symbol, String continuousCode) {
        symbol.continuousCode = continuousCode;
    }

    /**
     * Null is allowed. Symbol$$Parcelable writes it as a -1 flag, and getDigitCount then reports
     * 3.
     */
    public static void accessSymbol$FS$digitCount(Symbol symbol, Integer digitCount) {
        symbol.digitCount = digitCount;
    }

    public static void accessSymbol$FS$putOrCall(Symbol symbol, String putOrCall) {
        symbol.putOrCall = putOrCall;
    }

    /**
     * mobileCode is the first choice for getIndex, so changing it changes the symbol's index.
     */
    public static void accessSymbol$FS$mobileCode(Symbol symbol, String mobileCode) {
        symbol.mobileCode = mobileCode;
    }

    public static void accessSymbol$FS$searchDescription(Symbol symbol, String searchDescription) {
        symbol.searchDescription = searchDescription;
    }

    public static void accessSymbol$FS$underlyingSecurity(Symbol symbol, String underlyingSecurity) {
        symbol.underlyingSecurity = underlyingSecurity;
    }

    public static void accessSymbol$FS$symbolLastPrice(Symbol symbol, String symbolLastPrice) {
        symbol.symbolLastPrice = symbolLastPrice;
    }

    /**
     * newsAlarmCode, which the constructors copy from priceAlarmCode, keeps its old value.
     */
    public static void accessSymbol$FS$priceAlarmCode(Symbol symbol, String priceAlarmCode) {
        symbol.priceAlarmCode = priceAlarmCode;
    }
}
