package com.mirovel.android.core.modulesportal.calendar.model;

/**
 * Importance of a calendar event, as the feed's "importance" number: 1 low, 2 medium, 3 high.
 * Any other number is NONE.
 */
public enum Importance {
    NONE(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    private int value;

    Importance(int value) {
        this.value = value;
    }

    public static Importance getByValue(int value) {
        for (Importance importance : values()) {
            if (importance.value == value) {
                return importance;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
