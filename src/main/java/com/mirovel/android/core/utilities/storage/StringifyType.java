/*
 * Format tags written into the header of each stored object, each a four-character identifier. The
 * five named types are registered in a lookup map, so an identifier read back can be turned into
 * its constant. Any other identifier, including null or one built with create, resolves to UNKNOWN
 * rather than null.
 */
package com.mirovel.android.core.utilities.storage;

import java.util.HashMap;
import java.util.Map;

public class StringifyType {

    public static final StringifyType JSON_OBJECT = StringifyType.create("JSOB");
    public static final StringifyType JSON_ARRAY = StringifyType.create("JSAR");
    public static final StringifyType GSON = StringifyType.create("GSON");
    public static final StringifyType XML = StringifyType.create("XML_");

    public static final StringifyType STRING = StringifyType.create("STRG");

    /**
     * Left out of the map, so it is reached only as the fallback of getByIdentifier.
     */
    public static final StringifyType UNKNOWN = StringifyType.create("____");

    public static final Map<String, StringifyType> STRINGIFY_TYPE_MAP;

    static {
        STRINGIFY_TYPE_MAP = new HashMap<>();
        STRINGIFY_TYPE_MAP.put(JSON_OBJECT.getIdentifer(), JSON_OBJECT);
        STRINGIFY_TYPE_MAP.put(JSON_ARRAY.getIdentifer(), JSON_ARRAY);
        STRINGIFY_TYPE_MAP.put(GSON.getIdentifer(), GSON);
        STRINGIFY_TYPE_MAP.put(XML.getIdentifer(), XML);
        STRINGIFY_TYPE_MAP.put(STRING.getIdentifer(), STRING);
    }

    private String identifer;

    private StringifyType(String identifer) {
        // The fixed length keeps the type line of the header a constant width. A null identifier
        // throws NullPointerException here.
        if (identifer.length() != 4) {
            throw new IllegalArgumentException("Identifer must be 4 character long");
        }
        this.identifer = identifer;
    }

    public static StringifyType create(String identifer) {
        return new StringifyType(identifer);
    }

    public String getIdentifer() {
        return identifer;
    }

    public static StringifyType getByIdentifier(String identifer) {
        StringifyType tmp = STRINGIFY_TYPE_MAP.get(identifer);
        return tmp != null ? tmp : UNKNOWN;
    }

}
