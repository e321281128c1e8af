package com.mirovel.android.core.modulesportal.calendar.model;

import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Calendar options.
 */
public class CalendarOptions {
    private boolean isNow = false;
    private FDate startDate;
    private FDate endDate;
    private CalendarComparator comparator;
    private List<Importance> filterImportanceList;
    private List<String> filterPeriodList;
    private List<Country> filterCountryList;
    private boolean isFiltered;

    /**
     * Is now boolean.
     *
     * @return the boolean
     */
    public boolean isNow() {
        return isNow;
    }

    /**
     * Defaults are date order, empty filters, and today's range shifted by setDateToday(true).
     */
    private CalendarOptions() {
        comparator = CalendarComparator.dateComparator;

        filterImportanceList = new ArrayList<>();
        filterPeriodList = new ArrayList<>();
        filterCountryList = new ArrayList<>();
        this.setDateToday(true);
    }

    /**
     * Create calendar options.
     *
     * @return the calendar options
     */
    public static CalendarOptions create() {
        return new CalendarOptions();
    }

    /**
     * Sets date.
     *
     * @param startDate the start date
     * @param endDate   the end date
     * @return the date
     */
    public CalendarOptions setDate(FDate startDate, FDate endDate) {
        // The start is moved to the start of its day and the end to the end of its day, so both
        // bounds cover whole days.
        this.startDate = startDate.getStartOfDay();
        this.endDate = endDate.getEndOfDay();
        return this;
    }

    /**
     * Sets date day.
     *
     * @param date    the date
     * @param shiftToWeekDay the shift to week day
     * @return the date day
     */
    public CalendarOptions setDateDay(FDate date, boolean shiftToWeekDay) {
        if (shiftToWeekDay) {
            // A weekday value of 7 moves the date forward 2 days, and a value of 1 moves it
            // forward 1 day. Other days are left as they are.
            if (date.getWeekDay() == 7) {
                date = date.plusDays(2);
            } else if (date.getWeekDay() == 1) {
                date = date.plusDays(1);
            }
        }
        setDate(date.getStartOfDay(), date.getEndOfDay());
        isNow = false;

        return this;
    }

    /**
     * Sets date today.
     *
     * @param shiftToWeekDay the shift to week day
     * @return the date today
     */
    public CalendarOptions setDateToday(boolean shiftToWeekDay) {
        // setDateDay also clears isNow. The flag is cleared again here so callers of this method
        // always leave now mode.
        setDateDay(DateUtilities.now(), shiftToWeekDay);
        isNow = false;
        return this;
    }

    /**
     * Sets date now.
     *
     * @return the date now
     */
    public CalendarOptions setDateNow() {
        // isNow must be set after setDateToday, because setDateToday clears it.
        setDateToday(true);
        isNow = true;
        return this;
    }

    /**
     * Sets date week.
     *
     * @return the date week
     */
    public CalendarOptions setDateWeek() {
        FDate startDate = DateUtilities.now().getStartOfDay();
        // The week starts at today minus getWeekDayTR plus one day. For example, weekday 3 on the
        // 10th gives a start on the 8th, and the end is six days later at end of day.
        this.startDate = startDate.minusDays(startDate.getWeekDayTR()).plusDays(1);
        this.endDate = this.startDate.plusDays(6).getEndOfDay();
        isNow = false;
        return this;
    }

    /**
     * Sets date month.
     *
     * @return the date month
     */
    public CalendarOptions setDateMonth() {
        FDate startDate = DateUtilities.now().getStartOfDay();
        // The range covers the whole current month.
        this.startDate = startDate.getStartOfMonth();
        this.endDate = startDate.getEndOfMonth();
        isNow = false;
        return this;
    }

    /**
     * Gets filter importance list.
     *
     * @return the filter importance list
     */
    public List<Importance> getFilterImportanceList() {
        return filterImportanceList;
    }

    /**
     * Gets filter period list.
     *
     * @return the filter period list
     */
    public List<String> getFilterPeriodList() {
        return filterPeriodList;
    }

    /**
     * Gets filter country list.
     *
     * @return the filter country list
     */
    public List<Country> getFilterCountryList() {
        return filterCountryList;
    }

    /**
     * Gets start date.
     *
     * @return the start date
     */
    public FDate getStartDate() {
        return startDate;
    }

    /**
     * Gets end date.
     *
     * @return the end date
     */
    public FDate getEndDate() {
        return endDate;
    }

    /**
     * Is filtered boolean.
     *
     * @return the boolean
     */
    public boolean isFiltered() {
        // Now mode alone turns filtering on, even when every filter list is empty.
        return isFiltered || isNow || !filterImportanceList.isEmpty()
                || !filterPeriodList.isEmpty() || !filterCountryList.isEmpty();
    }

    /**
     * Gets calendar comparator.
     *
     * @return the calendar comparator
     */
    public CalendarComparator getCalendarComparator() {
        return comparator;
    }
}
