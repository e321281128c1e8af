/*
 * Holds a trade user's cookie string, sub-account list and login parameters, and converts them to
 * and from a JSON object. The EMPTY sentinel and the static isEmpty let callers treat null, the
 * sentinel and a user without login information alike.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.modulestrade.model.SubAccountList;
import com.mirovel.android.core.utilities.storage.Clearable;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeUser extends JasonableObjectStringify implements Clearable {

    public static final TradeUser EMPTY = new TradeUser();

    protected String cookie = "";
    protected SubAccountList subAccountList = SubAccountList.EMPTY;
    protected TradeUserLoginParameters tradeUserLoginParameters = TradeUserLoginParameters.create("", new HashMap<String, String>());

    protected TradeUser() {
    }

    /**
     * True for null, for the EMPTY sentinel, or when isEmptySelf finds no login information.
     */
    public static boolean isEmpty(TradeUser tradeUser) {
        return tradeUser == null ? true : tradeUser == EMPTY ? true : tradeUser.isEmptySelf();
    }

    @SuppressWarnings("RedundantIfStatement")
    public boolean isEmptySelf() {
        // Emptiness depends only on the login parameters' information map; the cookie,
        // sub-accounts and trader id are not considered.
        if (!tradeUserLoginParameters.isEmpty()) return false;
        return true;
    }

    @Override
    public void clear() {
        cookie = "";
        subAccountList.clear();
        tradeUserLoginParameters.clear();
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // optJSONObject yields null for an absent key, and TradeUserLoginParameters.createFromJSON
        // then returns parameters with a null trader id and no entries.
        cookie = jsonObject.optString("cookie", "");
        subAccountList = SubAccountList.createFromJSON(jsonObject.optJSONObject("subAccountList"));
        tradeUserLoginParameters = TradeUserLoginParameters.createFromJSON(jsonObject.optJSONObject("tradeUserLoginParameters"));
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cookie", cookie);
        json.put("subAccountList", subAccountList.toJSON());
        json.put("tradeUserLoginParameters", tradeUserLoginParameters.toJSON());
        return json;
    }

    @Override
    public String toString() {
        return "";
    }

}
