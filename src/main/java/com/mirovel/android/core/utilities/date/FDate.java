/*
 * Wraps an immutable date4j DateTime and delegates arithmetic, comparison and formatting to it;
 * every method that yields a date returns a new FDate. The Unix-millisecond factories and the
 * parcel methods convert through the fixed GMT+3 zone in TIME_ZONE_ISTANBUL, so a value read from
 * a parcel carries the wall-clock fields it had in that zone. Turkish month, day and AM/PM name
 * tables are supplied here for DateUtilities.format. Equality, hashing and ordering depend only on
 * the wrapped DateTime.
 */
package com.mirovel.android.core.utilities.date;

import android.os.Parcel;
import android.os.Parcelable;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * DateWrapper makes easy to work
 * with a datetime.
 */
public class FDate implements Comparable<FDate>, Parcelable
{
    //region Static

    public static TimeZone TIME_ZONE_ISTANBUL = TimeZone.getTimeZone("GMT+3");
    /**
     * Captured once at class load, so later changes to the JVM default zone are not seen here.
     */
    public static final TimeZone TIME_ZONE_DEFAULT = TimeZone.getDefault();

    // Evaluated once at class load; the result is not kept.
    static
    {
        now(TIME_ZONE_DEFAULT);
    }

    public static final Locale LOCALE_TR = new Locale("tr", "TR");

    /**
     * Holds 12 month names; with the 7 day names and 2 indicators below, these go as lists to
     * date4j's DateTime.format through DateUtilities.format.
     */
    public static final String[] MONTH_NAMES = {"Ocak","Şubat","Mart","Nisan","Mayıs","Haziran","Temmuz","Ağustos","Eylül","Ekim","Kasım","Aralık"};
    public static final String[] DAY_NAMES = {"Pazar","Pazartesi","Salı","Çarşamba","Perşembe","Cuma","Cumartesi"};
    public static final String[] AM_PM_INDICATOR_NAMES = {"ÖÖ", "ÖS"};

    //endregion Static

    private DateTime dateTime;

    public FDate(DateTime dateTime)
    {
        this.dateTime = dateTime;
    }

    public FDate(Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Integer nanoseconds)
    {
        this.dateTime = new DateTime(year, month, day, hour, minute, second, nanoseconds);
    }

    public static FDate createFromUnix(long unixMillis)
    {
        // Unlike optCreateFromUnix, 0 here yields the epoch instant rather than null.
        DateTime dateTime = DateTime.forInstant(unixMillis, TIME_ZONE_ISTANBUL);
        return new FDate(dateTime);
    }

    public static FDate optCreateFromUnix(long unixMillis)
    {
        // Zero is treated as no date and yields null, the inverse of DateUtilities.toUnixTime
        // mapping null to 0.
        return (unixMillis == 0 ? null : new FDate(DateTime.forInstant(unixMillis, FDate.TIME_ZONE_ISTANBUL)));
    }

    public FDate plusMonth(int numMonth)
    {
        Integer zero = Integer.valueOf(0);
        // FirstDay overflow moves a day past the target month's end to the first day of the
        // following month, e.g. day 31 plus one month into a 30-day month.
        return new FDate(this.dateTime.plus(zero, Integer.valueOf(numMonth), zero, zero, zero, zero, zero, DateTime.DayOverflow.FirstDay));
    }

    public static FDate now(TimeZone timeZone)
    {
        DateTime dateTime = DateTime.now(timeZone);
        return new FDate(dateTime);
    }

    public FDate getStartOfDay()
    {
        DateTime dateTime = this.dateTime.getStartOfDay();
        return new FDate(dateTime);
    }

    public static FDate forInstant(long milliseconds, TimeZone timeZone)
    {
        DateTime dateTime = DateTime.forInstant(milliseconds, timeZone);
        return new FDate(dateTime);
    }

    public long getMilliseconds(TimeZone timeZone)
    {
        return dateTime.getMilliseconds(timeZone);
    }

    public String format(String pattern, List<String> monthNames, List<String> dayNames, List<String> amPmIndicatorNames)
    {
        return dateTime.format(pattern, monthNames, dayNames, amPmIndicatorNames);
    }

    public String format(String pattern)
    {
        return dateTime.format(pattern);
    }

    /**
     * Mirror of date4j's DayOverflow; convertDayOverFlow maps each constant to the date4j constant
     * of the same name, and null to null.
     */
    public enum DayOverflow
    {
        LastDay,
        FirstDay,
        Spillover,
        Abort
    }

