/*
 * Classifies a change between two doubles as up, down or unchanged; from never returns NONE, and a
 * NaN on either side yields NEUTRAL.
 */
package com.mirovel.android.core.base;

public enum ValueDirection {

    POSITIVE, NEGATIVE, NEUTRAL, NONE;

    public static ValueDirection from(double startValue, double newValue) {

        if (newValue > startValue)
            return POSITIVE;
        else if (newValue < startValue)
            return NEGATIVE;
        else
            return NEUTRAL;
    }

    /**
     * Measures against zero, so -0.5 gives NEGATIVE.
     */
    public static ValueDirection from(double newValue) {
        return from(0,newValue);
    }
}
