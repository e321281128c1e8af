/*
 * Keeps an ordered, indexed list of NewsType entries built from a JSON array and writes it back to
 * one. fromJSON appends one NewsType per array object. updateFromJSON merges a second array into
 * entries that already exist, matched by their "id".
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class NewsTypeList extends JasonableArrayStringify {

    private IndexedList<NewsType> newsTypeList = new IndexedList<>(NewsType.EMPTY);

    private NewsTypeList() {
    }

    public static NewsTypeList createFromJSON(JSONArray jsonArray) throws JSONException {
        NewsTypeList newsTypeList = new NewsTypeList();
        newsTypeList.fromJSON(jsonArray);
        return newsTypeList;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Appends rather than replacing, so a second call keeps the first batch. A non-object
        // element makes getJSONObject throw JSONException.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            newsTypeList.add(NewsType.createFromJSON(item));
        }
    }

    public List<NewsType> getAsList() {
        return newsTypeList.getList();
    }

    /**
     * Each element must have an "id", or getString throws. Only ids that resolve to an existing
     * entry are merged through NewsType.fromJSON. Unmatched ids are ignored rather than added.
     */
    public void updateFromJSON(JSONArray portableNewsTypes) throws JSONException {
        for (int i = 0; i < portableNewsTypes.length(); i++) {
            JSONObject jsonObject = portableNewsTypes.getJSONObject(i);
            String id = jsonObject.getString("id");
            NewsType newsTypeItem = newsTypeList.get(id);
            if (newsTypeItem != null) {
                newsTypeItem.fromJSON(jsonObject);
            }
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < newsTypeList.size(); i++) {
            jsonArray.put(newsTypeList.get(i).toJSON());
        }
        return jsonArray;
    }

    @Override
    public String toString() {
        return "";
    }
}
