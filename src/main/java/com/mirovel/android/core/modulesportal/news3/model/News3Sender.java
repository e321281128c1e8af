package com.mirovel.android.core.modulesportal.news3.model;

/**
 * Sender of a news item; its title comes from the "sender" object of a news JSON.
 */
public class News3Sender {

    protected String title;

    public News3Sender() {
        title = "";
    }
}
