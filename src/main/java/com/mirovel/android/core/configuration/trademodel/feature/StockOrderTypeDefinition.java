/*
 * Specializes TradeFeatureTypeDefinition for stock order types by supplying the nine constants as
 * starting definitions, EMPTY as the empty type, and StockOrderType.createFromJSON for sids the
 * list does not know. createFromJSON runs the base constructor, which adds the initial list, and
 * then merges the given JSON on top.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockOrderTypeDefinition extends TradeFeatureTypeDefinition<StockOrderType> {

    public static StockOrderTypeDefinition createFromJSON(JSONObject jsonObject) throws JSONException {
        StockOrderTypeDefinition orderTypeDefinition = new StockOrderTypeDefinition();
        orderTypeDefinition.fromJSON(jsonObject);
        return orderTypeDefinition;
    }

    @Override
    protected List<StockOrderType> getInitialTypeDefinitionList() {
        // This order sets the order of "typedefinitions" in toJSON output; the ids are distinct,
        // so getById finds each type wherever it sits.
        List<StockOrderType> list = new ArrayList<>();
        list.add(StockOrderType.EMPTY);
        list.add(StockOrderType.NORMAL);
        list.add(StockOrderType.AOF);
        list.add(StockOrderType.FIYAT_KOSUL);
        list.add(StockOrderType.IMBALANCE);
        list.add(StockOrderType.MIDPOINT_LIMIT);
        list.add(StockOrderType.MIDPOINT_MARKET);
        list.add(StockOrderType.PIYASA);
        list.add(StockOrderType.PIYASADAN_LIMIT);
        return list;
    }

    @Override
    protected StockOrderType getEmptyType() {
        return StockOrderType.EMPTY;
    }

    @Override
    protected StockOrderType createNewTypeFromJSON(JSONObject newTypeJSONObject) throws JSONException {
        return StockOrderType.createFromJSON(newTypeJSONObject);
    }
}
