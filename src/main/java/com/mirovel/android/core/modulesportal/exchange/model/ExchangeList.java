package com.mirovel.android.core.modulesportal.exchange.model;

import java.util.List;

/**
 * A list of exchange rates.
 */
public class ExchangeList {

    protected List<Exchange> exchangeList;

    protected ExchangeList() {
    }
}
