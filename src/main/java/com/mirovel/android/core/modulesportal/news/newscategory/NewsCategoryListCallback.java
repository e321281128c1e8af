/*
 * Receives the list of news categories built by NewsCategoryListHelper.
 */
package com.mirovel.android.core.modulesportal.news.newscategory;

import com.mirovel.android.core.configuration.model.NewsType;

import java.util.List;

public interface NewsCategoryListCallback {

    void onNewsCategories(List<NewsType> list);

}
