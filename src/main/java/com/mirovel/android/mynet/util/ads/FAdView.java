/*
 * Wraps a smart-banner Google `AdView` inside a `FrameLayout` that can be created from XML
 * layouts. Both constructors run `init`. In the layout editor, `init` shows a placeholder image
 * instead of creating an ad view. At runtime it adds the ad view and attaches a listener that
 * records in `isReady` whether the last load succeeded.
 */
package com.mirovel.android.mynet.util.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import mynet.finans.mobile.R;

public class FAdView extends FrameLayout {

    /**
     * The field initializer runs before either constructor body, so this listener already exists
     * when `init` attaches it. It has no wrapped `FAdListener`, so the forwarding in `AdListener`
     * does nothing here.
     */
    private AdListener adListener = new AdListener(null) {

        @Override
        public void onAdLoaded() {
            isReady = true;
            super.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            isReady = false;
            super.onAdFailedToLoad(errorCode);
        }
    };

    private AdView adView;

    private boolean isReady;

    public FAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Inside the layout editor, a drawable stands in for the ad, and no ad view or listener is
        // created there.
        if (isInEditMode()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.image_flag_afghanistan);
            addView(imageView);
        } else {
            adView = new com.google.android.gms.ads.AdView(getContext());
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            adView.setAdListener(adListener);
            addView(adView);
        }

    }
}
