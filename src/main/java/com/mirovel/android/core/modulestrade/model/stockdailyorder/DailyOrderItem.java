package com.mirovel.android.core.modulestrade.model.stockdailyorder;

import com.mirovel.android.core.configuration.model.Symbol;

import java.util.Map;

/**
 * Günlük Emirler ekranı için item abstraction'u sağlayan arayüz.
 */
public interface DailyOrderItem {

    Symbol getSymbol();

    boolean isCanModify();

    String getValue(String key);

    Map<String, String> getDisplayValues();

    /**
     * Only orders that carry a cancel note override this.
     */
    default String getCancelNote() {
        return "";
    }
}
