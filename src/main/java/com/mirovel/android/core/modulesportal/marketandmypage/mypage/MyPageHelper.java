/*
 * Drives one my-page screen. It resolves which page is shown, keeps the selected columns and the
 * saved symbol list in the user's properties, and runs the polling requests for live rows and,
 * optionally, signals. The constructor links three request objects to private callback fields,
 * which translate their results and forward them to the screen's MyPageCallback through uiCall.
 * requestColumnList sets the request's fields when the column list arrives, requestLoop starts
 * polling, and stopLoop cancels the my-page request.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.UserMyPageList;
import com.mirovel.android.core.modulesportal.application.request.ColumnOperationRunnable;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.marketandmypage.request.MyPageRequest;
import com.mirovel.android.core.modulesportal.marketandmypage.request.MyPageRequestCallback;
import com.mirovel.android.core.modulesportal.signals.SignalListRequest;
import com.mirovel.android.core.modulesportal.signals.model.Signal;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.List;

public class MyPageHelper extends BaseHelper {

    private LifecycleOwner lifecycleOwner;
    private String selectedMyPageName;
    private UserProperty userProperty;
    private PortalProperty portalProperty;
    private RequestManager requestManager;
    private MyPageRequest myPageRequest;
    private MyPageCallback myPageCallback;
    private ColumnOperationRunnable columnOperationRunnable;
    private int columnCount;
    private SignalListRequest signalListRequest;
    private MyPageOptions myPageOptions;

    /**
     * The callback fields below are instance initializers, which Java runs before this body, so
     * they are already non-null when passed to setCallback here. columnCount falls back to 2 when
     * null. The page name falls back to the app's default name when empty, and every later request
     * and lookup uses that resolved name.
     */
    protected MyPageHelper(AppInfo appInfo,
                           LifecycleOwner lifecycleOwner,
                           String selectedMyPageName,
                           UserProperty userProperty,
                           PortalProperty portalProperty,
                           RequestManager requestManager,
                           MyPageRequest myPageRequest,
                           ColumnOperationRunnable columnOperationRunnable,
                           MyPageCallback myPageCallback,
                           Integer columnCount,
                           SignalListRequest signalListRequest,
                           MyPageOptions myPageOptions) {

        this.lifecycleOwner = lifecycleOwner;
        this.selectedMyPageName = selectedMyPageName;
        if (StringUtilities.isEmpty(selectedMyPageName))
            this.selectedMyPageName = appInfo.getDefaultMyPageName();

        this.userProperty = userProperty;
        this.portalProperty = portalProperty;
        this.requestManager = requestManager;
        this.myPageRequest = myPageRequest;
        this.myPageCallback = myPageCallback;
        this.columnOperationRunnable = columnOperationRunnable;
        this.myPageRequest.setCallback(myPageRequestCallback);
        this.columnOperationRunnable.setCallback(columnOperationRunnableCallback);
        this.columnCount = columnCount == null ? 2 : columnCount; /* default 2 */
        // Column count and page name are pushed into the request before any loop starts.
        this.myPageRequest.setColumnCount(this.columnCount);
        this.myPageRequest.setSelectedMyPageName(this.selectedMyPageName);
        this.myPageRequest.addExtraField("rtp");
        // Refreshes labels on the stored list for this page and persists it, so the labels are
        // current before the first request.
        this.userProperty.getUserMyPageList().get(this.selectedMyPageName).updateFromLabel(portalProperty);
        this.userProperty.saveUserMyPageList();
        this.signalListRequest = signalListRequest;
        this.signalListRequest.setCallback(signalListRequestCallback);
        this.myPageOptions = myPageOptions;

    }

    /**
     * Uses two columns and an empty page name, so both the helper and the column runnable fall
     * back to AppInfo's default page name.
     */
    public static MyPageHelper createDefault(LifecycleOwner lifecycleOwner, MyPageCallback myPageCallback) {

        DaggerMyPageHelperComponent.Builder componentBuilder = DaggerMyPageHelperComponent.builder();
        componentBuilder.mirovelCoreModule(MirovelCore.module());
        componentBuilder.myPageHelperModule(new MyPageHelperModule(lifecycleOwner, myPageCallback, 2, ""));
        return componentBuilder.build().get();
    }

    /**
     * Persists the column key for this page, then updates the request at the same index so the
     * next poll asks for the new field.
     */
    public void saveColumn(int index, FieldDefinition fieldDefinition) {
        userProperty.getSelectedColumnMap().getByScreenName(selectedMyPageName).set(index, fieldDefinition.getKey());
        userProperty.saveSelectedColumnMap();
        myPageRequest.setField(index, fieldDefinition.getKey());
    }

    /**
     * Does nothing when no page name was resolved. The result comes back through
     * columnOperationRunnableCallback.
     */
    public void requestColumnList() {

        if (StringUtilities.notEmpty(selectedMyPageName))
            requestManager.executeRunnable(columnOperationRunnable);
    }

    /**
     * Starts polling. When the options allow it, an empty page is first filled with the portal's
     * defaults and saved. The size is read again afterwards, so those defaults count. If the page
     * is still empty, no request starts and onMyPageEmpty fires directly on the calling thread.
     */
    public void requestLoop() {
        if (StringUtilities.notEmpty(selectedMyPageName)) {
            if (myPageOptions.isLoadDefaultsIfEmpty() && getUserMyPageListSize() == 0) {
                userProperty.saveUserMyPageList(
                        UserMyPageList.createDefault(
                                userProperty.getUserMyPageListOwner(),
                                selectedMyPageName,
                                portalProperty.getMyPageDefaults()));
            }
            myPageRequest.updateUserMyPage();
            if (getUserMyPageListSize() > 0) {
                if (myPageOptions.isAutoRequestSignals()) {
                    // Signals are requested for the current my-page symbols, either once or in a
                    // loop at the options' interval. Either way, the result reaches myPageRequest
                    // through signalListRequestCallback.
                    signalListRequest.setSymbolList(userProperty.getUserMyPage().getAsList());
                    if (myPageOptions.isSignalRequestSingle())
                        requestManager.executeSingleRequest(signalListRequest);
                    else
                        requestManager.executeLoopRequest(lifecycleOwner, signalListRequest, 0, myPageOptions.getSingnalRequestInterval());
                }
                // The my-page request loops whatever the signal options say.
                requestManager.executeLoopRequest(lifecycleOwner, myPageRequest, 1, 1);
            } else {
                myPageCallback.onMyPageEmpty();
            }
        }
    }

    public int getUserMyPageListSize() {
        return userProperty.getUserMyPageList().get(selectedMyPageName).size();
    }

    private ColumnOperationRunnable.Callback columnOperationRunnableCallback =
            new ColumnOperationRunnable.Callback() {
                @Override
                public void onComplete(ColumnList columnList) {
                    // Only the first columnCount selected columns, indexes 0 to columnCount-1, are
                    // copied into the request before the screen is told.
                    for (int i = 0; i < columnCount; i++) {
                        myPageRequest.setField(i, columnList.getSelectedColumn(i).getKey());
                    }
                    uiCall(() -> myPageCallback.onColumnList(columnList));
                }
            };

    private MyPageRequestCallback myPageRequestCallback =
            new MyPageRequestCallback() {
                @Override
                public void onStart(RequestInfo requestInfo) {
                    uiCall(() -> myPageCallback.onStart(requestInfo));
                }

                @Override
                public void onComplete(ResponseInfo responseInfo, List<SymbolDataItem> symbolDataItemList) {
                    uiCall(() -> {
                        // An empty result triggers onMyPageEmpty and is still delivered through
                        // onSymbolListUpdate, so the screen receives both.
                        if (symbolDataItemList.isEmpty()) myPageCallback.onMyPageEmpty();
                        myPageCallback.onSymbolListUpdate(responseInfo, symbolDataItemList);
                    });
                }

                @Override
                public void onError(ResponseInfo responseInfo) {
                    uiCall(() -> myPageCallback.onError(responseInfo));
                }
            };

    /**
     * Cancels the looping my-page request started by requestLoop.
     */
    public void stopLoop() {
        requestManager.cancelRequest(myPageRequest);
    }

    private SignalListRequest.Callback signalListRequestCallback =
            new SignalListRequest.Callback() {
                @Override
                public void onSuccess(List<Signal> signalList) {
                    // Signals are handed to myPageRequest instead of to the screen callback.
                    myPageRequest.setSignalResponse(signalList);
                }

                // Each retry is a single request, even when requestLoop started the signal request
                // as a loop.
                @Override
                public void onError(ResponseInfo responseInfo) {
                    // Retries after each error until the sequential error count reaches
                    // 3.
                    if (responseInfo.getErrorCountSequential() < 3)
                        requestManager.executeSingleRequest(signalListRequest);
                }

                @Override
                public void onStart(RequestInfo requestInfo) {

                }
            };
}
