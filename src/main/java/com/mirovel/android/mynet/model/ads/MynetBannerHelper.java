/*
 * Chooses ad unit paths for market, group and news screens, and drives a banner plus an
 * interstitial ad through the Google Mobile Ads publisher classes. show() runs the banner, the
 * interstitial request and the interstitial display in that order. Each instance keeps the current
 * banner view, the current interstitial and a flag saying whether a new interstitial should be
 * requested. Every request is built by getPublisherAdRequest, which reads the portal's MynetAds
 * values and turns them into keywords through the portal's label map.
 */
package com.mirovel.android.mynet.model.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.mynet.model.configuration.MynetPortalProperty;
import com.mirovel.android.mynet.util.ads.AdFactory;
import com.mirovel.android.mynet.util.ads.AdListener;
import com.mirovel.android.mynet.util.ads.FAdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class MynetBannerHelper {

    private static final String TAG = "MynetBannerHelper";

    /**
     * True means the next tryToLoadInterstitial call requests a fresh interstitial; it starts
     * true, the failed-load and left-application callbacks set it back to true, and starting a
     * load, loading, opening or closing set it false.
     */
    private boolean isInterstatialFailed;
    private ViewGroup container;
    private Context context;
    /**
     * Current banner view; each showBanner call destroys it, and replaces it only when the ad unit
     * is non-null and non-empty.
     */
    private PublisherAdView publisherAdView;
    private PublisherInterstitialAd publisherInterstitialAd;

    public MynetBannerHelper(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        isInterstatialFailed = true;
    }

    /**
     * Shared by all instances; when false, showBanner and loadInterstitial do nothing, though an
     * interstitial that has already loaded can still be shown.
     */
    private static boolean show = true;

    /**
     * Order matters: the interstitial load is asynchronous, so the display check right after it
     * only succeeds for an interstitial loaded by an earlier call; when the flag is true, the new
     * object created by loadInterstitial is the one checked, so nothing shows on this call.
     */
    public void show(String adid) {
        showBanner(adid);
        tryToLoadInterstitial();
        showInterstitialWhenIsLoaded();
    }

    public void showBanner(String adUnit) {
        if (show) {
            FLog.d(TAG, "showBanner with id " + adUnit);
            // The old banner is cleared and destroyed even when adUnit is null or empty, which
            // leaves the container without any banner.
            container.removeAllViews();
            if (publisherAdView != null)
                publisherAdView.destroy();

            if (adUnit != null && !adUnit.isEmpty()) {
                AdFactory.PublisherAdViewBuilder publisherAdViewBuilder = AdFactory.createPublisherAdViewBuilder(context);
                publisherAdViewBuilder.adSizes(AdSize.BANNER);
                publisherAdViewBuilder.adListener(new AdListener(new FAdListener() {

                    @Override
                    public void onAdLoaded() {
                        FLog.d(TAG, "Ad Loaded");
                        // The view is attached only after a successful load, and only once,
                        // because adding a view that already has a parent makes addView throw.
                        if (publisherAdView.getParent() == null)
                            container.addView(publisherAdView);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        FLog.d(TAG, "Ad Failed " + errorCode);
                    }

                }));
                publisherAdViewBuilder.adUnitId(adUnit);
                publisherAdView = publisherAdViewBuilder.get();
                // Uses the shared request builder, so banner and interstitial carry the same label
                // keywords.
                publisherAdView.loadAd(getPublisherAdRequest());
            }
        }
    }

    private void loadInterstitial() {
        if (show) {
            FLog.v(TAG, "loadInterstitial");
            // A new interstitial object replaces any previous one, even one that finished loading
            // but was never shown.
            publisherInterstitialAd = new PublisherInterstitialAd(context);
            publisherInterstitialAd.setAdUnitId("/NETWORK_CODE/Finans_AndroidApp_Interstitial");
            // Cleared before the request starts so repeated tryToLoadInterstitial calls do not
            // start overlapping loads; onAdFailedToLoad sets it again so a later call retries.
            isInterstatialFailed = false;
            publisherInterstitialAd.setAdListener(new FAdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    FLog.i(TAG, "adClosed");
                    isInterstatialFailed = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    FLog.v(TAG, "Interstitial failed " + errorCode);
                    isInterstatialFailed = true;
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    isInterstatialFailed = true;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isInterstatialFailed = false;
                    FLog.v(TAG, "Interstitial loaded");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    isInterstatialFailed = false;
                }
            });
            PublisherAdRequest publisherAdRequest = getPublisherAdRequest();
            publisherInterstitialAd.loadAd(publisherAdRequest);
        }
    }

    /**
     * Lets callers force the next tryToLoadInterstitial to request a new interstitial, or hold it
     * back.
     */
    public void setInterstatialFailed(boolean isInterstatialFailed) {
        this.isInterstatialFailed = isInterstatialFailed;
    }

    public void tryToLoadInterstitial() {
        if (isInterstatialFailed) {
            loadInterstitial();
            FLog.i("FlurryLogHelper", "Interstitial Ad requested");
        }
    }

    public void showInterstitialWhenIsLoaded() {
        // isLoaded turns true only once the asynchronous load has finished, so calling this
        // earlier does nothing.
        if (publisherInterstitialAd != null && publisherInterstitialAd.isLoaded()) {
            publisherInterstitialAd.show();
        }
    }

    /**
     * Market ids are compared as exact strings, so "04" and "4" select different ad units. The
     * nested ifs have no final else, so a null market, a null or empty id, or any unlisted id all
     * reach the general list unit through the last return.
     */
    public static String getIdByMarket(Market market) {
        if (market != null
                && market.getId() != null
                && !market.getId().isEmpty())
            if ("04".equals(market.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarVarantListeSmart_1";
            else if ("2".equals(market.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarPariteListeSmart_1";
            else if ("3".equals(market.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarDunyaBorsaListeSmart_1";
            else if ("4".equals(market.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarSpKurListeSmart_1";
            else if ("9".equals(market.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarMbKurListeSmart_1";
            else if ("00".equals(market.getId())
                    || "01".equals(market.getId())
                    || "02".equals(market.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarHisselerListeSmart_1";
        return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarGenelListeSmart_1";
    }

    /**
     * The BIST check with the warrant serial code must come first: a BIST group with any other
     * serial code falls through to the later BIST/BIST_ENDEKS branch. Because equals is called on
     * the constants, a null lookup result reaches the general detail unit without throwing.
     */
    public static String getDetailIdByGroup(String groupId, String serialCode) {
        Group groupById = Group.getById(groupId);
        if (Group.BIST.equals(groupById) && SerialCode.WARRANT.getSerialCode().equals(serialCode))
            return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarVarantDetaySmart_1";
        else if (Group.PARITE.equals(groupById))
            return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarPariteDetaySmart_1";
        else if (Group.DUNYA_BORSA_ENDEKS.equals(groupById))
            return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarDunyaBorsaDetaySmart_1";
        else if (Group.SERBEST_PIYASA.equals(groupById))
            return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarSpKurDetaySmart_1";
        else if (Group.MERKEZ_BANKASI_KUR.equals(groupById))
            return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarMbKurDetaySmart_1";
        else if (Group.BIST.equals(groupById) || Group.BIST_ENDEKS.equals(groupById))
            return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarHisselerDetaySmart_1";
        else return "/NETWORK_CODE/10_Mobil_Finans_App_Android_TabPiyasalarGenelDetaySmart_1";
    }

    /**
     * Ids "14", "4" and "9" each have their own list unit; a null news type, a null or empty id,
     * or any other id falls to the general list unit through the final return.
     */
    public static String getIdByNews(NewsType newsType) {
        if (newsType != null
                && newsType.getId() != null
                && !newsType.getId().isEmpty())
            if ("14".equals(newsType.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_HaberlerKapListeSmart_1";
            else if ("4".equals(newsType.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_HaberlerSirketListeSmart_1";
            else if ("9".equals(newsType.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_HaberlerDovizListeSmart_1";
        return "/NETWORK_CODE/10_Mobil_Finans_App_Android_HaberlerGenelListeSmart_1";
    }

    /**
     * Uses the same id checks as getIdByNews but returns detail-screen units, so an id added to
     * one method needs the matching branch in the other to keep list and detail screens aligned.
     */
    public static String getDetailIdByNews(NewsType newsType) {
        if (newsType != null
                && newsType.getId() != null
                && !newsType.getId().isEmpty())
            if ("14".equals(newsType.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_HaberlerKapDetaySmart_1";
            else if ("4".equals(newsType.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_HaberlerSirketDetaySmart_1";
            else if ("9".equals(newsType.getId()))
                return "/NETWORK_CODE/10_Mobil_Finans_App_Android_HaberlerDovizDetaySmart_1";
        return "/NETWORK_CODE/10_Mobil_Finans_App_Android_HaberlerGenelDetaySmart_1";
    }

    public static PublisherAdRequest getPublisherAdRequest() {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // Requires the portal to be a MynetPortalProperty; any other portal type makes this cast
        // throw ClassCastException.
        MynetAds mynetAds = ((MynetPortalProperty) MirovelCore.portal()).getMynetAds();
        Bundle bundle = new Bundle();
        // Without MynetAds the request is built with no keywords at all.
        if (mynetAds != null) {
            bundle.putString("Mobile", getLabelString(mynetAds.getBist()));
            bundle.putString("Mobileviop", getLabelString(mynetAds.getViop()));
            bundle.putString("Mobileendeks", getLabelString(mynetAds.getEndeks()));

            // Each stored value acts as a label key; the keyword added is its entry in the
            // portal's label map, not the raw value, so bist "X" is sent as whatever label X maps
            // to.
            builder.addKeyword(getLabelString(mynetAds.getBist()));
            builder.addKeyword(getLabelString(mynetAds.getViop()));
            builder.addKeyword(getLabelString(mynetAds.getEndeks()));
            FLog.d(TAG, "bist:" + getLabelString(mynetAds.getBist()));
            FLog.d(TAG, "viop:" + getLabelString(mynetAds.getViop()));
            FLog.d(TAG, "endeks:" + getLabelString(mynetAds.getEndeks()));
        }
        return builder.build();
    }

    /**
     * Used for all three MynetAds values; returns whatever the portal's label map holds for the
     * given key.
     */
    private static String getLabelString(String bist) {
        return MirovelCore.portal().getLabels().get(bist);
    }

}
