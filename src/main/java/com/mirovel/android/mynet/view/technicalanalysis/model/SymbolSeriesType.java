/*
 * Lists three ways to draw a symbol series: line, bar and candle.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

public enum SymbolSeriesType {
    LINE,
    BAR,
    CANDLE
}
