/*
 * One price level in a price analysis: the price plus total, bid and ask amounts, built from a
 * JSON object by createFromJSON and read through getters. Missing keys become NaN for the price
 * and 0 for the amounts.
 */
package com.mirovel.android.core.modulesportal.priceanalysis.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceStep {

    protected double price;

    protected int askAmountSum;
    protected int bidAmountSum;
    protected int amountSum;

    protected PriceStep() {
    }

    public static PriceStep createFromJSON(JSONObject jsonObject) throws JSONException {
        PriceStep priceStep = new PriceStep();

        // optDouble returns NaN when "p" is absent.
        priceStep.price = jsonObject.optDouble("p");

        priceStep.amountSum = jsonObject.optInt("as");
        priceStep.bidAmountSum = jsonObject.optInt("bas");
        priceStep.askAmountSum = jsonObject.optInt("aas");

        return priceStep;
    }

    public double getPrice() {
        return price;
    }

    public int getAmountSum() {
        return amountSum;
    }

    public int getBidAmountSum() {
        return bidAmountSum;
    }

    public int getAskAmountSum() {
        return askAmountSum;
    }

}
