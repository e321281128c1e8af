/*
 * Supplies the VIOP order type hooks of TradeFeatureTypeDefinition; createFromJSON creates an
 * empty definition and then lets the inherited fromJSON read the JSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIOP order type definition; every type but EMPTY comes from the JSON.
 */
public class ViopOrderTypeDefinition extends TradeFeatureTypeDefinition<ViopOrderType> {

    public static ViopOrderTypeDefinition createFromJSON(JSONObject jsonObject) throws JSONException {
        ViopOrderTypeDefinition definition = new ViopOrderTypeDefinition();
        definition.fromJSON(jsonObject);
        return definition;
    }

    @Override
    protected List<ViopOrderType> getInitialTypeDefinitionList() {
        // A new ArrayList on each call, so lists handed out are never shared; EMPTY is its first
        // and only entry.
        List<ViopOrderType> list = new ArrayList<>();
        list.add(ViopOrderType.EMPTY);
        return list;
    }

    @Override
    protected ViopOrderType getEmptyType() {
        return ViopOrderType.EMPTY;
    }

    @Override
    protected ViopOrderType createNewTypeFromJSON(JSONObject newTypeJSONObject) throws JSONException {
        // Any JSONException from reading the entry propagates to the caller.
        return ViopOrderType.createFromJSON(newTypeJSONObject);
    }
}
