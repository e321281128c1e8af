/*
 * Holds one converter entry made of a code, a description and an icon, read from and written to a
 * JSON object under the keys "cod", "def" and "icon". Instances come from createFromJSON, which
 * starts from the private no-argument constructor's empty strings and then lets fromJSON overwrite
 * them.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import org.json.JSONException;
import org.json.JSONObject;

public class ConverterDefinition extends JasonableObjectStringify {
    private String code;
    private String description;
    private String icon;

    static {
        new ConverterDefinition("", "", "", "");
    }

    private ConverterDefinition() {
        this.code = "";
        this.description = "";
        this.icon = "";
    }

    private ConverterDefinition(String codeToNumber, String codeToString, String shortDescription, String description) {
        this(codeToNumber, codeToString, shortDescription, description, "");
    }

    private ConverterDefinition(String codeToNumber, String codeToString, String shortDescription, String description, String icon) {
        this.code = codeToNumber;
        this.description = codeToString;
        this.icon = icon;
    }

    public static ConverterDefinition createFromJSON(JSONObject jsonObject) throws JSONException {
        ConverterDefinition converterDefinition = new ConverterDefinition();
        converterDefinition.fromJSON(jsonObject);
        return converterDefinition;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when "cod" or "def" is absent, so both keys are required,
        // while optString turns a missing "icon" into an empty string.
        code = jsonObject.getString("cod");
        description = jsonObject.getString("def");
        icon = jsonObject.optString("icon");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // Writes the same three keys that fromJSON reads, so the output can be passed back to
        // createFromJSON.
        return new JSONObject()
                .put("cod", code)
                .put("def", description)
                .put("icon", icon);

    }

}
