/*
 * Holds one signal record parsed from a JSON object: typed fields for prices, times and integer
 * flags, plus a string copy of every top-level JSON entry. createFromJSON is the public way to
 * build one. It reads each field with org.json's opt methods, so missing keys fall back to
 * defaults instead of throwing. It also converts second-based timestamps to milliseconds for FDate
 * and resolves the Symbol through SymbolProperty. After construction only symbol and percent can
 * change, through their setters. The fields are protected so the Parcelable wrapper in this
 * package can copy them directly.
 */
package com.mirovel.android.core.modulesportal.signals.model;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class Signal {
    protected int democandledelay;
    protected String symbolKey;
    protected Symbol symbol;
    protected String patternImageUrl;
    protected double predictionPriceTo;
    protected String trend;
    protected String pattern;
    protected int uniformity;
    protected double preditionPriceFrom;
    protected String sessionId;
    protected FDate predictionTimeTo;
    protected FDate resistanceX1;
    protected FDate resistanceX0;
    protected FDate supportX0;
    protected int demoMinuteDelay;
    protected FDate supportX1;
    protected FDate predictionTimeFrom;
    protected int timeZoneOffset;
    protected FDate patternEndTime;
    protected int resultUID;
    protected int direction;
    protected double stopLoss;
    protected String symbolCode;
    protected int initialTrend;
    protected int length;
    protected int volumeIncrease;
    protected int completed;
    protected int quality;
    protected int relevant;
    protected double resistanceY0;
    protected int breakout;
    protected double resistanceY1;
    protected int clarity;
    protected double supportY1;
    protected String clickThroughUrl;
    protected double supportY0;
    protected String exchange;
    protected int interval;

    protected String type;
    protected String key;
    protected int estimatedTimeInSeconds;
    protected double targetPrice;
    protected double percent;
    protected String patternType;
    protected String patternTypeLabel;
    protected int age;

    /**
     * Every top-level JSON entry except OurFavourite, stored as strings; createFromJSON always
     * sets a non-null map, but an unparcelled signal holds null if null was written.
     */
    protected Map<String, String> dataMap;

    /**
     * Protected, so code outside the package and subclasses gets instances only from
     * createFromJSON; the parcel reader uses it to create an empty instance before filling its
     * fields.
     */
    protected Signal() {
    }

    /**
     * Missing keys take the opt defaults: 0 for optInt and optLong, NaN for optDouble and an empty
     * string for optString; a value of the wrong type that cannot be coerced also falls back to
     * these.
     */
    public static Signal createFromJSON(SymbolProperty symbolProperty, JSONObject data) {
        Signal signal = new Signal();
        signal.democandledelay = data.optInt("democandledelay");
        // The JSON key symbol fills symbolKey, but the Symbol object further down is looked up by
        // the _key value instead.
        signal.symbolKey = data.optString("symbol");
        signal.patternImageUrl = data.optString("patternimageurl");
        signal.predictionPriceTo = data.optDouble("predictionpriceto");
        signal.trend = data.optString("trend");
        signal.pattern = data.optString("pattern");
        signal.uniformity = data.optInt("uniformity");
        signal.preditionPriceFrom = data.optDouble("predictionpricefrom");
        signal.sessionId = data.optString("sessionid");
        // Timestamps arrive in seconds and are multiplied by 1000 for FDate, so 1500 becomes
        // 1500000 milliseconds; a missing key gives 0 before the multiplication.
        signal.predictionTimeTo = FDate.optCreateFromUnix(data.optLong("predictiontimeto") * 1000);
        signal.resistanceX1 = FDate.optCreateFromUnix(data.optLong("resistancex1") * 1000);
        signal.resistanceX0 = FDate.optCreateFromUnix(data.optLong("resistancex0") * 1000);
        signal.supportX0 = FDate.optCreateFromUnix(data.optLong("supportx0") * 1000);
        signal.demoMinuteDelay = data.optInt("demominutedelay");
        signal.supportX1 = FDate.optCreateFromUnix(data.optLong("supportx1") * 1000);
        signal.predictionTimeFrom = FDate.optCreateFromUnix(data.optLong("predictiontimefrom") * 1000);
        signal.timeZoneOffset = data.optInt("timezoneoffset");
        signal.patternEndTime = FDate.optCreateFromUnix(data.optLong("patternendtime") * 1000);
        signal.resultUID = data.optInt("resultuid");
        signal.direction = data.optInt("direction");
        signal.stopLoss = data.optDouble("stoploss");
        signal.symbolCode = data.optString("symbolcode");
        signal.initialTrend = data.optInt("initialtrend");
        signal.length = data.optInt("length");
        signal.volumeIncrease = data.optInt("volumeincrease");
        signal.completed = data.optInt("completed");
        signal.quality = data.optInt("quality");
        signal.relevant = data.optInt("relevant");
        signal.resistanceY0 = data.optDouble("resistancey0");
        signal.breakout = data.optInt("breakout");
        signal.resistanceY1 = data.optDouble("resistancey1");
        signal.clarity = data.optInt("clarity");
        signal.supportY1 = data.optDouble("supporty1");
        signal.clickThroughUrl = data.optString("clickthroughurl");
        signal.supportY0 = data.optDouble("supporty0");
        signal.exchange = data.optString("exchange");
        signal.interval = data.optInt("interval");
        signal.type = data.optString("_type");
        signal.key = data.optString("_key");
        // Stored as read, with no unit conversion, unlike the timestamp fields above.
        signal.estimatedTimeInSeconds = data.optInt("_estimatedTime");
        signal.targetPrice = data.optDouble("_targetPrice");
        signal.patternType = data.optString("_patternType");
        signal.patternTypeLabel = data.optString("_patternTypeLabel");
        // age is the only field with an explicit fallback, -1 when the key is missing, so a
        // missing age can be told apart from 0.
        signal.age = data.optInt("age", -1);
        // Depends on key having been read above, so this line must stay after it.
        signal.symbol = symbolProperty.getSymbolByCloudCode(signal.key);
        // percent is set only when OurFavourite exists, and that value is expected to be a JSON
        // object for optJSONObject to return one; without the key, percent stays 0.0.
        if (data.has("OurFavourite")) {
            signal.percent = data.optJSONObject("OurFavourite").optDouble("percent");
        }

        // A fresh map per signal, which also repeats keys already copied into fields above, such
        // as symbol.
        signal.dataMap = new HashMap<>();

        Iterator<String> iterator = data.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            // Values go through optString, so numbers and nested objects are kept in their string
            // form.
            if (!"OurFavourite".equals(key))
                signal.dataMap.put(key, data.optString(key));
        }
        return signal;
    }

    public int getDemocandledelay() {
        return democandledelay;
    }

    public String getSymbolKey() {
        return symbolKey;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public String getPatternImageUrl() {
        return patternImageUrl;
    }

    public double getPredictionPriceTo() {
        return predictionPriceTo;
    }

    public String getTrend() {
        return trend;
    }

    public String getPattern() {
        return pattern;
    }

    public int getUniformity() {
        return uniformity;
    }

    public double getPreditionPriceFrom() {
        return preditionPriceFrom;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Built from the predictiontimeto seconds value multiplied by 1000, like the other FDate
     * fields.
     */
    public FDate getPredictionTimeTo() {
        return predictionTimeTo;
    }

    public FDate getResistanceX1() {
        return resistanceX1;
    }

    public FDate getResistanceX0() {
        return resistanceX0;
    }

    public FDate getSupportX0() {
        return supportX0;
    }

    public int getDemoMinuteDelay() {
        return demoMinuteDelay;
    }

    public FDate getSupportX1() {
        return supportX1;
    }

    public FDate getPredictionTimeFrom() {
        return predictionTimeFrom;
    }

    public int getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public FDate getPatternEndTime() {
        return patternEndTime;
    }

    public int getResultUID() {
        return resultUID;
    }

    public int getDirection() {
        return direction;
    }

    public double getStopLoss() {
        return stopLoss;
    }

    public String getSymbolCode() {
        return symbolCode;
    }

    public int getInitialTrend() {
        return initialTrend;
    }

    public int getLength() {
        return length;
    }

    public int getVolumeIncrease() {
        return volumeIncrease;
    }

    public int getCompleted() {
        return completed;
    }

    public int getQuality() {
        return quality;
    }

    public int getRelevant() {
        return relevant;
    }

    public double getResistanceY0() {
        return resistanceY0;
    }

    public int getBreakout() {
        return breakout;
    }

    public double getResistanceY1() {
        return resistanceY1;
    }

    public int getClarity() {
        return clarity;
    }

    public double getSupportY1() {
        return supportY1;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public double getSupportY0() {
        return supportY0;
    }

    public String getExchange() {
        return exchange;
    }

    public int getInterval() {
        return interval;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public int getEstimatedTimeInSeconds() {
        return estimatedTimeInSeconds;
    }

    public double getTargetPrice() {
        return targetPrice;
    }

    /**
     * 0.0 unless the JSON held OurFavourite or setPercent changed it afterwards.
     */
    public double getPercent() {
        return percent;
    }

    /**
     * One of only two mutators; it replaces the Symbol resolved during parsing.
     */
    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getPatternType() {
        return patternType;
    }

    public String getPatternTypeLabel() {
        return patternTypeLabel;
    }

    /**
     * -1 when the source JSON had no age key.
     */
    public int getAge() {
        return age;
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes show up in getData.
     */
    public Map<String, String> getDataMap() {
        return dataMap;
    }

    /**
     * Returns the stored string for a present key and an empty string for an absent one; dataMap
     * must be non-null, which createFromJSON ensures.
     */
    public String getData(String key) {
        if (dataMap.containsKey(key)) {
            return dataMap.get(key);
        }

        return "";
    }
}
