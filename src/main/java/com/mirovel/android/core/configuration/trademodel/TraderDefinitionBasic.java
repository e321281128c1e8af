/*
 * Lightweight broker entry holding id, name, icon URLs, a web login URL and key, and an isWebLogin
 * flag that fromJSON derives from the URL. Instances come from createFromJSON, which can apply
 * debug overrides, or directly from create. toJSON writes the keys fromJSON reads but not
 * isWebLogin, which is derived again on every read.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.string.StringUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class TraderDefinitionBasic implements JasonableObject {

    /**
     * Public and not final. Its strings are all "" and isWebLogin is false; isEmpty recognizes it
     * both by identity and by its empty id.
     */
    public static TraderDefinitionBasic EMPTY = new TraderDefinitionBasic();

    protected String id;
    protected String name;

    protected String iconURL;
    protected String listIconURL;

    protected boolean isWebLogin;
    protected String webLoginUrl;
    protected String webLoginKey;

    /**
     * Uses empty strings rather than nulls, so a default instance, such as one freshly created by
     * the parcel reader before its fields are filled, returns "" from every string getter.
     */
    protected TraderDefinitionBasic() {
        this.id = "";
        this.name = "";

        this.iconURL = "";
        this.listIconURL = "";

        this.isWebLogin = false;
        this.webLoginUrl = "";
        this.webLoginKey = "";
    }

    /**
     * Takes no key argument, so webLoginKey stays null for instances built through create.
     */
    protected TraderDefinitionBasic(final String id, final String name, final String iconURL, final String listIconURL, final boolean isWeb, final String webUrl) {
        this.id = id;
        this.name = name;

        this.iconURL = iconURL;
        this.listIconURL = listIconURL;

        this.isWebLogin = isWeb;
        this.webLoginUrl = webUrl;
    }

    public static TraderDefinitionBasic create(final String id, final String name, final String iconURL, final String listIconURL, final boolean isWeb, final String webUrl) {
        return new TraderDefinitionBasic(id, name, iconURL, listIconURL, isWeb, webUrl);
    }

    /**
     * Applies the same debug-build overrides of id and webLoginUrl as TraderDefinition. isWebLogin
     * has already been set inside fromJSON from the JSON's URL, so an override changes only
     * webLoginUrl and leaves the flag as it was.
     */
    public static TraderDefinitionBasic createFromJSON(final JSONObject jsonObject, boolean applyDevMode) throws JSONException {
        TraderDefinitionBasic traderDefinition = new TraderDefinitionBasic();

        traderDefinition.fromJSON(jsonObject);

        if (applyDevMode) {

            if (MirovelCore.appInfo().isDebug()) {
                final String id = MirovelCore.url().getDebugFirstBrokerId();
                if (!StringUtilities.isEmpty(id)) {
                    traderDefinition.id = id;
                }
            }

            if (MirovelCore.appInfo().isDebug()) {
                final String url = MirovelCore.url().getDebugFirstBrokerWebLoginURL();
                if (!StringUtilities.isEmpty(url)) {
                    traderDefinition.webLoginUrl = url;
                }
            }
        }
        return traderDefinition;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        /**
         {
         "id": "TEST",
         "desc": "Test Kurumu",
         "banner": "resource url",
         "webLoginURL":"Yoksa bos gonder"
         }
         */
        this.id = jsonObject.getString("id");
        this.name = jsonObject.getString("desc");

        this.iconURL = jsonObject.optString("banner", "");
        this.listIconURL = jsonObject.optString("listIcon", "");

        this.webLoginUrl = jsonObject.optString("webLoginURL", "");
        // Falls back to the broker id when no web login key is given
        this.webLoginKey = StringUtilities.notEmpty(jsonObject.optString("webLoginKey", "")) ? jsonObject.optString("webLoginKey") : this.id;
        // isWebLogin is true exactly when the URL is non-empty: a missing "webLoginURL" gives ""
        // and therefore false, and any non-empty value gives true.
        this.isWebLogin = this.webLoginUrl.length() == 0 ? false : true;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getListIconURL() {
        return listIconURL;
    }

    public boolean isWebLogin() {
        return isWebLogin;
    }

    public String getWebLoginUrl() {
        return webLoginUrl;
    }

    public String getWebLoginKey() {
        return webLoginKey;
    }

    /**
     * Writes "webLoginURL" and "webLoginKey" but no flag, so reading this output back with
     * fromJSON derives isWebLogin again from the URL.
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        /**
         {
         "id": "TEST",
         "desc": "Test Kurumu",
         "banner": "resource url",
         "listIcon":"resource url"
         }
         */
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("desc", name);
        jsonObject.put("banner", iconURL);
        jsonObject.put("listIcon", listIconURL);
        jsonObject.put("webLoginURL", webLoginUrl);
        jsonObject.put("webLoginKey", webLoginKey);
        return jsonObject;
    }

    /**
     * Counts null, the EMPTY sentinel, and a null or empty id as empty.
     */
    public static boolean isEmpty(final TraderDefinitionBasic traderDefinition) {
        return traderDefinition == null || traderDefinition == EMPTY || traderDefinition.getId() == null || traderDefinition.getId().length() == 0;
    }
}
