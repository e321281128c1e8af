/*
 * Lets a JSON-object-backed type be stored as StringifyData. Reading parses the stored text as a
 * JSONObject for fromJSON, and writing wraps the text of toJSON() through StringifyData.create; a
 * parse error propagates as an exception.
 */
package com.mirovel.android.core.utilities.storage.stringify;

import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.storage.Stringify;
import com.mirovel.android.core.utilities.storage.StringifyData;
import com.mirovel.android.core.utilities.storage.StringifyType;

import org.json.JSONObject;

public abstract class JasonableObjectStringify implements Stringify, JasonableObject {

    @Override
    public void readFromStringify(StringifyData data) throws Exception {
        fromJSON(new JSONObject(data.getData()));
    }

    @Override
    public StringifyData writeToStringify() throws Exception {
        return StringifyData.create(StringifyType.JSON_ARRAY, 0, this.toJSON().toString());
    }
}
