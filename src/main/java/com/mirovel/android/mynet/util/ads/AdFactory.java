/*
 * Builds a configured Google Publisher ad view through a fluent builder. The builder creates the
 * view as soon as it is constructed. Listener and ad unit id are written to that view at once,
 * while ad sizes are only collected in a list. `get()` writes the collected sizes to the view and
 * returns it.
 */
package com.mirovel.android.mynet.util.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdFactory {

    /**
     * Each call makes a new builder, and so a new ad view, bound to the given context.
     */
    public static PublisherAdViewBuilder createPublisherAdViewBuilder(Context context) {
        return new PublisherAdViewBuilder(context);
    }


    public static class PublisherAdViewBuilder {

        private PublisherAdView publisherAdView;
        /**
         * Sizes pile up across calls to `adSizes`. Nothing reaches the view until `get()` runs.
         */
        private List<AdSize> adSizeList;

        public PublisherAdViewBuilder(Context context) {
            this.publisherAdView = new PublisherAdView(context);
            this.adSizeList = new ArrayList<>();
        }

        /**
         * Appends the sizes and never replaces earlier ones. For example, `adSizes(A).adSizes(B,
         * C)` leaves [A, B, C]. Calling it with no arguments adds nothing.
         */
        public PublisherAdViewBuilder adSizes(AdSize... adSizes) {
            this.adSizeList.addAll(Arrays.asList(adSizes));
            return this;
        }

        public PublisherAdViewBuilder adListener(AdListener adListener) {
            this.publisherAdView.setAdListener(adListener);
            return this;
        }

        public PublisherAdViewBuilder adUnitId(String adUnitId) {
            this.publisherAdView.setAdUnitId(adUnitId);
            return this;
        }

        /**
         * Sizes added after this call only take effect if `get()` is called again. A second call
         * returns the same view instance.
         */
        public PublisherAdView get() {
            publisherAdView.setAdSizes(adSizeList.toArray(new AdSize[adSizeList.size()]));
            return publisherAdView;
        }
    }


}
