/*
 * Date pattern strings a chart uses for each PeriodType, one set for axis dates and one for
 * labels. The private Builder fills every pattern with fixed defaults and has no setters.
 * createDefault is the only code that creates a Builder, so every instance carries the same
 * patterns.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import com.mirovel.android.core.modulesportal.chart.model.PeriodType;

public class DateFormatProperty {

    public static DateFormatProperty createDefault() {
        return new Builder().build();
    }

    private String dateFormat1MinutePeriod;
    private String dateFormat5MinutesPeriod;
    private String dateFormat60MinutesPeriod;

    private String dateFormatDailyPeriod;
    private String dateFormatWeeklyPeriod;
    private String dateFormatMonthlyPeriod;
    private String dateFormatAnnualPeriod;

    private String dateFormatDefaultPeriod;

    private String dateFormatFull;

    private DateFormatProperty(Builder builder) {
        this.dateFormat1MinutePeriod = builder.dateFormat1MinutePeriod;
        this.dateFormat5MinutesPeriod = builder.dateFormat5MinutesPeriod;
        this.dateFormat60MinutesPeriod = builder.dateFormat60MinutesPeriod;
        this.dateFormatDailyPeriod = builder.dateFormatDailyPeriod;
        this.dateFormatWeeklyPeriod = builder.dateFormatWeeklyPeriod;
        this.dateFormatMonthlyPeriod = builder.dateFormatMonthlyPeriod;
        this.dateFormatAnnualPeriod = builder.dateFormatAnnualPeriod;
        this.dateFormatDefaultPeriod = builder.dateFormatDefaultPeriod;
        this.dateFormatFull = builder.dateFormatFull;
    }

    /**
     * Compares by identity against six periods. Any other value, including null, falls back to the
     * default pattern with both date and time. For example, BES_DAKIKALIK gives "DD.MM hh:mm" and
     * GUNLUK gives "DD.MM.YYYY".
     */
    public String getDateFormatForPeriod(PeriodType periodType) {
        if (periodType == PeriodType.DAKIKALIK) {
            return dateFormat1MinutePeriod;
        } else if (periodType == PeriodType.BES_DAKIKALIK) {
            return dateFormat5MinutesPeriod;
        } else if (periodType == PeriodType.SAATLIK) {
            return dateFormat60MinutesPeriod;
        } else if (periodType == PeriodType.GUNLUK) {
            return dateFormatDailyPeriod;
        } else if (periodType == PeriodType.HAFTALIK) {
            return dateFormatWeeklyPeriod;
        } else if (periodType == PeriodType.AYLIK) {
            return dateFormatMonthlyPeriod;
        }

        return dateFormatDefaultPeriod;
    }

    /**
     * DAKIKALIK, BES_DAKIKALIK and SAATLIK get the full date-time pattern, so a SAATLIK label
     * includes the year while its pattern from getDateFormatForPeriod does not. Every other
     * period, and null, gets the daily pattern.
     */
    public String getDateFormatWithPeriodForLabel(PeriodType periodType) {
        if (periodType == PeriodType.DAKIKALIK ||
                periodType == PeriodType.BES_DAKIKALIK ||
                periodType == PeriodType.SAATLIK) {
            return dateFormatFull;
        } else {
            return dateFormatDailyPeriod;
        }
    }

    public static class Builder {
        private String dateFormat1MinutePeriod;
        private String dateFormat5MinutesPeriod;
        private String dateFormat60MinutesPeriod;

        private String dateFormatDailyPeriod;
        private String dateFormatWeeklyPeriod;
        private String dateFormatMonthlyPeriod;
        private String dateFormatAnnualPeriod;

        private String dateFormatDefaultPeriod;

        private String dateFormatFull;

        /**
         * Fixed defaults: the three intraday periods share one day-month-time pattern, and the
         * default and full patterns are identical.
         */
        private Builder() {
            this.dateFormat1MinutePeriod = "DD.MM hh:mm";
            this.dateFormat5MinutesPeriod = "DD.MM hh:mm";
            this.dateFormat60MinutesPeriod = "DD.MM hh:mm";
            this.dateFormatDailyPeriod = "DD.MM.YYYY";
            this.dateFormatWeeklyPeriod = "DD.MM.YYYY";
            this.dateFormatMonthlyPeriod = "MM.YYYY";
            this.dateFormatAnnualPeriod = "YYYY";
            this.dateFormatDefaultPeriod = "DD.MM.YYYY hh:mm";
            this.dateFormatFull = "DD.MM.YYYY hh:mm";
        }

        public DateFormatProperty build() {
            return new DateFormatProperty(this);
        }
    }
}
