/*
 * Describes a forced-update prompt: a minimum version code, the message, a store link, button
 * texts, and optional timing values that can keep the prompt hidden after a cache record was
 * taken. isUpdateNeeded compares the running version code with the minimum. When it is given a
 * ForceUpdateInfoCache produced earlier by getCache, it uses that record's id and timestamp to
 * decide whether to show the prompt again. Both classes read and write JSON objects.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import org.json.JSONException;
import org.json.JSONObject;

public class ForceUpdateInfo extends JasonableObjectStringify {
    /**
     * -1 means no minimum is set, which makes isUpdateNeeded return false; createEmpty keeps this
     * value.
     */
    private int minVersionCode = -1;
    private boolean shouldContinue = true;
    private String message = "";
    private String storeLink = "";
    private String messageButtonText = "";
    private String linkButtonText = "";
    /**
     * Boxed so that null means absent. Both values are in seconds and are compared against the
     * current Unix time in seconds.
     */
    private Long endDate;
    private Integer period;
    private int id = -1;

    private ForceUpdateInfo() {

    }

    public static ForceUpdateInfo createEmpty() {
        return new ForceUpdateInfo();
    }

    public static ForceUpdateInfo createFromJSON(JSONObject jsonObject) throws JSONException {
        ForceUpdateInfo forceUpdateInfo = new ForceUpdateInfo();
        forceUpdateInfo.fromJSON(jsonObject);
        return forceUpdateInfo;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // "min" and "shouldContinue" are required and throw JSONException when missing, while the
        // text fields fall back to defaults, including fixed button labels.
        minVersionCode = jsonObject.getInt("min");
        shouldContinue = jsonObject.getBoolean("shouldContinue");
        message = jsonObject.optString("message", "");
        storeLink = jsonObject.optString("link", "");
        messageButtonText = jsonObject.optString("messageButtonText", "Tamam");
        linkButtonText = jsonObject.optString("linkButtonText", "Güncelle");
        // Set only when present; otherwise they stay null, which means no end date and no period.
        if (jsonObject.has("endDate")) {
            endDate = jsonObject.optLong("endDate");
        }
        if (jsonObject.has("period")) {
            period = jsonObject.optInt("period");
        }
        // optInt yields 0 when "id" is missing, not the field's initial -1.
        id = jsonObject.optInt("id");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject
                .put("min", minVersionCode)
                .put("shouldContinue", shouldContinue)
                .put("message", message)
                .put("link", storeLink)
                .put("messageButtonText", messageButtonText)
                .put("linkButtonText", linkButtonText)
                .put("id", id);

        // Null optional values are left out, so a reload keeps them null.
        if (period != null) {
            jsonObject.put("period", period);
        }

        if (endDate != null) {
            jsonObject.put("endDate", endDate);
        }

        return jsonObject;
    }

    public boolean isShouldContinue() {
        return shouldContinue;
    }

    public String getMessage() {
        return message;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public String getMessageButtonText() {
        return messageButtonText;
    }

    public String getLinkButtonText() {
        return linkButtonText;
    }

    /**
     * An update is needed only when a minimum is set and versionCode is below it. Without a cache
     * that is enough; with a cache, the cache check can suppress it. Example: min 40 and version
     * 38 with no cache gives true, while version 40 gives false.
     */
    public boolean isUpdateNeeded(int versionCode, ForceUpdateInfoCache cache) {
        if (minVersionCode == -1) {
            return false;
        }

        if (versionCode < minVersionCode) {
            if (cache != null && !isUpdateNeeded(cache)) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    private boolean isUpdateNeeded(ForceUpdateInfoCache cache) {
        // A cache for a different id always shows the prompt, and once endDate has passed the
        // prompt stays hidden. Otherwise it shows when period is null or more than period seconds
        // have passed since the cache time. Example: period 86400, cache time 1000 and now 90000
        // give 89000 > 86400, so true.
        long currentTimestamp = System.currentTimeMillis() / 1000;

        if (cache.id != id) {
            return true;
        }

        if (endDate != null && currentTimestamp >= endDate) {
            return false;
        }

        return period == null || (currentTimestamp - cache.getTime()) > period;
    }

    public ForceUpdateInfoCache getCache() {
        // Records this prompt's id with the current time in seconds; passing the result to
        // isUpdateNeeded later measures the period from this moment.
        return new ForceUpdateInfoCache(id, System.currentTimeMillis() / 1000);
    }

    /**
     * Stored record of which prompt id was seen and when, in Unix seconds.
     */
    public static class ForceUpdateInfoCache extends JasonableObjectStringify {
        private int id;
        private long time;

        public ForceUpdateInfoCache() {

        }

        public ForceUpdateInfoCache(int id, long time) {
            this.id = id;
            this.time = time;
        }

        public long getTime() {
            return time;
        }

        @Override
        public void fromJSON(JSONObject jsonObject) throws JSONException {
            // Missing values default to 0, so an empty object gives id 0 and time 0.
            id = jsonObject.optInt("id", 0);
            time = jsonObject.optLong("time", 0);
        }

        @Override
        public JSONObject toJSON() throws JSONException {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("id", id).put("time", time);

            return jsonObject;
        }
    }
}
