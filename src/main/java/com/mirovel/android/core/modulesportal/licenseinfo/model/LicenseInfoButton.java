/*
 * Lists the button choices a license entry can carry; these are parcelled by constant name.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

public enum  LicenseInfoButton {
    NONE("N"),
    BUY("B"),
    CANCEL("C");

    LicenseInfoButton(String code) {

    }
}
