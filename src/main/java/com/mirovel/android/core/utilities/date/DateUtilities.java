/*
 * Static helpers that create, parse, format and measure FDate values, with the zone fixed to
 * FDate.TIME_ZONE_ISTANBUL rather than the device zone. Parsing uses SimpleDateFormat patterns,
 * while formatting goes through date4j patterns such as YYYYMMDD, so the two pattern languages
 * differ.
 */
package com.mirovel.android.core.utilities.date;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class DateUtilities
{
    public static FDate now()
    {
        return FDate.now(FDate.TIME_ZONE_ISTANBUL);
    }

    public static FDate nowDateOnly()
    {
        return FDate.now(FDate.TIME_ZONE_ISTANBUL).getStartOfDay();
    }

    public static FDate fromUnixTime(long unixTime)
    {
        return FDate.forInstant(unixTime, FDate.TIME_ZONE_ISTANBUL);
    }

    public static long nowUnixTime()
    {
        return System.currentTimeMillis();
    }

    public static FDate optFromString(String input, String timeFormat, FDate defaultValue)
    {
        // Input shorter than the pattern returns defaultValue without parsing, e.g. 6 characters
        // against an 8-character pattern. timeFormat must be non-null, because its length is read
        // first.
        if (input == null || input.length() <= 0 || input.length() < timeFormat.length())
        {
            return defaultValue;
        }

        try
        {
            SimpleDateFormat format = new SimpleDateFormat(timeFormat, FDate.LOCALE_TR);
            format.setTimeZone(FDate.TIME_ZONE_ISTANBUL);
            Date parsedDate = format.parse(input);
            FDate optDate = fromUnixTime(parsedDate.getTime());
            return optDate;
        }
        catch (Exception parse)
        {
            // Any parse failure returns defaultValue instead of propagating.
            return defaultValue;
        }
    }

    public static FDate optFromString(String input, String timeFormat)
    {
        return optFromString(input, timeFormat, null);
    }

    public static long toUnixTime(FDate date)
    {
        // Null maps to 0, matching FDate.optCreateFromUnix, which turns 0 back into null.
        return date == null ? 0L : date.getMilliseconds(FDate.TIME_ZONE_ISTANBUL);
    }

    public static String format(FDate fdate, String dateFormat)
    {
        return fdate.format(dateFormat, Arrays.asList(FDate.MONTH_NAMES), Arrays.asList(FDate.DAY_NAMES), Arrays.asList(FDate.AM_PM_INDICATOR_NAMES));
    }

    public static String formatServiceDateOnly(FDate date)
    {
        return date.format("YYYYMMDD");
    }

    public static String formatServiceDateTime(FDate date)
    {
        return date.format("YYYYMMDDhhmmss");
    }

    public static long numberOfSecondsBetweenUnixTimes(long startUnixTime, long endUnixTime)
    {
        // Argument order doesn't matter: 5500 and 1000 give 4500 ms, which truncates to 4 seconds
        // either way.
        long difference = startUnixTime - endUnixTime;
        difference /= 1000; //milisecond to second
        return Math.abs(difference);
    }

    public static String toCloudServiceFormat(FDate date)
    {
        return date.format("YYYYMMDDhhmmss");
    }
}
