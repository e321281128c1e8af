/*
 * Receives RssReader progress: onStart first, then either the parsed items or an error message.
 */
package com.mirovel.android.mynet.model.news.rss;

import java.util.List;

public interface RssReaderInterface {
    void onError(String message);
    void onStart();
    void onSuccess(final List<RssItem> rssItemList);
}
