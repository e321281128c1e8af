package com.mirovel.android.core.utilities.fxml;

/**
 * Thrown when an FXML document cannot be read or a value has the wrong type.
 */
public class FXMLException extends Exception {

    public FXMLException() {
        super();
    }

    public FXMLException(String message) {
        super(message);
    }
}
