/*
 * Wraps a number parsed from a string written with US (1,234.5) or TR (1.234,5) separators, or
 * given directly as a double, and formats it back through DecimalFormat. Every create factory runs
 * one constructor, which sets the value, the error flag and the initial decimal count. addZeros
 * and digitCount then adjust formatting before toString or toStringIntegerTR builds a fresh
 * DecimalFormat from a Format constant. Input that yields no number is stored as NaN with
 * convertDoubleError set, and such objects always display as "-".
 */
package com.mirovel.android.core.utilities.number;

import com.mirovel.android.core.base.FLog;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Double reusable object library
 */
public class FNumber {

    private boolean printException = true;
    /**
     * Number of decimals written in the parsed string, or DEFAULT_DIGIT_COUNT for double or empty
     * input; digitCount starts from it.
     */
    private int initialDigitCount;
    private double value;
    private RoundingMode decimalRoundingMode;
    /**
     * Set whenever no number was obtained: a lone "-", an unparsable string, or neither a string
     * nor a non-NaN double given.
     */
    private boolean convertDoubleError;
    private int digitCount;
    private boolean addZeros;
    private boolean grouping;

    private Format outputFormat;

    private static Format DEFAULT_OUTPUT_FORMAT = Format.DOUBLE_TR;
    private static int DEFAULT_DIGIT_COUNT = 3;
    private static boolean DEFAULT_ADD_ZEROS = true;
    private static boolean DEFAULT_GROUPING = true;

    private FNumber(String dataString, double dataValue, FormatLocale dataFormat, boolean printException) {
        this.printException = printException;
        //data init
        if (dataString != null && dataString.length() > 0) {
            // A non-empty string takes priority over dataValue, which the string factories always
            // pass as NaN.
            value = init(dataString, dataFormat);
        } else if (!Double.isNaN(dataValue)) {
            value = dataValue;
            initialDigitCount = DEFAULT_DIGIT_COUNT;
        } else {
            convertDoubleError = true;
            value = Double.NaN;
            initialDigitCount = DEFAULT_DIGIT_COUNT;
        }
        //digits
        decimalRoundingMode = RoundingMode.HALF_EVEN;
        addZeros = DEFAULT_ADD_ZEROS;
        grouping = DEFAULT_GROUPING;
        digitCount = initialDigitCount;
        //defaults
        outputFormat = DEFAULT_OUTPUT_FORMAT;
    }

    /**
     * create FNumber object
     *
     * @param dataString dataString
     * @return FNumber object
     */
    public static FNumber create(String dataString) {
        return new FNumber(dataString, Double.NaN, null, true);
    }

    /**
     * create FNumber object
     *
     * @param dataString dataString
     * @param dataFormat locale of the input string
     * @return FNumber object
     */
    public static FNumber create(String dataString, FormatLocale dataFormat) {
        return new FNumber(dataString, Double.NaN, dataFormat, true);
    }

    /**
     * create FNumber object
     *
     * @param dataValue data value
     * @return FNumber object
     */
    public static FNumber create(double dataValue) {
        return new FNumber(null, dataValue, null, true);
    }

    public FNumber addZeros(boolean addZeros) {
        this.addZeros = addZeros;
        return this;
    }

    public FNumber digitCount(int digitCount) {
        this.digitCount = digitCount;
        return this;
    }

    public FNumber dC(int digitCount) {
        digitCount(digitCount);
        return this;
    }

    private double init(String dataString, FormatLocale reference) {

        dataString = dataString.trim();
        //todo burayı daha da güzelleştir
        if ("-".equals(dataString)) {
            convertDoubleError = true;
            return Double.NaN;
        }

        if (reference == null) {
            reference = findInitialFormat(dataString);
        }
        if (reference == FormatLocale.US) {
            dataString = dataString.replace(",", "");
        } else if (reference == FormatLocale.TR) {
            // Grouping marks are dropped and the decimal mark is normalized to '.'. For example,
            // TR "1.234,5" becomes "1234.5" and US "1,234.56" becomes "1234.56".
            dataString = dataString.replace(".", "")
                    .replace(",", ".");
        }

        //digit count bilgisini ver
        try {
            int sepIdx = dataString.lastIndexOf('.');
            if (sepIdx != -1) {
                // Counts characters after the last '.', so "1234.5" gives 1 and "1234.56" gives 2.
                // The count is set before parsing and stays even if parsing then fails.
                initialDigitCount = dataString.length() - sepIdx - 1;
            } else {
                initialDigitCount = 0;
            }
            return Double.parseDouble(dataString);
        } catch (Exception e) {
            if (printException) {
                FLog.exception("FNumber", "" + printException, e);
            }
            convertDoubleError = true;
            return Double.NaN;
        }
    }

