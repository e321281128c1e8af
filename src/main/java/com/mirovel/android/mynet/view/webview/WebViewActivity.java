package com.mirovel.android.mynet.view.webview;

import android.os.Bundle;

import com.mirovel.android.mynet.view.base.BaseSingleScreenActivity;

/**
 * Shows a WebViewScreen on its own, with the extras the activity was started with.
 */
public class WebViewActivity extends BaseSingleScreenActivity {

    @Override
    protected void onCreateScreen(Bundle extras) {
        history().goTo(WebViewScreen.class).withExtras(extras).commit();
    }
}
