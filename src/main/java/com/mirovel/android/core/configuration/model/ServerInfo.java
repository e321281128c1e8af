/*
 * Holds the server's startup message settings read from a JSON object: message text, link,
 * continue flag, button labels, intro URL, settings version and license description.
 * createFromJSON builds a fresh instance and runs fromJSON, which fills the typed fields with
 * defaults for missing keys, may replace the shared FDate.TIME_ZONE_ISTANBUL zone, and copies
 * every top-level key as a string into extraInfo. updateFromJSON and updateMessageTemplate later
 * overwrite subsets of the typed fields and leave extraInfo alone. toJSON writes back only
 * extraInfo, so a stored copy is rebuilt from the raw keys rather than from the typed fields.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This modal is represents the server information message.
 */
public class ServerInfo extends JasonableObjectStringify {

    private String serverMessage = "";

    private String redirectURL = "";

    // Uygulama devam eder mi?
    private boolean isContinue = true;

    // Sunucu mesajındaki Uygulamaya Devam et buton açıklaması
    private String messageButtonLabel = "";

    // Sunucu mesajındaki Link e Git buton açıklaması
    private String linkButtonLabel = "";

    // Uygulama intro sayfasının açılması gereken url.
    private String introWebURL = "";

    // Server will send the current settings version in this message.
    private int currentSettingsVersion = 0;
    private String licenseDesc = "";

    private Map<String, String> extraInfo;

    /**
     * Protected, so callers get instances through createFromJSON; the map starts empty so fromJSON
     * can add to it.
     */
    protected ServerInfo() {
        extraInfo = new HashMap<>();
    }

    /**
     * A JSONException thrown by fromJSON propagates, and no instance is returned.
     */
    public static ServerInfo createFromJSON(JSONObject json) throws JSONException {
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.fromJSON(json);
        return serverInfo;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // optInt gives 0 when "csv" is missing or not a number, the same as the field's initial
        // value.
        currentSettingsVersion = jsonObject.optInt("csv");
        serverMessage = jsonObject.optString("message", "");
        redirectURL = jsonObject.optString("link", "");
        // Any value other than 1, such as 0 or 2, sets isContinue to false; a missing key defaults
        // to 1, so the app continues.
        isContinue = jsonObject.optInt("iscontinue", 1) == 1;

        // Missing button labels fall back to fixed default texts instead of empty strings, unlike
        // the other string fields.
        messageButtonLabel = jsonObject.optString("messageBtnLbl", "Tamam");
        linkButtonLabel = jsonObject.optString("linkBtnLbl", "Git");

        introWebURL = jsonObject.optString("introWebURL", "");

        // Read but not used
        jsonObject.optInt("mosf", 1);

        jsonObject.optInt("mosnf", 1);

        licenseDesc = jsonObject.optString("licenseDesc", "");

        "1".equals(jsonObject.optString("showTradeLoginMessage", "0"));

        // TIME_ZONE_ISTANBUL is a static field on FDate, so this changes the zone for every reader
        // of it, not just this instance; TimeZone.getTimeZone returns GMT for an ID it does not
        // recognise.
        if (jsonObject.has("timezone")) {
            FDate.TIME_ZONE_ISTANBUL = TimeZone.getTimeZone(jsonObject.getString("timezone"));
        }

        if (jsonObject.has("timezone")) {
            FDate.TIME_ZONE_ISTANBUL = TimeZone.getTimeZone(jsonObject.getString("timezone"));
        }

        if (jsonObject.has("timezone")) {
            FDate.TIME_ZONE_ISTANBUL = TimeZone.getTimeZone(jsonObject.getString("timezone"));
        }

        // Every top-level key, the typed ones above included, is stored in its string form; a
        // repeated key overwrites the earlier value, and keys from earlier calls stay because the
        // map is never cleared.
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            extraInfo.put(key, jsonObject.optString(key, ""));
        }
    }

    public void updateFromJSON(JSONObject jsonObject) {
        // Only licenseDesc is refreshed; a missing key resets it to empty rather than keeping the
        // old value.
        licenseDesc = jsonObject.optString("licenseDesc", "");
        "1".equals(jsonObject.optString("showTradeLoginMessage", "0"));
    }

    public void updateMessageTemplate(JSONObject jsonObject) {
        // Uses the same keys and defaults as fromJSON, so any key absent here resets its field,
        // e.g. no "link" clears redirectURL; currentSettingsVersion and extraInfo keep their
        // values.
        isContinue = jsonObject.optInt("iscontinue", 1) == 1;
        redirectURL = jsonObject.optString("link", "");
        serverMessage = jsonObject.optString("message", "");
        messageButtonLabel = jsonObject.optString("messageBtnLbl", "Tamam");
        linkButtonLabel = jsonObject.optString("linkBtnLbl", "Git");
        introWebURL = jsonObject.optString("introWebURL", "");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // Changes made by the update methods are not in this output, since only extraInfo is
        // written. Values come back as strings, e.g. "iscontinue" becomes "1", which optInt in
        // fromJSON still reads as 1.
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }

    /**
     * @return Server message to be shown to the user.
     */
    public String getServerMessage() {
        return serverMessage;
    }

    /**
     * @return Redirect URL for link button.
     */
    public String getRedirectURL() {
        return redirectURL;
    }

    /**
     * @return Whether the app should continue, as told by the server.
     */
    public boolean isContinue() {
        return isContinue;
    }

    public String getMessageButtonLabel() {
        return messageButtonLabel;
    }

    public String getLinkButtonLabel() {
        return linkButtonLabel;
    }

    public String getIntroWebURL() {
        return introWebURL;
    }

    public int getCurrentSettingsVersion() {
        return currentSettingsVersion;
    }

    public String getLicenseDesc() {
        return licenseDesc;
    }

    @Override
    public String toString() {
        return "";
    }
}
