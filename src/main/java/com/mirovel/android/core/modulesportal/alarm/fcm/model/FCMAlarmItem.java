/*
 * Models one remote alarm in the JSON form the server uses and converts it both ways. Items come
 * from create (built from a Symbol and an alarm type), createEmpty, or createFromJSON, which fills
 * the fields through fromJSON. updateSymbol then resolves relatedSymbol against a SymbolProperty
 * to fill symbol and displaySymbol. On the wire the alarm type travels as two booleans,
 * patternAlert and newsAlert, which fromJSON and toJSON map to and from FCMAlarmType. The setters
 * let callers add the user id, app name, token and notification type before toJSON.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uzak sunucu tarafından kullanılan FCM formatındaki alarmdır
 */
public class FCMAlarmItem extends JasonableObjectStringify {
    private String userId;
    private String firebaseToken;
    private String appName;
    /**
     * Code used for the lookup in updateSymbol and sent as relatedSymbol; displaySymbol is taken
     * from the matching symbol when one is found.
     */
    private String relatedSymbol;
    private String displaySymbol;
    private FCMConditionType fcmConditionType;
    private FCMAlarmType type;
    private FCMFieldType fcmFieldType;
    private String conditionValue;
    private String alertKey;
    private boolean notifySnapshot;
    private FCMNotificationType fcmNotificationType;
    private Symbol symbol;
    private String newsHeader;
    /**
     * Holds every key of each parsed JSON object as a string, including keys also mapped into
     * typed fields; fromJSON adds to it without clearing, so a second call keeps keys from the
     * first.
     */
    private Map<String, String> dataMap = new HashMap<>();

    public FCMAlarmItem() {

    }

    private FCMAlarmItem(String userId, String relatedSymbol, String displaySymbol, FCMConditionType type, FCMAlarmType alarmType,
                         FCMFieldType fieldType, String value, String alertKey, boolean notifySnapshot, String appName, String token, FCMNotificationType notificationType) {
        this.userId = userId;
        this.relatedSymbol = relatedSymbol;
        this.displaySymbol = displaySymbol;
        this.fcmConditionType = type;
        this.type = alarmType;
        this.fcmFieldType = fieldType;
        this.conditionValue = value;
        this.alertKey = alertKey;
        this.notifySnapshot = notifySnapshot;
        this.appName = appName;
        this.firebaseToken = token;
        this.fcmNotificationType = notificationType;
    }

    private FCMAlarmItem(String relatedSymbol, String displaySymbol, FCMConditionType conditionType, FCMAlarmType alarmType,
                         FCMFieldType fieldType,
                         String value, String alertKey, boolean notifySnapshot, String appName, String token, FCMNotificationType notificationType) {
        // Delegates with an empty userId, which setUserId can fill later.
        this("", relatedSymbol, displaySymbol, conditionType, alarmType, fieldType, value, alertKey, notifySnapshot, appName, token, notificationType);
    }

    public static FCMAlarmItem createEmpty() {
        return new FCMAlarmItem();
    }

    /**
     * PRICE and NEWS differ only in the related code, the cloud code versus the news alarm code.
     * SIGNAL puts the cloud code in the display slot, leaves relatedSymbol and conditionValue
     * empty, and passes null condition and field types. Every branch starts with an empty
     * alertKey, appName and token, notifySnapshot false and the DATA notification type. Any other
     * alarm type returns null, and a null alarmType throws NullPointerException from the switch.
     */
    public static FCMAlarmItem create(Symbol symbol, FCMConditionType type, FCMFieldType fieldType, FCMAlarmType alarmType, String value) {
        switch (alarmType) {
            case PRICE:
                return new FCMAlarmItem(symbol.getCloudCode(), symbol.getDisplayCode(), type, FCMAlarmType.PRICE, fieldType, value,
                        "", false, "", "", FCMNotificationType.DATA);
            case NEWS:
                return new FCMAlarmItem(symbol.getFcmNewsAlarmCode(), symbol.getDisplayCode(), type, FCMAlarmType.NEWS, fieldType, value,
                        "", false, "", "", FCMNotificationType.DATA);
            case SIGNAL:
                return new FCMAlarmItem("", symbol.getCloudCode(), "", null, FCMAlarmType.SIGNAL, null, "",
                        "", false, "", "", FCMNotificationType.DATA);
            default:
                return null;
        }
    }

