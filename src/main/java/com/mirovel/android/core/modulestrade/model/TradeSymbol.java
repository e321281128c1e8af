package com.mirovel.android.core.modulestrade.model;

/**
 * Marker interface.
 */
public interface TradeSymbol {

}
