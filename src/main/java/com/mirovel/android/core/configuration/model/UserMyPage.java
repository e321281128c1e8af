/*
 * A named page holding an ordered list of symbols, capped at 150 by add, that can be seeded from
 * MyPageDefaults and then refreshed in place from symbol definitions, labels or updateForVertx.
 * Instances come from createDefault, createFromJSON, or readFromStringify on a fresh object.
 * Because fromJSON appends to the current list, it expects an empty one. The persisted form is
 * JSON with name, id and list keys, wrapped in StringifyData for storage. getIndex exposes the
 * name so lists of pages can be keyed by it.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.utilities.collections.Indexable;
import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.storage.Stringify;
import com.mirovel.android.core.utilities.storage.StringifyData;
import com.mirovel.android.core.utilities.storage.StringifyType;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.core.utils.SymbolList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMyPage implements JasonableObject, Stringify, Indexable {

    public static UserMyPage EMPTY = new UserMyPage();

    private long id;
    private String name = "";
    private SymbolList<Symbol> symbolList = new SymbolList<>(Symbol.EMPTY);

    protected UserMyPage() {
    }

    public static UserMyPage createFromJSON(JSONObject jsonObject) throws JSONException {
        UserMyPage userMyPage = new UserMyPage();
        userMyPage.fromJSON(jsonObject);
        System.nanoTime();
        return userMyPage;
    }

    /**
     * The id is name.hashCode() widened to long plus System.nanoTime(), so name "A" (hash 65)
     * yields nanoTime plus 65. Defaults go straight into symbolList in their order, so add's 150
     * limit does not apply here. A null myPageDefaults leaves the list empty.
     */
    public static UserMyPage createDefault(String name, MyPageDefaults myPageDefaults) {
        UserMyPage userMyPage = new UserMyPage();
        userMyPage.id = name.hashCode() + System.nanoTime();
        userMyPage.name = name;

        if (myPageDefaults != null) {
            for (int i = 0; i < myPageDefaults.size(); i++) {
                userMyPage.symbolList.add(myPageDefaults.get(i));
            }
        }
        System.nanoTime();
        return userMyPage;
    }

    /**
     * Seeds only a page that has no symbols yet, so a page the user already filled is left alone;
     * calling it twice adds the defaults only once.
     */
    public void updateFromMyPageDefaults(MyPageDefaults myPageDefaults) {
        if ((symbolList == null || symbolList.size() == 0) && myPageDefaults != null) {
            for (int i = 0; i < myPageDefaults.size(); i++) {
                symbolList.add(myPageDefaults.get(i));
            }
        }
    }

    public void updateFromDefinition(SymbolProperty symbolProperty) {
        if (symbolList != null && symbolList.size() > 0) {
            for (int i = 0; i < symbolList.size(); i++) {
                symbolList.get(i).updateFromSymbol(symbolProperty.getSymbolByMobileCode(symbolList.get(i).getMobileCode()));
            }
        }
    }

    public void updateFromLabel(PortalProperty portalProperty) {
        if (symbolList != null && symbolList.size() > 0) {
            for (int i = 0; i < symbolList.size(); i++) {
                symbolList.get(i).updateFromLabel(portalProperty.getLabels());
            }
        }
    }

    public void updateForVertx() {
        if (symbolList != null && symbolList.size() > 0) {
            for (int i = 0; i < symbolList.size(); i++) {
                symbolList.get(i).updateForVertx();
            }
        }
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        name = jsonObject.optString("name", "");
        id = jsonObject.optLong("id", name.hashCode() + System.nanoTime());
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            Symbol symbol = Symbol.createFromJSON(jsonArray.getJSONObject(i));
            symbolList.add(symbol);
        }
    }

    public Symbol get(int index) {
        return symbolList.get(index);
    }

    public String getName() {
        return name;
    }

    /**
     * Membership is by mobile code: the stored symbol found for that code counts as present unless
     * Symbol.isEmpty says it is empty.
     */
    public <T extends Symbol> boolean has(T symbol) {
        Symbol deliverySymbol = symbolList.getByMobileCode(symbol.getMobileCode());
        return !Symbol.isEmpty(deliverySymbol);
    }

    public boolean contains(Symbol symbol) {
        return has(symbol);
    }

    /**
     * Once 150 symbols are held, the symbol is rejected and false is returned; duplicates are not
     * checked.
     */
    public <T extends Symbol> boolean add(T symbol) {
        if (size() < 150) {
            symbolList.add(symbol);
            System.nanoTime();
            return true;
        }
        return false;
    }

    public void addList(List<? extends Symbol> list) {
        // Both the i < 150 bound and add's own limit apply: a page with 140 symbols given 20 keeps
        // the first 10, and the other 10 are refused.
        for (int i = 0; i < list.size() && i < 150; i++) {
            add(list.get(i));
        }
        System.nanoTime();
    }

    /**
     * Matches by getCode, not mobile code, and removes every match; i-- re-checks the index just
     * filled by the shift. A null symbol or null code removes nothing.
     */
    public <T extends Symbol> void remove(T symbol) {
        for (int i = 0; i < symbolList.size(); i++) {
            Symbol deliverySymbol = symbolList.get(i);
            if (symbol != null && symbol.getCode() != null && symbol.getCode().equals(deliverySymbol.getCode())) {
                symbolList.remove(i);
                i--;
            }
        }
        System.nanoTime();
    }

    public void clear() {
        symbolList.clear();
        System.nanoTime();
    }

    /**
     * Joins the first min(size(), size) symbols with "~": mobile codes alone when plusServer is
     * true, otherwise groupId|mobileCode pairs. Two symbols in group 1 with codes X and Y and size
     * 5 give "1|X~1|Y" when plusServer is false; size 0 gives an empty string.
     */
    public String getAsParameterString(int size, boolean plusServer) {
        StringBuilder sb = new StringBuilder();

        int i = 0;
        if (plusServer) {
            for (; i < size() && i < size; i++) {
                if (i != 0) {
                    sb.append("~");
                }
                sb.append(get(i).getMobileCode());
            }
        } else {
            for (; i < size() && i < size; i++) {
                if (i != 0) {
                    sb.append("~");
                }
                sb.append(get(i).getGroupId());
                sb.append("|");
                sb.append(get(i).getMobileCode());
            }
        }

        return sb.toString();
    }

    public List<Symbol> getAsList() {
        return symbolList.getList();
    }

    public int size() {
        return symbolList.size();
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("id", id);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < symbolList.size(); i++) {
            jsonArray.put(symbolList.get(i).toJSON());
        }
        jsonObject.put("list", jsonArray);
        return jsonObject;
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
    public String getIndex() {
        return name;
    }

    /**
     * A page counts as empty when it is null or its name is empty, whatever symbols it holds.
     */
    public static boolean isEmpty(UserMyPage userMyPage) {
        return userMyPage == null || StringUtilities.isEmpty(userMyPage.name);
    }
}
