/*
 * Hosts the tabbed main UI. onCreate builds a multi-history HistoryManager with one named history
 * per tab, all drawing into one container, then opens the My Page tab. Tab clicks resume that
 * tab's history, and historyListener highlights the matching tab or hides the bar for any other
 * history id. Back presses go first to the history manager, then return to My Page, then need a
 * second press within 2000 ms to exit. Lifecycle pairs: the status manager is bound in onStart and
 * unbound in onStop, and the broadcast receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.mirovel.android.mynet.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.screenview.HistoryListener;
import com.mirovel.android.core.view.screenview.HistoryManager;
import com.mirovel.android.core.view.screenview.ScreenView;
import com.mirovel.android.mynet.model.ads.MynetBannerHelper;
import com.mirovel.android.mynet.model.checkstatus.MynetCheckStatusService;
import com.mirovel.android.mynet.model.flurry.FlurryHelper;
import com.mirovel.android.mynet.model.license.inapp.InAppHelper;
import com.mirovel.android.mynet.model.license.inapp.InAppHelperCallback;
import com.mirovel.android.mynet.model.user.logout.UserLogoutReceiverHelper;
import com.mirovel.android.mynet.view.base.BannerHelperProvider;
import com.mirovel.android.mynet.view.base.BaseScreenActivity;
import com.mirovel.android.mynet.view.base.CheckStatusManagerProvider;
import com.mirovel.android.mynet.view.base.HistoryManagerProvider;
import com.mirovel.android.mynet.view.common.ErrorScreen;
import com.mirovel.android.mynet.view.currencygold.CurrencyGoldScreen;
import com.mirovel.android.mynet.view.mypageandmarket.market.MarketNameListScreen;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.news.type.NewsTypeListScreen;
import com.mirovel.android.mynet.view.user.UserLoginScreen;
import com.mirovel.android.mynet.view.webview.WebViewScreen;

import cv.ContainerLayout;

import mynet.finans.mobile.R;

/**
 * The provider interfaces hand the status manager, the history manager and the banner helper to
 * code that reaches this activity through them.
 */
public class MainActivity extends BaseScreenActivity implements CheckStatusManagerProvider, HistoryManagerProvider, BannerHelperProvider {
    @BindView(R.id.activityMain_frameLayout_bannerContainer)
    ViewGroup viewGroup_bannerContainer;
    @BindView(R.id.activityMain_containerLayout_mainContainer)
    ContainerLayout containerLayout_mainContainer;
    @BindView(R.id.activityMain_layout_tabContainer)
    LinearLayout linearLayout_tabContainer;
    @BindView(R.id.layoutMainTab_linearLayout_sponsor)
    LinearLayout linearLayout_sponsorTab;
    /**
     * The field names differ from the ids: favoritesTab is the My Page tab and, below, analysisTab
     * is the currency/gold tab.
     */
    @BindView(R.id.layoutMainTab_linearLayout_myPageTab)
    LinearLayout linearLayout_favoritesTab;
    @BindView(R.id.layoutMainTab_linearLayout_marketsTab)
    LinearLayout linearLayout_marketsTab;
    @BindView(R.id.layoutMainTab_linearLayout_currencyGoldTab)
    LinearLayout linearLayout_analysisTab;
    @BindView(R.id.layoutMainTab_linearLayout_newsTab)
    LinearLayout linearLayout_newsTab;
    @BindView(R.id.layoutMainTab_textView_sponsor)
    TextView textView_sponsor;
    @BindView(R.id.layoutMainTab_imageView_sponsor)
    ImageView imageView_sponsor;

