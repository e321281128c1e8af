package com.mirovel.android.core.modulesportal.exchange.model;

import java.util.List;

/**
 * A list of exchange definitions (code and description).
 */
public class ExchangeDefinitionList {

    protected List<ExchangeDefinition> exchangeDefinitionList;

    protected ExchangeDefinitionList() {
    }
}
