/*
 * Holds four boolean switches for app initialization: whether stored my-page data is merged with
 * defaults, and whether labels, the symbol list and notification requests are synced. Only the
 * merge switch starts true. Setters whose names begin with sync change the flags, and most of them
 * return this so calls can be chained.
 */
package com.mirovel.android.core.modulesportal.application.helper;

public class AppInitializeProperty {

    /**
     * Localstorage my-page'a defaultlar merge edilsin mi?
     */
    private boolean mergeMyPageWithDefaults = true;

    /**
     * Labellar sync edilsin mi?
     */
    private boolean syncLabels;

    /**
     * SymbolListRequest sync edilsin mi?
     */
    private boolean isSyncSymbolListRequest = false;

    /**
     * Notification listesi sync edilsin mi?
     */
    private boolean isSyncNotificationRequests = false;

    public AppInitializeProperty() {

    }

    public boolean isMergeMyPageWithDefaults() {

        return mergeMyPageWithDefaults;
    }

    /**
     * Sets the mergeMyPageWithDefaults flag that isMergeMyPageWithDefaults() reads, and returns
     * this so calls chain, e.g. new
     * AppInitializeProperty().syncMyPageWithDefaults(false).syncSymbolListRequest(true).
     */
    public AppInitializeProperty syncMyPageWithDefaults(boolean mergeMyPageWithDefaults) {

        this.mergeMyPageWithDefaults = mergeMyPageWithDefaults;

        return this;
    }

    public boolean isSyncSymbolListRequest() {

        return isSyncSymbolListRequest;
    }

    public AppInitializeProperty syncSymbolListRequest(boolean isSyncSymbolListRequest) {

        this.isSyncSymbolListRequest = isSyncSymbolListRequest;

        return this;
    }

    public boolean isSyncNotificationRequests() {

        return isSyncNotificationRequests;
    }

    public AppInitializeProperty syncNotificationRequests(boolean isSyncNotificationRequests) {

        this.isSyncNotificationRequests = isSyncNotificationRequests;

        return this;
    }

    public boolean isSyncLabels() {
        return syncLabels;
    }

    /**
     * Unlike the other setters this returns void, so it must be the last call in a chain or a
     * separate statement. Until it is called, syncLabels keeps Java's default of false.
     */
    public void syncLabels(boolean syncLabels) {
        this.syncLabels = syncLabels;
    }
}
