/*
 * Holds eight string settings for a URL mode and converts them to and from a JSONObject, using
 * keys named after the fields. toJSON writes every key and puts an empty string in place of null.
 * fromJSON requires every key, so an object written by toJSON can be read back by fromJSON. Values
 * are set only by the constructor or by fromJSON, and the getters return them unchanged.
 */
package com.mirovel.android.core.urlmodeselection;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import org.json.JSONException;
import org.json.JSONObject;

public class URLModeSelectionPreferences extends JasonableObjectStringify
{
    /**
     * Every field starts as an empty string, so a default-built instance serializes to eight empty
     * values.
     */
    private String urlMode = "";
    private String settingsURL = "";
    private String dataURL = "";
    private String tradeURL = "";
    private String tradeKey = "";
    private String traderId = "";
    private String traderWebLoginURL = "";
    private String tradeSslVerifyType = "";


    public URLModeSelectionPreferences()
    {
    }

    /**
     * Arguments are stored as given, nulls included; a null becomes an empty string only when
     * toJSON runs.
     */
    public URLModeSelectionPreferences(String urlMode, String settingsURL, String dataURL, String tradeURL, String tradeKey, String traderId, String traderWebLoginURL, String tradeSslVerifyType)
    {
        this.settingsURL = settingsURL;
        this.urlMode = urlMode;
        this.dataURL = dataURL;
        this.tradeURL = tradeURL;
        this.tradeKey = tradeKey;
        this.traderId = traderId;
        this.traderWebLoginURL = traderWebLoginURL;
        this.tradeSslVerifyType = tradeSslVerifyType;

    }

    //region Getters


    public String getUrlMode()
    {
        return urlMode;
    }

    public String getDataURL()
    {
        return dataURL;
    }

    public String getTradeURL()
    {
        return tradeURL;
    }

    public String getTradeKey()
    {
        return tradeKey;
    }

    public String getTraderId()
    {
        return traderId;
    }

    public String getSettingsURL()
    {
        return settingsURL;
    }

    public String getTraderWebLoginURL()
    {
        return traderWebLoginURL;
    }

    public String getTradeSslVerifyType()
    {
        return tradeSslVerifyType;
    }

    //endregion

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException
    {
        // getString throws JSONException when a key is absent, so all eight keys must be present.
        // If one is missing, the fields assigned before it keep their new values and the rest keep
        // their old ones.
        this.urlMode = jsonObject.getString("urlMode");
        this.settingsURL = jsonObject.getString("settingsURL");
        this.dataURL = jsonObject.getString("dataURL");
        this.tradeURL = jsonObject.getString("tradeURL");
        this.tradeKey = jsonObject.getString("tradeKey");
        this.traderId = jsonObject.getString("traderId");
        this.tradeSslVerifyType = jsonObject.getString("tradeSslVerifyType");
        this.traderWebLoginURL = jsonObject.getString("traderWebLoginURL");
    }

    @Override
    public JSONObject toJSON() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        // Null falls back to an empty string so the key is always written, which fromJSON relies
        // on when reading it back.
        jsonObject.put("urlMode", urlMode != null ? urlMode : "");
        jsonObject.put("settingsURL", settingsURL != null ? settingsURL : "");
        jsonObject.put("dataURL", dataURL != null ? dataURL : "");
        jsonObject.put("tradeURL", tradeURL != null ? tradeURL : "");
        jsonObject.put("tradeKey", tradeKey != null ? tradeKey : "");
        jsonObject.put("traderId", traderId != null ? traderId : "");
        jsonObject.put("tradeSslVerifyType", tradeSslVerifyType != null ? tradeSslVerifyType : "");
        jsonObject.put("traderWebLoginURL", traderWebLoginURL != null ? traderWebLoginURL : "");
        return jsonObject;
    }
}
