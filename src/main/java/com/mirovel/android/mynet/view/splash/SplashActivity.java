/*
 * Launch activity that runs app start-up. setContentAndContinue builds an AppInitializeHelper
 * whose callback drives everything after it, turning each server outcome into a dialog or a
 * navigation step. Dialog buttons resume the helper (navigate, requestAppInfo,
 * requestUserAppInfo), open an external URL, or call closeApplication. On success the user goes to
 * the tutorial until it has been marked as shown, and to MainActivity after that. Price and news
 * alarm hooks skip this flow and open SymbolDetailActivity directly.
 */
package com.mirovel.android.mynet.view.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.model.ForceUpdateInfo;
import com.mirovel.android.core.modulesportal.application.helper.AppInitializeCallback;
import com.mirovel.android.core.modulesportal.application.helper.AppInitializeHelper;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.dialog.DialogManager;
import com.mirovel.android.core.view.screenview.LauncherActivity;
import com.mirovel.android.mynet.model.application.MynetAppInitializeHelperModule;
import com.mirovel.android.mynet.model.flurry.FlurryHelper;
import com.mirovel.android.mynet.model.mypage.MynetUpdateMyPageHelper;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailActivity;
import com.mirovel.android.mynet.view.tutorial.TutorialActivity;

import mynet.finans.mobile.R;

public class SplashActivity extends LauncherActivity {

    private DialogManager dialogManager;
    private AppInitializeHelper appInitializeHelper;

    /**
     * These handlers use dialogManager and appInitializeHelper, which are assigned in
     * setContentAndContinue before the first request goes out.
     */
    private AppInitializeCallback appInitializeCallback = new AppInitializeCallback() {

        @Override
        public void onForceUpdate(ForceUpdateInfo forceUpdateInfo) {
            // With isShouldContinue true, the message button or a cancel continues with
            // requestUserAppInfo. With it false, a cancel sends the user to the store link
            // instead, although the message button still continues.
            if (forceUpdateInfo.isShouldContinue()) {
                showPositiveForceUpdateDialog(forceUpdateInfo.getMessage(), forceUpdateInfo.getLinkButtonText(), forceUpdateInfo.getMessageButtonText(), forceUpdateInfo.getStoreLink());
            } else {
                showNegativeForceUpdateDialog(forceUpdateInfo.getMessage(), forceUpdateInfo.getLinkButtonText(), forceUpdateInfo.getMessageButtonText(), forceUpdateInfo.getStoreLink());
            }
        }

        @Override
        public void showMessageDialog(String message, String buttonText, boolean shouldNavigate) {
            // The dialog is the same in both branches; only dismissing it differs, resuming
            // navigation in one case and closing the app in the other.
            if (shouldNavigate) {
                dialogManager.alert()
                        .title(R.string.Mynet_Finans)
                        .content(message)
                        .positive(buttonText)
                        .onDismiss(dialog -> appInitializeHelper.navigate())
                        .show();
            } else {
                dialogManager.alert()
                        .title(R.string.Mynet_Finans)
                        .content(message)
                        .positive(buttonText)
                        .onDismiss(dialog -> closeApplication())
                        .show();
            }
        }

        @Override
        public void showRedirectDialog(String message, String redirectUrl, String messageButtonText, String linkButtonText, boolean shouldContinue) {
            if (shouldContinue) {
                showPositiveRedirectUrlDialog(message, redirectUrl, messageButtonText, linkButtonText);
            } else {
                showNegativeRedirectUrlDialog(message, redirectUrl, messageButtonText, linkButtonText);
            }
        }

        // An error response leads to a retry dialog that repeats the same request that failed.
        @Override
        public void onErrorAppInfo(ResponseInfo responseInfo) {
            showRetryAppInfoDialog(responseInfo.getRequestResult());
        }

        @Override
        public void onErrorUserAppInfo(ResponseInfo responseInfo) {
            showRetryUserAppInfoDialog(responseInfo.getRequestResult());
        }

        @Override
        public void navigateToHomePage() {
            startMainActivity();
        }

        @Override
        public void navigateToWebPage(String redirectUrl) {
            SplashActivity.this.navigateToWebPage(redirectUrl);
        }

        @Override
        public void closeApp() {
            closeApplication();
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentAndContinue() {
        this.setContentView(R.layout.activity_splash);

        appInitializeHelper = AppInitializeHelper.createWithModule(
                new MynetAppInitializeHelperModule(
                        appInitializeCallback
                )
        );
        appInitializeHelper.property().syncMyPageWithDefaults(true);
        // Must exist before requestAppInfo, since the callback may show a dialog as soon as a
        // response arrives.
        dialogManager = new DialogManager(this);
        MynetUpdateMyPageHelper.create().updateMyPage();
        appInitializeHelper.requestAppInfo();
        FlurryHelper.eventScreen("Splash");
    }

    @Override
    public void onPriceAlarm(String symbolCode) {
        openSymbolDetail(symbolCode, false);
    }

    @Override
    public void onNewsAlarm(String symbolCode) {
        openSymbolDetail(symbolCode, true);
    }

    /**
     * isFromNews is true for news alarms and false for price alarms. finish removes the splash
     * from the back stack.
     */
    private void openSymbolDetail(String symbolCode, boolean isFromNews) {
        Intent intent = new Intent(this, SymbolDetailActivity.class);
        intent.putExtra("EXTRAS_SYMBOL_CODE_FROM_NOTIFICATION", symbolCode);
        intent.putExtra("EXTRAS_FOR_RELATED_NEWS", isFromNews);
        intent.putExtra("EXTRAS_IS_DETAIL_EVENT", "Notification");
        startActivity(intent);
        finish();
    }

    /**
     * Any result other than FAIL_PARSE or FAIL_SERVER keeps the default text; for example
     * FAIL_SERVER picks the second replacement. A null result makes the enum switch throw
     * NullPointerException.
     */
    private String getRetryMessage(RequestResult requestResult) {
        String message = "Uygulama çalışmak için internet bağlantısına ihtiyaç duyar. Lütfen ayarlarınızı kontrol edip tekrar deneyiniz.";

        switch (requestResult) {
            case FAIL_PARSE:
                message = "Veri işleme sırasında hata oluştu. Lütfen tekrar deneyiniz.";
                break;
            case FAIL_SERVER:
                message = "Sunucudan veri alınamadı. Lütfen tekrar deneyiniz.";
                break;
        }
        return message;
    }

    /**
     * Retry calls requestAppInfo again; the user-info variant below repeats requestUserAppInfo.
     */
    private void showRetryAppInfoDialog(RequestResult requestResult) {
        dialogManager.alert()
                .title(R.string.Mynet_Finans)
                .content(getRetryMessage(requestResult))

                .negative(R.string.Kapat, dialog -> closeApplication())
                .positive(R.string.Tekrar_Dene, dialog -> appInitializeHelper.requestAppInfo())

                .show();
    }

    private void showRetryUserAppInfoDialog(RequestResult requestResult) {
        dialogManager.alert()
                .title(R.string.Mynet_Finans)
                .content(getRetryMessage(requestResult))
                .negative(R.string.Kapat, dialog -> closeApplication())
                .positive(R.string.Tekrar_Dene, dialog -> appInitializeHelper.requestUserAppInfo())

                .show();
    }

    /**
     * Every way out of this dialog ends the app. The link button opens the URL and then closes,
     * even when no app can handle the URL.
     */
    private void showNegativeRedirectUrlDialog(String message, String redirectUrl, String messageButtonText, String linkButtonText) {
        dialogManager.alert()
                .title(R.string.Mynet_Finans)
                .content(message)

                .positive(linkButtonText, dialog -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                        startActivity(intent);
                        closeApplication();
                    } catch (ActivityNotFoundException e) {
                        FLog.exception("SplashActivity", e);
                        closeApplication();
                    }
                })
                .negative(messageButtonText, dialog -> closeApplication())
                .onDismiss(dialog -> closeApplication())

                .show();
    }

