/*
 * Describes a market group: an id, a display name, a GroupBase, the flags canBuySell, hasDetail,
 * canAddToMyPage and hasNews, a search priority and news data. A fixed set of groups is built
 * through create, and the ALL array backs the static id lookup. Further groups start empty and are
 * filled by fromJSON. fromJSON and toJSON share key names, with the flags carried as 1 or 0 and
 * news as a nested count and source list. equals, hashCode and getIndex all use id alone, so id
 * must be set before a Group is compared, hashed or indexed.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.Indexable;
import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Group implements JasonableObject, Indexable {

    /**
     * The arguments are id, name, base, canBuySell, hasDetail, canAddToMyPage and searchPriority.
     * Among the constants, BIST has the highest priority at 100, with BIST_ENDEKS next at 90.
     */
    public static final Group BIST = create(
            "000",
            "BIST Hisse Senetleri",
            GroupBase.BIST,
            true,
            true,
            true, 100);

    public static final Group BIST_ENDEKS = create(
            "001",
            "BIST Endeksleri",
            GroupBase.BIST,
            false,
            true,
            true, 90);

    public static final Group VIOP_VADELI = create(
            "100",
            "BIST Vadeli İşlemler",
            GroupBase.VIOP,
            true,
            true,
            true, 20);

    public static final Group VIOP_OPSIYON = create(
            "110",
            "BIST Opsiyonlar",
            GroupBase.VIOP,
            true, true,
            true, 10);

    public static final Group PARITE = create(
            "2",
            "Pariteler",
            GroupBase.OTHER,
            false,
            true,
            true, 80);


    public static final Group DUNYA_BORSA_ENDEKS = create(
            "3",
            "Dünya Borsa Endeksleri",
            GroupBase.OTHER,
            false,
            true,
            true, 0);

    public static final Group SERBEST_PIYASA = create(
            "4",
            "Serbest Piyasa",
            GroupBase.OTHER,
            false,
            true,
            true, 80);

    public static final Group MERKEZ_BANKASI_KUR = create(
            "9",
            "Merkez Bankası Kurları",
            GroupBase.OTHER,
            false,
            true,
            true, 80);

    public static final Group EMTIA = create(
            "11",
            "Emtia",
            GroupBase.OTHER,
            false,
            true,
            true, 80);

    public static final Group ASE = create(
            "20",
            "ASE",
            GroupBase.ASE,
            false,
            true,
            true, 0);

    public static final Group CSE = create(
            "40",
            "CSE",
            GroupBase.CSE,
            false,
            true,
            true, 0);

    public static final Group ADEX_INDEX_OPTIONS = create(
            "50",
            "ADEX Index Options",
            GroupBase.ADEX,
            false, true,
            true, 0);

    public static final Group ADEX_INDEX_FUTURES = create(
            "51",
            "ADEX Index Futures",
            GroupBase.ADEX,
            false, true,
            true, 0);

    public static final Group ADEX_STOCK_OPTIONS = create(
            "52",
            "ADEX Stock Options",
            GroupBase.ADEX,
            false, true,
            true, 0);

    public static final Group ADEX_STOCK_FUTURES = create(
            "53",
            "ADEX Stock Futures",
            GroupBase.ADEX,
            false, true,
            true, 0);

    public static final Group ADEX_STOCK_REPO = create(
            "54",
            "ADEX Stock Repo",
            GroupBase.ADEX,
            false, true,
            true, 0);

    public static final Group ADEX_REV_REPO = create(
            "55",
            "ADEX Rev Repo",
            GroupBase.ADEX,
            false, true,
            true, 0);

    public static final Group CBOT = create(
            "41",
            "CBOT",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group CBOT_MINI = create(
            "42",
            "CBOT Mini",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group CME = create(
            "43",
            "CME",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group CME_MINI = create(
            "44",
            "CME Mini",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group NASDAQ = create(
            "49",
            "Nasdaq",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group COMEX = create(
            "23",
            "Comex",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group COMEX_MINI = create(
            "45",
            "Comex Mini",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group NYMEX = create(
            "24",
            "Nymex",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group NYMEX_MINI = create(
            "46",
            "Nymex Mini",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group EURONEXT = create(
            "47",
            "Euronext",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group CFD = create(
            "39",
            "CFD",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group EUX = create(
            "25",
            "EUX",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group DJI = create(
            "27",
            "DJI",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group S_AND_P = create(
            "28",
            "S & P",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group DAX = create(
            "29",
            "Dax",
            GroupBase.OTHER,
            false, true,
            true, 0);

    public static final Group PRECIOUS_METALS_SPOT_RATE = create(
            "30",
            "Precious Metal Spot Rate",
            GroupBase.OTHER,
            false,
            true,
            true,
            0);

    public static final Group GOVERNMENT_BOND_YIELD = create(
            "34",
            "Goverment Bond Yield",
            GroupBase.OTHER,
            false,
            true,
            true,
            0);

    /**
     * DEUTSCHE_VARANT and IS_VARANT share the name Varantlar. Together with EMPTY, they are the
     * only constants whose canAddToMyPage is false. Neither is listed in ALL, so Group.getById
     * never returns them.
     */
    public static final Group DEUTSCHE_VARANT = create(
            "200",
            "Varantlar",
            GroupBase.BIST,
            true, true,
            false,
            0);

    public static final Group IS_VARANT = create(
            "300",
            "Varantlar",
            GroupBase.BIST,
            true, true,
            false,
            0);

    /**
     * This is the result of failed lookups, and Group.isEmpty recognizes it by reference.
     */
    public static final Group EMPTY = create("", "", GroupBase.OTHER, false, false, false, 0);

    /**
     * getById scans this array in order, and the first group with a matching id wins.
     */
    public static final Group[] ALL = new Group[]{
            BIST,
            BIST_ENDEKS,
            VIOP_VADELI,
            VIOP_OPSIYON,
            PARITE,
            DUNYA_BORSA_ENDEKS,
            SERBEST_PIYASA,
            MERKEZ_BANKASI_KUR,
            EMTIA,
            CBOT,
            CBOT_MINI,
            CME,
            CME_MINI,
            NASDAQ,
            COMEX,
            COMEX_MINI,
            NYMEX,
            NYMEX_MINI,
            EURONEXT,
            CFD,
            EUX,
            DJI,
            S_AND_P,
            DAX,
            PRECIOUS_METALS_SPOT_RATE,
            GOVERNMENT_BOND_YIELD,
            EMPTY,
            ASE,
            CSE,
            ADEX_INDEX_FUTURES, ADEX_INDEX_OPTIONS, ADEX_STOCK_OPTIONS, ADEX_STOCK_FUTURES, ADEX_STOCK_REPO, ADEX_REV_REPO
    };

    /**
     * equals, hashCode and getIndex all dereference this, so a Group from the no-argument
     * constructor must get an id, normally through fromJSON, before it is used.
     */
    protected String id;
    protected String name;
    protected boolean canBuySell;
    protected GroupBase groupBase;
    protected boolean hasDetail;
    protected boolean canAddToMyPage;
    /**
     * fromJSON sets this from whether a news object is present. isHasNews does not read it and
     * checks newsProperty's count instead.
     */
    protected boolean hasNews = false;
    /**
     * Only the full constructor sets this. Neither JSON method reads or writes it, so groups
     * created from JSON keep 0.
     */
    protected int searchPriority;
    protected String searchName;
    /**
     * This stays null for groups made by create until fromJSON runs, and fromJSON always leaves it
     * non-null.
     */
    protected NewsProperty newsProperty;

    /**
     * Leaves every field at its default, including a null id, for createEmpty, createFromJSON and
     * the Parcel reader to fill.
     */
    protected Group() {
    }

    protected Group(String id, String name, GroupBase groupBase, boolean canBuySell, boolean hasDetail, boolean canAddToMyPage, int searchPriority) {
        this.id = id;
        this.name = name;
        this.canBuySell = canBuySell;
        this.groupBase = groupBase;
        this.hasDetail = hasDetail;
        this.canAddToMyPage = canAddToMyPage;
        this.searchPriority = searchPriority;
        this.searchName = StringUtilities.stripSpecialChars(name);

    }

    public static Group createEmpty() {
        return new Group();
    }

    public static Group create(String id, String name, GroupBase groupBase, boolean canBuySell, boolean hasDetail, boolean canAddToMyPage, int searchPriority) {
        return new Group(id, name, groupBase, canBuySell, hasDetail, canAddToMyPage, searchPriority);
    }

    /**
     * Because it starts from an empty Group, a missing or empty name in the JSON leaves name null,
     * and groupBase becomes OTHER.
     */
    public static Group createFromJSON(JSONObject jsonObj) throws JSONException {
        Group group = new Group();
        group.fromJSON(jsonObj);
        return group;
    }

    /**
     * Merges JSON into this object instead of replacing it. id is required, and getString throws
     * JSONException when it is absent. name and the three flags keep their current values when
     * their keys are missing or, for name, empty. GroupList relies on this to update the built-in
     * constants in place.
     */
    @Override
    public void fromJSON(JSONObject jsonObj) throws JSONException {
        id = jsonObj.getString("id");
        String n = jsonObj.optString("name", null);
        name = n != null && n.length() > 0 ? n : name;

        searchName = StringUtilities.stripSpecialChars(name);

        // A flag is true only for exactly 1. toJSON writes "1" or "0" as strings, which optInt
        // parses, so a round trip keeps the value; for example, "canBuySell":"1" reads back as
        // true.
        canBuySell = jsonObj.optInt("canBuySell", canBuySell ? 1 : 0) == 1;
        hasDetail = jsonObj.optInt("hasDetail", hasDetail ? 1 : 0) == 1;
        canAddToMyPage = jsonObj.optInt("canAddtoMypage", canAddToMyPage ? 1 : 0) == 1;
        // The JSON never carries a base, so the field keeps its constructor value or falls back to
        // OTHER when null.
        groupBase = groupBase == null ? GroupBase.OTHER : groupBase;

        // An absent news object still leaves a non-null, empty NewsProperty, with count 0 and no
        // sources.
        JSONObject newsObject = jsonObj.optJSONObject("news");
        if (newsObject != null) {
            hasNews = true;
            newsProperty = new NewsProperty().fromJson(newsObject);
        } else {
            hasNews = false;
            newsProperty = new NewsProperty();
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCanBuySell() {
        return canBuySell;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public boolean isCanAddToMyPage() {
        return canAddToMyPage;
    }

    /**
     * Returns true only when the news count is above zero. For example, a news object with count 0
     * sets hasNews in fromJSON, but this still returns false.
     */
    public boolean isHasNews() {
        return newsProperty != null && newsProperty.getCount() > 0;
    }

    public NewsProperty getNewsProperty() {
        return newsProperty;
    }

    public GroupBase getGroupBase() {
        return groupBase;
    }

    public int getSearchPriority() {
        return searchPriority;
    }

    public String getSearchName() {
        return searchName;
    }

    /**
     * A linear scan of ALL. An unknown or null id yields EMPTY rather than null, since every group
     * in ALL has a non-null id and equals(null) is false.
     */
    public static Group getById(String id) {
        for (Group group : ALL)
            if (group.getId().equals(id))
                return group;

        return EMPTY;
    }

    /**
     * Writes only id, name, the three flags and news. groupBase, searchPriority, searchName and
     * hasNews are not written, so fromJSON on this output rebuilds hasNews from the news key
     * alone.
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject groupObj = new JSONObject();
        groupObj.put("id", id);
        groupObj.put("name", name);
        groupObj.put("canBuySell", canBuySell ? "1" : "0");
        groupObj.put("hasDetail", hasDetail ? "1" : "0");
        groupObj.put("canAddtoMypage", canAddToMyPage ? "1" : "0");
        if (newsProperty != null)
            groupObj.put("news", newsProperty.toJSON());

        return groupObj;
    }

    /**
     * Two groups are equal when their ids match, whatever their other fields hold. The exact class
     * check keeps any subclass instance from equaling a Group.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || Group.class != obj.getClass()) return false;

        Group group = (Group) obj;
        return id.equals(group.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Exposes id as the Indexable key, consistent with equals and hashCode.
     */
    @Override
    public String getIndex() {
        return id;
    }

    /**
     * Null, the EMPTY instance, or any group with a zero-length id counts as empty. A non-null
     * group whose id is still null throws here.
     */
    public static boolean isEmpty(Group group) {
        return group == null || group == Group.EMPTY || group.getId().length() == 0;
    }

    /**
     * Holds a news count and a list of source names, read from and written to the nested news
     * object under the keys count and source.
     */
    public static class NewsProperty {
        protected List<String> sources = new ArrayList<>();
        protected int count = 0;

        protected NewsProperty() {
        }

        /**
         * Replaces sources with a fresh list on each call. A missing count reads as 0, and a
         * missing source array leaves the list empty.
         */
        private NewsProperty fromJson(JSONObject object) throws JSONException {
            count = object.optInt("count");
            sources = new ArrayList<>();

            JSONArray sourcesArray = object.optJSONArray("source");
            if(sourcesArray != null) {
                for (int i = 0; i < sourcesArray.length(); i++) {
                    sources.add(sourcesArray.getString(i));
                }
            }
            return this;
        }

        private JSONObject toJSON() throws JSONException {
            JSONArray jsonArray = new JSONArray();
            for (String source : sources) {
                jsonArray.put(source);
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("count", count);
            jsonObject.put("source", jsonArray);

            return jsonObject;
        }

        /**
         * Returns the list held by this object, so a caller's changes to it show up here and in
         * toJSON.
         */
        public List<String> getSources() {
            return sources;
        }

        public int getCount() {
            return count;
        }

    }

    /**
     * Always returns an empty string, whatever the fields hold.
     */
    @Override
    public String toString() {
        return "";
    }
}
