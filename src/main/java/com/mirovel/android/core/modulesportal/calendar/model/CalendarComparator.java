package com.mirovel.android.core.modulesportal.calendar.model;

import java.util.Comparator;

/**
 * The type Calendar comparator.
 */
public class CalendarComparator {

    /**
     * The Date comparator.
     */
    public static final CalendarComparator dateComparator = new CalendarComparator(new Comparator<CalendarEntity>() {
        @Override
        public int compare(CalendarEntity item1, CalendarEntity item2) {
            // Orders by ascending date; a null date on item1 throws a NullPointerException.
            return item1.getDate().compareTo(item2.getDate());
        }
    });

    // Descending importance comparator; the instance is created but not kept.
    static {
        new CalendarComparator(new Comparator<CalendarEntity>() {
            @Override
            public int compare(CalendarEntity item1, CalendarEntity item2) {
                // A higher importance value sorts first, and equal values compare as 0.
                int importance2 = item2.getImportance().getValue();
                int importance1 = item1.getImportance().getValue();
                if (importance2 < importance1) {
                    return -1;
                } else if (importance2 == importance1) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }

    private Comparator<CalendarEntity> comparator;

    /**
     * Instantiates a new Calendar comparator.
     *
     * @param comparator the comparator
     */
    public CalendarComparator(Comparator<CalendarEntity> comparator) {
        this.comparator = comparator;
    }

    /**
     * Gets comparator.
     *
     * @return the comparator
     */
    public Comparator<CalendarEntity> getComparator() {
        return comparator;
    }
}
