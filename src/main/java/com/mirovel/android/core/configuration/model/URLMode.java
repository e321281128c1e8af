/*
 * Environment modes, each with a fixed flag telling whether debugging is allowed; only RELEASE is
 * constructed with false.
 */
package com.mirovel.android.core.configuration.model;

public enum URLMode {
    DEV("Provider: mobiledev.example", true),
    TEST("Provider: mobiletest.example", true),
    PROD("Release mode, debuggable", true),
    RELEASE("Release Mode:", false),
    CUSTOM("", true);

    private boolean isDebugAllowed;

    URLMode(String details, boolean isDebugAllowed) {
        this.isDebugAllowed = isDebugAllowed;
    }

    public boolean isDebugAllowed() {
        return isDebugAllowed;
    }


}
