/*
 * Runs the app start-up sequence as a chain of requests, then decides where the app goes next.
 * requestAppInfo sends the app-info request, whose callback either reports a forced update or
 * moves on to the check-status request. A successful check-status triggers requestRemaining, which
 * starts the symbol list, notification token, label and my-page-default work side by side. Each of
 * these marks its key in finishedSyncedRequestMap when it finishes, and every finish goes through
 * callOnComplete. Once all four keys are true, onComplete runs once and, based on the portal
 * ServerInfo, shows a server dialog, navigates or closes the app, always through
 * AppInitializeCallback via uiCall.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.TradeUserProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.ForceUpdateInfo;
import com.mirovel.android.core.configuration.model.ServerInfo;
import com.mirovel.android.core.configuration.model.UserMyPage;
import com.mirovel.android.core.configuration.model.UserMyPageList;
import com.mirovel.android.core.modulesportal.application.request.AppInitializeRequest;
import com.mirovel.android.core.modulesportal.application.request.AppInitializeRequestCallback;
import com.mirovel.android.core.modulesportal.application.request.SymbolListRequest;
import com.mirovel.android.core.modulesportal.application.request.SymbolListRequestCallback;
import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequest;
import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequestCallback;
import com.mirovel.android.core.modulesportal.label.LabelHelper;
import com.mirovel.android.core.modulesportal.label.LabelHelperCallback;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.screen.DeviceType;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to control new application initialize requests sequentially.
 */
public class AppInitializeHelper extends BaseHelper {

    protected AppInfo appInfo;
    protected PortalProperty portalProperty;
    protected UserProperty userProperty;
    protected TradeUserProperty tradeUserProperty;
    protected RequestManager requestManager;

    protected AppInitializeRequest appInitializeRequest;
    protected CheckStatusRequest checkStatusRequest;
    protected SymbolListRequest symbolListRequest;
    protected NotificationHelper notificationHelper;
    protected AppInitializeCallback appInitializeCallback;


    protected AppInitializeProperty appInitializeProperty;
    protected LabelHelper labelHelper;
    protected MyPageVertxUpdateHelper myPageVertxUpdateHelper;

    /**
     * Maps SYMBOL_LIST, NOTIFICATION, MY_PAGE_DEFAULTS and LABELS to whether that piece has
     * finished. The literal keys in requestRemaining and in the callbacks must match, or the
     * correct key stays false and callOnComplete never passes.
     */
    protected Map<String,Boolean> finishedSyncedRequestMap;

    /**
     * Guards onComplete so the final dialog or navigation runs only once, even though
     * callOnComplete can be reached several times after everything has finished.
     */
    protected boolean onCompleteCalled = false;

