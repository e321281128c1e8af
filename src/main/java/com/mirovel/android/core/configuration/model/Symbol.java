/*
 * Holds the identifiers, display text, search text and alarm codes of one market symbol. A Symbol
 * is built from explicit arguments, from a short-keyed JSON object, or by copying another Symbol.
 * Each path derives the search fields by stripping special characters from code, description and
 * display text. Afterwards a Symbol can be merged with another (updateFromSymbol), relabelled
 * (updateFromLabel) or have its mobile code switched to the cloud code (updateForVertx), and all
 * three change what getIndex, getDisplayCode or the search fields return. toJSON writes the same
 * short keys the JSON constructor reads, and the @Parcel annotation lets Symbol$$Parcelable read
 * and write the protected fields directly.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.modulesportal.label.LabelMap;
import com.mirovel.android.core.utilities.collections.Indexable;
import com.mirovel.android.core.utilities.string.StringUtilities;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class Symbol implements Indexable {

    private static final String TAG = "Symbol";

    /**
     * A shared sentinel built by the no-arg constructor. isEmpty treats this instance, and any
     * symbol carrying its code, as empty.
     */
    public static final Symbol EMPTY = new Symbol();

    @SuppressWarnings("unused")
    protected Symbol() {
        code = "";
        groupId = "";
        searchMarketId = "";
        digitCount = 0;
        mobileCode = "";
        historicalCode = "";

        cloudCode = "";
        continuousCode = "";
        serialCode = "";

        description = "";
        searchCode = "";
        searchDescription = "";

        displayDesc = "";
        displayCode = "";

        priceAlarmCode = "";
        newsAlarmCode = "";
        fcmNewsAlarmCode = "";

        symbolLastPrice = "";
        symbolDailyDifferencePercentage = "";
        putOrCall = "";
    }

    /**
     * Delegates with an empty displayDesc.
     */
    protected Symbol(String code, String groupId, String searchMarketId, Integer digitCount, String mobileCode, String historicalCode, String cloudCode, String description) {
        this(code, groupId, searchMarketId, digitCount, mobileCode, historicalCode, cloudCode, description, "");
    }

    protected Symbol(String code, String groupId, String searchMarketId, Integer digitCount, String mobileCode, String historicalCode, String cloudCode, String description, String displayDesc) {
        // Passes empty strings for displayCode and priceAlarmCode. As a result newsAlarmCode is
        // empty too, and getDisplayCode falls back to code.
        this(code, groupId, searchMarketId, digitCount, mobileCode, historicalCode, cloudCode, description, "", displayDesc, "");
    }

    /**
     * Fields not passed here (serialCode, continuousCode, underlyingSecurity, board, issuer,
     * putOrCall, riskLevel and both price strings) are left null.
     */
    protected Symbol(String code, String groupId, String searchMarketId, Integer digitCount, String mobileCode, String historicalCode, String cloudCode, String description, String displayCode, String displayDesc, String priceAlarmCode) {
        this.code = code;
        this.groupId = groupId;
        this.searchMarketId = searchMarketId;
        this.digitCount = digitCount;
        this.mobileCode = mobileCode;
        this.historicalCode = historicalCode;
        this.cloudCode = cloudCode;

        this.description = description;
        this.displayCode = displayCode;
        this.displayDesc = displayDesc;

        // The four search fields are always derived here from their source text, never taken from
        // the arguments.
        this.searchCode = StringUtilities.stripSpecialChars(code);
        this.searchDescription = StringUtilities.stripSpecialChars(description);

        this.searchDisplayCode = StringUtilities.stripSpecialChars(displayCode);
        this.searchDisplayDescription = StringUtilities.stripSpecialChars(displayDesc);

        this.priceAlarmCode = priceAlarmCode;
        // newsAlarmCode copies priceAlarmCode and fcmNewsAlarmCode copies cloudCode, so the alarm
        // codes start in step with the identifiers they come from.
        this.newsAlarmCode = priceAlarmCode;
        this.fcmNewsAlarmCode = cloudCode;
    }

    protected Symbol(JSONObject json) throws JSONException {
        this.code = json.optString("cod", "");
        this.groupId = json.optString("gro", "");
        this.searchMarketId = json.optString("lmi", searchMarketId);
        // "dco" is read as a double and truncated, so 4.9 becomes 4, and the string "4" that
        // toJSON writes also reads back as 4. When the key is absent digitCount stays null, and
        // getDigitCount then reports 3.
        this.digitCount = json.has("dco") ? Integer.valueOf(Double.valueOf(json.optDouble("dco", 0)).intValue()) : null;
        this.mobileCode = json.optString("tke", "");
        this.historicalCode = json.optString("cl2", "");
        this.cloudCode = json.optString("cl3", "");
        this.description = json.optString("def", "");
        this.serialCode = json.optString("ser", "");
        this.underlyingSecurity = json.optString("usc", "");
        this.board = json.optString("brd", "");

        // This relies on mobileCode already being set above. With no "aco" key, priceAlarmCode
        // equals mobileCode, which is the case updateForVertx looks for.
        this.priceAlarmCode = json.optString("aco", mobileCode);
        this.issuer = json.optString("iss", "");
        this.putOrCall = json.optString("poc", "");
        this.riskLevel = json.optString("rle", "");
        // This key must match the one toJSON writes for continuousCode.
        this.continuousCode = json.optString("continousCode", "");

        // The JSON keys "nac" and "nak" that toJSON writes are not read back. Both codes are
        // recomputed from priceAlarmCode and cloudCode on every load.
        this.newsAlarmCode = priceAlarmCode;
        this.fcmNewsAlarmCode = cloudCode;
        this.displayCode = json.optString("displayCode", "");
        this.displayDesc = json.optString("displayDesc", "");

        // A stored search value is used as it is, even when empty. Only a missing key triggers
        // derivation from the source text.
        this.searchCode = json.has("searchCode") ? json.optString("searchCode", "") : StringUtilities.stripSpecialChars(code);
        this.searchDescription = json.has("searchDesc") ? json.optString("searchDesc", "") : StringUtilities.stripSpecialChars(description);
        this.searchDisplayCode = json.has("searchDisplayCode") ? json.optString("searchDisplayCode", "") : StringUtilities.stripSpecialChars(displayCode);
        this.searchDisplayDescription = json.has("searchDisplayDescription") ? json.optString("searchDisplayDescription", "") : StringUtilities.stripSpecialChars(displayDesc);
        this.symbolLastPrice = json.optString("las", "");
        this.symbolDailyDifferencePercentage = json.optString("pdd", "");
    }

    /**
     * The copy reads most fields through getters, so fallbacks become stored values. For example,
     * a source with empty displayCode "" and code "ABC" yields a copy whose displayCode is "ABC",
     * and a null digitCount becomes 3.
     */
    protected Symbol(Symbol symbol) {
        this.code = symbol.getCode();
        this.groupId = symbol.getGroupId();
        this.searchMarketId = symbol.getSearchMarketId();
        this.digitCount = symbol.getDigitCount();
        this.mobileCode = symbol.getMobileCode();
        this.historicalCode = symbol.getHistoricalCode();
        this.cloudCode = symbol.getCloudCode();
        this.continuousCode = symbol.getContinuousCode();

        this.description = symbol.getDescription();

        this.serialCode = symbol.getSerialCode();

        this.searchCode = symbol.getSearchCode();
        this.searchDescription = symbol.getSearchDescription();
        this.searchDisplayCode = symbol.getSearchDisplayCode();
        this.searchDisplayDescription = symbol.getSearchDisplayDescription();

        this.underlyingSecurity = symbol.getUnderlyingSecurity();
        this.board = symbol.getBoard();
        this.displayCode = symbol.getDisplayCode();
        this.displayDesc = symbol.getDisplayDesc();

        this.priceAlarmCode = symbol.getPriceAlarmCode();

        this.newsAlarmCode = symbol.getNewsAlarmCode();

        this.fcmNewsAlarmCode = symbol.getFcmNewsAlarmCode();
        this.symbolLastPrice = symbol.getSymbolLastPrice();
        this.symbolDailyDifferencePercentage = symbol.getSymbolDailyDifferencePercentage();

        this.issuer = symbol.issuer;
        this.putOrCall = symbol.putOrCall;
        this.riskLevel = symbol.riskLevel;

        // Search fields left empty in the source are rebuilt from this copy's code and
        // description.
        if (StringUtilities.isEmpty(this.searchCode)) {
            this.searchCode = StringUtilities.stripSpecialChars(this.code);
        }

        if (StringUtilities.isEmpty(this.searchDescription)) {
            this.searchDescription = StringUtilities.stripSpecialChars(this.description);
        }
    }

    /**
     * The int digitCount is boxed, so symbols from this factory never have a null digitCount.
     */
    public static Symbol create(String code, String groupId, String searchMarketId, int digitCount, String mobileCode, String historicalCode, String cloudCode, String description) {
        return new Symbol(code, groupId, searchMarketId, digitCount, mobileCode, historicalCode, cloudCode, description, "");
    }

    public static Symbol createFromJSON(JSONObject json) throws JSONException {
        return new Symbol(json);
    }

    public static Symbol createClone(Symbol symbol) {
        return new Symbol(symbol);
    }

    //Fields that are empty here are filled from the given symbol.
    public void updateFromSymbol(Symbol symbol) {
        // Values already in this object win; the other symbol only fills gaps. For example, code
        // "" here and "ABC" there gives "ABC", but "XYZ" here stays "XYZ".
        if (symbol == null) {
            return;
        }

        // For strings, null and empty both count as missing.
        this.code = this.code == null || this.code.length() == 0 ? symbol.getCode() : this.code;
        this.groupId = this.groupId == null || this.groupId.length() == 0 ? symbol.getGroupId() : this.groupId;
        this.searchMarketId = this.searchMarketId == null || this.searchMarketId.length() == 0 ? symbol.getSearchMarketId() : this.searchMarketId;
        this.mobileCode = this.mobileCode == null || this.mobileCode.length() == 0 ? symbol.getMobileCode() : this.mobileCode;
        this.historicalCode = this.historicalCode == null || this.historicalCode.length() == 0 ? symbol.historicalCode : this.historicalCode;
        this.cloudCode = this.cloudCode == null || this.cloudCode.length() == 0 ? symbol.cloudCode : this.cloudCode;
        this.continuousCode = this.continuousCode == null || this.continuousCode.length() == 0 ? symbol.continuousCode : this.continuousCode;
        this.description = this.description == null || this.description.length() == 0 ? symbol.description : this.description;
        this.serialCode = this.serialCode == null || this.serialCode.length() == 0 ? symbol.serialCode : this.serialCode;
        // Only null counts as missing for digitCount, so a 0 here is kept. The other symbol's raw
        // field is copied, so both being null leaves null rather than 3.
        this.digitCount = this.digitCount == null ? symbol.digitCount : this.digitCount;
        this.underlyingSecurity = this.underlyingSecurity == null || this.underlyingSecurity.length() == 0 ? symbol.underlyingSecurity : this.underlyingSecurity;
        this.board = this.board == null || this.board.length() == 0 ? symbol.board : this.board;
        // The raw field is copied rather than getDisplayCode, so code is not copied into
        // displayCode as a fallback.
        this.displayCode = this.displayCode == null || this.displayCode.length() == 0 ? symbol.displayCode : this.displayCode;
        this.displayDesc = StringUtilities.isEmpty(this.displayDesc) ? symbol.displayDesc : this.displayDesc;
        this.priceAlarmCode = this.priceAlarmCode == null || this.priceAlarmCode.length() == 0 ? symbol.priceAlarmCode : this.priceAlarmCode;
        this.newsAlarmCode = this.newsAlarmCode == null || this.newsAlarmCode.length() == 0 ? symbol.newsAlarmCode : this.newsAlarmCode;
        this.fcmNewsAlarmCode = this.fcmNewsAlarmCode == null || this.fcmNewsAlarmCode.length() == 0 ? symbol.fcmNewsAlarmCode : this.fcmNewsAlarmCode;
        this.searchCode = this.searchCode == null || this.searchCode.length() == 0 ? symbol.getSearchCode() : this.searchCode;
        this.searchDescription = this.searchDescription == null || this.searchDescription.length() == 0 ? symbol.getSearchDescription() : this.searchDescription;
        this.searchDisplayCode = StringUtilities.isEmpty(this.searchDisplayCode) ? symbol.getSearchDisplayCode() : this.searchDisplayCode;
        this.searchDisplayDescription = StringUtilities.isEmpty(this.searchDisplayDescription) ? symbol.getSearchDisplayDescription() : this.searchDisplayDescription;
        this.symbolLastPrice = StringUtilities.isEmpty(this.symbolLastPrice) ? symbol.getSymbolLastPrice() : this.symbolLastPrice;
        this.symbolDailyDifferencePercentage = StringUtilities.isEmpty(this.symbolDailyDifferencePercentage) ? symbol.getSymbolDailyDifferencePercentage() : this.symbolDailyDifferencePercentage;

        this.issuer = this.issuer == null || this.issuer.length() == 0 ? symbol.getIssuer() : this.issuer;
        this.putOrCall = this.putOrCall == null || this.putOrCall.length() == 0 ? symbol.getPutOrCall() : this.putOrCall;
        this.riskLevel = this.riskLevel == null || this.riskLevel.length() == 0 ? symbol.getRiskLevel() : this.riskLevel;
    }

    public void updateForVertx() {
        // This fires only when the price alarm code still equals the mobile code, as after a JSON
        // load with no "aco". For example, mobileCode "M1", priceAlarmCode "M1" and cloudCode "C1"
        // leaves mobileCode "C1", and getIndex then returns "C1". The alarm codes themselves are
        // not changed.
        if (StringUtilities.notEmpty(cloudCode) && StringUtilities.notEmpty(priceAlarmCode) && priceAlarmCode.equals(mobileCode)) {
            mobileCode = cloudCode;
        }
    }

    public void updateFromLabel(LabelMap labels) {
        if (labels != null) {
            // The description label is looked up under the code plus "-desc". If that label is
            // missing or empty, the plain description is used instead.
            String descKey = this.code + "-desc";
            if (labels.contains(descKey) && StringUtilities.notEmpty(labels.get(descKey))) {
                this.displayDesc = labels.get(descKey);
            } else {
                this.displayDesc = this.description;
            }
            // The display code is looked up under the bare code.
            this.displayCode = labels.get(this.code);

            // When the label differs from the code, its stripped form is placed in front of the
            // existing searchCode, so searches match either text. For example, code "ABC" with
            // label "Abc Co" gives the stripped "Abc Co" followed by "ABC".
            if (!this.code.equals(this.displayCode)) {
                this.searchCode = StringUtilities.stripSpecialChars(this.displayCode) + this.searchCode;
            }

            if (!this.description.equals(this.displayDesc)) {
                this.searchDescription = StringUtilities.stripSpecialChars(this.displayDesc) + this.searchDescription;
            }

            // The display search fields are replaced outright rather than prefixed.
            this.searchDisplayCode = StringUtilities.stripSpecialChars(this.displayCode);
            this.searchDisplayDescription = StringUtilities.stripSpecialChars(this.displayDesc);
        }
    }

    protected String code;
    public String getCode() {
        return code;
    }

    protected String groupId;
    public String getGroupId() {
        return groupId;
    }

    protected String searchMarketId;
    public String getSearchMarketId() {
        return searchMarketId;
    }

    protected Integer digitCount;

    public int getDigitCount() {
        // Null means unset and yields 3. An explicit 0 is returned as 0.
        return digitCount == null ? 3 : digitCount.intValue();
    }

    protected String mobileCode;
    public String getMobileCode() {
        return mobileCode;
    }

    protected String historicalCode;
    public String getHistoricalCode() {
        return historicalCode;
    }

    protected String cloudCode;
    public String getCloudCode() {
        return cloudCode;
    }

    protected String continuousCode;
    public String getContinuousCode() {
        return continuousCode;
    }

    protected String description;
    public String getDescription() {
        return description;
    }

    protected String serialCode;
    public String getSerialCode() {
        return serialCode;
    }

    protected String searchCode;
    public String getSearchCode() {
        return searchCode;
    }

    protected String searchDescription;
    public String getSearchDescription() {
        return searchDescription;
    }

    protected String searchDisplayCode;
    public String getSearchDisplayCode() {
        return searchDisplayCode;
    }

    protected String searchDisplayDescription;
    public String getSearchDisplayDescription() {
        return searchDisplayDescription;
    }

    protected String underlyingSecurity;
    public String getUnderlyingSecurity() {
        return underlyingSecurity;
    }

    protected String board;
    public String getBoard() { return board; }

    protected String newsAlarmCode;
    public String getNewsAlarmCode() {
        return newsAlarmCode;
    }

    protected String fcmNewsAlarmCode;
    public String getFcmNewsAlarmCode() {
        return fcmNewsAlarmCode;
    }

    protected String displayCode;
    public String getDisplayCode() {
        // An empty display code falls back to code.
        return StringUtilities.isEmpty(displayCode) ? getCode() : displayCode;
    }

    protected String displayDesc;
    public String getDisplayDesc() {
        // An empty display description falls back to description.
        return StringUtilities.isEmpty(displayDesc) ? getDescription() : displayDesc;
    }

    protected String priceAlarmCode;
    public String getPriceAlarmCode() {
        return priceAlarmCode;
    }

    public boolean needsLabelUpdate() {
        // Checks the raw fields, so it returns true even when the getters above would supply a
        // fallback.
        return StringUtilities.isEmpty(this.displayCode) || StringUtilities.isEmpty(displayDesc);
    }

    protected String symbolLastPrice;
    public String getSymbolLastPrice() {
        return symbolLastPrice;
    }

    protected String symbolDailyDifferencePercentage;
    public String getSymbolDailyDifferencePercentage() {
        return symbolDailyDifferencePercentage;
    }

    public boolean isViop() {
        // The symbol's group is looked up by groupId, and the result is whether that group's base
        // is VIOP.
        return Group.getById(getGroupId()).getGroupBase() == GroupBase.VIOP;
    }

    protected String issuer;
    public String getIssuer() {
        return issuer;
    }

    protected String putOrCall;
    public String getPutOrCall() {
        return putOrCall;
    }

    protected String riskLevel;
    public String getRiskLevel() {
        return riskLevel;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cod", code);
        jsonObject.put("gro", groupId);
        jsonObject.put("lmi", searchMarketId);
        // digitCount is written as a string through getDigitCount, so a null field is written as
        // "3" and becomes 3 when read back.
        jsonObject.put("dco", Integer.toString(getDigitCount()));
        jsonObject.put("tke", mobileCode);
        jsonObject.put("cl2", historicalCode);
        jsonObject.put("cl3", cloudCode);
        jsonObject.put("def", description);
        jsonObject.put("ser", serialCode);
        jsonObject.put("usc", underlyingSecurity);
        jsonObject.put("brd", board);
        jsonObject.put("searchCode", searchCode);
        jsonObject.put("searchDesc", searchDescription);
        // The raw display fields are written, without the getter fallbacks.
        jsonObject.put("displayCode", displayCode);
        jsonObject.put("displayDesc", displayDesc);
        jsonObject.put("searchDisplayCode", searchDisplayCode);
        jsonObject.put("searchDisplayDescription", searchDisplayDescription);
        jsonObject.put("aco", priceAlarmCode);
        jsonObject.put("nac", newsAlarmCode);
        jsonObject.put("nak", fcmNewsAlarmCode);
        jsonObject.put("las", symbolLastPrice);
        jsonObject.put("pdd", symbolDailyDifferencePercentage);

        jsonObject.put("iss", issuer);
        jsonObject.put("poc", putOrCall);
        jsonObject.put("rle", riskLevel);
        jsonObject.put("continousCode", continuousCode);
        return jsonObject;
    }

    @Override
    public String toString() {
        // The text form is the cloud code alone, not the display code.
        return cloudCode;
    }

    public static boolean isEmpty(Symbol symbol) {
        // A symbol counts as empty when it is null, is the EMPTY sentinel, has no code, or has the
        // same code as EMPTY.
        if (symbol == null || symbol == EMPTY || (symbol.code == null || symbol.code.length() == 0) || symbol.code.equals(EMPTY.getCode())) {
            return true;
        }
        return false;
    }

    @Override
    public String getIndex() {
        // Prefers mobileCode and falls back to cloudCode. Because updateForVertx and the package
        // setters can change mobileCode, an index taken earlier may no longer match.
        return StringUtilities.notEmpty(getMobileCode()) ? getMobileCode() : getCloudCode();
    }
}
