package com.mirovel.android.core.modulesportal.checkstatus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.trademodel.TraderDefinition;

public class LogoutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        FLog.i("LogoutReceiver", "logoutReceiver on Receive");
        logoutAndSendBroadcast(context);
    }

    /**
     * Does nothing if MirovelCore is not initialized. The selected trader is read before
     * unsetTradeUser so the broadcast can carry its id. The user is unset even when no broadcast
     * is sent.
     */
    public static void logoutAndSendBroadcast(Context context) {
        if (MirovelCore.isInitialized()) {
            FLog.d("LogoutReceiver", "MirovelCore is intialized");
            TraderDefinition traderDefinition = MirovelCore.tradeUser().getSelectedTraderDefiniton();
            MirovelCore.tradeUser().unsetTradeUser();

            if (context != null && !TraderDefinition.isEmpty(traderDefinition)) {
                Intent logoutIntent = new Intent("INTENT_FILTER_TRADE_LOGOUT");
                logoutIntent.putExtra("BUNDLE_TRADER_ID", traderDefinition.getId());
                LocalBroadcastManager.getInstance(context).sendBroadcast(logoutIntent);
            }
        }
    }
}