    public int getDigitCount() {
        return digitCount;
    }

    private FormatLocale findInitialFormat(String dataString) {
        int dotPos = dataString.lastIndexOf('.');
        int commaPos = dataString.lastIndexOf(',');
        // Whichever separator appears last is taken as the decimal mark. lastIndexOf returns -1
        // when a separator is absent, so equal positions only mean neither occurs. A single
        // separator is therefore ambiguous: "1.234" reads as US 1.234 with three decimals.
        if (dotPos > commaPos) {
            return FormatLocale.US;
        } else if (dotPos < commaPos) {
            return FormatLocale.TR;
        } else {
            //todo find a better default
            return FormatLocale.US;
        }
    }

    private DecimalFormat getDecimalFormat(Format format) {
        DecimalFormat decimalFormat = new DecimalFormat(format.decimalFormatPattern, format.decimalFormatSymbols);
        decimalFormat.setRoundingMode(decimalRoundingMode);
        decimalFormat.setGroupingUsed(grouping);
        if (format.formatType == FormatType.INTEGER) {
            decimalFormat.setMaximumFractionDigits(0);
        } else {
            // These settings override the fraction digits in the pattern. For example, 1234.5 with
            // digitCount 3 in DOUBLE_TR prints "1.234,500" with addZeros and "1.234,5" without.
            decimalFormat.setMaximumFractionDigits(digitCount);
            if (addZeros) {
                decimalFormat.setMinimumFractionDigits(digitCount);
            } else {
                decimalFormat.setMinimumFractionDigits(0);
            }
        }
        return decimalFormat;
    }

    /**
     * get display representation
     *
     * @param format format of the output
     * @return representation
     */
    private String getDisplay(Format format) {
        if (!convertDoubleError) {
            if (format.formatType == FormatType.INTEGER) {
                // toInteger truncates before formatting, so 1234.9 in INTEGER_TR prints "1.234"
                // rather than a rounded value.
                return getDecimalFormat(format).format(toInteger());
            } else if (format.formatType == FormatType.DOUBLE) {
                return getDecimalFormat(format).format(toDouble());
            }
        }
        return "-";
    }

    public double toDouble() {
        return value;
    }

    public int toInteger() {
        // The cast drops the fraction toward zero and turns NaN into 0.
        return (int) value;
    }

    @Override
    public String toString() {
        return getDisplay(outputFormat);
    }

    public String toStringIntegerTR() {
        return getDisplay(Format.INTEGER_TR);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the raw doubles with ==, so digit count and format settings are ignored. Two
        // non-numeric objects, both NaN, are never equal.
        return !(obj == null || !(obj instanceof FNumber)) && ((FNumber) obj).toDouble() == this.toDouble();
    }

    public boolean isNumeric() {
        return !convertDoubleError;
    }

    public enum FormatType {
        INTEGER, DOUBLE
    }

    public enum FormatLocale {
        TR(',', '.'),
        US('.', ',');

        private DecimalFormatSymbols decimalFormatSymbols;

        FormatLocale(char dS, char gS) {
            // Starts from Locale.US symbols and overrides only the two separators, so output does
            // not depend on the device locale.
            decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
            decimalFormatSymbols.setDecimalSeparator(dS);
            decimalFormatSymbols.setGroupingSeparator(gS);
        }

        public DecimalFormatSymbols getDecimalFormatSymbols() {
            return this.decimalFormatSymbols;
        }
    }

    public enum Format {

        //output formats
        DOUBLE_TR(FormatType.DOUBLE, FormatLocale.TR),
        DOUBLE_US(FormatType.DOUBLE, FormatLocale.US),
        INTEGER_TR(FormatType.INTEGER, FormatLocale.TR),
        INTEGER_US(FormatType.INTEGER, FormatLocale.US);

        private DecimalFormatSymbols decimalFormatSymbols;
        private String decimalFormatPattern;
        private FormatType formatType;

        Format(FormatType formatType, FormatLocale formatLocale) {
            this.formatType = formatType;
            this.decimalFormatSymbols = formatLocale.getDecimalFormatSymbols();
            // All four formats share this pattern, which groups digits in threes; they differ only
            // in type and separators.
            this.decimalFormatPattern = "###,###.#";
        }

    }


}