    protected AppInitializeHelper(AppInfo appInfo,
                                  PortalProperty portalProperty,
                                  UserProperty userProperty,
                                  TradeUserProperty tradeUserProperty,
                                  RequestManager requestManager,
                                  AppInitializeRequest appInitializeRequest,
                                  CheckStatusRequest checkStatusRequest,
                                  SymbolListRequest symbolListRequest,
                                  NotificationHelper notificationHelper,
                                  DeviceType deviceType,
                                  AppInitializeCallback appInitializeCallback,
                                  MyPageVertxUpdateHelper myPageVertxUpdateHelper,
                                  LabelHelper labelHelper) {

        this.appInfo = appInfo;
        this.appInfo.setVertx(true);
        this.portalProperty = portalProperty;
        this.userProperty = userProperty;
        this.tradeUserProperty = tradeUserProperty;
        this.requestManager = requestManager;
        this.appInitializeRequest = appInitializeRequest;
        // The callback fields are initialized before this constructor body runs, so the listeners
        // passed to setCallback here are already non-null.
        this.appInitializeRequest.setCallback(appInitializeRequestCallback);
        this.checkStatusRequest = checkStatusRequest;
        this.checkStatusRequest.setCallback(checkStatusRequestCallback);
        // Every check-status request sent by this helper carries the extra parameter message=1.
        this.checkStatusRequest.addExtraParameter(NameValue.c("message", "1"));
        this.symbolListRequest = symbolListRequest;
        this.symbolListRequest.setCallback(symbolListRequestCallback);

        this.notificationHelper = notificationHelper;
        this.notificationHelper.setNotificationHelperCallback(notificationHelperCallback);

        if (deviceType == null)
            deviceType = DeviceType.PHONE;

        this.appInitializeCallback = appInitializeCallback;
        this.appInitializeProperty = new AppInitializeProperty();
        this.labelHelper = labelHelper;
        this.myPageVertxUpdateHelper = myPageVertxUpdateHelper;
        this.labelHelper.setCallback(this.labelHelperCallback);

        finishedSyncedRequestMap = new HashMap<>();


        // When isApplicationInitialized is false, the symbol list, my-page defaults and labels are
        // made part of the wait, while notifications are not. Otherwise the flags keep whatever
        // the new AppInitializeProperty starts with.
        if (!appInfo.isApplicationInitialized()) {
            appInitializeProperty.syncSymbolListRequest(true);
            appInitializeProperty.syncNotificationRequests(false);
            appInitializeProperty.syncMyPageWithDefaults(true);
            appInitializeProperty.syncLabels(true);
        }

    }


    /**
     * Builds a helper through the Dagger component, from the global MirovelCore module plus the
     * caller's AppInitializeHelperModule.
     */
    public static AppInitializeHelper createWithModule(AppInitializeHelperModule appInitializeHelperModule) {
        return DaggerAppInitializeHelper_AppInitializeHelperComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .appInitializeHelperModule(appInitializeHelperModule)
                .build().get();
    }


    /**
     * Exposes the sync flags so callers can change them after construction. They are read only
     * when requestRemaining runs.
     */
    public AppInitializeProperty property() {
        return appInitializeProperty;
    }


    private AppInitializeRequestCallback appInitializeRequestCallback = new AppInitializeRequestCallback() {
        @Override
        public void onStart() {
            uiCall(() -> appInitializeCallback.onAppInfoStart());
        }

        @Override
        public void onComplete(ForceUpdateInfo forceUpdateInfo) {

            // When isUpdateNeeded returns true for the current version code and the stored cache,
            // the new cache is saved, the force-update event is sent and nothing further is
            // requested. Otherwise the chain continues with check-status.
            if (forceUpdateInfo != null && forceUpdateInfo.isUpdateNeeded(appInfo.getVersionCode(), userProperty.getForceUpdateCache())) {
                userProperty.saveForceUpdateCache(forceUpdateInfo.getCache());
                callOnForceUpdateNeeded(forceUpdateInfo);
            } else {
                requestUserAppInfo();
            }

        }

        @Override
        public void onError(ResponseInfo error) {
            // An app-info error is only reported, and no later request is started from here.
            uiCall(() -> appInitializeCallback.onErrorAppInfo(error));
        }
    };

    private CheckStatusRequestCallback checkStatusRequestCallback = new CheckStatusRequestCallback() {
        @Override
        public void onStart() {
            uiCall(() -> appInitializeCallback.onUserAppInfoStart());
        }
        @Override
        public void onComplete(long response) {
            onCheckStatusComplete();
        }
        @Override
        public void onError(ResponseInfo error) {
            // A check-status failure is reported and ends the chain, so requestRemaining never
            // runs.
            uiCall(() -> appInitializeCallback.onErrorUserAppInfo(error));
        }

    };

