/*
 * Shows a non-cancellable alert on the hosting screen when a local broadcast with the action
 * "BROADCAST_LOGOUT" arrives. The constructor registers the receiver, and onDestroy unregisters it
 * and drops the activity reference. Both dialog buttons start MainActivity with a reset intent,
 * and they differ only in the boolean they pass. Create one helper per screen and call onDestroy
 * when that screen is destroyed.
 */
package com.mirovel.android.mynet.model.user.logout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.view.dialog.MirovelDialogBuilder;
import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.mynet.view.main.MainActivity;

import mynet.finans.mobile.R;

public class UserLogoutReceiverHelper {

    private ScreenActivity screenActivity;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts that still arrive after onDestroy has cleared the activity.
            if (screenActivity == null) {
                return;
            }
            // Errors while building or showing the dialog are logged and swallowed, so onReceive
            // does not throw.
            try {
                ((MirovelDialogBuilder.Alert) screenActivity.getDialogManager().alert()
                        .title(R.string.Mynet_Finans)
                        .content("Hesabınıza farklı bir cihazdan giriş yapmaktasınız. Finans paketlerine ait anlık veriler, o anda aktif olduğunuz tek cihaz üzerinden size sunulacaktır. Diğer cihazlara geçiş yaparak web sitemizden veya finans uygulamamızdan kullanmaya devam edebilirsiniz. Borsaları canlı olarak görebilmek için tekrar giriş yapınız veya 15.dk Gecikmeli butonu ile gecikmeli verileri almaya devam ederek sayfama yönlendirileceksiniz.")
                        .cancellable(false)
                        .positive("Giriş", i -> {
                            try {
                                // The "Giriş" button passes true to createResetIntent; the
                                // delayed-data button below passes false.
                                screenActivity.startActivity(MainActivity.createResetIntent(screenActivity, true));
                            } catch (Exception e) {
                                FLog.exception(e);
                            }
                        })
                        .negative("15dk Gecikmeli", i -> {
                            try {
                                screenActivity.startActivity(MainActivity.createResetIntent(screenActivity, false));
                            } catch (Exception e) {
                                FLog.exception(e);
                            }
                        }))
                        .show();
            } catch (Exception e) {
                FLog.exception(e);
            }

        }
    };

    public UserLogoutReceiverHelper(ScreenActivity screenActivity) {
        this.screenActivity = screenActivity;
        // Registered through LocalBroadcastManager, so only in-process broadcasts sent through
        // that same manager reach this receiver.
        LocalBroadcastManager.getInstance(screenActivity).registerReceiver(broadcastReceiver, new IntentFilter("BROADCAST_LOGOUT"));
    }

    public void onDestroy() {
        // Runs before screenActivity is cleared because getInstance needs the context.
        LocalBroadcastManager.getInstance(screenActivity).unregisterReceiver(broadcastReceiver);
        this.screenActivity = null;
    }
}