    /**
     * Unlike the negative variant, the message button or a cancel resumes navigation, so only the
     * link button closes the app.
     */
    private void showPositiveRedirectUrlDialog(String message, String redirectUrl, String messageButtonText, String linkButtonText) {
        dialogManager.alert()
                .title(R.string.Mynet_Finans)
                .content(message)

                .positive(linkButtonText, dialog -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                        startActivity(intent);
                        closeApplication();
                    } catch (ActivityNotFoundException e) {
                        FLog.exception("SplashActivity", e);
                        closeApplication();
                    }
                })
                .negative(messageButtonText, dialog -> appInitializeHelper.navigate())
                .onCancel(dialog -> appInitializeHelper.navigate())

                .show();
    }

    /**
     * The link button opens the store and closes the app. The message button or a cancel continues
     * start-up with requestUserAppInfo.
     */
    private void showPositiveForceUpdateDialog(String message, String linkButtonText, String messageButtonText, String storeLink) {
        dialogManager.alert()
                .title(R.string.Mynet_Finans)
                .content(message)
                .positive(linkButtonText, dialog -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink));
                        startActivity(intent);
                        closeApplication();
                    } catch (ActivityNotFoundException e) {
                        FLog.exception("SplashActivity", e);
                        closeApplication();
                    }
                })
                .negative(messageButtonText, dialog -> appInitializeHelper.requestUserAppInfo())
                .onCancel(dialog -> appInitializeHelper.requestUserAppInfo())
                .show();
    }

    /**
     * Here a cancel goes to navigateToWebPage, which also closes the app, so only the message
     * button keeps start-up going.
     */
    private void showNegativeForceUpdateDialog(String message, String linkButtonText, String messageButtonText, String storeLink) {
        dialogManager.alert()
                .title(R.string.Mynet_Finans)
                .content(message)
                .positive(linkButtonText, dialog -> SplashActivity.this.navigateToWebPage(storeLink))
                .negative(messageButtonText, dialog -> appInitializeHelper.requestUserAppInfo())
                .onCancel(dialog -> SplashActivity.this.navigateToWebPage(storeLink))
                .show();
    }

    /**
     * The app closes whether or not the browser started. ActivityNotFoundException, raised when no
     * app handles the URI, is only logged.
     */
    private void navigateToWebPage(String redirectUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
            startActivity(intent);
            closeApplication();
        } catch (ActivityNotFoundException e) {
            FLog.exception("SplashActivity", e);
            closeApplication();
        }
    }

    private void startMainActivity() {
        // When no value is stored, the default FALSE shows the tutorial, which happens on first
        // run.
        boolean isTutorialShowed = MirovelCore.persistentData().get(Boolean.class, "SP_INITIAL_TUTORIAL_IS_SHOWED", Boolean.FALSE);
        if (!isTutorialShowed) {
            startActivity(new Intent(this, TutorialActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }

        finish();
    }

    public void closeApplication() {
        finish();
        // Killing the process after finish ends it at once instead of leaving it cached, so any
        // in-memory state is lost.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