    private SymbolListRequestCallback symbolListRequestCallback = new SymbolListRequestCallback() {
        @Override
        public void onComplete() {
            finishedSyncedRequestMap.put("SYMBOL_LIST",true);
            FLog.i("AppInitializeHelper","symbolListRequestCallback onMultiChartComplete");
            callOnComplete();
            // callOnComplete runs before updateMyPage, so onComplete may already have navigated by
            // the time the my-page update starts.
            myPageVertxUpdateHelper.updateMyPage();
        }

        @Override
        public void onError(ResponseInfo error) {
            // Errors also mark SYMBOL_LIST as done, so a failed symbol list does not block
            // start-up.
            finishedSyncedRequestMap.put("SYMBOL_LIST",true);
            FLog.i("AppInitializeHelper","symbolListRequestCallback onError");
            callOnComplete();
        }
    };

    private NotificationHelperCallback notificationHelperCallback = new NotificationHelperCallback() {
        @Override
        public void onComplete() {
            // Notification work reports only completion, so it counts as done as soon as that is
            // reported.
            finishedSyncedRequestMap.put("NOTIFICATION",true);
            FLog.i("AppInitializeHelper","NotificationHelperCallback onMultiChartComplete");
            callOnComplete();
        }
    };

    LabelHelperCallback labelHelperCallback=new LabelHelperCallback() {
        @Override
        public void onLabelError(RequestResult requestResult) {
            // A label error counts as finished, just like a success, so start-up goes on without
            // labels.
            finishedSyncedRequestMap.put("LABELS",true);
            FLog.i("AppInitializeHelper","labelHelperCallback onLabelError");
            callOnComplete();
        }

        @Override
        public void onLabelComplete() {
            finishedSyncedRequestMap.put("LABELS",true);
            FLog.i("AppInitializeHelper","labelHelperCallback onLabelComplete");
            callOnComplete();
        }
    };


    public void requestAppInfo() {
        // Starts the chain; the trade user is cleared before the app-info request is executed.
        tradeUserProperty.unsetTradeUser();
        requestManager.executeSingleRequest(appInitializeRequest);
    }

    /**
     * Called once app info passes the force-update check; it only starts the check-status request.
     */
    public void requestUserAppInfo() {
        requestCheckStatus();
    }

    private void requestNotificationToken() {
        // Passes the stored FCM token to NotificationHelper; its completion arrives through
        // notificationHelperCallback.
        notificationHelper.request(userProperty.getFCMToken());
    }

    protected void requestCheckStatus() {
        requestManager.executeSingleRequest(checkStatusRequest);
    }

    protected void onCheckStatusComplete() {
        requestRemaining();
    }

    protected void requestLabels() {
        labelHelper.requestLabel();
    }

    protected void requestRemaining() {

        // A key starts as true when its flag says not to wait for it, so only the selected pieces
        // can hold back completion. For example, with only the symbol list synced, the map is
        // SYMBOL_LIST=false and the other three keys are true.
        finishedSyncedRequestMap.put("SYMBOL_LIST", !property().isSyncSymbolListRequest());
        finishedSyncedRequestMap.put("NOTIFICATION", !property().isSyncNotificationRequests());
        finishedSyncedRequestMap.put("MY_PAGE_DEFAULTS", !property().isMergeMyPageWithDefaults());
        finishedSyncedRequestMap.put("LABELS", !property().isSyncLabels());

        // The symbol list, notification and label work is started even when its flag is off; it
        // then just does not gate completion, though its callback still sets its key to true.
        requestSymbolList();
        requestNotificationToken();
        requestLabels();
        // updateMyPageDefaults runs synchronously and calls callOnComplete itself.
        if (property().isMergeMyPageWithDefaults()) {
            updateMyPageDefaults();
        }
        // Finishes at once when nothing is awaited. Otherwise it returns early and a later
        // callback completes the start-up, and repeated calls do no harm because onComplete guards
        // itself.
        callOnComplete();
    }


