package mynet.finans.mobile;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.mirovel.android.mynet.model.ads.MynetBannerHelper;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.mypageandmarket.market.MarketNameListScreen;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's banner and interstitial, with the ad service's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdsTest {

    @Test
    public void bannerShowsInItsContainerAndTheInterstitialFailureBranchRuns() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        ViewGroup container = main.findViewById(R.id.activityMain_frameLayout_bannerContainer);
        TestApp.waitFor(() -> container.getChildCount() == 1 && container.getChildAt(0) instanceof AdView);
        AdView myPageBanner = (AdView) container.getChildAt(0);
        assertTrue(TestApp.texts().contains("Reklam"));

        // The ad service reloads a shown banner; it stays the container's one child.
        ((PublisherAdView) myPageBanner).loadAd(new PublisherAdRequest.Builder().build());
        TestApp.idle();
        assertEquals(1, container.getChildCount());

        // Another screen asks for its own banner, which replaces the first one.
        TestApp.clickText("Piyasalar");
        TestApp.waitForScreen(MarketNameListScreen.class);
        TestApp.waitFor(() -> container.getChildCount() == 1 && container.getChildAt(0) != myPageBanner);

        // A request clears the flag; the interstitial's failure sets it again, so the next
        // resume may ask once more.
        MynetBannerHelper banners = main.getBannerHelper();
        banners.tryToLoadInterstitial();
        assertFalse(interstitialFailed(banners));
        TestApp.waitFor(() -> interstitialFailed(banners));
    }

    private static boolean interstitialFailed(MynetBannerHelper banners) {
        try {
            Field field = MynetBannerHelper.class.getDeclaredField("isInterstatialFailed");
            field.setAccessible(true);
            return field.getBoolean(banners);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
