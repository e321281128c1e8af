/*
 * Supplies the per-helper dependencies for the detail component. It stores the caller's callback
 * and entity and returns them unchanged, while the requests, options and parser come from a
 * create() call or a constructor on each invocation. The component calls each of these methods
 * once per helper it builds.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityParser;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.modulesportal.news3.request.News3DetailRequest;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;

public class News3DetailHelperModule {

    private News3Entity news3Entity;

    private News3DetailCallback news3DetailCallback;

    public News3DetailHelperModule(News3DetailCallback news3DetailCallback, News3Entity news3Entity) {
        this.news3DetailCallback = news3DetailCallback;
        this.news3Entity = news3Entity;
    }

    public News3DetailCallback providesNews3DetailCallback() {
        return news3DetailCallback;
    }

    public News3DetailRequest providesNews3DetailRequest() {
        return News3DetailRequest.create();
    }

    public News3ListRequest providesNews3ListRequest() {
        return News3ListRequest.create();
    }

    public News3Entity providesNews3Entity() {
        return news3Entity;
    }

    /**
     * A new options object per helper, so the count and sources fixed by News3DetailHelper do not
     * touch options used by any other helper.
     */
    public News3Options provideNews3Options() {
        return new News3Options();
    }

    public News3EntityParser getNews3EntityParser(SymbolProperty symbolProperty) {


        return new News3EntityParser(symbolProperty);
    }


}
