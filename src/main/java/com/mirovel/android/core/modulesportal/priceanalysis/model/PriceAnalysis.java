/*
 * Holds an order-book style price analysis: an array of PriceStep levels plus bid/ask volumes,
 * weighted average prices, totals and a bid/ask ratio. createFromJson is the public way to build
 * one; it fills the steps from the "pr" array and records the largest step amount while doing so.
 * Getters expose the values read-only, and PriceAnalysis$$Parcelable in the same package reads and
 * writes the protected fields directly.
 */
package com.mirovel.android.core.modulesportal.priceanalysis.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceAnalysis {

    /**
     * Protected, so outside callers obtain instances only through createFromJson.
     */
    protected PriceAnalysis() {
    }

    protected PriceStep[] prices;

    protected int bidVolume;
    protected int askVolume;

    protected double weightedAveragePrice;
    protected double weightedAverageBidPrice;
    protected double weightedAverageAskPrice;

    protected int totalAmount;
    protected int totalBidAmount;
    protected int totalAskAmount;

    protected double bidAskRatio;

    /**
     * Largest PriceStep amountSum in prices, computed when parsing rather than taken from the
     * JSON.
     */
    protected int priceStepMaxAmount;

    public static PriceAnalysis createFromJson(JSONObject jsonObject) throws JSONException {
        PriceAnalysis priceAnalysis = new PriceAnalysis();

        // getJSONArray throws JSONException when "pr" is missing or not an array, so that key is
        // mandatory; the other keys are optional.
        JSONArray prArr = jsonObject.getJSONArray("pr");
        int prArrLen = prArr.length();
        priceAnalysis.prices = new PriceStep[prArrLen];
        // Starts at 0, so with no steps, or only steps whose amountSum is zero or below, the
        // maximum stays 0. For amountSum values 5, 12 and 7 it ends at 12.
        priceAnalysis.priceStepMaxAmount = 0;
        for (int i = 0; i < prArrLen; i++) {
            PriceStep priceStep = PriceStep.createFromJSON(prArr.getJSONObject(i));
            priceAnalysis.prices[i] = priceStep;
            if (priceStep.getAmountSum() > priceAnalysis.priceStepMaxAmount) {
                priceAnalysis.priceStepMaxAmount = priceStep.getAmountSum();
            }
        }

        // optInt yields 0 for a missing or non-numeric key.
        priceAnalysis.bidVolume = jsonObject.optInt("bv");
        priceAnalysis.askVolume = jsonObject.optInt("av");

        // optDouble yields NaN for a missing key, so these averages and the ratio can be NaN.
        priceAnalysis.weightedAveragePrice = jsonObject.optDouble("ap");
        priceAnalysis.weightedAverageBidPrice = jsonObject.optDouble("abp");
        priceAnalysis.weightedAverageAskPrice = jsonObject.optDouble("aap");

        priceAnalysis.totalAmount = jsonObject.optInt("ta");
        priceAnalysis.totalBidAmount = jsonObject.optInt("tba");
        priceAnalysis.totalAskAmount = jsonObject.optInt("taa");

        priceAnalysis.bidAskRatio = jsonObject.optDouble("bar");

        return priceAnalysis;
    }

    public PriceStep getPriceStepAt(int index) {
        // index must lie in 0 to getPriceStepCount() - 1; otherwise the array access throws
        // ArrayIndexOutOfBoundsException.
        return prices[index];
    }

    public int getPriceStepCount() {
        return prices.length;
    }

    public int getBidVolume() {
        return bidVolume;
    }

    public int getAskVolume() {
        return askVolume;
    }

    public double getWeightedAveragePrice() {
        return weightedAveragePrice;
    }

    public double getWeightedAverageBidPrice() {
        return weightedAverageBidPrice;
    }

    public double getWeightedAverageAskPrice() {
        return weightedAverageAskPrice;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalBidAmount() {
        return totalBidAmount;
    }

    public int getTotalAskAmount() {
        return totalAskAmount;
    }

    public double getBidAskRatio() {
        return bidAskRatio;
    }

    public int getPriceStepMaxAmount() {
        return priceStepMaxAmount;
    }

    @Override
    public String toString() {
        return "";
    }

}
