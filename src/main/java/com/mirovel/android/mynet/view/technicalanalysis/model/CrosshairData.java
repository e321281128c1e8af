/*
 * Plain holder with a getter and setter for each candle value but only getters for the three
 * lists, so callers change the lists in place rather than swap them.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

/**
 * What the crosshair points at: the candle's date and prices, its volume, and the values of the
 * upper indicators, lower indicators and extra symbols. The same object is refilled on every
 * crosshair move, so the lists are created once and only cleared and filled again.
 */
public class CrosshairData {
    /**
     * Stays null until setDateTime is called; toString then prints "null".
     */
    private FDate dateTime;
    /**
     * The prices and volume start at 0, so an object not yet filled reads as zero, not as missing.
     */
    private double open;
    private double high;
    private double low;
    private double close;
    private double volume;
    /**
     * Never null and never replaced: the getters hand out these same lists, so whatever a caller
     * adds or clears through them changes this object. Code that keeps a returned list sees it
     * change at the next refill.
     */
    private List<CrosshairElementData> crosshairUpperAreaIndicatorDataList = new ArrayList<>();
    private List<CrosshairElementData> crosshairLowerAreaIndicatorDataList = new ArrayList<>();
    private List<CrosshairElementData> crosshairExtraSymbolDataList = new ArrayList<>();

    public FDate getDateTime() {
        return dateTime;
    }

    public void setDateTime(FDate dateTime) {
        this.dateTime = dateTime;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public List<CrosshairElementData> getCrosshairUpperAreaIndicatorDataList() {
        return crosshairUpperAreaIndicatorDataList;
    }

    public List<CrosshairElementData> getCrosshairLowerAreaIndicatorDataList() {
        return crosshairLowerAreaIndicatorDataList;
    }

    public List<CrosshairElementData> getCrosshairExtraSymbolDataList() {
        return crosshairExtraSymbolDataList;
    }

    /**
     * The lists are printed through their own toString, so each element appears in the form
     * CrosshairElementData's toString gives it.
     */
    @Override
    public String toString() {
        return "CrosshairData{" +
                "dateTime=" + dateTime +
                ", open=" + open +
                ", high=" + high +
                ", low=" + low +
                ", close=" + close +
                ", volume=" + volume +
                ", crosshairUpperAreaIndicatorDataList=" + crosshairUpperAreaIndicatorDataList +
                ", crosshairLowerAreaIndicatorDataList=" + crosshairLowerAreaIndicatorDataList +
                ", crosshairExtraSymbolDataList=" + crosshairExtraSymbolDataList +
                '}';
    }
}
