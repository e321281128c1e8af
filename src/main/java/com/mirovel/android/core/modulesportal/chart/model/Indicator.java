/*
 * Holds an indicator type and its parameter list and turns them into a query string, which is
 * built on first use and then cached. Instances come from IndicatorFactory through the protected
 * constructor.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.configuration.model.FieldData;

import java.util.List;

public class Indicator {
    private IndicatorType type;
    private List<FieldData> queryParemeters;
    private String query;

    /*
     * All indicators can create from static create methods.
     * */
    protected Indicator(IndicatorType type, List<FieldData> parems) {
        this.type = type;
        this.queryParemeters = parems;
        this.query = null;
    }

    public String getQuery() {
        // Built only once, so later changes to the parameter list are not reflected. Example: MACD
        // with fast 12, slow 26 and sig 9 gives MACD=fast:12-slow:26-sig:9.
        if (query == null) {
            StringBuilder indicatorQuery = new StringBuilder();

            indicatorQuery.append(type.getQueryName());

            indicatorQuery.append("=");

            for (int i = 0; i < queryParemeters.size(); i++) {
                indicatorQuery.append(queryParemeters.get(i).getKey()).append(":").append(queryParemeters.get(i).getValue());

                if (i < queryParemeters.size() - 1) {
                    indicatorQuery.append("-");
                }
            }

            query = indicatorQuery.toString();
        }

        return query;
    }

    public IndicatorType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "";
    }
}
