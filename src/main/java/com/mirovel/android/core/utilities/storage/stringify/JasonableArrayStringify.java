/*
 * Lets a JSON-array-backed type be stored as StringifyData. Reading parses the stored text into a
 * JSONArray and hands it to fromJSON, and writing wraps the text of toJSON() in a StringifyData
 * tagged JSON_ARRAY.
 */
package com.mirovel.android.core.utilities.storage.stringify;

import com.mirovel.android.core.utilities.json.JasonableArray;
import com.mirovel.android.core.utilities.storage.Stringify;
import com.mirovel.android.core.utilities.storage.StringifyData;
import com.mirovel.android.core.utilities.storage.StringifyType;

import org.json.JSONArray;

public abstract class JasonableArrayStringify implements Stringify, JasonableArray {

    @Override
    public void readFromStringify(StringifyData data) throws Exception {
        fromJSON(new JSONArray(data.getData()));
    }

    @Override
    public StringifyData writeToStringify() throws Exception {
        return StringifyData.create(StringifyType.JSON_ARRAY, 0, this.toJSON().toString());
    }
}
