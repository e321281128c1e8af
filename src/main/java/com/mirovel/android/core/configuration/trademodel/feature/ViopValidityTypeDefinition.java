/*
 * Configures TradeFeatureTypeDefinition for VIOP validity types; createFromJSON makes an empty
 * definition and the inherited fromJSON populates it through the hooks below.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIOP validity type definition; every type but EMPTY comes from the JSON.
 */
public class ViopValidityTypeDefinition extends TradeFeatureTypeDefinition<ViopValidityType> {

    public static ViopValidityTypeDefinition createFromJSON(JSONObject jsonObject) throws JSONException {
        ViopValidityTypeDefinition definition = new ViopValidityTypeDefinition();
        definition.fromJSON(jsonObject);
        return definition;
    }

    @Override
    protected List<ViopValidityType> getInitialTypeDefinitionList() {
        // Each call returns a new list, so what one caller changes does not reach another; the one
        // shared EMPTY instance goes in first.
        List<ViopValidityType> list = new ArrayList<>();
        list.add(ViopValidityType.EMPTY);
        return list;
    }

    @Override
    protected ViopValidityType getEmptyType() {
        return ViopValidityType.EMPTY;
    }

    @Override
    protected ViopValidityType createNewTypeFromJSON(JSONObject newTypeJSONObject) throws JSONException {
        // A JSONException from the entry is thrown on.
        return ViopValidityType.createFromJSON(newTypeJSONObject);
    }
}
