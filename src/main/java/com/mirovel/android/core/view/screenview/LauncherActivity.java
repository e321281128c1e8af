package com.mirovel.android.core.view.screenview;

import android.os.Bundle;

/**
 * Launch activity. An alarm push that the system showed in the notification tray launches it with
 * the push data as extras: "fromWebAlert" and the alarm text in "body", read as the messaging
 * service and NotificationReceiver read them (the symbol code is the text before the first space;
 * a text naming "haber" is a news alarm, as the app's notification click takes it). Such a launch
 * goes to onNewsAlarm or onPriceAlarm; any other launch goes to setContentAndContinue.
 */
public abstract class LauncherActivity extends ScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String body = extras != null && extras.getString("fromWebAlert") != null ? extras.getString("body") : null;
        if (body != null && body.indexOf(' ') > 0) {
            String symbolCode = body.substring(0, body.indexOf(' '));
            if (body.contains("haber")) {
                onNewsAlarm(symbolCode);
            } else {
                onPriceAlarm(symbolCode);
            }
        } else {
            setContentAndContinue();
        }
    }

    /**
     * Sets the launch content and starts the app's own start-up flow.
     */
    public abstract void setContentAndContinue();

    public abstract void onPriceAlarm(String symbolCode);

    public abstract void onNewsAlarm(String symbolCode);
}