    public FDate plus(Integer numYears, Integer numMonths, Integer numDays, Integer numHours, Integer numMinutes, Integer numSeconds, Integer numMilliseconds, DayOverflow dayOverflow)
    {
        DateTime dateTime = this.dateTime.plus(numYears, numMonths, numDays, numHours, numMinutes, numSeconds, numMilliseconds, convertDayOverFlow(dayOverflow));
        return new FDate(dateTime);
    }

    public FDate getEndOfDay()
    {
        DateTime dateTime = this.dateTime.getEndOfDay();
        return new FDate(dateTime);
    }

    public FDate getStartOfMonth()
    {
        DateTime dateTime = this.dateTime.getStartOfMonth();
        return new FDate(dateTime);
    }

    public FDate getEndOfMonth()
    {
        DateTime dateTime = this.dateTime.getEndOfMonth();
        return new FDate(dateTime);
    }

    public Integer getWeekDay()
    {
        return dateTime.getWeekDay();
    }

    public Integer getWeekDayTR()
    {
        // date4j numbers weekdays from 1 for Sunday to 7 for Saturday. This shifts them so Monday
        // is 1 and Sunday is 7, e.g. 1 becomes 7 and 2 becomes 1.
        return (dateTime.getWeekDay() == 1 ? 7 : dateTime.getWeekDay() - 1);
    }

    public FDate plusDays(Integer n)
    {
        DateTime dateTime = this.dateTime.plusDays(n);
        return new FDate(dateTime);
    }

    public FDate minusDays(Integer n)
    {
        DateTime dateTime = this.dateTime.minusDays(n);
        return new FDate(dateTime);
    }

    public int numDaysFrom(FDate other)
    {
        return dateTime.numDaysFrom(other.dateTime);
    }

    public Integer getYear()
    {
        return dateTime.getYear();
    }

    public Integer getMonth()
    {

        return dateTime.getMonth();
    }

    public Integer getDay()
    {

        return dateTime.getDay();
    }

    public boolean lt(FDate other)
    {
        return dateTime.lt(other.dateTime);
    }

    public boolean isInTheFuture(TimeZone timeZone)
    {
        return dateTime.isInTheFuture(timeZone);
    }

    @Override
    public int compareTo(FDate o)
    {
        return dateTime.compareTo(o.dateTime);
    }

    private DateTime.DayOverflow convertDayOverFlow(DayOverflow dayOverflow)
    {
        DateTime.DayOverflow converted;

        if (dayOverflow == null)
        {
            converted = null;
        }
        else
            switch (dayOverflow)
            {
                case FirstDay:
                    converted = DateTime.DayOverflow.FirstDay;
                    break;
                case LastDay:
                    converted = DateTime.DayOverflow.LastDay;
                    break;
                case Spillover:
                    converted = DateTime.DayOverflow.Spillover;
                    break;
                case Abort:
                    converted = DateTime.DayOverflow.Abort;
                    break;
                default:
                    // This branch is reached only if a constant is added to DayOverflow without a
                    // matching case.
                    converted = null;
                    break;
            }

        return converted;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof FDate)
        {
            // Two FDates are equal exactly when their DateTimes are; any other type falls back to
            // identity comparison.
            return this.dateTime.equals(((FDate) obj).dateTime);
        }
        else
        {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode()
    {
        return (dateTime == null ? 0 : dateTime.hashCode());
    }

    @Override
    public String toString()
    {
        // A missing DateTime prints the literal null rather than throwing.
        return (dateTime == null ? "null" : dateTime.toString());
    }

    protected FDate(Parcel in)
    {
        // Reads the single long written by writeToParcel and rebuilds the fields in the same GMT+3
        // zone, so the round trip keeps the instant.
        dateTime = DateTime.forInstant(in.readLong(), TIME_ZONE_ISTANBUL);
    }

    public static final Creator<FDate> CREATOR = new Creator<FDate>()
    {
        @Override
        public FDate createFromParcel(Parcel in)
        {
            return new FDate(in);
        }

        @Override
        public FDate[] newArray(int size)
        {
            return new FDate[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Only the instant in milliseconds is written, so precision finer than a millisecond does
        // not survive parcelling.
        dest.writeLong(this.dateTime.getMilliseconds(FDate.TIME_ZONE_ISTANBUL));
    }
}
