/*
 * Plugs VIOP price types into TradeFeatureTypeDefinition: a starting list holding EMPTY, EMPTY as
 * the empty type, and ViopPriceType.createFromJSON as the per-entry factory.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIOP price type definition; every type but EMPTY comes from the JSON.
 */
public class ViopPriceTypeDefinition extends TradeFeatureTypeDefinition<ViopPriceType> {

    public static ViopPriceTypeDefinition createFromJSON(JSONObject jsonObject) throws JSONException {
        // Built with no types set; the inherited fromJSON fills it, and any JSONException reaches
        // the caller.
        ViopPriceTypeDefinition definition = new ViopPriceTypeDefinition();
        definition.fromJSON(jsonObject);
        return definition;
    }

    @Override
    protected List<ViopPriceType> getInitialTypeDefinitionList() {
        List<ViopPriceType> list = new ArrayList<>();
        list.add(ViopPriceType.EMPTY);
        return list;
    }

    @Override
    protected ViopPriceType getEmptyType() {
        // Same instance as the starting list's first entry.
        return ViopPriceType.EMPTY;
    }

    @Override
    protected ViopPriceType createNewTypeFromJSON(JSONObject newTypeJSONObject) throws JSONException {
        return ViopPriceType.createFromJSON(newTypeJSONObject);
    }
}
