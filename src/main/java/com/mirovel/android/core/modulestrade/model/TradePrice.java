/*
 * Holds a price as a double together with its display string and digit count, created through the
 * static create factories that pick among the protected constructors. The double constructor takes
 * display from an FNumber built from the value. The string constructors parse through FNumber and
 * take value and display from it, keeping the no-argument defaults for null or empty input. equals
 * and hashCode look only at value, so prices with different display strings or digit counts
 * compare equal.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.utilities.number.FNumber;

/**
 * Trade module fiyat bilgileri için kullanılan sınıftır. Fiyat değerinin yanı sıra
 * formatlama için gerekli verileri içerir.
 */
public class TradePrice {

    /**
     * Shared zero price with digit count 0; its display is whatever FNumber produces for 0.0.
     */
    public static final TradePrice EMPTY = new TradePrice(0.0d, 0);

    protected double value;
    protected String display;
    protected int digitCount;

    /**
     * Defaults of 0, 0 and an empty display; the string constructors call this first so null or
     * empty input keeps exactly these values, and the parcel reader uses it before filling fields.
     */
    protected TradePrice() {
        value = 0;
        digitCount = 0;
        display = "";
    }

    protected TradePrice(double value, int digitCount) {
        this.value = value;
        this.digitCount = digitCount;

        FNumber fNumber = FNumber.create(value);
        fNumber.dC(digitCount);
        display = fNumber.toString();

    }

    protected TradePrice(String value, int digitCount) {
        this();

        // For empty input the digitCount argument is ignored and the field stays 0, e.g.
        // create("", 2) yields digitCount 0.
        if (value != null && value.length() > 0) {
            FNumber fNumber = FNumber.create(value);
            fNumber.dC(digitCount);

            this.value = fNumber.toDouble();
            display = fNumber.toString();
            this.digitCount = digitCount;
        }
    }

    protected TradePrice(String value) {
        this();

        if (value != null && value.length() > 0) {
            FNumber fNumber = FNumber.create(value);
            this.value = fNumber.toDouble();
            display = fNumber.toString();
            // Here the digit count comes from the parsed string rather than from the caller.
            digitCount = fNumber.getDigitCount();
        }
    }

    protected TradePrice(String value, FNumber.FormatLocale locale) {
        this();

        if (value != null && value.length() > 0) {
            FNumber fNumber = FNumber.create(value, locale);
            this.value = fNumber.toDouble();
            display = fNumber.toString();
            digitCount = fNumber.getDigitCount();
        }
    }

    public static TradePrice create(double value, int digitCount) {
        return new TradePrice(value, digitCount);
    }

    public static TradePrice create(String value, int digitCount) {
        return new TradePrice(value, digitCount);
    }

    public static TradePrice create(String value) {
        return new TradePrice(value);
    }

    public static TradePrice create(String value, FNumber.FormatLocale locale) {
        return new TradePrice(value, locale);
    }

    public double getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    public int getDigitCount() {
        return digitCount;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof TradePrice) {
            final TradePrice price = (TradePrice) obj;

            return price.value == value;
        }

        // Reached only for null or a non-TradePrice argument; Object.equals compares identity, so
        // the result is false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Maps -0.0 to 0.0 before taking bits, because -0.0 == 0.0 holds in equals while their bit
        // patterns differ; without it, two equal prices could hash differently.
        final long bits = Double.doubleToLongBits(value == 0.0d ? 0.0d : value);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "TradePrice{" +
                "value=" + value +
                ", display='" + display + '\'' +
                ", digitCount=" + digitCount +
                '}';
    }
}
