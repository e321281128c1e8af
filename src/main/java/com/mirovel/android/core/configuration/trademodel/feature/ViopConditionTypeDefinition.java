/*
 * Builds the VIOP condition type definition by filling in the three hooks of the generic
 * TradeFeatureTypeDefinition; createFromJSON makes an empty instance and hands the JSON to the
 * inherited fromJSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIOP condition type definition; every type but EMPTY comes from the JSON.
 */
public class ViopConditionTypeDefinition extends TradeFeatureTypeDefinition<ViopConditionType> {

    public static ViopConditionTypeDefinition createFromJSON(JSONObject jsonObject) throws JSONException {
        ViopConditionTypeDefinition definition = new ViopConditionTypeDefinition();
        definition.fromJSON(jsonObject);
        return definition;
    }

    @Override
    protected List<ViopConditionType> getInitialTypeDefinitionList() {
        List<ViopConditionType> list = new ArrayList<>();
        list.add(ViopConditionType.EMPTY);
        return list;
    }

    @Override
    protected ViopConditionType getEmptyType() {
        // The same EMPTY object that heads the initial list, so the empty type and that first
        // entry are one instance.
        return ViopConditionType.EMPTY;
    }

    @Override
    protected ViopConditionType createNewTypeFromJSON(JSONObject newTypeJSONObject) throws JSONException {
        // Each JSON entry becomes a new ViopConditionType, and a JSONException while reading it
        // propagates.
        return ViopConditionType.createFromJSON(newTypeJSONObject);
    }
}
