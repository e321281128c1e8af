/*
 * Reads a stored object from a file or from SharedPreferences and rebuilds it. Both paths pass the
 * text to parse, which splits off the version and type header, decrypts the payload when asked and
 * hands it to a new instance of the given class. readObject lets failures propagate, while
 * readObjectFromPreferences turns any failure into null.
 */
package com.mirovel.android.core.utilities.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirovel.android.core.utilities.secure.SecureUtilities;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;

/**
 * The reading twin of WriteObjectHelper: parses the "version¢\nTYPE$\npayload" text from the key's
 * file or from its SharedPreferences backup and rebuilds the Stringify object.
 */
public class ReadObjectHelper {

    private Context context;
    private String appName;
    private SharedPreferences sharedPreferences;

    private ReadObjectHelper(Context context, String appName, SharedPreferences sharedPreferences) {
        this.context = context;
        this.appName = appName;
        this.sharedPreferences = sharedPreferences;
    }

    public static ReadObjectHelper create(Context context, String applicationName, SharedPreferences sharedPreferences) {
        return new ReadObjectHelper(context, applicationName, sharedPreferences);
    }

    /**
     * Returns null when nothing is stored under the key; throws when the file cannot be read or
     * parsed.
     */
    public Stringify readObject(Class clazz, String key, boolean decrypt) throws Exception {
        SecureUtilities.getFilename(key, appName);
        // The file looked up is the one named by the key itself, in the app's private files
        // directory.
        if (!context.getFileStreamPath(key).exists()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Reads the file as text in the platform default charset, 4096 characters at a time, until
        // the end of the stream.
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(context.getFileStreamPath(key)))) {
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
            }
        }
        return parse(clazz, builder.toString(), decrypt);
    }

    /**
     * The backup copy, or null when there is none or it cannot be parsed.
     */
    public Stringify readObjectFromPreferences(Class clazz, String key, boolean decrypt) {
        String text = sharedPreferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            return parse(clazz, text, decrypt);
        } catch (Exception e) {
            return null;
        }
    }

    private Stringify parse(Class clazz, String text, boolean decrypt) throws Exception {
        // Trace for 12¢\nX$\ndata: headerEnd is 2, so the version is 12; typeEnd is 5, the type
        // text is X, and the payload starts at index 7. Without the cent-sign marker, headerEnd is
        // -1 and substring throws.
        int headerEnd = text.indexOf("\u00a2\n");
        int typeEnd = text.indexOf("$\n", headerEnd);
        int version = Integer.parseInt(text.substring(0, headerEnd));
        StringifyType type = StringifyType.getByIdentifier(text.substring(headerEnd + 2, typeEnd));
        String data = text.substring(typeEnd + 2);
        // Only the payload is decrypted, using SecureUtilities.decryptString. The header is always
        // plain text.
        if (decrypt) {
            data = SecureUtilities.decryptString(data);
        }
        // The class needs a no-argument constructor. That constructor may be private, because
        // setAccessible is called.
        Constructor constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        Stringify object = (Stringify) constructor.newInstance();
        object.readFromStringify(StringifyData.create(type, version, data));
        return object;
    }
}
