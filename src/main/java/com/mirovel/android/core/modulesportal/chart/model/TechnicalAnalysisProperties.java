/*
 * Collects chart request settings: the main symbol, extra symbols, indicators, range mode, period,
 * bar count, delay and currency. The object starts as LAST mode with 100 daily bars, and the
 * setters change it. In FROMTO mode, the from date is clamped to a maximum span per period both
 * when the range is set and whenever the period changes. The indicator and extra-symbol lists are
 * returned live, and SymbolGraphData iterates them while parsing.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class TechnicalAnalysisProperties {

    protected Symbol symbol;
    protected TechnicalAnalysisGraphType technicalAnalysisGraphType = TechnicalAnalysisGraphType.LAST;
    protected List<Symbol> extraSymbolList = new ArrayList<>();
    protected List<Indicator> indicatorList = new ArrayList<>();

    protected FDate fromDateTime = null;
    protected FDate toDateTime = null;

    protected int delay = 15;

    protected PeriodType periodType = PeriodType.GUNLUK;
    protected int barCount = 100;
    protected ChartCurrencyType currencyType = ChartCurrencyType.DEFAULT;

    private TechnicalAnalysisProperties() {

    }

    public static TechnicalAnalysisProperties create() {
        return new TechnicalAnalysisProperties();
    }

    public void setFromCloud(boolean fromCloud) {
    }

    /**
     * Both dates must be non-null when the period is one of the clamped ones, because
     * organizeFromTo calls numDaysFrom on fromDateTime.
     */
    public void setTypeFromToDate(FDate from, FDate to) {
        technicalAnalysisGraphType = TechnicalAnalysisGraphType.FROMTO;

        fromDateTime = from;
        toDateTime = to;

        organizeFromTo();
    }

    /**
     * Leaves the stored from and to dates unchanged. They are ignored while in LAST mode, and they
     * are not re-clamped here.
     */
    public void setTypeLast(int barCount) {
        this.technicalAnalysisGraphType = TechnicalAnalysisGraphType.LAST;
        this.barCount = barCount;
    }

    public void setPeriod(PeriodType periodType) {
        this.periodType = periodType;

        // Re-clamps only in FROMTO mode, since a shorter period can make an already stored range
        // too long.
        if (technicalAnalysisGraphType == TechnicalAnalysisGraphType.FROMTO) {
            organizeFromTo();
        }
    }

    /**
     * Only moves fromDateTime forward and never changes toDateTime. For example, with a daily
     * period and from two years before to, the span exceeds 365, so from becomes to minus 365
     * days. The caps are 365 days for GUNLUK, 61 for SAATLIK, 7 for the two minute-based periods
     * and 2 for DAKIKALIK. Any other period keeps the full range.
     */
    private void organizeFromTo() {

        FLog.i("TechnicalAnalysisProperties", "organizeFromTo: from: " + fromDateTime + " to: " + toDateTime + " - Period: " + periodType);

        if (periodType == PeriodType.GUNLUK
                && fromDateTime.numDaysFrom(toDateTime) > 365) {

            fromDateTime = toDateTime.minusDays(365);
        } else if (periodType == PeriodType.SAATLIK
                && fromDateTime.numDaysFrom(toDateTime) > 61) {

            fromDateTime = toDateTime.minusDays(61);
        } else if (periodType == PeriodType.OTUZ_DAKIKALIK
                && fromDateTime.numDaysFrom(toDateTime) > 7) {

            fromDateTime = toDateTime.minusDays(7);
        } else if (periodType == PeriodType.BES_DAKIKALIK
                && fromDateTime.numDaysFrom(toDateTime) > 7) {

            fromDateTime = toDateTime.minusDays(7);
        } else if (periodType == PeriodType.DAKIKALIK
                && fromDateTime.numDaysFrom(toDateTime) > 2) {

            fromDateTime = toDateTime.minusDays(2);
        }

        FLog.i("TechnicalAnalysisProperties", "organizeFromTo: from: " + fromDateTime + " to: " + toDateTime + " - Period: " + periodType);
    }

    public void addIndicator(Indicator indicator) {
        indicatorList.add(indicator);
    }

    public void setDataDelay(int min) {
        delay = min;
    }

    public void setCurrencyType(ChartCurrencyType currencyType) {
        this.currencyType = currencyType;
    }

    public void setSymbol(Symbol symbolIndex) {
        symbol = symbolIndex;
    }

    /**
     * Returns true when the main symbol or any extra symbol belongs to one of the four groups.
     * Otherwise it returns false and resets the currency to DEFAULT as a side effect. The main
     * symbol must be set first, or the group lookup fails on null.
     */
    public boolean checkCurrencyChangeAllowed() {
        boolean result = isCurrencyChangeAllowedForSymbol(symbol);

        for (int i = 0; i < extraSymbolList.size(); i++) {
            if (isCurrencyChangeAllowedForSymbol(extraSymbolList.get(i))) {
                result = true;
            }
        }

        if (!result) {
            setCurrencyType(ChartCurrencyType.DEFAULT);
        }

        return result;
    }

    /**
     * A symbol with an empty group id is rejected before the id comparisons.
     */
    private boolean isCurrencyChangeAllowedForSymbol(Symbol symbol) {
        return StringUtilities.notEmpty(symbol.getGroupId())
                && (Group.BIST.getId().equals(symbol.getGroupId())
                || Group.BIST_ENDEKS.getId().equals(symbol.getGroupId())
                || Group.VIOP_VADELI.getId().equals(symbol.getGroupId())
                || Group.VIOP_OPSIYON.getId().equals(symbol.getGroupId()));
    }

    public void addExtraSymbol(Symbol extraSymbol) {
        extraSymbolList.add(extraSymbol);
    }

    public void clearExtraSymbols() {
        extraSymbolList.clear();
    }

    /**
     * Returns the live list, so changes made by callers affect the next parse.
     */
    public List<Indicator> getIndicatorList() {
        return indicatorList;
    }

    public List<Symbol> getExtraSymbols() {
        return extraSymbolList;
    }

    public Symbol getExtraSymbol(int index) {
        return extraSymbolList.get(index);
    }

    public TechnicalAnalysisGraphType getTechnicalAnalysisGraphType() {
        return technicalAnalysisGraphType;
    }

    public FDate getFromDateTime() {
        return fromDateTime;
    }

    public FDate getToDateTime() {
        return toDateTime;
    }

    public PeriodType getPeriodType() {
        return periodType;
    }

    public ChartCurrencyType getCurrencyType() {
        return currencyType;
    }

    public int getBarCount() {
        return barCount;
    }

    public int getDataDelay() {
        return delay;
    }
}
