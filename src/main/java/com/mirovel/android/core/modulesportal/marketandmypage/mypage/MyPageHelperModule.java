/*
 * Holds the screen-specific inputs for a MyPageHelper (lifecycle owner, callback, column count and
 * page name). It turns them, together with core services, into the helper's dependencies. Most
 * provider methods return the stored values. The request, options and signal request are made
 * through their create methods or constructor on each call.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.TradeProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.modulesportal.application.request.ColumnOperationRunnable;
import com.mirovel.android.core.modulesportal.marketandmypage.request.MyPageRequest;
import com.mirovel.android.core.modulesportal.marketandmypage.request.MyPageRequestImpl;
import com.mirovel.android.core.modulesportal.signals.SignalListRequest;
import com.mirovel.android.core.utilities.string.StringUtilities;

public class MyPageHelperModule {

    private MyPageCallback myPageCallback;
    private Integer columnCount;
    private String selectedMyPageName;
    private LifecycleOwner lifecycleOwner;

    public MyPageHelperModule(LifecycleOwner lifecycleOwner, MyPageCallback myPageCallback, int columnCount, String selectedMyPageName) {
        this.myPageCallback = myPageCallback;
        // Stored boxed from an int, so provideColumnCount never returns null from this module.
        this.columnCount = columnCount;
        this.selectedMyPageName = selectedMyPageName;
        this.lifecycleOwner = lifecycleOwner;
    }

    public MyPageCallback provideMyPageCallback() {
        return myPageCallback;
    }

    public MyPageRequest provideMyPageRequest() {
        return MyPageRequestImpl.create();
    }

    public String provideSelectedMyPageName() {
        return this.selectedMyPageName;
    }

    /**
     * Builds the column runnable over the portal's my-page column definitions. An empty page name
     * falls back to AppInfo's default, the same fallback MyPageHelper applies, so the runnable and
     * the helper target the same screen name.
     */
    public ColumnOperationRunnable provideColumnOperationRunnable(UserProperty userProperty, PortalProperty portalProperty, TradeProperty tradeProperty, AppInfo appInfo) {

        ColumnOperationRunnable.Builder builder = ColumnOperationRunnable.createBuilder(userProperty, portalProperty.getMyPageColumnDefinition().getColumnDefinitionList());
        builder.screenName(StringUtilities.isEmpty(selectedMyPageName) ? appInfo.getDefaultMyPageName() : selectedMyPageName);
        return builder.build();
    }

    public Integer provideColumnCount() {
        return this.columnCount;
    }

    public MyPageOptions provideMyPageOptions() {
        return new MyPageOptions();
    }

    public SignalListRequest provideSignalListRequest() {
        return SignalListRequest.create();
    }

    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

}
