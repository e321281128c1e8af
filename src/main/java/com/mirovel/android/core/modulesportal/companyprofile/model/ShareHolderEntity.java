package com.mirovel.android.core.modulesportal.companyprofile.model;

/**
 * A shareholder of a company: one ";"-separated piece of the
 * profile's "shareholders" text, kept as given.
 */
public class ShareHolderEntity {

    protected String name;

    protected ShareHolderEntity() {
    }

    public static ShareHolderEntity create(String name) {
        ShareHolderEntity shareHolder = new ShareHolderEntity();
        shareHolder.name = name;
        return shareHolder;
    }
}
