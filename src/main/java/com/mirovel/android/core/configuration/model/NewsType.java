/*
 * Holds one news type (id, description, source list, category and a set of name/value post
 * parameters) and converts it to and from JSON. Instances come from the create factories,
 * createEmpty or createFromJSON. fromJSON can also be called again on an existing object to merge
 * later JSON into it. The id is also the value returned by getIndex. isEmpty treats a null object,
 * EMPTY, or an object without an id as empty. The fields are protected and are read directly by
 * the Parcel wrapper in the same package.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.IndexProvider;
import com.mirovel.android.core.utilities.collections.Indexable;
import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class NewsType implements JasonableObject, Indexable {

    /**
     * Shared sentinel built with the default field values. isEmpty compares against it by
     * reference.
     */
    public final static NewsType EMPTY = createEmpty();

    public static IndexProvider<NewsType> ID_INDEX_PROVIDER = new IndexProvider<NewsType>() {};

    /**
     * The defaults are non-null so fromJSON can fall back on the current values and append to
     * sources without null checks.
     */
    protected String id = "";
    protected String desc = "";
    protected List<String> sources = new ArrayList<>();
    protected String category = "";
    protected IndexedList<NameValue> postParameters = new IndexedList<>(NameValue.EMPTY);

    protected NewsType() {
    }

    /**
     * Starts with an empty sources list and an empty category. The given postParameters list is
     * stored as passed.
     */
    public static NewsType create(String id, String desc, IndexedList<NameValue> postParameters) {
        NewsType newsType = new NewsType();
        newsType.id = id;
        newsType.desc = desc;
        newsType.sources = new ArrayList<>();
        newsType.category = "";
        newsType.postParameters = postParameters;
        return newsType;
    }

    public static NewsType create(String id, String desc, List<String> sources, String category, IndexedList<NameValue> postParameters) {
        NewsType newsType = new NewsType();
        newsType.id = id;
        newsType.desc = desc;
        newsType.sources = sources;
        newsType.category = category;
        newsType.postParameters = postParameters;
        return newsType;
    }

    public static NewsType createEmpty() {
        return new NewsType();
    }


    public static NewsType createFromJSON(JSONObject jsonObject) throws JSONException {
        NewsType newsType = new NewsType();
        newsType.fromJSON(jsonObject);
        return newsType;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // optString keeps the current value when a key is absent, so a later call only overwrites
        // the fields present in the JSON.
        id = jsonObject.optString("id", id);
        desc = jsonObject.optString("desc", desc);
        // Sources accumulate across calls instead of being replaced, and a value already in the
        // list is skipped. Reading ["a","b"] into a list holding ["a"] gives ["a","b"]. The plural
        // "sources" array wins over a single "source" string when both are present.
        if (jsonObject.has("sources")) {
            for (int i = 0; i < jsonObject.optJSONArray("sources").length(); i++) {
                String source = jsonObject.optJSONArray("sources").getString(i);
                if (!sources.contains(source)) {
                    sources.add(source);
                }
            }
        } else if (jsonObject.has("source")) {
            String source = jsonObject.getString("source");
            if (!sources.contains(source)) {
                sources.add(source);
            }
        }
        category = jsonObject.optString("category", category);

        // Unlike the other fields, post parameters are replaced. The list is cleared even when
        // "postParams" is absent, so a merge without that key leaves no post parameters.
        postParameters.clear();
        if (jsonObject.has("postParams")) {
            JSONObject postParametersJson = jsonObject.getJSONObject("postParams");
            Iterator<String> keys = postParametersJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each key of the "postParams" object becomes one NameValue. Values are read as
                // strings, with "" when unavailable.
                postParameters.add(NameValue.create(key, postParametersJson.optString(key, "")));
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getSources() {
        return sources;
    }

    /**
     * Returns the first source. On an empty list, List.get throws IndexOutOfBoundsException.
     */
    public String getSource() {
        return sources.get(0);
    }

    public String getSource(int index) {
        return sources.get(index);
    }

    public String getCategory() {
        return category;
    }

    public int getPostParametersSize() {
        return postParameters.size();
    }

    public NameValue getPostParameter(int index) {
        return postParameters.get(index);
    }

    public NameValue getPostParameter(String key) {
        return postParameters.get(key);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("desc", desc);

        JSONArray sourcesJsonArray = new JSONArray();
        for (String source : sources) {
            sourcesJsonArray.put(source);
        }

        jsonObject.put("sources", sourcesJsonArray);
        jsonObject.put("category", category);

        JSONObject postParametersJson = new JSONObject();
        for (int i = 0; i < postParameters.size(); i++) {
            postParametersJson.put(postParameters.get(i).getName(), postParameters.get(i).getValue());
        }

        jsonObject.put("postParams", postParametersJson);
        return jsonObject;
    }


    /**
     * Null-safe. Returns true for null, for the EMPTY sentinel itself, or for a null or
     * zero-length id.
     */
    public static boolean isEmpty(NewsType newsType) {
        return newsType == null || newsType == EMPTY || newsType.getId() == null || newsType.getId().length() == 0;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String getIndex() {
        return id;
    }

}
