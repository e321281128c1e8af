/*
 * Setters that configure a market symbol list request before it is sent: the market, the callback,
 * the column fields in display order and any extra fields.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.utilities.request.Request;

public interface MarketSymbolListRequest extends Request {
    void setColumnCount(int columnCount);

    void setField(int fieldOrder, String field);

    void setMarket(Market market);

    void setCallback(MarketSymbolListRequestCallback requestCallback);

    void addExtraField(String field);
}
