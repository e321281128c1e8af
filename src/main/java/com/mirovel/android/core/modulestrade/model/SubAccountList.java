/*
 * Keeps a list of sub accounts plus the selectedStockAccount and selectedViopAccount choices, and
 * stores them as JSON under list, selectedStock and selectedViop. Unset selections hold
 * SubAccount.EMPTY rather than null, so methods can be called on them without a null check. toJSON
 * leaves out empty selections and an empty list. fromJSON restores EMPTY or a fresh empty list for
 * any missing key, so a save and load keeps the same shape.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.storage.Clearable;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubAccountList extends JasonableObjectStringify implements Clearable {

    public static final SubAccountList EMPTY = new SubAccountList();

    /**
     * Built with SubAccount.EMPTY, the same placeholder the selections use.
     */
    protected List<SubAccount> subAccountList = new DefaultArrayList<>(SubAccount.EMPTY);
    protected SubAccount selectedStockAccount = SubAccount.EMPTY;
    protected SubAccount selectedViopAccount = SubAccount.EMPTY;

    protected SubAccountList() {
        //for createFromJson
    }

    public static SubAccountList createFromJSON(JSONObject jsonObject) throws JSONException {
        SubAccountList object = new SubAccountList();
        object.fromJSON(jsonObject);
        return object;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // A null object leaves every field unchanged. Otherwise the list is replaced, not appended
        // to, and each selection is either rebuilt or reset to EMPTY.
        if (jsonObject != null) {
            subAccountList = new DefaultArrayList<>(SubAccount.EMPTY);
            if (jsonObject.has("list")) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws if an element is not an object, which aborts the load
                    // after the list has already been replaced.
                    subAccountList.add(SubAccount.createFromJSON(jsonArray.getJSONObject(i)));
                }
            }

            if (jsonObject.has("selectedStock"))
                selectedStockAccount = SubAccount.createFromJSON(jsonObject.getJSONObject("selectedStock"));
            else
                selectedStockAccount = SubAccount.EMPTY;

            if (jsonObject.has("selectedViop"))
                selectedViopAccount = SubAccount.createFromJSON(jsonObject.getJSONObject("selectedViop"));
            else
                selectedViopAccount = SubAccount.EMPTY;
        }
    }

    /**
     * Clears each selected account in place before dropping it, so any other reference to the same
     * instance also sees an empty number and branch. EMPTY passes the isEmpty check and is never
     * modified here.
     */
    public void clear() {
        if (!SubAccount.isEmpty(selectedStockAccount))
            selectedStockAccount.clear();
        if (!SubAccount.isEmpty(selectedViopAccount))
            selectedViopAccount.clear();
        selectedStockAccount = SubAccount.EMPTY;
        selectedViopAccount = SubAccount.EMPTY;
        subAccountList.clear();
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (!SubAccount.isEmpty(selectedStockAccount))
            jsonObject.put("selectedStock", selectedStockAccount.toJSON());

        if (!SubAccount.isEmpty(selectedViopAccount))
            jsonObject.put("selectedViop", selectedViopAccount.toJSON());

        // Checks for null because the list field is protected and can be set elsewhere.
        if (subAccountList != null && subAccountList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < subAccountList.size(); i++) {
                jsonArray.put(subAccountList.get(i).toJSON());
            }
            jsonObject.put("list", jsonArray);
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        return "";
    }
}
