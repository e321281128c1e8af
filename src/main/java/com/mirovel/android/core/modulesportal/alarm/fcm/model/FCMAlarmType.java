package com.mirovel.android.core.modulesportal.alarm.fcm.model;

/**
 * Kind of a push alarm: a price condition, news about the symbol, or a signal (pattern) alert.
 */
public enum FCMAlarmType {
    PRICE,
    NEWS,
    SIGNAL
}
