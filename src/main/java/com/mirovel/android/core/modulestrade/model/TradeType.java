package com.mirovel.android.core.modulestrade.model;

/**
 * Which market a trade sub-account trades on, by the id the server sends. Unknown ids give NONE.
 */
public enum TradeType {

    NONE(-1),
    STOCK(0),
    VIOP(1);

    private int id;

    TradeType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static TradeType get(int id) {
        for (TradeType tradeType : values()) {
            if (tradeType.id == id) {
                return tradeType;
            }
        }
        return NONE;
    }
}
