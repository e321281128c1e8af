/*
 * Base single-screen activity that ties a CheckStatusManager and a UserLogoutReceiverHelper to its
 * lifecycle. Both are created in onCreate. The manager binds in onStart and unbinds in onStop, and
 * the logout helper is released in onDestroy.
 */
package com.mirovel.android.mynet.view.base;

import android.os.Bundle;

import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusManager;
import com.mirovel.android.core.view.screenview.SingleScreenActivity;
import com.mirovel.android.mynet.model.checkstatus.MynetCheckStatusService;
import com.mirovel.android.mynet.model.user.logout.UserLogoutReceiverHelper;

public abstract class BaseSingleScreenActivity extends SingleScreenActivity {

    private CheckStatusManager checkStatusManager;
    private UserLogoutReceiverHelper userLogoutReceiverHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState, boolean isFirstTime) {
        super.onCreate(savedInstanceState, isFirstTime);

        // Created in onCreate, so getCheckStatusManager returns null before that point.
        checkStatusManager = CheckStatusManager.create(this, MynetCheckStatusService.class);
        userLogoutReceiverHelper = new UserLogoutReceiverHelper(this);
    }

    public CheckStatusManager getCheckStatusManager() {
        return checkStatusManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        userLogoutReceiverHelper.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Bound only while started. onStop undoes it, so each start has a matching stop.
        checkStatusManager.bind();
    }

    @Override
    protected void onStop() {
        super.onStop();
        checkStatusManager.unbind();
    }
}
