package com.mirovel.android.core.modulesportal.symboldetail.model;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.utilities.number.FNumber;

import org.json.JSONObject;

/**
 * The headline prices of a symbol detail: last ("las"), daily difference percentage ("pdd") and
 * amount ("ddi"), buy ("buy"), sell ("sel"), time ("clo") and type ("typ"). Each update only
 * changes the values it carries, so a later source overrides an earlier one key by key.
 */
public class SymbolDetailBasicData {

    protected String lastPrice;
    protected String dailyDifferencePercentage;
    protected String dailyDifference;
    protected String buyPrice;
    protected String sellPrice;
    protected String time;
    protected int type;
    protected ValueDirection updateDirection;
    protected ValueDirection dailyChangeDirection;

    protected SymbolDetailBasicData() {
        lastPrice = "";
        dailyDifferencePercentage = "";
        dailyDifference = "";
        buyPrice = "";
        sellPrice = "";
        time = "";
        type = 0;
        updateDirection = ValueDirection.NEUTRAL;
        dailyChangeDirection = ValueDirection.NEUTRAL;
    }

    /**
     * Reads the keys present in the response object itself.
     */
    public void update(JSONObject jsonObject) {
        if (jsonObject.has("las")) {
            updateLastPrice(jsonObject.optString("las", ""));
        }
        if (jsonObject.has("pdd")) {
            updateDailyDifferencePercentage(jsonObject.optString("pdd", ""));
        }
        dailyDifference = jsonObject.optString("ddi", dailyDifference);
        buyPrice = jsonObject.optString("buy", buyPrice);
        sellPrice = jsonObject.optString("sel", sellPrice);
        time = jsonObject.optString("clo", time);
        type = jsonObject.optInt("typ", type);
    }

    /**
     * Reads a detail section holding both "las" and "pdd", and the other keys it may hold.
     */
    public void update(SymbolDetailData symbolDetailData) {
        updateLastPrice(symbolDetailData.getValue("las"));
        updateDailyDifferencePercentage(symbolDetailData.getValue("pdd"));
        if (symbolDetailData.contains("ddi")) {
            dailyDifference = symbolDetailData.getValue("ddi");
        }
        if (symbolDetailData.contains("buy")) {
            buyPrice = symbolDetailData.getValue("buy");
        }
        if (symbolDetailData.contains("sel")) {
            sellPrice = symbolDetailData.getValue("sel");
        }
        if (symbolDetailData.contains("clo")) {
            time = symbolDetailData.getValue("clo");
        }
    }

    /**
     * A changed numeric price sets the direction of this update; the same price keeps the last
     * direction, and the first price leaves it NEUTRAL.
     */
    private void updateLastPrice(String newLastPrice) {
        FNumber previous = FNumber.create(lastPrice, FNumber.FormatLocale.TR);
        FNumber current = FNumber.create(newLastPrice, FNumber.FormatLocale.TR);
        if (previous.isNumeric() && current.isNumeric() && previous.toDouble() != current.toDouble()) {
            updateDirection = ValueDirection.from(previous.toDouble(), current.toDouble());
        }
        lastPrice = newLastPrice;
    }

    private void updateDailyDifferencePercentage(String newDailyDifferencePercentage) {
        dailyDifferencePercentage = newDailyDifferencePercentage;
        dailyChangeDirection = ValueDirection.from(FNumber.create(newDailyDifferencePercentage.replace("%", "").trim()).toDouble());
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getDailyDifferencePercentage() {
        return dailyDifferencePercentage;
    }

    public String getDailyDifference() {
        return dailyDifference;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public ValueDirection getUpdateDirection() {
        return updateDirection;
    }

    public ValueDirection getDailyChangeDirection() {
        return dailyChangeDirection;
    }
}
