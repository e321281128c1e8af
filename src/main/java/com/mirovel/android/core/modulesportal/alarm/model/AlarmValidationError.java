package com.mirovel.android.core.modulesportal.alarm.model;

/**
 * Reasons an alarm is refused before it is sent.
 */
public enum AlarmValidationError {
    ALARM_ITEM_NOT_SET,
    SYMBOL_NOT_SET,
    VALUE_NOT_NUMBER,
    VALUE_NOT_SET,
    OPERATOR_NOT_SET
}
