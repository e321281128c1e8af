/*
 * Holds the settings for a symbol graph request: a period, a request mode that chooses between a
 * last-N count and a from/to date range, a delay parameter, and a graph type that lists the field
 * keys to read. createDefault is the only way to get an instance, and it yields LAST mode with a
 * count of 100, PeriodType.GUNLUK and LINE. setDelayParam changes the one mutable setting and
 * returns the same instance, so calls can chain. The mode-specific getters check requestType first
 * and throw IllegalStateException when the other mode is active.
 */
package com.mirovel.android.core.modulesportal.symboldetail.model;

import com.mirovel.android.core.modulesportal.chart.model.PeriodType;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.Arrays;
import java.util.List;

public class SymbolGraphOptions {
    
    private PeriodType period;
    private int lastCount;
    
    private RequestType requestType;
    private FDate from, to;
    
    private String delayParam;
    
    private GraphType graphType;
    
    
    // <editor-fold defaultstate="collapsed" desc="CONSTRUCT">
    private SymbolGraphOptions() {
        // A new instance starts with only these defaults, and setDelayParam is the only way to
        // change any of them afterwards.
        this.period = PeriodType.GUNLUK;
        this.lastCount = 100;
        this.requestType = RequestType.LAST;
        this.from = this.to = null;
        
        this.delayParam = "";
        
        this.graphType = GraphType.LINE;
    }
    
    public static SymbolGraphOptions createDefault() {
        return new SymbolGraphOptions();
    }
    
    // </editor-fold>
    
    
    // <editor-fold defaultstate="collapsed" desc="GETTER">
    public GraphType getGraphType() {
        return graphType;
    }
    
    public RequestType getRequestType() {
        return requestType;
    }
    
    public PeriodType getPeriod() {
        return period;
    }
    
    public int getLastCount() {
        // Only LAST reaches a return; any other request type falls out of the switch into the
        // throw.
        switch (this.requestType) {
            case LAST:
                return this.lastCount;
        }
        
        throw new IllegalStateException("Request type is not LAST.");
    }
    
    public String getFrom() {
        switch (this.requestType) {
            case FROM_TO:
                // DateUtilities.toCloudServiceFormat turns the stored date into a string on each
                // call.
                return DateUtilities.toCloudServiceFormat(this.from);
        }
        
        throw new IllegalStateException("Request type is not FROM_TO.");
    }
    
    public String getTo() {
        switch (this.requestType) {
            case FROM_TO:
                return DateUtilities.toCloudServiceFormat(this.to);
        }
    
        throw new IllegalStateException("Request type is not FROM_TO.");
    }
    
    public String getDelayParameter() {
        return delayParam;
    }
    
    // </editor-fold>
    
    
    // <editor-fold defaultstate="collapsed" desc="SETTER">
    public SymbolGraphOptions setDelayParam(String delayParam) {
        this.delayParam = delayParam;
        return this;
    }
    // </editor-fold>
    
    
    // <editor-fold defaultstate="collapsed" desc="STATIC ENUMS">
    public enum RequestType {
        LAST, FROM_TO;
    }
    
    public enum GraphType {
        LINE(new String[]{"d", "c"}),
        OHLC(new String[]{"d", "o", "l", "h", "c"}),
        OHLC_WITH_VOLUME(new String[]{"d", "o", "h", "l", "c", "v"});
        
        private List<String> fields;
        GraphType(String[] fieldList) {
            // Arrays.asList wraps the array in a fixed-size list, so each graph type's keys stay
            // in declaration order; on LINE, getFieldListSize gives 2 and getField(1) gives "c".
            this.fields = Arrays.asList(fieldList);
        }
        
        public int getFieldListSize() {
            return this.fields.size();
        }
        
        public String getField(int index) {
            // An index outside 0 to getFieldListSize() - 1 throws IndexOutOfBoundsException.
            return this.fields.get(index);
        }
    }
    // </editor-fold>
}
