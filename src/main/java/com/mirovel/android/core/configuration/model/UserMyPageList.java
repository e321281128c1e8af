/*
 * An owner id plus an ordered list of named pages. It is created either with one default page or
 * from JSON with ownerId and list keys, and is stored as that JSON through StringifyData.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.storage.Stringify;
import com.mirovel.android.core.utilities.storage.StringifyData;
import com.mirovel.android.core.utilities.storage.StringifyType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMyPageList implements JasonableObject, Stringify {

    private String ownerId = "";
    private IndexedList<UserMyPage> userMyPageList = new IndexedList<>(UserMyPage.EMPTY);

    protected UserMyPageList() {
    }

    /**
     * The list starts with one page named name, seeded from myPageDefaults.
     */
    public static UserMyPageList createDefault(String userId, String name, MyPageDefaults myPageDefaults) {
        UserMyPageList userMyPageList = new UserMyPageList();
        userMyPageList.ownerId = userId;
        userMyPageList.userMyPageList.add(UserMyPage.createDefault(name, myPageDefaults));
        return userMyPageList;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        ownerId = jsonObject.getString("ownerId");
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            userMyPageList.add(UserMyPage.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int size() {
        return userMyPageList.size();
    }

    public UserMyPage get(int index) {
        // Out-of-range indexes fall back to the first page: with 2 pages, get(5) and get(-1) both
        // return page 0.
        return index >= 0 && index < size() ? userMyPageList.get(index) : userMyPageList.get(0);
    }

    /**
     * The key corresponds to UserMyPage.getIndex, which returns the page name.
     */
    public UserMyPage get(String key) {
        return userMyPageList.get(key);
    }

    public UserMyPage getFirst() {
        return userMyPageList.get(0);
    }

    @Override
    public void readFromStringify(StringifyData stringifyData) throws Exception {
        fromJSON(new JSONObject(stringifyData.getData()));
    }

    @Override
    public StringifyData writeToStringify() throws Exception {
        return StringifyData.create(StringifyType.JSON_OBJECT, 0, toJSON().toString());
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ownerId", ownerId);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < userMyPageList.size(); i++) {
            jsonArray.put(userMyPageList.get(i).toJSON());
        }
        jsonObject.put("list", jsonArray);
        return jsonObject;
    }
}
