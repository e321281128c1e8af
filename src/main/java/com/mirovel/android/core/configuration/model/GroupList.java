/*
 * Keeps groups in an IndexedList keyed by id, seeds it with the built-in Group constants, and
 * merges a JSON array of group objects over them. The constructor is private, so createFromJSON is
 * the entry point: it seeds the list, then runs fromJSON. toJSON writes each entry back through
 * Group.toJSON.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;
import com.mirovel.android.core.utilities.string.StringUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupList extends JasonableArrayStringify {

    private IndexedList<Group> indexedGroupList;

    /**
     * The seed also holds DEUTSCHE_VARANT and IS_VARANT, which Group.ALL omits.
     */
    private GroupList() {
        indexedGroupList = new IndexedList<>(Group.EMPTY);
        indexedGroupList.add(Group.BIST);
        indexedGroupList.add(Group.BIST_ENDEKS);
        indexedGroupList.add(Group.VIOP_VADELI);
        indexedGroupList.add(Group.VIOP_OPSIYON);
        indexedGroupList.add(Group.PARITE);
        indexedGroupList.add(Group.DUNYA_BORSA_ENDEKS);
        indexedGroupList.add(Group.SERBEST_PIYASA);
        indexedGroupList.add(Group.MERKEZ_BANKASI_KUR);
        indexedGroupList.add(Group.EMTIA);
        indexedGroupList.add(Group.CBOT);
        indexedGroupList.add(Group.CBOT_MINI);
        indexedGroupList.add(Group.CME);
        indexedGroupList.add(Group.CME_MINI);
        indexedGroupList.add(Group.NASDAQ);
        indexedGroupList.add(Group.COMEX);
        indexedGroupList.add(Group.COMEX_MINI);
        indexedGroupList.add(Group.NYMEX);
        indexedGroupList.add(Group.NYMEX_MINI);
        indexedGroupList.add(Group.EURONEXT);
        indexedGroupList.add(Group.CFD);
        indexedGroupList.add(Group.EUX);
        indexedGroupList.add(Group.DJI);
        indexedGroupList.add(Group.S_AND_P);
        indexedGroupList.add(Group.DAX);
        indexedGroupList.add(Group.PRECIOUS_METALS_SPOT_RATE);
        indexedGroupList.add(Group.GOVERNMENT_BOND_YIELD);
        indexedGroupList.add(Group.DEUTSCHE_VARANT);
        indexedGroupList.add(Group.IS_VARANT);
        indexedGroupList.add(Group.ASE);
        indexedGroupList.add(Group.CSE);
        indexedGroupList.add(Group.ADEX_INDEX_FUTURES);
        indexedGroupList.add(Group.ADEX_INDEX_OPTIONS);
        indexedGroupList.add(Group.ADEX_REV_REPO);
        indexedGroupList.add(Group.ADEX_STOCK_FUTURES);
        indexedGroupList.add(Group.ADEX_STOCK_OPTIONS);
        indexedGroupList.add(Group.ADEX_STOCK_REPO);
    }

    public static GroupList createFromJSON(JSONArray jsonObj) throws JSONException {
        GroupList groupList = new GroupList();
        groupList.fromJSON(jsonObj);
        return groupList;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // An entry whose id matches a seeded group updates that shared constant in place, so the
        // change is also visible through the Group static field. Any other entry becomes a new
        // Group added to the list. An entry without an id throws JSONException from getString.
        for (int i = 0; i < jsonArray.length(); i++) {
            String jsonId = jsonArray.getJSONObject(i).getString("id");
            Group group = indexedGroupList.get(jsonId);
            if (!Group.isEmpty(group) && StringUtilities.notEmpty(jsonId)) {
                group.fromJSON(jsonArray.getJSONObject(i));
            } else {
                Group createdGroup = Group.createFromJSON(jsonArray.getJSONObject(i));
                indexedGroupList.add(createdGroup);
            }
        }
    }

    /**
     * Maps a null lookup result to EMPTY, so this method never returns null.
     */
    public Group getById(String id) {
        Group group = indexedGroupList.get(id);
        return group == null ? Group.EMPTY : group;
    }

    /**
     * Each entry goes through Group.toJSON, so groupBase and searchPriority are not written and
     * come back from the seed or as defaults.
     */
    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray groupsArr = new JSONArray();
        for (int i = 0; i < indexedGroupList.size(); i++) {
            Group group = indexedGroupList.get(i);
            JSONObject groupObj = group.toJSON();
            groupsArr.put(groupObj);
        }

        return groupsArr;
    }
}
