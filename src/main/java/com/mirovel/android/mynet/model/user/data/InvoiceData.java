/*
 * Holds invoice contact fields as a loose key-value map filled from JSON. Typed getters turn
 * missing or null values into empty strings, and the setters can be chained. createFromJSON copies
 * every top-level key and records the user name that getMail compares against. toJSON writes the
 * map back with an extra "service" entry set to "new".
 */
package com.mirovel.android.mynet.model.user.data;

import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceData implements JasonableObject {

    /**
     * Keys stay exactly as received, including ones without a getter, so toJSON writes them out
     * unchanged.
     */
    private Map<String, Object> data;
    private String userName;

    protected InvoiceData() {
        this.data = new HashMap<>();
    }

    public static InvoiceData createFromJSON(String userName, JSONObject jsonObject) throws JSONException {
        InvoiceData invoiceData = new InvoiceData();
        invoiceData.fromJSON(jsonObject);
        invoiceData.userName = userName;
        return invoiceData;
    }

    public static InvoiceData createEmpty() {
        return new InvoiceData();
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        Iterator<String> it = jsonObject.keys();

        while (it.hasNext()) {
            final String key = it.next();
            // opt keeps each raw value, such as a number or JSONObject.NULL, so the getters
            // convert through String.valueOf.
            data.put(key, jsonObject.opt(key));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject(data).put("service","new");
    }

    public String getAddress() {
        return getData("addres");
    }

    public String getCity() {
        return getData("cityName");
    }

    public String getName() {
        return getData("customerName");
    }

    public String getMail() {
        String email = getData("email");
        return ((userName + "@portal.example").equals(email)) ? "" : email;
    }

    public String getPhone() {
        return getData("telephone");
    }

    public InvoiceData setAddress(String address) {
        data.put("addres", address);
        return this;
    }

    public InvoiceData setCity(String city) {
        data.put("cityName", city);
        return this;
    }

    public InvoiceData setName(String name) {
        data.put("customerName", name);
        return this;
    }

    public InvoiceData setMail(String mail) {
        data.put("email", mail);
        return this;
    }

    public InvoiceData setPhone(String phone) {
        data.put("telephone", phone);
        return this;
    }

    private String getData(String key) {
        String data = String.valueOf(this.data.get(key));
        // A missing key gives String.valueOf(null) = "null", so absent keys, JSON nulls and the
        // literal text "null" all come back as "".
        return ("null".equals(data) || StringUtilities.isEmpty(data)) ? "" : data;
    }
}
