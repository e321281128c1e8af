/*
 * Wraps an extra symbol as a single-line chart element named by the symbol's code, placed on the
 * UPPER chart part and visible as soon as it is created. The create method builds a one-entry map
 * keyed by the line's own name. The virtual axis id stays 0 until it is set through the chaining
 * setter.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.ListMap;

public class ExtraSymbolViewData extends ElementViewData {

    private int virtualAxisId;
    private Symbol symbol;

    private ExtraSymbolViewData(Symbol symbol, ListMap<String, LineData> lineDataListMap) {
        super(symbol.getCode(), lineDataListMap, ChartViewPart.UPPER, true);
        this.symbol = symbol;
    }

    public static ExtraSymbolViewData create(Symbol symbol, LineData lineData) {

        ListMap<String, LineData> lineDataListMap = new ListMap<>();
        lineDataListMap.add(lineData.getLineName(), lineData);

        return new ExtraSymbolViewData(symbol, lineDataListMap);
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public int getVirtualAxisId() {
        return virtualAxisId;
    }

    /**
     * Returns this so the call can be chained directly after create.
     */
    public ExtraSymbolViewData setVirtualAxisId(int virtualAxisId) {
        this.virtualAxisId = virtualAxisId;
        return this;
    }

}
