package com.mirovel.android.core.modulesportal.smartsignals.model;

/**
 * Direction of a smart signal cell: buy, sell, or neither side (BOTH).
 */
public enum SmartSignalType {
    BUY,
    SELL,
    BOTH
}
