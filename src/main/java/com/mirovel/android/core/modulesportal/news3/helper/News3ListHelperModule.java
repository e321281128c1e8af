/*
 * Supplies the list component's per-helper dependencies. It returns the lifecycle owner and
 * callback passed to its constructor unchanged, and on each call builds a fresh options object and
 * parser, plus the request from News3ListRequest.create().
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityParser;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;

public class News3ListHelperModule {


    private LifecycleOwner lifecycleOwner;
    private News3ListCallback news3ListCallback;

    public News3ListHelperModule(LifecycleOwner lifecycleOwner, News3ListCallback news3ListCallback) {
        this.lifecycleOwner = lifecycleOwner;
        this.news3ListCallback = news3ListCallback;
    }


    public News3ListRequest provideNewsListRequest() {
        return News3ListRequest.create();
    }

    public News3Options provideNews3Options() {
        return new News3Options();
    }


    public News3EntityParser getNews3EntityParser(SymbolProperty symbolProperty) {
        return new News3EntityParser(symbolProperty);
    }


    /**
     * The component reads this without a null check, so a null callback reaches the helper as is.
     */
    public News3ListCallback getNews3ListCallback() {
        return news3ListCallback;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}
