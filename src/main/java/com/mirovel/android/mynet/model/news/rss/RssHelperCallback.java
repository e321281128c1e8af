/*
 * Declares three notifications: start, error message, and the list of parsed RssItem results.
 */
package com.mirovel.android.mynet.model.news.rss;

import java.util.List;

public interface RssHelperCallback {
    void onError(String message);
    void onStart();
    void onSuccess(final List<RssItem> rssItemList);
}
