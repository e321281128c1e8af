/*
 * Fetches the headline RSS feed and passes the reader's progress to a callback the caller
 * supplies, on the UI thread. The constructor registers an inner listener on the injected
 * RssReader. request() points that reader at the "headlineURL" entry and hands it to the
 * RequestManager to run. Each reader event is posted with uiCall and forwarded only if a callback
 * is set when the posted code runs. Set the callback before calling request() so that onStart is
 * delivered.
 */
package com.mirovel.android.mynet.model.news.headline;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.mynet.model.news.rss.RssHelperCallback;
import com.mirovel.android.mynet.model.news.rss.RssHelperModule;
import com.mirovel.android.mynet.model.news.rss.RssItem;
import com.mirovel.android.mynet.model.news.rss.RssReader;
import com.mirovel.android.mynet.model.news.rss.RssReaderInterface;

import java.util.List;

public class HeadlineHelper extends BaseHelper {
    private RequestManager requestManager;
    private RssHelperCallback rssHelperCallback;
    private RssReader rssReader;
    /**
     * A field initializer runs before the constructor body, so this listener already exists when
     * the constructor registers it.
     */
    private RssReaderInterface rssReaderInterface = new RssReaderInterface() {
        @Override
        public void onStart() {
            // The null check runs inside the posted runnable, so a callback set or cleared between
            // the event and the UI dispatch decides whether the event is delivered.
            uiCall(() -> {
                if(rssHelperCallback != null)
                    rssHelperCallback.onStart();
            });
        }

        @Override
        public void onSuccess(final List<RssItem> rssItems) {
            uiCall(() -> {
                if(rssHelperCallback != null)
                    rssHelperCallback.onSuccess(rssItems);
            });
        }

        @Override
        public void onError(final String message) {
            uiCall(() -> {
                if(rssHelperCallback != null)
                    rssHelperCallback.onError(message);
            });
        }
    };

    protected HeadlineHelper(RequestManager requestManager, RssReader rssReader) {
        this.requestManager = requestManager;
        this.rssReader = rssReader;
        // This ties the reader's events to this helper for as long as it holds this reader.
        this.rssReader.setRssReaderInterface(rssReaderInterface);
    }

    public static HeadlineHelper create() {
        return DaggerHeadlineHelper_HeadlineHelperComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .rssHelperModule(new RssHelperModule())
                .build().get();
    }

    /**
     * Passing null stops delivery of later events, including events already posted but not yet
     * run.
     */
    public void setRssHelperCallback(RssHelperCallback rssHelperCallback) {
        this.rssHelperCallback = rssHelperCallback;
    }

    public void request() {
        // The URL is looked up again on every request, so a configuration change applies to the
        // next call.
        rssReader.setUrl(MirovelCore.url().getURL("headlineURL"));
        requestManager.executeRunnable(rssReader);
    }

    public interface HeadlineHelperComponent {
        HeadlineHelper get();
    }
}
