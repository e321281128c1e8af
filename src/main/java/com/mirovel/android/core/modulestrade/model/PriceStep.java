/*
 * Describes one price band: a floor, a ceiling and the tick size that applies between them, each
 * held as a BigDecimal made with a shared digit count. A band is built from doubles or from a JSON
 * object with min, max and pse keys. contains selects the band before a price is moved up or down
 * by that band's tick.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.utilities.number.NumberUtilities;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class PriceStep {

    protected BigDecimal floor;
    protected BigDecimal ceiling;
    protected BigDecimal step;

    protected PriceStep() {

    }

    /**
     * All three doubles go through NumberUtilities with the same digitCount, so every edge and the
     * tick share one precision.
     */
    protected PriceStep(double floor, double ceiling, double step, int digitCount) {
        this.step = NumberUtilities.bigDecimalValueOf(step, digitCount);
        this.floor = NumberUtilities.bigDecimalValueOf(floor, digitCount);
        this.ceiling = NumberUtilities.bigDecimalValueOf(ceiling, digitCount);
    }

    public static PriceStep create(double floor, double ceiling, double step, int digitCount) {
        return new PriceStep(floor, ceiling, step, digitCount);
    }

    /**
     * getDouble throws JSONException when any of min, max or pse is missing or not numeric, so one
     * bad band fails the whole parse.
     */
    public static PriceStep createFromJSON(JSONObject json, int digitCount) throws JSONException {
        double floor = json.getDouble("min");
        double ceiling = json.getDouble("max");
        double step = json.getDouble("pse");
        return new PriceStep(floor, ceiling, step, digitCount);
    }

    public boolean contains(BigDecimal value) {
        // floor is inclusive, ceiling is exclusive
        return NumberUtilities.greaterOrEqual(value, floor) && NumberUtilities.lower(value, ceiling);
    }

    /**
     * The result is not checked against this band. PriceSteps looks up the containing band again
     * for each new price before stepping further.
     */
    public BigDecimal getNextStep(BigDecimal value) {
        return value.add(step);
    }

    public BigDecimal getPreviousStep(BigDecimal value) {
        return value.subtract(step);
    }
}
