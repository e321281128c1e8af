package com.mirovel.android.mynet.model.license.inapp.googleplay.util;

/**
 * Exception thrown when encountering an invalid Base64 input character.
 *
 */
public class Base64DecoderException extends Exception {
    /**
     * The message describes the rejected input and is passed unchanged to Exception.
     */
    public Base64DecoderException(String s) {
        super(s);
    }
}
