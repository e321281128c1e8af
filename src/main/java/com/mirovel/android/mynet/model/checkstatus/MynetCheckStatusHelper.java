/*
 * Extends the core check-status helper with a repeating user-logout poll that only starts while a
 * Mynet user is stored. Starting a status check or resuming with a delay restarts the poll, and
 * pausing cancels it. When the server answers with the title "web", the poll's callback clears the
 * stored user and sends an in-process logout broadcast. The last logout response time and the last
 * login time are static, so every helper instance shares them, and they decide how long a
 * restarted poll waits.
 */
package com.mirovel.android.mynet.model.checkstatus;

import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.modulesportal.checkstatus.helper.CheckStatusHelper;
import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequest;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.storage.StorageManager;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.user.logout.UserLogoutRequest;
import com.mirovel.android.mynet.model.user.logout.UserLogoutRequestCallback;

public class MynetCheckStatusHelper extends CheckStatusHelper {

    private RequestManager requestManager;
    private MynetUserProperty mynetUserProperty;
    private UserLogoutRequest userLogoutRequest;
    /**
     * Zero until the first logout response, which makes the first computed gap huge and the delay
     * zero. It is set on success and on error alike.
     */
    private static long lastUserLogoutRequest;
    /**
     * Not assigned in this class and only read to hold the poll back after a recent login. While
     * it stays at zero it never adds a delay.
     */
    public static long lastUserLoginRequest;

    protected MynetCheckStatusHelper(AppInfo appInfo, RequestManager requestManager, StorageManager storageManager, CheckStatusRequest checkStatusRequest, UserLogoutRequest userLogoutRequest, UserProperty userProperty) {
        super(appInfo, requestManager, storageManager, checkStatusRequest);
        this.userLogoutRequest = userLogoutRequest;
        // Throws ClassCastException here if the injected user property is not a MynetUserProperty.
        this.mynetUserProperty = (MynetUserProperty) userProperty;
        this.requestManager = requestManager;

        this.userLogoutRequest.setCallback(new UserLogoutRequestCallback() {
            @Override
            public void onSuccess(ResponseInfo info, String payload, String onlyTitle) {
                lastUserLogoutRequest = System.currentTimeMillis();
                // The user is cleared only if still logged in and the response title is exactly
                // "web"; any other success just records the time.
                if (mynetUserProperty.isUserLogin() && "web".equals(onlyTitle) ){
                    mynetUserProperty.clearMynetUser();
                    sendLogoutBroadcast();
                }
            }

            @Override
            public void onError(ResponseInfo info, String errorMessage) {
                lastUserLogoutRequest = System.currentTimeMillis();
            }
        });
    }


    private void sendLogoutBroadcast() {
        Intent intent = new Intent("BROADCAST_LOGOUT");
        LocalBroadcastManager.getInstance(MirovelCore.context()).sendBroadcast(intent);
    }

    @Override
    public void resume() {
        super.resume();
        FLog.d("MynetCheckStatusHelper", "resume" + hashCode());

    }

    @Override
    public void resume(int initialDelay) {
        super.resume(initialDelay);
        FLog.d("MynetCheckStatusHelper", "resume: initialDelay" + hashCode());

        requestUserLogout();

    }


    @Override
    public void requestCheckStatus() {
        super.requestCheckStatus();
        requestUserLogout();
    }

    private void requestUserLogout(){
        FLog.e("MynetCheckStatusHelper", "UserLogoutRequest + " + hashCode());
        // Any loop already running for this request is cancelled first, even when no user is
        // stored, so with no user the poll simply stops.
        requestManager.cancelRequest(userLogoutRequest);
        if (mynetUserProperty.getMynetUser() != null){
            long minInterval = 60;

            long difference = (System.currentTimeMillis() - lastUserLogoutRequest)/1000;
            long initialDelay = 0;
            // Example: a response 20 s ago gives a difference of 20 and a delay of 40, which fills
            // out the 60-second interval.
            if (difference < minInterval) {
                initialDelay = minInterval - difference;
            }

            long lastLoginDifference = (System.currentTimeMillis() - lastUserLoginRequest)/1000;
            // Example: a login 10 s ago with the last logout response 120 s ago gives a delay of
            // 0, which is raised here to 60. With a difference of 0 the delay is already 60 and
            // this check is skipped.
            if (initialDelay < minInterval && lastLoginDifference < minInterval){
                // yeni login yapildiysa tam aralik kadar bekliyoruz.
                initialDelay = minInterval;
            }

            FLog.w("MynetCheckStatusHelper", "UserLogoutRequest, initialDelay=" + initialDelay + ", difference=" + difference + " , lastLoginDifference: " + lastLoginDifference);
            userLogoutRequest.setUser(mynetUserProperty.getMynetUser());
            // Runs on the process lifecycle rather than on an activity's, with the computed delay
            // and a repeat period of 60.
            requestManager.executeLoopRequest(ProcessLifecycleOwner.get(), userLogoutRequest, (int) initialDelay, 60);
        }
    }

    @Override
    public void pause() {
        super.pause();
        FLog.w("MynetCheckStatusHelper", "pause -- " + hashCode());
        requestManager.cancelRequest(userLogoutRequest);
    }

    public interface MynetCheckStatusHelperComponent {
        MynetCheckStatusHelper get();
    }
}
