/*
 * Describes one field by display name, key, optional full name and an optional integer "dco" whose
 * presence marks the field as numeric. Fields are read from and written to JSON objects, compared
 * by name and key only, and indexed by key through getIndex. EMPTY and isEmpty give a shared
 * placeholder for a missing field.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.Indexable;
import com.mirovel.android.core.utilities.json.JasonableObject;

import org.json.JSONException;
import org.json.JSONObject;

public class FieldDefinition implements JasonableObject, Indexable {

    /**
     * Shared placeholder with empty name and key; isEmpty recognises it by identity and also by
     * its empty key.
     */
    public final static FieldDefinition EMPTY = FieldDefinition.create("", "");

    private String name;
    private String key;
    private String fullName;
    // NUMBER when a "dco" value is present, TEXT otherwise
    private Type type = Type.TEXT;
    /**
     * Stays -1 until fromJSON finds a "dco" value; toJSON writes it only for NUMBER fields.
     */
    private int dco = -1;

    public enum Type {
        TEXT,
        NUMBER
    }

    protected FieldDefinition() {
        this.name = "";
        this.key = "";
    }

    private FieldDefinition(String name, String key, String fullName) {
        this.name = name;
        this.key = key;
        this.fullName = fullName;
    }

    public static FieldDefinition create(String name, String key) {
        return new FieldDefinition(name, key, "");
    }

    public static FieldDefinition c(String name, String key) {
        return create(name, key);
    }

    public static FieldDefinition createFromJSON(JSONObject jsonObject) throws JSONException {
        FieldDefinition fieldDefinition = new FieldDefinition();
        fieldDefinition.fromJSON(jsonObject);
        return fieldDefinition;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // The display name prefers "value" over "name"; when neither key exists, the name keeps
        // the empty string set by the protected constructor.
        if (jsonObject.has("value"))
            name = jsonObject.getString("value");
        else if (jsonObject.has("name"))
            name = jsonObject.getString("name");

        fullName = jsonObject.optString("fullName");
        // "key" is required, and getString throws JSONException if it is missing.
        key = jsonObject.getString("key");
        if (jsonObject.has("dco")) {
            dco = jsonObject.getInt("dco");
            type = Type.NUMBER;
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The name is always written under "name", even if it was read from "value", so a round
        // trip keeps it.
        jsonObject.put("name", name);
        jsonObject.put("key", key);
        jsonObject.put("fullName", fullName);
        if (type == Type.NUMBER)
            jsonObject.put("dco", dco);

        // fromJSON ignores "type" and derives the type again from whether "dco" is present.
        jsonObject.put("type", type);
        return jsonObject;
    }

    /**
     * Equality is null-safe and uses only name and key, so fields that differ only in fullName,
     * type or dco compare equal; hashCode uses the same two fields to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof FieldDefinition)) return false;

        FieldDefinition that = (FieldDefinition) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return key != null ? key.equals(that.key) : that.key == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }

    public static boolean isEmpty(FieldDefinition fieldDefinition) {
        // Counts null, the EMPTY instance and any field with a null or zero-length key as empty,
        // whatever its name.
        if (fieldDefinition == null || fieldDefinition == EMPTY || fieldDefinition.getKey() == null || fieldDefinition.getKey().length() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String getIndex() {
        // The key is the index, so indexed collections find fields by key.
        return key;
    }

    @Override
    public String toString() {
        return "";
    }
}