    public static FCMAlarmItem createFromJSON(JSONObject jsonObject) throws JSONException {
        FCMAlarmItem fcmAlarmItem = createEmpty();
        fcmAlarmItem.fromJSON(jsonObject);
        return fcmAlarmItem;
    }

    public void updateSymbol(SymbolProperty symbolProperty) {
        // symbol always takes the lookup result, but displaySymbol is replaced only when
        // Symbol.isEmpty says the result is not empty; otherwise the earlier display code stays.
        symbol = symbolProperty.searchSymbolWithCode(relatedSymbol);

        if (!Symbol.isEmpty(symbol)) {
            displaySymbol = symbol.getDisplayCode();
        }
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Missing string keys become empty strings and missing booleans become false.
        userId = jsonObject.optString("userId", "");
        relatedSymbol = jsonObject.optString("relatedSymbol", "");
        // An unknown or missing code maps to NONE; for example "GTE" gives GREATER_OR_EQUAL and ""
        // gives NONE.
        fcmConditionType = FCMConditionType.getKeyWithValue(jsonObject.optString("alertCondition", ""));

        // patternAlert is checked first, so an object with both flags true becomes SIGNAL, and one
        // with neither flag becomes PRICE.
        if (jsonObject.optBoolean("patternAlert")) {
            type = FCMAlarmType.SIGNAL;
        } else if (jsonObject.optBoolean("newsAlert")) {
            type = FCMAlarmType.NEWS;
        } else {
            type = FCMAlarmType.PRICE;
        }

        fcmFieldType = FCMFieldType.getKeyWithValue(jsonObject.optString("field", ""));
        conditionValue = jsonObject.optString("conditionValue", "");
        alertKey = jsonObject.optString("alertKey", "");
        notifySnapshot = jsonObject.optBoolean("notifySnapshot", false);
        appName = jsonObject.optString("appName", "");
        firebaseToken = jsonObject.optString("firebaseToken", "");
        fcmNotificationType = FCMNotificationType.getKeyWithValue(jsonObject.optString("returnDataType", ""));
        newsHeader = jsonObject.optString("newsHeader", "");
        long seconds = jsonObject.optLong("firedDate", 0);
        DateUtilities.fromUnixTime(seconds);

        // Copies every key of the object with optString, so non-string values are stored in their
        // string form.
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            dataMap.put(key, jsonObject.optString(key));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userId", userId);
        json.put("relatedSymbol", relatedSymbol);
        // A null condition type is written as an empty string, which fromJSON reads back as NONE.
        json.put("alertCondition", fcmConditionType == null ? "" : fcmConditionType.getValue());

        // This is the inverse of the flag mapping in fromJSON: each type sets at most one flag, so
        // a round trip keeps the type.
        switch (type) {
            case PRICE:
                json.put("newsAlert", false);
                json.put("patternAlert", false);
                break;
            case NEWS:
                json.put("newsAlert", true);
                json.put("patternAlert", false);
                break;
            case SIGNAL:
                json.put("newsAlert", false);
                json.put("patternAlert", true);
                break;
        }

        // A null field type is written as an empty string, which reads back as NONE.
        json.put("field", fcmFieldType != null ? fcmFieldType.getValue() : "");
        json.put("conditionValue", conditionValue);
        json.put("alertKey", alertKey);
        json.put("notifySnapshot", notifySnapshot);
        json.put("appName", appName);
        json.put("firebaseToken", firebaseToken);
        json.put("returnDataType", fcmNotificationType.getValue());
        json.put("newsHeader", newsHeader);
        return json;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplaySymbol() {
        return displaySymbol;
    }

    public FCMConditionType getFcmConditionType() {
        return fcmConditionType;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public String getAlertKey() {
        return alertKey;
    }

    public FCMAlarmType getType() {
        return type;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setFcmNotificationType(FCMNotificationType fcmNotificationType) {
        this.fcmNotificationType = fcmNotificationType;
    }
}
