/*
 * Pairs a code with its description, taken from the JSON keys "name" and "def".
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeDefinition {

    protected String code = "";
    protected String description = "";

    protected ExchangeDefinition() {

    }

    public static ExchangeDefinition createEmpty() {

        return new ExchangeDefinition();
    }

    public static ExchangeDefinition createFromJSON(JSONObject json) throws JSONException {

        final ExchangeDefinition code = ExchangeDefinition.createEmpty();

        // optString with no default gives "" for a missing key, so neither field ends up null.
        code.code = json.optString("name");
        code.description = json.optString("def");

        return code;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
