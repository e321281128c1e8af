/*
 * Models a news type for a symbol: an id, a count and an ordered list of name/value post
 * parameters, parsed from a JSON object by createFromJSON. Its fields are protected, and
 * SymbolNewsType$$Parcelable in the same package fills them directly. isEmpty treats null, the
 * shared EMPTY instance and any count of 0 alike.
 */
package com.mirovel.android.core.modulesportal.symboldetail.model;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SymbolNewsType {
    public static final SymbolNewsType EMPTY = new SymbolNewsType();
    
    
    protected String id;
    protected int count;
    protected List<NameValue> postParameters;
    
    protected SymbolNewsType() {
        this.id = null;
        this.count = 0;
        this.postParameters = new DefaultArrayList<>();
    }
    
    protected SymbolNewsType(JSONObject sourceObject) throws JSONException {
        // A missing count defaults to 1, so a parsed entry only counts as empty when the JSON
        // gives 0 explicitly.
        this.count = sourceObject.optInt("count", 1);
        this.id = sourceObject.optString("sid", null);
        
        this.postParameters = new ArrayList<>();
        // getJSONObject throws JSONException if postParams is missing or is not an object, so
        // postParams is required while count and sid are optional.
        JSONObject postParamsObject = sourceObject.getJSONObject("postParams");
        
        Iterator<String> iterator = postParamsObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = postParamsObject.getString(key);
            
            postParameters.add(NameValue.c(key, value));
    
            // The s parameter stands in for the id only when sid was absent or empty; for
            // {"postParams":{"s":"X"}} the id becomes "X".
            if (key.equals("s") && (this.id == null || this.id.length() == 0)) {
                this.id = value;
            }
        }
    }
    
    
    public static SymbolNewsType createFromJSON(JSONObject sourceObject) throws JSONException {
        return new SymbolNewsType(sourceObject);
    }
    
    
    public String getId() {
        return id;
    }
    
    public int getCount() {
        return count;
    }
    
    
    public int getPostParametersSize() {
        return postParameters.size();
    }
    
    public NameValue getPostParameter(int index) {
        return postParameters.get(index);
    }
    
    
    public static boolean isEmpty(SymbolNewsType instance) {
        return instance == null || instance == SymbolNewsType.EMPTY || instance.getCount() == 0;
    }
}
