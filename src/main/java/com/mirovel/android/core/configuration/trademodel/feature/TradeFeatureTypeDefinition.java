/*
 * Keeps, for one kind of trade feature, the known types, the ids offered as available, a default
 * id, and the available types resolved from those ids. The constructor seeds the known types from
 * the subclass; fromJSON merges configuration into them, updateFromParent inherits from another
 * definition, and both end by rebuilding the resolved list through organizeAvaiableTypes. getById
 * is the lookup they all share, and it returns the subclass's empty type, not null, for anything
 * it cannot find.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.storage.Stringify;
import com.mirovel.android.core.utilities.storage.StringifyData;
import com.mirovel.android.core.utilities.storage.StringifyType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TradeFeatureTypeDefinition<T extends TradeFeatureType> implements JasonableObject, Stringify {

    private String defaultTypeId;
    private List<String> availableTypeIdList;
    private List<T> typeDefinitionList;
    private List<T> availableTypeDefinitionList;

    protected TradeFeatureTypeDefinition() {
        this("", new ArrayList<String>(), new ArrayList<T>(), new ArrayList<T>());
    }

    protected TradeFeatureTypeDefinition(String defaultTypeId, List<String> availableTypeIdList, List<T> typeDefinitionList,
            List<T> availableTypeDefinitionList) {
        this.defaultTypeId = defaultTypeId;
        this.availableTypeIdList = availableTypeIdList;
        this.typeDefinitionList = typeDefinitionList;
        this.availableTypeDefinitionList = availableTypeDefinitionList;
        // initInitial calls the abstract getInitialTypeDefinitionList during construction, before
        // subclass field initializers run, so implementations must not rely on their own instance
        // fields.
        this.initInitial();
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        // Ids in "types" are added to the current list, skipping ones already present, so repeated
        // loads merge rather than replace.
        if (jsonObject.has("types")) {
            final JSONArray typesJSONArray = jsonObject.getJSONArray("types");
            for (int i = 0; i < typesJSONArray.length(); i++) {
                if (!availableTypeIdList.contains(typesJSONArray.getString(i))) {
                    availableTypeIdList.add(typesJSONArray.getString(i));
                }
            }
        }
        // With no "default" key the first available id is used, or "" when there is none; for
        // example, types ["PYS","LMT"] with no default give "PYS".
        defaultTypeId = jsonObject.optString("default", availableTypeIdList.size() > 0 ? availableTypeIdList.get(0) : "");

        if (jsonObject.has("typedefinitions")) {
            final JSONArray typesDefinitionsJSONArray = jsonObject.getJSONArray("typedefinitions");
            for (int i = 0; i < typesDefinitionsJSONArray.length(); i++) {
                final JSONObject typeJSONObject = typesDefinitionsJSONArray.getJSONObject(i);
                // "sid" is required here and throws if absent. An empty sid is skipped; an unknown
                // sid resolves to the empty type.
                final String sid = typeJSONObject.getString("sid");
                if (sid.length() == 0) {
                    continue;
                }
                // An unknown sid such as "XYZ" resolves to the empty type, so a new type is built
                // and appended; a known sid such as "LMT" on the order definition updates
                // StockOrderType.NORMAL in place. Because the initial list holds the shared static
                // constants, that update changes the constant for every holder of it.
                T type = this.getById(sid);
                if (TradeFeatureType.isEmpty(type) || (this.getEmptyType() == type)) {
                    type = createNewTypeFromJSON(typeJSONObject);
                    typeDefinitionList.add(type);
                } else {
                    type.updateFromJSON(typeJSONObject);
                }
            }
        }

        organizeAvaiableTypes();
    }

    protected abstract T createNewTypeFromJSON(JSONObject newTypeJSONObject) throws JSONException;

    protected void initInitial() {
        typeDefinitionList.addAll(getInitialTypeDefinitionList());
    }

    protected abstract List<T> getInitialTypeDefinitionList();

    protected abstract T getEmptyType();

    public void updateFromParent(TradeFeatureTypeDefinition<T> parent) {
        if (parent == null) {
            return;
        }
        // The child keeps its own default and available ids when it has them, and takes the
        // parent's only when its own are null or empty.
        if ((defaultTypeId == null) || (defaultTypeId.length() == 0)) {
            defaultTypeId = parent.getDefaultTypeId();
        }

        if ((availableTypeIdList == null) || availableTypeIdList.size() == 0) {
            // This assigns the parent's list object itself, so later additions made through either
            // definition, for example by fromJSON, appear in both.
            availableTypeIdList = parent.getAvailableTypeIdList();
        }

        // Known types are replaced by the parent's whenever a parent is given, including ones this
        // definition loaded itself; the list is copied but the type objects are shared.
        typeDefinitionList.clear();
        typeDefinitionList.addAll(parent.getTypeDefinitionList());

        organizeAvaiableTypes();
    }

    protected void organizeAvaiableTypes() {
        // With no available ids or no known types the method returns without clearing, so an
        // earlier resolved list is left as it was.
        if (availableTypeIdList == null || availableTypeIdList.size() <= 0 || typeDefinitionList == null || typeDefinitionList.size() <= 0) {
            return;
        }
        availableTypeDefinitionList.clear();
        for (int i = 0; i < availableTypeIdList.size(); i++) {
            T type = getById(availableTypeIdList.get(i));
            // Ids that resolve to the empty type or to a type with an empty key are dropped, and
            // the rest keep the order of availableTypeIdList; for order types, ["LMT","XYZ"]
            // yields just NORMAL.
            if (type != getEmptyType() && !TradeFeatureType.isEmpty(type)) {
                availableTypeDefinitionList.add(type);
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        final JSONObject jsonObject = new JSONObject();

        // The resolved available list is not written; fromJSON rebuilds it from "types" and
        // "typedefinitions".
        jsonObject.put("default", defaultTypeId);

        final JSONArray typesJSONArray = new JSONArray();
        for (int i = 0; i < availableTypeIdList.size(); i++) {
            typesJSONArray.put(availableTypeIdList.get(i));
        }
        jsonObject.put("types", typesJSONArray);

        final JSONArray typesDefinitionJSONArray = new JSONArray();
        for (int i = 0; i < typeDefinitionList.size(); i++) {
            // Every known type is written, including the empty one with sid ""; when read back,
            // that entry is skipped by the empty-sid check in fromJSON.
            typesDefinitionJSONArray.put(typeDefinitionList.get(i).toJSON());
        }
        jsonObject.put("typedefinitions", typesDefinitionJSONArray);

        return jsonObject;
    }

    public String getDefaultTypeId() {
        return defaultTypeId;
    }

    protected List<T> getTypeDefinitionList() {
        return typeDefinitionList;
    }

    public List<String> getAvailableTypeIdList() {
        return availableTypeIdList;
    }

    public T getById(String id) {
        if (id == null || id.length() == 0) {
            return getEmptyType();
        }
        // Linear search; if two types ever share an id, the earlier one is returned.
        for (int i = 0; i < typeDefinitionList.size(); i++) {
            if (id.equals(typeDefinitionList.get(i).getId())) {
                return typeDefinitionList.get(i);
            }
        }
        return getEmptyType();
    }

    @Override
    public void readFromStringify(StringifyData data) throws Exception {
        // fromJSON merges into the current state instead of resetting it, so reading into an
        // instance that already holds ids adds to them.
        fromJSON(new JSONObject(data.getData()));
    }

    @Override
    public StringifyData writeToStringify() throws Exception {
        return StringifyData.create(StringifyType.JSON_OBJECT, 0, toJSON().toString());
    }

}
