/*
 * Holds the profit or loss for a Symbol, computed from two ProfitLoss2Entity values scaled by a
 * multiplier. createFromEntities is the only builder shown; both entities must be non-null, since
 * their values are read directly.
 */
package com.mirovel.android.core.modulesportal.profitlosscalculation2.model;

import com.mirovel.android.core.configuration.model.Symbol;

public class ProfitLoss2Result {

    protected Symbol symbol = Symbol.EMPTY;
    protected double profitLoss = 0f;

    public static ProfitLoss2Result createFromEntities(Symbol symbol, ProfitLoss2Entity entityToday, ProfitLoss2Entity entityYesterday, double multiply) {
        // Equals (today - yesterday) times multiply: for today 105.5, yesterday 100 and multiply
        // 10, it is 1055 - 1000 = 55. An entity whose value fell back to -1 enters the formula as
        // -1.
        double profitLoss = (entityToday.getValue() * multiply) - (entityYesterday.getValue() * multiply);
        ProfitLoss2Result profitLoss2Result = new ProfitLoss2Result();
        profitLoss2Result.symbol = symbol;
        profitLoss2Result.profitLoss = profitLoss;
        return profitLoss2Result;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public double getProfitLoss() {
        return profitLoss;
    }

}
