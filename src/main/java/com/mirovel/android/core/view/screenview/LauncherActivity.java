package com.mirovel.android.core.view.screenview;

import android.os.Bundle;

import com.mirovel.android.core.utilities.string.StringUtilities;

/**
 * Launch activity. A launch whose extras carry a fired alarm (the data of an alarm push opened
 * from the notification tray: "relatedSymbol", and "newsAlert" for news alarms) goes to
 * onNewsAlarm or onPriceAlarm; any other launch goes to setContentAndContinue.
 */
public abstract class LauncherActivity extends ScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String symbolCode = extras != null ? extras.getString("relatedSymbol") : null;
        if (StringUtilities.notEmpty(symbolCode)) {
            // Push data arrives as strings, so "true" and a boolean true both mark a news alarm.
            if (Boolean.parseBoolean(String.valueOf(extras.get("newsAlert")))) {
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
