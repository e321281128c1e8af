/*
 * Dagger module that holds a caller-supplied news-category callback and provides it to the helper.
 */
package com.mirovel.android.core.modulesportal.news.newscategory;

public class NewsCategoryListHelperModule {

    private NewsCategoryListCallback newsCategoryListCallback;

    public NewsCategoryListHelperModule(NewsCategoryListCallback newsCategoryListCallback) {
        this.newsCategoryListCallback = newsCategoryListCallback;
    }

    /**
     * Returns the callback given at construction, which may be null.
     */
    public NewsCategoryListCallback provideNewsCategoryListCallback() {
        return newsCategoryListCallback;
    }

}
