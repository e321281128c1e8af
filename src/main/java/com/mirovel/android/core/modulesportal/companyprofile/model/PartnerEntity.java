package com.mirovel.android.core.modulesportal.companyprofile.model;

/**
 * A partner (subsidiary) of a company: one ";"-separated piece of the
 * profile's "partners" text, kept as given.
 */
public class PartnerEntity {

    protected String name;

    protected PartnerEntity() {
    }

    public static PartnerEntity create(String name) {
        PartnerEntity partner = new PartnerEntity();
        partner.name = name;
        return partner;
    }
}
