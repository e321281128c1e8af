/*
 * Builds a list of tradable prices from a JSON quote. updateFromJSON reads the scalar prices and a
 * digit count, then fills priceStepList from the first source available: a JSON band array, a
 * colon- and pipe-separated string, the floor and ceiling with the minimum step, or a band of 20
 * steps on each side of the last, buy or sell price. generatePriceList then walks from floorPrice
 * up to ceilPrice, asking the band that contains each price for the next one. The bands and prices
 * are rebuilt on every update, and both lists are empty before the first one.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.utilities.number.NumberUtilities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class PriceSteps {

    protected int digitCount;
    protected double dailyPercentage;
    protected double lastPrice;
    protected double buyPrice;
    protected double sellPrice;
    protected double minPriceStep;
    protected String priceStepsString;
    protected List<PriceStep> priceStepList = new ArrayList<>();
    protected List<TradePrice> tradePriceList = new ArrayList<>();
    protected List<TradePrice> tradePricePartialList;
    protected double middlePrice;
    protected double floorPrice;
    protected double ceilPrice;

    protected PriceSteps() {
        priceStepsString = "";
    }

    public static PriceSteps create() {
        return new PriceSteps();
    }

    public static PriceSteps createFromJSON(JSONObject json) throws JSONException {
        PriceSteps priceSteps = new PriceSteps();
        priceSteps.updateFromJSON(json);
        return priceSteps;
    }

    public void updateFromJSON(JSONObject json) throws JSONException {
        // dco defaults to 3 digits and pse to 0.01 when absent. These scalars are set before any
        // band parsing, so a later exception leaves them already overwritten.
        this.digitCount = NumberUtilities.integerValueOf(json.optString("dco", "3"));
        this.lastPrice = NumberUtilities.doubleValueOf(json.optString("las", ""));
        this.dailyPercentage = NumberUtilities.doubleValueOf(json.optString("pdd", ""));
        this.buyPrice = NumberUtilities.doubleValueOf(json.optString("buy", ""));
        this.sellPrice = NumberUtilities.doubleValueOf(json.optString("sel", ""));
        this.floorPrice = NumberUtilities.doubleValueOf(json.optString("flo", ""));
        this.ceilPrice = NumberUtilities.doubleValueOf(json.optString("cei", ""));
        this.minPriceStep = NumberUtilities.doubleValueOf(json.optString("pse", "0.01"));
        this.priceStepsString = json.optString("pls", "");

        // Earlier bands are discarded, so an update with no usable source leaves no bands and,
        // after generatePriceList, an empty price list.
        priceStepList = new ArrayList<>();
        // pla takes precedence over every other source; each element needs min, max and pse or the
        // whole update throws.
        if (json.has("pla")) {
            JSONArray priceStepArray = json.getJSONArray("pla");
            for (int i = 0; i < priceStepArray.length(); i++)
                priceStepList.add(PriceStep.createFromJSON(priceStepArray.getJSONObject(i), digitCount));
        } else if (priceStepsString != null && priceStepsString.length() > 0) {
            // format: "floor|ceiling|step:floor|ceiling|step:..."
            String[] priceStepArray = priceStepsString.split(":");
            for (int i = 0; i < priceStepArray.length; i++) {
                // split takes a regular expression, so the pipe is escaped. Entries without
                // exactly three parts are skipped: "0|10|0.01:10|50|0.05" gives two bands, while
                // "0|10" adds none.
                String[] stepParams = priceStepArray[i].split("\\|");
                if (stepParams.length == 3)
                    priceStepList.add(PriceStep.create(NumberUtilities.doubleValueOf(stepParams[0]),
                            NumberUtilities.doubleValueOf(stepParams[1]),
                            NumberUtilities.doubleValueOf(stepParams[2]),
                            digitCount));
            }
        } else if (minPriceStep > 0 && floorPrice > 0 && ceilPrice > 0 && floorPrice < ceilPrice) {
            // Requires a positive step and floor < ceiling, otherwise the band would be empty and
            // the fallbacks below are tried.
            priceStepList.add(PriceStep.create(floorPrice, ceilPrice, minPriceStep, digitCount));
        } else if (minPriceStep > 0 && lastPrice > 0) {
            // Overwrites floorPrice and ceilPrice, which generatePriceList walks. For example,
            // last 10.00 with step 0.05 gives floor 9.00 and ceiling 11.00, which is 40 steps.
            floorPrice = lastPrice - minPriceStep * 20d;
            ceilPrice = lastPrice + minPriceStep * 20d;
            priceStepList.add(PriceStep.create(floorPrice, ceilPrice, minPriceStep, digitCount));
        } else if (minPriceStep > 0 && buyPrice > 0) {
            floorPrice = buyPrice - minPriceStep * 20d;
            ceilPrice = buyPrice + minPriceStep * 20d;
            priceStepList.add(PriceStep.create(floorPrice, ceilPrice, minPriceStep, digitCount));
        } else if (minPriceStep > 0 && sellPrice > 0) {
            floorPrice = sellPrice - minPriceStep * 20d;
            ceilPrice = sellPrice + minPriceStep * 20d;
            priceStepList.add(PriceStep.create(floorPrice, ceilPrice, minPriceStep, digitCount));
        }
        generatePriceList();
    }

    protected void generatePriceList() {
        tradePriceList = new ArrayList<>();
        if (priceStepList.size() > 0) {
            // The walk uses the flo/cei fields, not the band edges, so with pla or pls bands the
            // prices cover only the flo to cei range. The floor price is always added first.
            BigDecimal currentStep = NumberUtilities.bigDecimalValueOf(floorPrice, digitCount);
            BigDecimal ceilStep = NumberUtilities.bigDecimalValueOf(ceilPrice, digitCount);
            tradePriceList.add(TradePrice.create(currentStep.doubleValue(), digitCount));

            // Stops once a price reaches the ceiling, and a price that passes it is still added.
            // It also stops when a price lies outside every band, because getNextStep then returns
            // null. Example: floor 9.00, ceiling 9.10, step 0.05 gives 9.00, 9.05 and 9.10.
            while (currentStep.doubleValue() < ceilStep.doubleValue()) {
                currentStep = getNextStep(currentStep);
                if (currentStep != null)
                    tradePriceList.add(TradePrice.create(currentStep.doubleValue(), digitCount));
                else
                    return;
            }
        }
    }

    /**
     * The first band in list order that contains the value decides the step, so with overlapping
     * bands the earlier one wins. null means no band applies.
     */
    protected BigDecimal getPreviousStep(BigDecimal value) {
        for (PriceStep priceStep : priceStepList)
            if (priceStep.contains(value))
                return priceStep.getPreviousStep(value);
        return null;
    }

    /**
     * Same band lookup as getPreviousStep. generatePriceList treats the null result as the end of
     * the walk.
     */
    protected BigDecimal getNextStep(BigDecimal value) {
        for (PriceStep priceStep : priceStepList)
            if (priceStep.contains(value))
                return priceStep.getNextStep(value);
        return null;
    }

    /**
     * Returns the live list, not a copy, and the next update replaces it with a new list.
     */
    public List<PriceStep> getPriceStepList() {
        return priceStepList;
    }

    public List<TradePrice> getTradePriceList() {
        return tradePriceList;
    }

    public int getDigitCount() {
        return digitCount;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public double getCeilPrice() {
        return ceilPrice;
    }

    public double getMinPriceStep() {
        return minPriceStep;
    }

    public double getDailyPercentage() {
        return dailyPercentage;
    }
}
