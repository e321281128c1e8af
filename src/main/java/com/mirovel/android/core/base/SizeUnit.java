/*
 * Converts a size given in dp, sp or px into pixels using the display metrics of the context's
 * resources.
 */
package com.mirovel.android.core.base;

import android.content.Context;
import android.util.TypedValue;

public enum SizeUnit {

    DP, SP, PX;

    /**
     * DP and SP keep the fraction: at density 2, 1.5 dp gives 3.0. PX returns the number
     * unchanged.
     */
    public float toPx(Context context, Number number) {
        // context is read only for DP and SP, so for PX it may be null.
        if (this == DP)
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number.floatValue(), context.getResources().getDisplayMetrics());
        else if (this == SP)
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, number.floatValue(), context.getResources().getDisplayMetrics());

        return number.floatValue();
    }

    /**
     * Truncates toward zero after converting: at density 1.5, 3 dp gives 4.5 and returns 4. PX
     * uses intValue, so 2.9 px returns 2.
     */
    public int toPxInt(Context context, Number number) {
        if (this == DP)
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number.floatValue(), context.getResources().getDisplayMetrics());
        else if (this == SP)
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, number.floatValue(), context.getResources().getDisplayMetrics());

        return number.intValue();
    }
}
