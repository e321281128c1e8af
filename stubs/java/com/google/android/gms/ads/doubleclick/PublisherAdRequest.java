// Stand-in for Google Mobile Ads (no ad server here): an ad request with its keywords.
package com.google.android.gms.ads.doubleclick;

import java.util.ArrayList;
import java.util.List;

public final class PublisherAdRequest {

    private final List<String> keywords;

    private PublisherAdRequest(List<String> keywords) {
        this.keywords = keywords;
    }

    public static final class Builder {

        private final List<String> keywords = new ArrayList<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(keywords);
        }
    }
}
