/*
 * Holds three string values that are read from and written back to JSON under the keys bist, viop
 * and endeks; the banner helper in this package uses them as label keys for ad request keywords.
 */
package com.mirovel.android.mynet.model.ads;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import org.json.JSONException;
import org.json.JSONObject;

public class MynetAds extends JasonableObjectStringify {
    private String bist, viop, endeks;

    public static MynetAds createFromJSON(JSONObject jo) throws JSONException {
        MynetAds r = new MynetAds();
        r.fromJSON(jo);
        return r;
    }

    @Override
    public void fromJSON(JSONObject jo) throws JSONException {
        // Missing keys become empty strings rather than null, so after createFromJSON the getters
        // never return null.
        bist = jo.optString("bist", "");
        viop = jo.optString("viop", "");
        endeks = jo.optString("endeks", "");

    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("bist", bist);
        jo.put("viop", viop);
        jo.put("endeks", endeks);
        return jo;
    }

    public String getBist() {
        return bist;
    }

    public String getViop() {
        return viop;
    }

    public String getEndeks() {
        return endeks;
    }
}
