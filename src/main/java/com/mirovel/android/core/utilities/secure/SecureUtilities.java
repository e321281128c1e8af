package com.mirovel.android.core.utilities.secure;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Hashes and the XOR encodings of the request body, the settings' auth values and the stored
 * objects.
 */
public class SecureUtilities {

    /**
     * Key of the settings' obfuscated values and of the stored objects' payload.
     */
    private static final byte[] XOR_KEY = "mirovel".getBytes(StandardCharsets.UTF_8);

    public static String getSHA256(String text) {
        return Base64.encodeToString(digest("SHA-256", text), Base64.NO_WRAP);
    }

    public static String getSHA256Hex(String text) {
        return hex(digest("SHA-256", text));
    }

    public static String getMD5(String text) {
        return hex(digest("MD5", text));
    }

    /**
     * The file an object is stored under: the app name and the key, hashed.
     */
    public static String getFilename(String key, String appName) {
        return getMD5(appName + "_" + key);
    }

    /**
     * XORs the UTF-8 text with the Base64 decoded key and returns the result in Base64.
     */
    public static String encyrptXor(String base64Key, String text) {
        return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8), Base64.decode(base64Key, Base64.NO_WRAP)), Base64.NO_WRAP);
    }

    /**
     * XORs each character with the key, so the same call turns an obfuscated value back into its
     * plain text. Null stays null.
     */
    public static String obfuscateWithXor(String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ XOR_KEY[i % XOR_KEY.length]);
        }
        return new String(chars);
    }

    public static String encryptString(String text) {
        return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8), XOR_KEY), Base64.NO_WRAP);
    }

    public static String decryptString(String text) {
        return new String(xor(Base64.decode(text, Base64.NO_WRAP), XOR_KEY), StandardCharsets.UTF_8);
    }

    private static byte[] xor(byte[] data, byte[] key) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return result;
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
