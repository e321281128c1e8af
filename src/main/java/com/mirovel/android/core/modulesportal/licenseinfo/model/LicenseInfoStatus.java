/*
 * Lists the availability states of a license entry; these are parcelled by constant name.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

public enum  LicenseInfoStatus {
    AVAILABLE("A"),
    UNAVAILABLE("U"),
    OBTAINED("O");

    LicenseInfoStatus(String code) {

    }
}
