/*
 * Turns a trade-side code string into one of a fixed set of constants, each keyed by the code
 * passed as its first argument; getEnum is the parser and getType gives back that code.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.constants.StringConstants;
import com.mirovel.android.core.utilities.string.StringUtilities;

public enum BuySellType {

    EMPTY("-", StringConstants.dash),
    BUY("A", StringConstants.Alis),
    SELL("S", StringConstants.Satis),
    CANCEL("\u0130", StringConstants.Iptal_Istegi),
    OPEN_SALE("AS", StringConstants.Aciga_Satis),
    OTHER("", StringConstants.dash);

    private String value;

    BuySellType(String value, String desc) {
        this.value = value;
    }

    public String getType() {
        return value;
    }

    /**
     * Compares the input against every constant's code, ignoring case, and then falls back on the
     * first letter. So "as" gives OPEN_SALE, "Alim" or "ASX" gives BUY, "sx" gives SELL, and null,
     * empty or unmatched input gives EMPTY. OTHER is never returned, because its empty code cannot
     * equal a non-empty input.
     */
    public static BuySellType getEnum(String value) {
        BuySellType _enum = EMPTY;

        if (value != null && value.length() > 0) {
            final BuySellType[] values = BuySellType.values();
            for (BuySellType buySellType : values) {
                if (value.toUpperCase().equals(buySellType.getType().toUpperCase())) {
                    _enum = buySellType;
                }
            }
        }

        if (_enum == EMPTY && StringUtilities.notEmpty(value)) {
            if (value.startsWith("A") || value.startsWith("a"))
                _enum = BUY;
            else if (value.startsWith("S") || value.startsWith("s"))
                _enum = SELL;
        }

        return _enum;
    }
}