    private CheckStatusManager checkStatusManager;
    private HistoryManager mainHistoryManager;
    private UserLogoutReceiverHelper userLogoutReceiverHelper;
    private MynetBannerHelper mynetBannerHelper;
    private InAppHelper inAppHelper;
    /**
     * Set by the first back press on My Page and cleared by a delayed runnable 2000 ms later.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState, boolean isRestoredFromBackStack) {
        super.onCreate(savedInstanceState, isRestoredFromBackStack);

        FLog.i("MainActivity", "onCreate: MainActivity");

        setContentView(R.layout.activity_main);
        // The screen stays on for as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(MainActivity.this);

        mynetBannerHelper = new MynetBannerHelper(this, viewGroup_bannerContainer);
        inAppHelper = InAppHelper.create();
        inAppHelper.setInAppHelperCallback(inAppHelperCallback);

        checkStatusManager = CheckStatusManager.create(this, MynetCheckStatusService.class);

        // These history id strings must match the ones used in the tab handlers, in onBackPressed
        // and in the historyListener switch. An id that differs by one character would hide the
        // tab bar.
        mainHistoryManager = HistoryManager.createMulti("MAIN_TAB_HISTORY", this, containerLayout_mainContainer)
                .add("TAB_MYPAGE")
                .add("TAB_MARKETS")
                .add("TAB_NEWS")
                .add("TAB_CURRENCY_GOLD")
                .add("TAB_SPONSOR")
                .historyListener(historyListener)
                .errorScreenView(ErrorScreen.class)
                .debuggable(true)
                .build();

        // The sponsor tab is GONE, so its click handler cannot be reached from the tab bar.
        prepareSponsorTab();
        LocalBroadcastManager.getInstance(this).registerReceiver(checkStatusBroadcastReceiver, new IntentFilter("INTENT_FILTER_CHECK_STATUS_COMPLETE"));

        // Called directly rather than by a click, so My Page is the starting tab and the analytics
        // tab event also fires at startup.
        onTabMyPageClick();

        userLogoutReceiverHelper = new UserLogoutReceiverHelper(this);

        // The extra is set by createResetIntent. The navigation is posted so it runs after
        // onCreate returns, putting the login screen on top of the current history.
        if (getIntent().getBooleanExtra("EXTRAS_REDIRECT_TO_LOGIN", false)) {
            containerLayout_mainContainer.post(() -> {
                getHistoryManager().get().goTo(UserLoginScreen.class).commit();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(checkStatusBroadcastReceiver);
        userLogoutReceiverHelper.onDestroy();
    }

    private void prepareSponsorTab() {
        linearLayout_sponsorTab.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Returns early when the history manager consumed the press, for example by stepping back
        // within the current tab.
        if (mainHistoryManager.onBackPressed()) {
            return;
        }

        // From any other tab, back resumes My Page and sends that history to MyPageScreen with
        // fromStack and clearTop, instead of leaving the app.
        if (!"TAB_MYPAGE".equals(mainHistoryManager.get().getId())) {
            getHistoryManager().get("TAB_MYPAGE").resume().commit();
            getHistoryManager().get("TAB_MYPAGE")
                    .goTo(MyPageScreen.class)
                    .fromStack()
                    .clearTop()
                    .commit();
            return;
        }
        // This is the second press inside the window. super.onBackPressed runs first, and then the
        // process is killed.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        doubleBackToExitPressedOnce = true;
        // The message text is looked up in the portal labels, using the resource string as the
        // key.
        final Toast toast = Toast.makeText(this, MirovelCore.portal().getLabels().get(getString(R.string.label_info_exit)), Toast.LENGTH_SHORT);
        toast.show();
        // Example: presses at 0 s and 1.5 s exit. Presses at 0 s and 2.5 s only show the toast
        // again, because the flag was reset at 2 s.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkStatusManager.bind();
    }

    @Override
    protected void onStop() {
        super.onStop();
        checkStatusManager.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume tries to load an interstitial. onPause sets the helper's failed flag, which
        // is the other half of this pair.
        getBannerHelper().tryToLoadInterstitial();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getBannerHelper().setInterstatialFailed(true);
    }

    @OnClick(R.id.layoutMainTab_linearLayout_myPageTab)
    protected void onTabMyPageClick() {
        FlurryHelper.eventAction("App Tab Click", "tab_name", getString(R.string.Sayfam));
        // The tab's history is resumed, with MyPageScreen given for orInitWith. The other tab
        // handlers follow the same pattern with their own root screens.
        mainHistoryManager.get("TAB_MYPAGE").resume().orInitWith(MyPageScreen.class).commit();
    }


    @OnClick(R.id.layoutMainTab_linearLayout_marketsTab)
    protected void onTabMarketsClick() {
        FlurryHelper.eventAction("App Tab Click", "tab_name", getString(R.string.Piyasalar));
        mainHistoryManager.get("TAB_MARKETS").resume().orInitWith(MarketNameListScreen.class).commit();
    }

    @OnClick(R.id.layoutMainTab_linearLayout_currencyGoldTab)
    protected void onTabCurrencyGoldClick() {
        FlurryHelper.eventAction("App Tab Click", "tab_name", getString(R.string.Doviz___Altin));
        mainHistoryManager.get("TAB_CURRENCY_GOLD").resume().orInitWith(CurrencyGoldScreen.class).commit();
    }

    @OnClick(R.id.layoutMainTab_linearLayout_newsTab)
    protected void onTabNewsClick() {
        FlurryHelper.eventAction("App Tab Click", "tab_name", getString(R.string.Haberler));
        mainHistoryManager.get("TAB_NEWS").resume().orInitWith(NewsTypeListScreen.class).commit();
    }

    @OnClick(R.id.layoutMainTab_linearLayout_sponsor)
    protected void onTabSponsorClick() {
        FlurryHelper.eventAction("App Tab Click", "tab_name", "Sponsor");
        setSponsorTabImage(true);
        mainHistoryManager.get("TAB_SPONSOR").resume().orInitWith(WebViewScreen.class).commit();
        // After the resume, a WebViewScreen flagged as parent is always pushed with clearAll. Each
        // tap therefore leaves a single fresh web screen in this history.
        mainHistoryManager.get("TAB_SPONSOR")
                .goTo(WebViewScreen.class)
                .withExtraBoolean("EXTRAS_IS_PARENT", true)
                .withExtraBoolean("EXTRAS_IS_DETAIL_EVENT", false)
                .clearAll()
                .commit();
    }

    public CheckStatusManager getCheckStatusManager() {
        return checkStatusManager;
    }

    @Override
    public HistoryManager getHistoryManager() {
        return mainHistoryManager;
    }

    /**
     * Screens can toggle the bar with showTab and hideTab, but each history change resets it in
     * onHistoryChange.
     */
    public void showTab() {
        linearLayout_tabContainer.setVisibility(View.VISIBLE);
    }

