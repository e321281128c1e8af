/*
 * Holds three display flags for news detail pages, read from and written to a single JSON object.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailFixes extends JasonableObjectStringify {
    private boolean dontFixTableNews = false;
    private boolean makePrettyParagraphs = false;
    /**
     * Read from and written under the JSON key "useTextViewForFrks" rather than its own name, so
     * both methods must keep using that key.
     */
    private boolean useTextViewForMirovel = false;

    private NewsDetailFixes() {
    }

    public static NewsDetailFixes createFromJSON(JSONObject jsonObject) throws JSONException {
        NewsDetailFixes model = new NewsDetailFixes();
        model.fromJSON(jsonObject);
        return model;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // optBoolean gives false when a key is absent or cannot be read as a boolean, so an empty
        // object leaves all three flags false.
        this.useTextViewForMirovel = jsonObject.optBoolean("useTextViewForFrks");
        this.makePrettyParagraphs = jsonObject.optBoolean("makePrettyParagraphs");
        this.dontFixTableNews = jsonObject.optBoolean("dontFixTableNews");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("useTextViewForFrks", this.useTextViewForMirovel);
        jsonObject.put("makePrettyParagraphs", this.makePrettyParagraphs);
        jsonObject.put("dontFixTableNews", this.dontFixTableNews);
        return jsonObject;
    }
}
