/*
 * Callback for a tap on one market row, which receives the tapped Market.
 */
package com.mirovel.android.mynet.view.mypageandmarket.market;

import com.mirovel.android.core.configuration.model.Market;

public interface OnMarketNameListClickListener {
    void onMarketClick(Market market);
}
