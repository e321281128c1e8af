// Stand-in for Google Mobile Ads (no ad server here): a banner for an ad unit; loading shows the
// placeholder and reports it loaded.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PublisherAdView extends AdView {

    private String adUnitId;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        if (adSizes.length > 0) {
            setAdSize(adSizes[0]);
        }
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
        reportLoaded();
    }

    public void destroy() {
        setAdListener(null);
    }
}
