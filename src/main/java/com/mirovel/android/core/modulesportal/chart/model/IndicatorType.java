/*
 * Lists the indicator types, each with the short name written before = in an indicator query and
 * the result fields a response carries for that type. Indicator.getQuery uses the query name.
 * IndicatorData.createEmpty makes one zero entry per result field, so the order and count of the
 * FieldDefinition arguments decide the shape of an empty result.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.configuration.model.FieldDefinition;

import java.util.ArrayList;
import java.util.List;

public enum IndicatorType {
    ADX("ADX", "ADX", FieldDefinition.c("result", "a")),
    APO("APO", "APO", FieldDefinition.c("result", "a")),
    PPO("PPO", "PPO", FieldDefinition.c("result", "p")),
    VOLATILITY("VOL", "VOLATILITY", FieldDefinition.c("result", "v")),
    WILLR("WIL", "WILLR", FieldDefinition.c("result", "w")),

    AROON("ARO", "AROON", FieldDefinition.c("upper", "u"), FieldDefinition.c("lower", "l")),
    BOLLINGER("BOL", "BOLLINGER", FieldDefinition.c("upper", "u"), FieldDefinition.c("middle", "m"), FieldDefinition.c("lower", "l")),


    CCI("CCI", "APO", FieldDefinition.c("result", "c")),
    EMA("EMA", "Exponential Moving Average", FieldDefinition.c("result", "m")),
    SMA("SMA", "SMA", FieldDefinition.c("result", "m")),
    WMA("WMA", "WMA", FieldDefinition.c("result", "m")),


    ENVELOPEWMA("ENVW", "ENVELOPEWMA", FieldDefinition.c("upper", "u"), FieldDefinition.c("lower", "l")),
    ENVELOPEEMA("ENVE", "ENVELOPEEMA", FieldDefinition.c("upper", "u"), FieldDefinition.c("lower", "l")),
    ENVELOPESMA("ENVS", "ENVELOPESMA", FieldDefinition.c("upper", "u"), FieldDefinition.c("lower", "l")),

    MACD("MACD", "MACD", FieldDefinition.c("macd", "m"), FieldDefinition.c("signal", "s"), FieldDefinition.c("histogram", "h")),

    MOMENTUM("MOM", "MOMENTUM", FieldDefinition.c("result", "m")),
    RSI("RSI", "RSI", FieldDefinition.c("result", "r")),
    SAR("SAR", "SAR", FieldDefinition.c("result", "s")),

    STOCHSLOW("STOS", "STOCHSLOW", FieldDefinition.c("slowD", "d"), FieldDefinition.c("slowK", "k")),
    STOCHFAST("STOF", "STOCHFAST", FieldDefinition.c("fastD", "d"), FieldDefinition.c("fastK", "k")),

    TSF("TSF", "TSF", FieldDefinition.c("result", "t"));


    private String queryName;
    private List<FieldDefinition> resultProperties;

    /**
     * The columns are copied into a new list in argument order, so MACD gets three entries and ADX
     * gets one.
     */
    IndicatorType(String queryName, String displayName, FieldDefinition... columns) {
        this.queryName = queryName;
        resultProperties = new ArrayList<>();

        for (int i = 0; i < columns.length; i++) {
            resultProperties.add(columns[i]);
        }
    }

    public String getQueryName() {
        return queryName;
    }

    /**
     * Returns the enum's own mutable list; a change made by any caller is seen by every later use
     * of that constant, including createEmpty.
     */
    public List<FieldDefinition> getResultProperties() {
        return resultProperties;
    }
}
