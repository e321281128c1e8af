package com.mirovel.android.core.utilities.request;

/**
 * VERIFY checks the server certificate against the system's trust store; PINNED also checks the
 * server's public key.
 */
public enum SSLVerifyType {
    VERIFY, PINNED
}