    protected void updateMyPageDefaults() {
        UserMyPageList myPageList = userProperty.getUserMyPageList();
        // The default page is filled from the portal defaults and saved only when
        // UserMyPage.isEmpty reports false for it and the page holds zero items. The key is marked
        // done in every case.
        if (!UserMyPage.isEmpty(myPageList.get(appInfo.getDefaultMyPageName())) && myPageList.get(appInfo.getDefaultMyPageName()).size() == 0) {
            myPageList.get(appInfo.getDefaultMyPageName()).updateFromMyPageDefaults(portalProperty.getMyPageDefaults());
            userProperty.saveUserMyPageList();
        }
        finishedSyncedRequestMap.put("MY_PAGE_DEFAULTS", true);
        callOnComplete();
    }


    protected void requestSymbolList() {
        requestManager.executeSingleRequest(symbolListRequest);
    }


    /**
     * Returns at the first key that is still false, and calls onComplete when all keys are true,
     * which can happen more than once. Each call also logs the map and a stack trace.
     */
    private void callOnComplete() {
        FLog.i("AppInitializeHelper", "RequestMap: " +  finishedSyncedRequestMap);
        FLog.stackTrace("AppInitializeHelper");
        for (Map.Entry<String, Boolean> entry : finishedSyncedRequestMap.entrySet()) {
            if (!entry.getValue()) return;
        }
        onComplete();
    }

    protected void onComplete() {

        if (this.onCompleteCalled) {
            return;
        }

        this.onCompleteCalled = true;

        // Set before branching, so it is recorded whichever of the paths below is taken.
        appInfo.setApplicationInitialized();

        ServerInfo serverInfo = portalProperty.getServerInfo();
        // A non-empty server message comes first and shows a dialog; otherwise isContinue chooses
        // between navigating and closing the app.
        if (serverInfo.getServerMessage() != null && serverInfo.getServerMessage().length() > 0) {
            showDialog();
        } else {
            if (serverInfo.isContinue()) {
                navigate();
            } else {
                closeApp();
            }
        }
    }

    protected void showRedirectDialog() {
        ServerInfo serverInfo = portalProperty.getServerInfo();
        uiCall(() -> appInitializeCallback.showRedirectDialog(serverInfo.getServerMessage(), serverInfo.getRedirectURL(), serverInfo.getMessageButtonLabel(), serverInfo.getLinkButtonLabel(), serverInfo.isContinue()));
    }

    protected void showServerMessageDialog() {
        ServerInfo serverInfo = portalProperty.getServerInfo();
        uiCall(() -> appInitializeCallback.showMessageDialog(serverInfo.getServerMessage(), serverInfo.getMessageButtonLabel(), serverInfo.isContinue()));
    }

    protected void showDialog() {
        ServerInfo serverInfo = portalProperty.getServerInfo();
        // A non-empty redirect URL selects the redirect dialog, which also receives both button
        // labels; otherwise a plain message dialog is shown.
        if (serverInfo.getRedirectURL() != null && serverInfo.getRedirectURL().length() > 0) {
            showRedirectDialog();
        } else {
            showServerMessageDialog();
        }
    }

    public void navigate() {
        ServerInfo serverInfo = portalProperty.getServerInfo();
        // A non-empty intro web URL takes priority over the home page.
        if (serverInfo.getIntroWebURL() != null && serverInfo.getIntroWebURL().length() > 0) {
            uiCall(() -> appInitializeCallback.navigateToWebPage(serverInfo.getIntroWebURL()));
        } else {
            uiCall(() -> appInitializeCallback.navigateToHomePage());
        }
    }

    private void closeApp() {
        uiCall(() -> appInitializeCallback.closeApp());
    }


    /**
     * The force-update event is sent via uiCall, like every other AppInitializeCallback event in
     * this class.
     */
    protected void callOnForceUpdateNeeded(ForceUpdateInfo forceUpdateInfo) {
        uiCall(() -> appInitializeCallback.onForceUpdate(forceUpdateInfo));
    }

    /**
     * Component contract used by createWithModule; get() returns the configured helper.
     */
    public interface AppInitializeHelperComponent {
        AppInitializeHelper get();
    }
}
