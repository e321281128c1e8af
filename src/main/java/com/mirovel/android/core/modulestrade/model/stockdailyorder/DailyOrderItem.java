package com.mirovel.android.core.modulestrade.model.stockdailyorder;

/**
 * Günlük Emirler ekranı için item abstraction'u sağlayan arayüz.
 */
public interface DailyOrderItem {

}
