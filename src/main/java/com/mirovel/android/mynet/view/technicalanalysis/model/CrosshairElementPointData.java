package com.mirovel.android.mynet.view.technicalanalysis.model;

/**
 * The value of one line under the crosshair, with the line's name, colour and the digit count
 * its value is shown with.
 */
public class CrosshairElementPointData {
    private String name;
    private int color;
    private double value;
    private int digitCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getDigitCount() {
        return digitCount;
    }

    public void setDigitCount(int digitCount) {
        this.digitCount = digitCount;
    }

    @Override
    public String toString() {
        return "CrosshairElementPointData{" +
                "name='" + name + '\'' +
                ", color=" + color +
                ", value=" + value +
                ", digitCount=" + digitCount +
                '}';
    }
}
