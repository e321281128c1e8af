/*
 * Creates indicators of twelve types, each with its named parameters in a fixed order. Every
 * factory method starts a new ParemeterBuilder, adds its parameters, and passes the resulting list
 * to the Indicator constructor, whose getQuery later joins them. For example, createBollinger(20,
 * 2, 2) yields the query BOL=per:20-devu:2-devd:2.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.model.FieldData;

import java.util.ArrayList;
import java.util.List;

public class IndicatorFactory {

    public static Indicator createAdx(int per){
        return new Indicator(IndicatorType.ADX, parameters().add("per", per).get());
    }

    public static Indicator createAroon(int per){
        return new Indicator(IndicatorType.AROON, parameters().add("per", per).get());
    }

    public static Indicator createCci(int per){
        return new Indicator(IndicatorType.CCI, parameters().add("per", per).get());
    }

    public static Indicator createEma(int per){
        return new Indicator(IndicatorType.EMA, parameters().add("per", per).get());
    }

    public static Indicator createMacd(int fast, int slow, int sig){
        return new Indicator(IndicatorType.MACD, parameters().add("fast", fast).add("slow", slow).add("sig", sig).get());
    }

    public static Indicator createRsi(int per){
        return new Indicator(IndicatorType.RSI, parameters().add("per", per).get());
    }

    public static Indicator createSar(float acc, float max){
        return new Indicator(IndicatorType.SAR, parameters().add("acc", acc).add("max", max).get());
    }

    public static Indicator createSma(int per){
        return new Indicator(IndicatorType.SMA, parameters().add("per", per).get());
    }

    public static Indicator createStochSlow(int fastk, int slowk, int slowd){
        return new Indicator(IndicatorType.STOCHSLOW, parameters().add("fastk", fastk).add("slowk", slowk).add("slowd", slowd).get());
    }

    public static Indicator createTsf(int per){
        return new Indicator(IndicatorType.TSF, parameters().add("per", per).get());
    }

    public static Indicator createBollinger(int per, int devu, int devd){
        return new Indicator(IndicatorType.BOLLINGER, parameters().add("per", per).add("devu", devu).add("devd", devd).get());
    }

    public static Indicator createWma(int per){
        return new Indicator(IndicatorType.WMA, parameters().add("per", per).get());
    }

    /**
     * A new builder for each call, so no two indicators share a parameter list.
     */
    private static ParemeterBuilder parameters() {
        return new ParemeterBuilder();
    }

    private static class ParemeterBuilder {
        private List<FieldData> parems = new ArrayList<>();

        /**
         * Takes a float so that int arguments widen to it and the fractional SAR arguments fit the
         * same method.
         */
        private ParemeterBuilder add(String key, float value) {

            // Whole values print without a decimal part: 14f gives 14. 0.02f differs from its
            // rounding, 0, so it prints as 0.02 through Float.toString.
            String pv = (value == (Math.round(value))) ? Integer.toString((int) value) : Float.toString(value);


            FLog.v("IndicatorFactory", "Name: " + key + " - Value: " + pv) ;
            // Pairs keep the order of the add calls, which is the order getQuery writes them in.
            parems.add(FieldData.c(key, pv));
            return this;
        }

        private List<FieldData> get() {
            return parems;
        }
    }

}
