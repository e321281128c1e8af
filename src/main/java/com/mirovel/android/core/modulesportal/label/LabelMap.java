package com.mirovel.android.core.modulesportal.label;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents all labels in the application.
 */
public class LabelMap extends JasonableObjectStringify {

    /**
     * Shared instance whose map has no entries. isEmpty() counts it as empty, along with null and
     * any map without keys.
     */
    public static final LabelMap EMPTY = new LabelMap();

    private Map<String, Map<String, String>> _labelMap = new HashMap<>();

    private LabelMap() {

    }

    public static LabelMap createFromJSON(JSONObject jsonObject) throws JSONException {
        LabelMap labelMap = new LabelMap();
        labelMap.fromJSON(jsonObject);
        return labelMap;
    }

    /**
     * Return label value as String  according to text language.
     *
     * @param labelKey Name of label as String.
     * @return Label text as String
     */
    public String get(String labelKey) {
        // The default language code is "TR". Codes are matched exactly as stored, so "tr" would
        // not match it.
        return get(labelKey, "TR");
    }

    /**
     * Return label value as String  according to text language.
     *
     * @param labelKey     Name of label as String.
     * @param languageCode Language code in ISO format
     * @return Label text as String
     */
    public String get(String labelKey, String languageCode) {
        // Falls back to the key itself when the key or the language is missing. For example,
        // get("x", "EN") with no "x" entry returns "x".
        return (_labelMap.containsKey(labelKey) && _labelMap.get(labelKey).containsKey(languageCode)) ? _labelMap.get(labelKey).get(languageCode) : labelKey;
    }

    /**
     * Checks the label is contains at label map
     *
     * @param labelKey name of label as String
     * @return true if label is contains at the map, otherwise false
     */
    public boolean contains(String labelKey) {
        return _labelMap.containsKey(labelKey);
    }

    public static boolean isEmpty(LabelMap labels) {
        return (labels == null || labels == LabelMap.EMPTY || labels._labelMap.isEmpty());
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Adds to the existing map without clearing it, and a key read again replaces its whole
        // language map. Keys whose value is not a JSON object are skipped.
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONObject value = jsonObject.optJSONObject(key);
            if (value != null) {
                Iterator<String> langIterator = value.keys();
                Map<String, String> textMap = new HashMap<>();
                while (langIterator.hasNext()) {
                    String lang = langIterator.next();
                    // A value that is not a string is stored in its string form.
                    String text = value.optString(lang);
                    textMap.put(lang, text);
                }
                _labelMap.put(key, textMap);
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject labelJSONObject = new JSONObject();
        JSONObject languageData = null;
        for (Map.Entry<String, Map<String, String>> entry : _labelMap.entrySet()) {
            // Each language map becomes a nested object, the same shape fromJSON reads, so a map
            // survives a round trip.
            languageData = new JSONObject(entry.getValue());
            labelJSONObject.put(entry.getKey(), languageData);
        }

        return labelJSONObject;
    }

}