    public void hideTab() {
        linearLayout_tabContainer.setVisibility(View.GONE);
    }

    private BroadcastReceiver checkStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    private HistoryListener historyListener = new HistoryListener() {
        @Override
        public void onScreenChange(Class<? extends ScreenView> screenClass) {

        }

        @Override
        public void onHistoryChange(String historyId) {
            // Every tab is deselected first, so at most one stays selected. Example: "TAB_MARKETS"
            // selects only the markets tab and leaves the bar visible.
            linearLayout_newsTab.setSelected(false);
            linearLayout_marketsTab.setSelected(false);
            linearLayout_analysisTab.setSelected(false);
            linearLayout_favoritesTab.setSelected(false);
            setSponsorTabImage(false);
            linearLayout_tabContainer.setVisibility(View.VISIBLE);
            switch (historyId) {
                case "TAB_NEWS":
                    linearLayout_newsTab.setSelected(true);
                    break;
                case "TAB_MARKETS":
                    linearLayout_marketsTab.setSelected(true);
                    break;
                case "TAB_CURRENCY_GOLD":
                    linearLayout_analysisTab.setSelected(true);
                    break;
                case "TAB_SPONSOR":
                    setSponsorTabImage(true);
                    break;
                case "TAB_MYPAGE":
                    linearLayout_favoritesTab.setSelected(true);
                    break;
                default:
                    // Any history id other than the five tabs, such as a future history, hides the
                    // whole tab bar.
                    linearLayout_tabContainer.setVisibility(View.GONE);
                    break;
            }
        }
    };

    public void setSponsorTabImage(boolean pressed) {
        //not implemented
    }

    @Override
    public MynetBannerHelper getBannerHelper() {
        return mynetBannerHelper;
    }

    private InAppHelperCallback inAppHelperCallback = new InAppHelperCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {


        }

        @Override
        public void onSuccessSetup() {
            // Purchases are restored only after the in-app setup reports success.
            inAppHelper.restore();
        }

        @Override
        public void onError(ResponseInfo responseInfo, String message) {

        }
    };

    /**
     * Builds an intent that restarts MainActivity in a cleared task. Extras are not carried over.
     */
    public static Intent createResetIntent(Context context, boolean redirectToLogin) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so this
        // activity starts fresh and runs onCreate again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra is added only when it is true. onCreate reads it with a default of false, so
        // leaving it out means no redirect.
        if (redirectToLogin) {
            intent.putExtra("EXTRAS_REDIRECT_TO_LOGIN", true);
        }
        return intent;
    }
}
