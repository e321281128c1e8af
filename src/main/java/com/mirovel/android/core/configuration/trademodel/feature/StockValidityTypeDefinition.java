/*
 * Specializes TradeFeatureTypeDefinition for stock validity types: the six constants seed the
 * known types, EMPTY is what failed lookups return, and StockValidityType.createFromJSON builds
 * types for sids not yet known. createFromJSON constructs the definition, which adds the initial
 * list, before merging the JSON into it.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockValidityTypeDefinition extends TradeFeatureTypeDefinition<StockValidityType> {

    public static StockValidityTypeDefinition createFromJSON(JSONObject jsonObject) throws JSONException {
        StockValidityTypeDefinition validityTypeDefinition = new StockValidityTypeDefinition();
        validityTypeDefinition.fromJSON(jsonObject);
        return validityTypeDefinition;
    }

    @Override
    protected List<StockValidityType> getInitialTypeDefinitionList() {
        // This order is the order of "typedefinitions" in toJSON output; the ids are distinct, so
        // getById finds each type regardless of position.
        List<StockValidityType> list = new ArrayList<>();
        list.add(StockValidityType.EMPTY);
        list.add(StockValidityType.GUN);
        list.add(StockValidityType.KIE);
        list.add(StockValidityType.FOK);
        list.add(StockValidityType.IKG);
        list.add(StockValidityType.TARIHLI);
        return list;
    }

    @Override
    protected StockValidityType getEmptyType() {
        return StockValidityType.EMPTY;
    }

    @Override
    protected StockValidityType createNewTypeFromJSON(JSONObject newTypeJSONObject) throws JSONException {
        return StockValidityType.createFromJSON(newTypeJSONObject);
    }
}
