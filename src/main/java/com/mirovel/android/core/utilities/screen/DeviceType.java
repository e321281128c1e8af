package com.mirovel.android.core.utilities.screen;

/**
 * The kind of device the app runs on.
 */
public enum DeviceType {
    PHONE, TABLET
}
